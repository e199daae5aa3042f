/*
 * Tells the paged list how to diff volume results. Items count as the same when their volume
 * numbers match, and their contents count as the same only when the results are equal.
 */
package com.naver.series.end.download

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.end.model.v2.VolumeModelResult

class ContentsDiffCallback : DiffUtil.ItemCallback<VolumeModelResult>() {
    override fun areItemsTheSame(oldItem: VolumeModelResult, newItem: VolumeModelResult): Boolean =
        oldItem.volume.volumeNo == newItem.volume.volumeNo

    override fun areContentsTheSame(oldItem: VolumeModelResult, newItem: VolumeModelResult): Boolean =
        oldItem == newItem
}
