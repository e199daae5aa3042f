/*
 * Binds paged `Contents` into landscape-thumbnail rows of a vertical list, on top of
 * `HomePagedListAdapter`, which adds a footer. Each row gets its image loader from
 * `ExclusiveContentsParams`, and each bind wraps the item with a fixed "list" event model.
 */
package com.naver.series.home.novel.exclusive

import android.view.LayoutInflater
import android.view.ViewGroup
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.core.ui.footer.FooterParams
import com.naver.series.core.ui.home.adapter.ContentsDiffCallback
import com.naver.series.databinding.ContentsItemLandscapeThumbnailForVerticalListBinding
import com.naver.series.domain.model.contents.Contents
import com.naver.series.home.common.ContentsItemLandscapeThumbnailForVerticalListViewHolder
import com.naver.series.home.common.HomePagedListAdapter
import com.naver.series.home.common.LandscapeThumbnailForVerticalListParams

class ExclusiveContentsAdapter(
    private val params: ExclusiveContentsParams,
    footerParams: FooterParams
) : HomePagedListAdapter<Contents, ContentsItemLandscapeThumbnailForVerticalListViewHolder>(ContentsDiffCallback(), footerParams) {

    /**
     * Every content row uses the same layout, so it returns one type, 0, kept apart from the
     * footer's 99.
     */
    override fun getContentItemViewType(position: Int): Int = 0

    override fun getFooterItemViewType(): Int = 99

    override fun bindContentViewHolder(holder: ContentsItemLandscapeThumbnailForVerticalListViewHolder, position: Int) {
        // Items that are not loaded yet come back as null, and the holder is then left unbound.
        getItem(position)?.let {
            holder.bind(
                LandscapeThumbnailForVerticalListParams(
                    it,
                    ndsAppEvent = NdsEventModel(null, "list")
                )
            )
        }
    }

    override fun createContentViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ContentsItemLandscapeThumbnailForVerticalListViewHolder {
        // The third argument is false because the list attaches the row view itself.
        val binding = ContentsItemLandscapeThumbnailForVerticalListBinding.inflate(inflater, parent, false)

        return ContentsItemLandscapeThumbnailForVerticalListViewHolder(
            loadImage = params.loadImageMedium,
            binding = binding
        )
    }
}
