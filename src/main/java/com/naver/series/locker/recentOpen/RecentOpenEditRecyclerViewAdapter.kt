/*
 * Shows a paged list of recently opened contents in edit mode, where tapping a row toggles its
 * check state. The check state lives in a shared CheckStateManager rather than in the rows.
 * Binding reads each row's checkbox from the manager. A click flips the item in the manager and
 * then rebinds that row. Every submitted list also resets the manager's total count, so the
 * manager's count follows the adapter's current list.
 */
package com.naver.series.locker.recentOpen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.common.manager.CheckStateManager
import com.naver.series.databinding.ItemRecentOpenEditBinding
import com.naver.series.repository.model.RecentOpenContents

class RecentOpenEditRecyclerViewAdapter(private val checkStateManager: CheckStateManager<RecentOpenContents, RecentOpenContents>) :
    PagedListAdapter<RecentOpenContents, BindingViewHolder>(RecentOpenDiffCallbackImpl()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {

        val binding = ItemRecentOpenEditBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_recent_open_edit,
                parent,
                false
            )
        )

        return BindingViewHolder(binding)
    }

    override fun submitList(pagedList: PagedList<RecentOpenContents>?) {
        super.submitList(pagedList)

        // With placeholders enabled, the PagedList size includes items not yet loaded, so this is
        // the full query count. A null list reports 0.
        checkStateManager.setTotalCount(pagedList?.size ?: 0)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {

        // Placeholder positions that are not loaded yet return null and are left unbound.
        val model = getItem(position) ?: return

        // The cast holds only because onCreateViewHolder always builds the holder from
        // ItemRecentOpenEditBinding.
        val binding = (holder.binding as ItemRecentOpenEditBinding).also { it.item = model }
        binding.checkboxRecentOpenEditSelectItem.isChecked = checkStateManager.isCheckedOf(model)

        // The listener captures the model, so a click toggles the item the row was last bound to.
        binding.root.setOnClickListener {
            checkStateManager.changeChecked(model)
            // Rebinding this row's current position redraws the checkbox from the toggled manager state.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) notifyItemChanged(currentPosition)
        }
    }

    override fun getItemId(position: Int): Long {
        // Unloaded placeholder positions report 0 as their id.
        return getItem(position)?.contentsNo ?: 0L
    }

    class RecentOpenDiffCallbackImpl : DiffUtil.ItemCallback<RecentOpenContents>() {
        override fun areItemsTheSame(
            oldItem: RecentOpenContents,
            newItem: RecentOpenContents
        ): Boolean {
            // Matching also on state means an item whose state changed counts as a different item,
            // so it is removed and inserted rather than updated in place.
            return oldItem.contentsNo == newItem.contentsNo &&
                    oldItem.state == newItem.state
        }

        override fun areContentsTheSame(
            oldItem: RecentOpenContents,
            newItem: RecentOpenContents
        ): Boolean {
            return oldItem == newItem
        }
    }
}
