/*
 * Feeds a fixed set of text-to-speech speed choices into a RecyclerView that uses a
 * PickerLayoutManager. The adapter keeps a reference to the RecyclerView it is attached to.
 * Tapping a row smoothly scrolls that row into the picker's selected slot. currentItem then reads
 * the selected position back from the layout manager. No callback is fired on a tap, so the chosen
 * speed is learned only by reading currentItem.
 */
package com.naver.series.feature.viewer.novel.tts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.recyclerview.layoutmanager.PickerLayoutManager
import com.naver.series.domain.viewer.model.NovelViewerTTSSpeed
import com.naver.series.feature.viewer.novel.databinding.NovelViewerSettingsPickerItemBinding

class NovelViewerTTSSpeedPickerAdapter : RecyclerView.Adapter<NovelViewerTTSSpeedPickerAdapter.ViewHolder>() {

    /**
     * Non-null only between attach and detach; while detached, taps do not scroll and currentItem
     * is null.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Thirteen entries in steps of 0.2, so index 0 is 0.6x and index 12 is 3.0x; selected
     * positions index directly into this list.
     */
    private val speeds: List<NovelViewerTTSSpeed> = listOf(
        NovelViewerTTSSpeed(0.6f, "0.6x"),
        NovelViewerTTSSpeed(0.8f, "0.8x"),
        NovelViewerTTSSpeed(1.0f, "1.0x"),
        NovelViewerTTSSpeed(1.2f, "1.2x"),
        NovelViewerTTSSpeed(1.4f, "1.4x"),
        NovelViewerTTSSpeed(1.6f, "1.6x"),
        NovelViewerTTSSpeed(1.8f, "1.8x"),
        NovelViewerTTSSpeed(2.0f, "2.0x"),
        NovelViewerTTSSpeed(2.2f, "2.2x"),
        NovelViewerTTSSpeed(2.4f, "2.4x"),
        NovelViewerTTSSpeed(2.6f, "2.6x"),
        NovelViewerTTSSpeed(2.8f, "2.8x"),
        NovelViewerTTSSpeed(3.0f, "3.0x"),
    )

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun getItemCount(): Int = speeds.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(speeds[position]) {
            // Uses the position captured at bind time, so the tapped row is scrolled into the
            // selected slot.
            recyclerView?.smoothScrollToPosition(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = NovelViewerSettingsPickerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return ViewHolder(binding)
    }

    val items: List<NovelViewerTTSSpeed>
        get() {
            return speeds
        }

    val currentItem: NovelViewerTTSSpeed?
        get() {
            // Null when detached or when the layout manager is not a PickerLayoutManager;
            // getOrNull turns an out-of-range selection such as -1 or 13 into null.
            return (recyclerView?.layoutManager as? PickerLayoutManager)?.let {
                speeds.getOrNull(it.selectedViewPosition)
            }
        }

    class ViewHolder(
        private val binding: NovelViewerSettingsPickerItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each rebind replaces the previous click listener, so a recycled row acts only for its
         * newest item.
         */
        fun bind(item: NovelViewerTTSSpeed, onClick: (NovelViewerTTSSpeed) -> Unit) {
            binding.root.text = item.displayName
            binding.root.setOnClickListener {
                onClick(item)
            }
        }
    }
}
