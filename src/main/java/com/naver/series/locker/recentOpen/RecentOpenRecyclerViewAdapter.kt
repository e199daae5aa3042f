/*
 * Binds paged recently opened contents into data-bound rows and forwards row taps to the caller's
 * callback. Each loaded row gets its item wrapped with the locker source and its position, the
 * shared viewer starter view model and the current offline flag.
 */
package com.naver.series.locker.recentOpen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.databinding.ItemRecentOpenBinding
import com.naver.series.recommend.viewholder.RecentContentsItem
import com.naver.series.repository.model.RecentOpenContents
import com.naver.series.viewer.starter.ViewerStarterViewModel

class RecentOpenRecyclerViewAdapter(
        val context: Context,
        private val starterViewModel: ViewerStarterViewModel,
        private val onClickItem: (RecentOpenContents) -> Unit)
    : PagedListAdapter<RecentOpenContents, RecentOpenRecyclerViewAdapter.RecentOpenViewHolder>(RecentOpenDiffCallbackImpl()) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * This is read only when a row is bound, so changing it does not refresh rows that are already
     * on screen.
     */
    var offlineMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentOpenViewHolder {
        val binding = DataBindingUtil.inflate<ItemRecentOpenBinding>(inflater, R.layout.item_recent_open, parent, false)
        return RecentOpenViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentOpenViewHolder, position: Int) {
        // getItem returns null for positions whose page has not loaded yet; those rows are bound
        // empty, with no click listener.
        getItem(position)
                ?.let {
                    holder.binding.root.setOnClickListener { _ ->
                        onClickItem.invoke(it)
                    }
                    holder.binding.item = RecentContentsItem(RecentContentsItem.From.LOCKER, position, it)
                    holder.binding.starterViewModel = this.starterViewModel
                    holder.binding.runningOffLine = offlineMode
                }
                ?: run {
                    // Holders are recycled, so the listener must be cleared here; otherwise a
                    // placeholder row would still open the item it showed before.
                    holder.binding.root.setOnClickListener(null)
                    holder.binding.item = null
                }
    }

    class RecentOpenDiffCallbackImpl : DiffUtil.ItemCallback<RecentOpenContents>() {
        /**
         * Identity includes lastReadDate, so the same contentsNo read again counts as a different
         * item and is removed and inserted rather than changed in place.
         */
        override fun areItemsTheSame(oldItem: RecentOpenContents, newItem: RecentOpenContents): Boolean =
                oldItem.contentsNo == newItem.contentsNo && oldItem.lastReadDate == newItem.lastReadDate

        override fun areContentsTheSame(oldItem: RecentOpenContents, newItem: RecentOpenContents): Boolean =
                oldItem == newItem
    }

    class RecentOpenViewHolder(val binding: ItemRecentOpenBinding) : RecyclerView.ViewHolder(binding.root)
}
