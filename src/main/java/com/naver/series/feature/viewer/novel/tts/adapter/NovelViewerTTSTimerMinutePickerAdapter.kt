/*
 * Shows a caller-supplied list of labelled values for the minute column of a
 * PickerLayoutManager-driven RecyclerView. Tapping a row scrolls it to the selected slot and
 * reports it through onClickItem. currentItem maps the selected position back into the list.
 */
package com.naver.series.feature.viewer.novel.tts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.recyclerview.layoutmanager.PickerLayoutManager
import com.naver.series.feature.viewer.novel.databinding.NovelViewerSettingsPickerItemBinding

class NovelViewerTTSTimerMinutePickerAdapter<T : Any>(
    private val items: List<Item<T>>,
    private val onClickItem: (Item<T>) -> Unit,
) : RecyclerView.Adapter<NovelViewerTTSTimerMinutePickerAdapter.ViewHolder<T>>() {

    /**
     * Held only while attached, so scrolling on tap and currentItem work only in that window.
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

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        // The bind-time position drives the scroll, while the bound item is what the caller
        // receives.
        holder.bind(items[position]) { item ->
            recyclerView?.smoothScrollToPosition(position)
            onClickItem(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        val binding = NovelViewerSettingsPickerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )
        return ViewHolder(binding)
    }

    val currentItem: Item<T>?
        get() {
            // Gives null rather than throwing when the selected position is out of range, for
            // example with an empty list.
            return (recyclerView?.layoutManager as? PickerLayoutManager)?.let {
                items.getOrNull(it.selectedViewPosition)
            }
        }

    class ViewHolder<T : Any>(
        private val binding: NovelViewerSettingsPickerItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Item<T>, onClick: (Item<T>) -> Unit) {
            binding.root.text = item.displayName
            binding.root.setOnClickListener {
                onClick(item)
            }
        }
    }

    /**
     * displayName fills the row's text; item is the value returned to the caller.
     */
    data class Item<T : Any>(val displayName: String, val item: T)
}
