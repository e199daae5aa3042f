/*
 * Shows MetaVolume items as episode rows and passes each row its position and the volume number
 * held here. The holder reports row clicks as positions, and the adapter turns each position back
 * into the clicked MetaVolume for the caller. The volume number is mutable state that holders read
 * only when they are bound.
 */
package com.naver.series.feature.viewer.novel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import com.naver.series.core.ui.widget.recyclerview.BaseListAdapter
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.feature.viewer.novel.adapter.viewholder.EpisodeViewHolder
import com.naver.series.feature.viewer.novel.databinding.LayoutViewerEpisodeListItemBinding

class EpisodeListAdapter(
    private var volumeNo: Int,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onClickVolume: (MetaVolume) -> Unit,
) :
    BaseListAdapter<MetaVolume, EpisodeViewHolder>() {

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        // The volume number goes to each row along with its position, likely so the holder can
        // compare it with the item's own.
        holder.bind(getItem(position), position, volumeNo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val binding =
            LayoutViewerEpisodeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = EpisodeViewHolder(
            binding,
            lifecycleScope,
        ) {
            // The position is resolved through getItem at click time, so the callback gets the
            // item that is currently at that position.
            onItemClicked(it)
        }
        return holder
    }

    private fun onItemClicked(position: Int) {
        onClickVolume(getItem(position))
    }

    /**
     * This only stores the value. Rows that are already bound keep the old number until they are
     * rebound, because nothing here calls a notify method.
     */
    fun setVolumeNo(volumeNo: Int) {
        this.volumeNo = volumeNo
    }
}
