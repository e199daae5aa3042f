/*
 * Feeds a RecyclerView list of volume rows. DiffUtil matches rows by volume number. Each holder
 * reports a click as its adapter position, and dispatchClick turns that position back into the
 * current item for onClickVolume. Binding only styles the volume name, highlighting the selected
 * row.
 */
package com.naver.series.feature.viewer.comic.ui.setting.volume

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.feature.viewer.comic.R
import com.naver.series.feature.viewer.comic.databinding.LayoutViewerVolumeListItemBinding

class ViewerVolumeListAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onClickVolume: (volume: ViewerVolumeListItemUiState) -> Unit
) : ListAdapter<ViewerVolumeListItemUiState, ViewerVolumeViewHolder>(object: DiffUtil.ItemCallback<ViewerVolumeListItemUiState>() {
    /**
     * Rows count as the same volume when volumeNo matches, so a name or selection change updates
     * the existing row instead of replacing it.
     */
    override fun areItemsTheSame(oldItem: ViewerVolumeListItemUiState, newItem: ViewerVolumeListItemUiState): Boolean {
        return oldItem.volumeNo == newItem.volumeNo
    }

    override fun areContentsTheSame(oldItem: ViewerVolumeListItemUiState, newItem: ViewerVolumeListItemUiState): Boolean {
        // Data-class equality compares every field, so flipping selected triggers a rebind.
        return oldItem == newItem
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewerVolumeViewHolder {
        val binding = LayoutViewerVolumeListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewerVolumeViewHolder(binding, lifecycleScope, ::dispatchClick)
    }

    // The item is looked up at click time, so the callback receives the entry currently at that
    // position; index must be a valid position in the current list.
    private fun dispatchClick(index: Int) {
        onClickVolume(getItem(index))
    }

    override fun onBindViewHolder(holder: ViewerVolumeViewHolder, position: Int) {
        val data = getItem(position)

        with(holder.binding) {
            volumeName.text = data.displayVolumeName.trim()
            volumeName.setTextColor(root.context.resolveThemeColor(if (data.selected) R.attr.v_t11 else R.attr.v_t12))
            volumeName.typeface = if (data.selected) {
                Typeface.create("sans-serif-medium", Typeface.NORMAL)
            } else {
                Typeface.DEFAULT
            }
        }

    }
}
