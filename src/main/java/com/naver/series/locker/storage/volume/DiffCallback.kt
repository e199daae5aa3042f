/*
 * Diff rules for download rows: identity by contents and volume number, equality by equals. The
 * shared invalidItems map lets its owner force a rebind.
 */
package com.naver.series.locker.storage.volume

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.data.model.database.download.DownloadWithVolumeMetaEntity
import java.util.concurrent.ConcurrentHashMap

internal class DiffCallback(
    val invalidItems: ConcurrentHashMap<Int, Boolean>
) : DiffUtil.ItemCallback<DownloadWithVolumeMetaEntity>() {

    /**
     * A row keeps its identity across status changes as long as its contents and volume numbers
     * match.
     */
    override fun areItemsTheSame(
        oldItem: DownloadWithVolumeMetaEntity,
        newItem: DownloadWithVolumeMetaEntity
    ) = oldItem.volume.contentsNo == newItem.volume.contentsNo
            && oldItem.volume.volumeNo == newItem.volume.volumeNo


    override fun areContentsTheSame(
        oldItem: DownloadWithVolumeMetaEntity,
        newItem: DownloadWithVolumeMetaEntity
    ): Boolean {
        invalidItems.let {
            // A key is consumed on first comparison. Marking volume 5 rebinds it once, and later
            // diffs compare with equals.
            if (it.containsKey(oldItem.volume.volumeNo)) {
                it.remove(oldItem.volume.volumeNo)
                return false
            } else if (it.contains(newItem.volume.volumeNo)) {
                it.remove(newItem.volume.volumeNo)
                return false
            }
        }
        return oldItem == newItem
    }
}
