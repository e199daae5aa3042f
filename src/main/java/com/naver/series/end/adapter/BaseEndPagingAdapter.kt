/*
 * Paged adapter base for volume sections that remembers the latest-read volume and, when it
 * changes, rebinds just the rows holding the old and new numbers.
 */
package com.naver.series.end.adapter

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.end.model.EndVolumeSection

abstract class BaseEndPagingAdapter<VH : RecyclerView.ViewHolder> : PagedListAdapter<EndVolumeSection, VH>(EndSectionDiffCallback()) {
    var latestReadVolumeNo: Int? = null
        set(value) {
            if (field == value) return

            val oldLatestReadVolumeNo = field
            field = value

            oldLatestReadVolumeNo?.let(this::notifyVolumeChanged)
            value?.let(this::notifyVolumeChanged)
        }

    private fun notifyVolumeChanged(volumeNo: Int) {
        // Linear search of the loaded list; unloaded null slots are skipped, and a volume that is
        // not found gives -1, so nothing is notified.
        currentList?.indexOfFirst {
            it?.volumeNo == volumeNo
        }?.takeIf { it > -1 }?.let(this::notifyItemChanged)
    }
}
