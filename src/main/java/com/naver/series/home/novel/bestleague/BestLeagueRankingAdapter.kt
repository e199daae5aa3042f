/*
 * Shows a paged best-league ranking as a vertical list of small portrait thumbnails, with a
 * one-span empty header above the items and no footer. RankingParams supplies the thumbnail
 * loader, the click handler and the click-code letter used when each row is bound. The adapter
 * keeps a reference to its RecyclerView from attach to detach, so that each newly submitted
 * PagedList scrolls the list back to the top.
 */
package com.naver.series.home.novel.bestleague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.ui.databinding.ContentsItemSmallPortraitThumbnailForVerticalListBinding
import com.naver.series.common.ui.home.parameter.SmallPortraitThumbnailForVerticalListParams
import com.naver.series.common.ui.home.viewholder.ContentsItemSmallPortraitThumbnailForVerticalListViewHolder
import com.naver.series.common.ui.ranking.RankingItemDiffCallback
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.core.ui.recyclerview.EmptyViewHolder
import com.naver.series.core.ui.recyclerview.UndefinedViewHolder
import com.naver.series.domain.model.contents.ranking.RankedContents
import com.naver.series.home.common.HeaderFooterPagedListAdapter

internal class BestLeagueRankingAdapter(
    private val params: RankingParams
) : HeaderFooterPagedListAdapter<RankedContents, RecyclerView.ViewHolder>(RankingItemDiffCallback()) {

    /**
     * Non-null only between attach and detach; while it is null, the scroll in
     * onCurrentListChanged is skipped.
     */
    private var recyclerView: RecyclerView? = null

    override fun getFooter(): HeaderFooterPagedListAdapter.ViewHolderItem<RecyclerView.ViewHolder>? = null

    /**
     * The header is a blank view inflated from item_empty_header and spanning emptySpanSize
     * columns.
     */
    override fun getHeader(): HeaderFooterPagedListAdapter.ViewHolderItem<RecyclerView.ViewHolder> =
        HeaderFooterPagedListAdapter.ViewHolderItem(
            emptySpanSize,
            { inflater, parent -> createEmptyViewHolder(inflater, parent) }
        )

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Runs after the base class has swapped lists, so a newly submitted ranking starts at the top
     * instead of keeping the previous list's scroll offset.
     */
    override fun onCurrentListChanged(previousList: PagedList<RankedContents>?, currentList: PagedList<RankedContents>?) {
        super.onCurrentListChanged(previousList, currentList)
        recyclerView?.smoothScrollToPosition(0)
    }

    /**
     * All content rows share a single view type, so createContentViewHolder builds the thumbnail
     * holder for them and falls back to an undefined placeholder for any other type.
     */
    override fun getContentViewType(position: Int): Int {
        return contentViewType
    }

    override fun createContentViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            contentViewType -> ContentsItemSmallPortraitThumbnailForVerticalListViewHolder(
                ContentsItemSmallPortraitThumbnailForVerticalListBinding.inflate(inflater, parent, false),
                params.thumbnailBinder,
                params.onClickItem,
                ::ignoreIndex
            )
            else -> UndefinedViewHolder(inflater.inflate(R.layout.undefined_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Holders other than the thumbnail holder, such as the empty header, get nothing bound.
        when (holder) {
            is ContentsItemSmallPortraitThumbnailForVerticalListViewHolder -> {
                // The event category is the click-code letter followed by "list"; for example, the
                // default 'R' from RankingParams gives "Rlist".
                holder.bind(
                    SmallPortraitThumbnailForVerticalListParams.RankedContentsItem(
                        contents = item as RankedContents,
                        ndsAppEvent = NdsEventModel(
                            null,
                            eventCategory = "${params.rankingClickCode.invoke()}list"
                        )
                    )
                )
            }
        }
    }

    // Index selection is not handled in this list.
    private fun ignoreIndex(index: Int) {
    }

    private fun createEmptyViewHolder(inflater: LayoutInflater, parent: ViewGroup): EmptyViewHolder {
        return EmptyViewHolder(inflater.inflate(R.layout.item_empty_header, parent, false))
    }

    companion object {
        /**
         * The one view type shared by every ranking row.
         */
        private const val contentViewType = 0
        /**
         * The header occupies one span.
         */
        private const val emptySpanSize = 1
    }
}
