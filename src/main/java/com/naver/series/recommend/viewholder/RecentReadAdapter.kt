/*
 * Feeds a RecyclerView with at most ten recent-read cards, followed by a trailing "more" item when
 * there are more works than that. setContents turns RecentRead items into RecentReadUiState
 * entries and redraws the whole list. getItemViewType maps each state to a layout resource id, and
 * onCreateViewHolder switches on that id to choose the holder type. The click callbacks given to
 * the adapter are passed to each holder when it is created.
 */
package com.naver.series.recommend.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.databinding.ContentsItemRecommendRecentReadBinding
import com.naver.series.databinding.RecentReadMoreItemBinding
import com.naver.series.domain.model.recentread.RecentRead

class RecentReadAdapter(
    private val onClickRead: (landingVolumeInfo: RecentRead.LandingVolumeInfo) -> Unit,
    private val onClickMore: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Layout ids double as view types, so these two ids must stay distinct for
         * onCreateViewHolder to tell the cases apart.
         */
        @LayoutRes
        private val contentsLayoutId = R.layout.contents_item_recommend_recent_read

        @LayoutRes
        private val moreLayoutId = R.layout.recent_read_more_item

        // Maximum number of recent-read cards shown before the "more" item
        private const val RECENT_READ_CARDS_COUNT = 10
    }

    /**
     * Replaced as a whole by setContents; until then it is empty, so getItemCount returns 0.
     */
    private var uiStates: List<RecentReadUiState> = emptyList()

    override fun getItemCount(): Int {
        return uiStates.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (uiStates[position]) {
            is RecentReadUiState.Contents -> contentsLayoutId
            RecentReadUiState.More -> moreLayoutId
        }
    }

    /**
     * Only contents holders are bound here, since the more holder wires its click once in init; a
     * position that is not a Contents state returns without binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecentReadContentsViewHolder) {
            val state = uiStates.getOrNull(position) as? RecentReadUiState.Contents ?: return
            holder.bind(state, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            contentsLayoutId -> RecentReadContentsViewHolder(
                binding = ContentsItemRecommendRecentReadBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                onClickRead = onClickRead
            )
            moreLayoutId -> RecentReadMoreItemViewHolder(
                binding = RecentReadMoreItemBinding.inflate(inflater, parent, false),
                onClickMore = onClickMore
            )
            else -> error("Unknown viewType $viewType")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setContents(contents: List<RecentRead>) {
        // With 12 items this yields Contents 0–9 plus More (11 entries); with exactly 10 it yields
        // 10 entries and no More; an empty list stays empty.
        uiStates = buildList {
            addAll(
                contents
                    .take(RECENT_READ_CARDS_COUNT)
                    .mapIndexed { index, content -> RecentReadUiState.Contents(index, content) }
            )
            if (contents.size > RECENT_READ_CARDS_COUNT) add(RecentReadUiState.More)

        }
        // The full refresh matches the wholesale replacement of uiStates above.
        notifyDataSetChanged()
    }

}
