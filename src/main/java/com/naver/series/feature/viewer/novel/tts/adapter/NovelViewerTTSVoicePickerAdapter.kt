/*
 * Shows one text row per TTS voice in a picker list, and reads the chosen voice back from the
 * PickerLayoutManager's selected position rather than from clicks. Tapping a row only
 * smooth-scrolls the list to that row. The adapter holds its RecyclerView only between attach and
 * detach. So currentItem returns null, and currentItemPosition throws, when the adapter is
 * detached or the layout manager is of another type.
 */
package com.naver.series.feature.viewer.novel.tts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.recyclerview.layoutmanager.PickerLayoutManager
import com.naver.series.domain.viewer.model.NovelViewerTTSVoice
import com.naver.series.feature.viewer.novel.databinding.NovelViewerSettingsPickerItemBinding

class NovelViewerTTSVoicePickerAdapter(private val items: List<NovelViewerTTSVoice>) :
    RecyclerView.Adapter<NovelViewerTTSVoicePickerAdapter.ViewHolder>() {

    /**
     * Non-null only while attached; the click scroll and both selection getters depend on it.
     */
    private var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position]) {
            // Uses the position captured at bind time; selection itself is decided by where the
            // layout manager settles, not by this click.
            recyclerView?.smoothScrollToPosition(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            NovelViewerSettingsPickerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Null when detached, when the layout manager is not a PickerLayoutManager, or when the
     * selected position falls outside items (for example position 4 with three voices).
     */
    val currentItem: NovelViewerTTSVoice?
        get() = (recyclerView?.layoutManager as? PickerLayoutManager)?.selectedViewPosition?.let {
            items.getOrNull(it)
        }

    /**
     * Unlike currentItem, throws IllegalStateException instead of returning null, and returns the
     * raw position without checking it against items.
     */
    val currentItemPosition: Int
        get() {
            val view = checkNotNull(recyclerView) { "invalid adapter state. RecyclerView is null" }
            val manager = checkNotNull(view.layoutManager as? PickerLayoutManager) { "invalid type of LayoutManager" }
            return manager.selectedViewPosition
        }

    data class Item<T : Any>(val displayName: String, val item: T)

    class ViewHolder(private val binding: NovelViewerSettingsPickerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NovelViewerTTSVoice, onClick: (NovelViewerTTSVoice) -> Unit) {
            binding.root.text = item.displayName
            binding.root.setOnClickListener {
                onClick(item)
            }
        }
    }
}
