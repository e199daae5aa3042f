/*
 * Binds paged RecentRead items to locker rows. Each bind wraps the item and its position in
 * RecentOpenUiState.Contents and also passes the shared starter view model and the current
 * offlineMode flag. The click listener is attached once per holder when it is created, and the
 * clicked item is looked up from the holder's adapter position at click time.
 */
package com.naver.series.locker.recentread.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.databinding.ContentsItemLockerRecentOpenBinding
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.recommend.viewholder.RecentOpenUiState
import com.naver.series.viewer.starter.ViewerStarterViewModel
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull

class RecentOpenRecyclerViewAdapter(
    val context: Context,
    private val starterViewModel: ViewerStarterViewModel,
    private val onClickItem: (item: RecentRead) -> Unit
) : PagedListAdapter<RecentRead, RecentOpenRecyclerViewAdapter.RecentOpenViewHolder>(
    RecentOpenContentDiffCallback()
) {

    /**
     * Read only during binding, so rows that are already bound keep the old value until they are
     * bound again.
     */
    var offlineMode = false

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: RecentOpenViewHolder, position: Int) {
        // A placeholder position gives a null item, which leaves the row's item unset.
        holder.binding.item = getItem(position)?.let {
            RecentOpenUiState.Contents(position, it)
        }
        holder.binding.starterViewModel = starterViewModel
        holder.binding.runningOffLine = offlineMode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentOpenViewHolder {
        val binding: ContentsItemLockerRecentOpenBinding =
            DataBindingUtil.inflate(
                layoutInflater, R.layout.contents_item_locker_recent_open, parent, false
            )

        return RecentOpenViewHolder(binding).apply {
            // Set once at creation, so recycled holders reuse this listener rather than adding
            // another on each bind.
            binding.root.setOnClickListener {
                onItemClick(holder = this)
            }
        }
    }

    private fun onItemClick(holder: RecentOpenViewHolder) {
        // Gives no position when the holder is no longer bound, for example during removal, and
        // then the click is ignored; a null placeholder item is ignored too.
        val position = holder.getBindingAdapterPositionOrNull() ?: return
        getItem(position)?.let {
            onClickItem(it)
        }
    }

    class RecentOpenViewHolder(
        val binding: ContentsItemLockerRecentOpenBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
