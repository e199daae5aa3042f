/*
 * A paged RecyclerView adapter that turns RecentRead items into data-bound rows. Rows are diffed
 * with RecentReadContentDiffCallback. Each view holder gets both click callbacks, and offlineMode
 * is applied as each row is bound.
 */
package com.naver.series.locker.recentread.ui

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import com.naver.series.R
import com.naver.series.databinding.ContentsItemLockerRecentReadBinding
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.extension.android.layoutInflater
import com.naver.series.recommend.viewholder.RecentReadUiState

class RecentReadRecyclerViewAdapter(
    private val onClickItem: (Int) -> Unit,
    private val onClickRead: (RecentRead.LandingVolumeInfo) -> Unit
) : PagedListAdapter<RecentRead, RecentReadViewHolder>(RecentReadContentDiffCallback()) {

    /**
     * Changing this does not rebind rows by itself; new values show as rows are next bound.
     */
    var offlineMode = false

    override fun onBindViewHolder(holder: RecentReadViewHolder, position: Int) {
        // A null item is a paging placeholder; that row is hidden until its item loads.
        val item = getItem(position)
        holder.itemView.visibility = if (item == null) View.INVISIBLE else View.VISIBLE
        item?.let {
            // The adapter position travels with the item inside the UI state.
            holder.bind(RecentReadUiState.Contents(position, it), offlineMode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentReadViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return RecentReadViewHolder(
            DataBindingUtil.inflate<ContentsItemLockerRecentReadBinding>(
                parent.context.layoutInflater,
                R.layout.contents_item_locker_recent_read,
                parent,
                false
            ),
            onClickItem,
            onClickRead
        )
    }
}
