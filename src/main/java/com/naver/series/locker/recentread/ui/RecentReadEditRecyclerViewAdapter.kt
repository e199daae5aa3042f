/*
 * Paged list adapter for the recent-read edit screen, where tapping a row toggles whether it is
 * checked. Check state lives in the shared CheckStateManager: binding reads isCheckedOf, a click
 * calls changeChecked and redraws that row, and each submitted list resets totalCount.
 */
package com.naver.series.locker.recentread.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.manager.CheckStateManager
import com.naver.series.databinding.ContentsItemLockerRecentReadEditBinding
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.recommend.viewholder.RecentReadUiState

class RecentReadEditRecyclerViewAdapter(
    private val checkStateManager: CheckStateManager<RecentRead, RecentRead>
) : PagedListAdapter<RecentRead, RecentReadEditViewHolder>(RecentReadContentDiffCallback()) {

    /**
     * Placeholder rows with no item get id 0.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.contentsNo?.toLong() ?: 0

    override fun onBindViewHolder(holder: RecentReadEditViewHolder, position: Int) {
        // Placeholder rows that are not loaded yet are left unbound.
        val item = getItem(position) ?: return
        holder.bind(
            uiState = RecentReadUiState.Contents(position, item),
            isChecked = checkStateManager.isCheckedOf(item)
        ) {
            checkStateManager.changeChecked(item)
            // The position is read at click time because the position seen at bind may have
            // shifted since; NO_POSITION means the holder was removed.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) notifyItemChanged(currentPosition)
        }
    }

    override fun submitList(pagedList: PagedList<RecentRead>?) {
        // An empty incoming list is submitted as null, so it clears the adapter the same way a
        // null list does.
        val oldSize = pagedList?.size ?: 0
        if (oldSize > 0) {
            super.submitList(pagedList)
        } else {
            super.submitList(null)
        }
        checkStateManager.totalCount = pagedList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentReadEditViewHolder {
        return RecentReadEditViewHolder(
            ContentsItemLockerRecentReadEditBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.contents_item_locker_recent_read_edit, parent, false)
            )
        )
    }
}
