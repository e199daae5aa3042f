/*
 * Shows paged RecentRead rows for editing, each with a checkbox whose state is held by the shared
 * CheckStateManager rather than by the adapter. Binding reads each row's checked state from the
 * manager. A row click toggles that state in the manager and rebinds only that row. Every
 * submitted list also updates the manager's total count, so the manager's count follows the list
 * size.
 */
package com.naver.series.locker.recentread.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagedList
import androidx.paging.PagedListAdapter

import com.naver.series.R
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.common.manager.CheckStateManager
import com.naver.series.databinding.ContentsItemLockerRecentOpenEditBinding
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.recommend.viewholder.RecentOpenUiState
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull

/**
 * 최근 읽은 작품 편집 목록 어댑터
 *
 * 항목을 누르면 [CheckStateManager]에서 해당 항목의 선택 상태를 바꾼다
 */
class RecentOpenEditRecyclerViewAdapter(
    private val checkStateManager: CheckStateManager<RecentRead, RecentRead>
) : PagedListAdapter<RecentRead, BindingViewHolder>(RecentOpenContentDiffCallback()) {

    /**
     * The toggle happens in the manager first, so the rebind that notifyItemChanged triggers reads
     * the new state.
     */
    private fun onContentClicked(content: RecentRead, position: Int) {
        checkStateManager.changeChecked(content)
        notifyItemChanged(position)
    }

    /**
     * The id is contentsNo, and an item that has not loaded yet (null) gives 0.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position)?.contentsNo?.toLong() ?: 0L
    }

    override fun submitList(pagedList: PagedList<RecentRead>?) {
        // An empty list is submitted as null, which clears the adapter, and a null or empty list
        // both set the total count to 0.
        if ((pagedList?.size ?: 0) > 0) {
            super.submitList(pagedList)
        } else {
            super.submitList(null)
        }

        checkStateManager.setTotalCount(pagedList?.size ?: 0)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        getItem(position)?.let { recentOpen ->
            with(holder.binding as ContentsItemLockerRecentOpenEditBinding) {
                item = RecentOpenUiState.Contents(position, recentOpen)
                // The checkbox is set on every bind, so a recycled view shows this item's state
                // rather than the state of the row it showed before.
                checkboxRecentOpenEditSelectItem.isChecked = checkStateManager.isCheckedOf(recentOpen)
                root.setOnClickListener {
                    // The row's current position, not the one captured at bind time.
                    holder.getBindingAdapterPositionOrNull()?.let { onContentClicked(recentOpen, it) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(ContentsItemLockerRecentOpenEditBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.contents_item_locker_recent_open_edit, parent, false)))
    }
}
