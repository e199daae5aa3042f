/*
 * Shows a paged list of volumes for the audible playlist, binding each VolumeModel and the
 * currently playing volume number into a data-binding row. Tapping a row passes its volumeNo to
 * the attached AudiblePlayerViewModel's openContents. The diff callback lets paged updates rebind
 * only rows whose identity or contents changed.
 */
package com.naver.series.audible.player

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.naver.series.R
import com.naver.series.audible.player.viewmodel.AudiblePlayerViewModel
import com.naver.series.databinding.AudiblePlaylistItemBinding
import com.naver.series.end.model.VolumeModel

class PlayListAdapter(context: Context) : PagedListAdapter<VolumeModel, PlayListAdapter.PlayItemViewModel>(VolumeModelDiffCallback()) {
    var audiblePlayerViewModel: AudiblePlayerViewModel? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Changing this rebinds every row through notifyDataSetChanged, because each row compares its
     * own volume against this number; 0 is the value before anything is set.
     */
    var playingVolumeNo: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class PlayItemViewModel(val binding: AudiblePlaylistItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayItemViewModel {
        val binding: AudiblePlaylistItemBinding = DataBindingUtil.inflate(inflater, R.layout.audible_playlist_item, parent, false)
        return PlayItemViewModel(binding)
    }

    override fun onBindViewHolder(holder: PlayItemViewModel, position: Int) {
        // getItem can return null for a row not yet loaded in the paged list, and the click then
        // does nothing.
        val volumeModel = getItem(position)
        holder.binding.volume = volumeModel
        holder.binding.playingVolumeNo = playingVolumeNo
        holder.binding.root.setOnClickListener {
            volumeModel?.volumeNo?.run {
                // Clicks do nothing until the fragment assigns audiblePlayerViewModel.
                audiblePlayerViewModel?.openContents(this)
            }
        }
    }

    class VolumeModelDiffCallback : DiffUtil.ItemCallback<VolumeModel>() {
        override fun areItemsTheSame(oldItem: VolumeModel, newItem: VolumeModel): Boolean {
            // Rows are matched by contentsNo and volumeNo, so each volume counts as its own
            // item.
            return oldItem.contentsNo == newItem.contentsNo && oldItem.volumeNo == newItem.volumeNo
        }

        override fun areContentsTheSame(oldItem: VolumeModel, newItem: VolumeModel): Boolean {
            // Uses VolumeModel's equals, so a row is rebound only when that reports a difference.
            return oldItem == newItem
        }
    }
}
