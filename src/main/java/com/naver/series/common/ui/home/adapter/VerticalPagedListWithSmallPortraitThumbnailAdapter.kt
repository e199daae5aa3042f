/*
 * Shows paged Contents as small portrait-thumbnail rows followed by a footer. Paging and footer
 * handling are left to HomePagedListAdapter, and this class supplies only view types, item binding
 * and holder creation. Every content row shares one view type and the footer uses another. Each
 * bind builds a ContentsItem from the item and the shared params. Clicks and impressions from a
 * row become calls on params that also carry the item's integrationLogList, which is looked up in
 * the loaded list.
 */
package com.naver.series.common.ui.home.adapter

import com.naver.series.core.ui.home.adapter.ContentsDiffCallback
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.databinding.ContentsItemSmallPortraitThumbnailForVerticalListBinding
import com.naver.series.common.ui.footer.FooterParams
import com.naver.series.common.ui.home.parameter.SmallPortraitThumbnailForVerticalListParams
import com.naver.series.common.ui.home.parameter.VerticalListWithSmallPortraitThumbnailParams
import com.naver.series.common.ui.home.viewholder.ContentsItemSmallPortraitThumbnailForVerticalListViewHolder
import com.naver.series.domain.model.contents.Contents

internal class VerticalPagedListWithSmallPortraitThumbnailAdapter(
    private val params: VerticalListWithSmallPortraitThumbnailParams,
    footerParams: FooterParams
) : HomePagedListAdapter<Contents, ContentsItemSmallPortraitThumbnailForVerticalListViewHolder>(
    diffCallback = ContentsDiffCallback(),
    footerParams = footerParams
) {

    companion object {
        /**
         * The two values are kept distinct so the base adapter can tell content rows apart from
         * the footer row.
         */
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_FOOTER = 2
    }

    /**
     * Every content position returns the same view type, whatever the position.
     */
    override fun getContentViewType(position: Int) = VIEW_TYPE_ITEM

    override fun getFooterViewType() = VIEW_TYPE_FOOTER

    override fun bindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The state is rebuilt on every bind from the current params, so currentTime and the
        // display flag apply as they are at bind time.
        val content = getItem(position) ?: return
        val state = SmallPortraitThumbnailForVerticalListParams.ContentsItem(
            contents = content,
            displayTimeDealRemainDate = params.isDisplayTimeDealRemainDate,
            ndsAppEvent = params.ndsEventAction?.invoke(content),
            currentTime = params.currentTime
        )
        (holder as? ContentsItemSmallPortraitThumbnailForVerticalListViewHolder)?.bind(state)
    }

    override fun createItemViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ContentsItemSmallPortraitThumbnailForVerticalListViewHolder {
        val binding = ContentsItemSmallPortraitThumbnailForVerticalListBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return ContentsItemSmallPortraitThumbnailForVerticalListViewHolder(
            binding = binding,
            loadImage = params.loadThumbnail,
            onClickItem = { view, contentsNo, serviceType, _ ->
                // The row reports only contentsNo; its integration logs are read from the loaded
                // list.
                val integrationLogList = currentList?.firstOrNull { it?.contentsNo == contentsNo }?.integrationLogList
                params.onClickItem(view, contentsNo, serviceType, integrationLogList)
            },
            onImpressionItem = { handleItemClick(it) }
        )
    }

    private fun handleItemClick(position: Int) {
        // The position comes from the row's impression callback and is resolved against the
        // current list, so the integrationLogList reported is that of the item now at that
        // position.
        val contents = getItem(position) ?: return
        params.onImpression(contents.integrationLogList)
    }
}
