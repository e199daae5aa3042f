/*
 * Builds the same small portrait thumbnail rows as the plain list adapter, but on top of
 * HomePagedListAdapter, which receives the diff callback and the footer params. The base class
 * calls the overridden hooks to ask for content and footer view types, to create content holders
 * with the inflater it supplies, and to bind content positions. A holder is created before it is
 * bound. Each holder gets its loader and click handler from params at creation, while the per-item
 * wrapper is built on every bind.
 */
package com.naver.series.home.common

import android.view.LayoutInflater
import android.view.ViewGroup
import com.naver.series.core.ui.databinding.ContentsItemSmallPortraitThumbnailForVerticalListBinding
import com.naver.series.core.ui.footer.FooterParams
import com.naver.series.core.ui.home.ContentsItemSmallPortraitThumbnailForVerticalListViewHolder
import com.naver.series.core.ui.home.SmallPortraitThumbnailForVerticalListParams
import com.naver.series.core.ui.home.VerticalListWithSmallPortraitThumbnailParams
import com.naver.series.core.ui.home.adapter.ContentsDiffCallback
import com.naver.series.domain.model.contents.Contents

class VerticalPagedListWithSmallPortraitThumbnailAdapter(
    private val params: VerticalListWithSmallPortraitThumbnailParams,
    footerParams: FooterParams
) : HomePagedListAdapter<Contents, ContentsItemSmallPortraitThumbnailForVerticalListViewHolder>(
    ContentsDiffCallback(),
    footerParams
) {
    /**
     * Every content position returns the same type, so only the footer type differs from it.
     */
    override fun getContentItemViewType(position: Int) = VIEW_TYPE_ITEM
    override fun getFooterItemViewType() = VIEW_TYPE_FOOTER

    override fun bindContentViewHolder(
        holder: ContentsItemSmallPortraitThumbnailForVerticalListViewHolder,
        position: Int
    ) {
        // Binding is skipped if getItem yields null; the wrapper is built as in the non-paged
        // adapter, and ndsEventAction runs once per bind when it is present.
        getItem(position)?.let {
            holder.bind(
                SmallPortraitThumbnailForVerticalListParams.ContentsItem(
                    it, params.displayTimeDealRemainDate,
                    ndsAppEvent = params.ndsEventAction?.invoke(it),
                    currentTime = params.currentTime
                )
            )
        }
    }

    override fun createContentViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ContentsItemSmallPortraitThumbnailForVerticalListViewHolder {
        // Inflation uses the inflater passed in by the base class, with attachToRoot false because
        // the RecyclerView attaches the row.
        return ContentsItemSmallPortraitThumbnailForVerticalListViewHolder(
            binding = ContentsItemSmallPortraitThumbnailForVerticalListBinding.inflate(
                inflater, parent, false
            ),
            loadImage = params.loadThumbnail,
            onClickItem = params.onClickItem
        )
    }

    /**
     * The two values must stay distinct so that content and footer rows get different view types.
     */
    companion object {
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_FOOTER = 2
    }
}
