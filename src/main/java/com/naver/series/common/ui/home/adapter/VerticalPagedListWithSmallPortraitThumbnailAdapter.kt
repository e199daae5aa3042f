package com.naver.series.common.ui.home.adapter

import com.naver.series.core.ui.home.adapter.ContentsDiffCallback
import android.view.LayoutInflater
import android.view.ViewGroup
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

    /**
     * The item and footer view types must differ so each row kind gets its own holder.
     */
    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_FOOTER = 2
    }

    override fun getContentViewType(position: Int) = VIEW_TYPE_ITEM

    override fun getFooterViewType() = VIEW_TYPE_FOOTER

    /**
     * Items are bound exactly as in VerticalListWithSmallPortraitThumbnailAdapter, with the
     * position passed straight to getItem.
     */
    override fun bindItemViewHolder(
        holder: ContentsItemSmallPortraitThumbnailForVerticalListViewHolder,
        position: Int
    ) {
        val content = getItem(position) ?: return
        val state = SmallPortraitThumbnailForVerticalListParams.ContentsItem(
            item = content,
            isDisplayTimeDealRemainDate = params.isDisplayTimeDealRemainDate,
            sectionModel = params.ndsEventAction?.invoke(content),
            currentTime = params.currentTime
        )
        holder.bind(state)
    }

    /**
     * The base class supplies the inflater, and this method only creates holders for content rows.
     */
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
        // Each holder reports impressions by position, which handleItemClick turns into genre
        // reports.
        return ContentsItemSmallPortraitThumbnailForVerticalListViewHolder(
            binding = binding,
            loadThumbnail = params.loadThumbnail,
            onItemClick = params.onClickItem,
            onItemImpression = { handleItemClick(it) }
        )
    }

    /**
     * This is called from impressions despite its name. A position with no item is skipped.
     */
    private fun handleItemClick(position: Int) {
        val contents = getItem(position) ?: return
        params.onImpression(contents.genres)
    }
}
