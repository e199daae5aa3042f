/*
 * Shows a list of labelled picker entries and reports both taps and the entry currently under the
 * picker's selection. The adapter holds the RecyclerView it is attached to, setting it on attach
 * and clearing it on detach. Both the tap-to-scroll in onBindViewHolder and selectedItem read that
 * reference, so both do nothing while the adapter is detached.
 */
package com.naver.series.feature.viewer.novel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.databinding.SinglePickerItemBinding
import com.naver.series.core.ui.recyclerview.layoutmanager.PickerLayoutManager

internal class NovelViewerTTSTimerMinutePickerAdapter<T>(
    private val items: List<Item<T>>,
    private val onClickItem: (Item<T>) -> Unit
) : RecyclerView.Adapter<NovelViewerTTSTimerMinutePickerAdapter.ViewHolder<T>>() {

    /**
     * displayName is the text shown in the row, and item is the value handed back to callers.
     */
    data class Item<T>(val displayName: String, val item: T)

    private var recyclerView: RecyclerView? = null

    // Item at the picker's current selection, or null when not attached to a picker
    val selectedItem: Item<T>?
        get() {
            // Any layout manager other than PickerLayoutManager makes this cast yield null, so
            // selectedItem is null then too.
            val pickerLayoutManager = recyclerView?.layoutManager as? PickerLayoutManager
            return pickerLayoutManager?.getSelectedPosition()?.let {
                // getOrNull turns an out-of-range selection into null instead of throwing; for
                // example, position 5 with 3 items gives null.
                items.getOrNull(it)
            }
        }

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        // The lambda captures the position from bind time. A tap first scrolls that row toward the
        // selection, then reports the item.
        holder.bind(items[position]) { item ->
            recyclerView?.smoothScrollToPosition(position)
            onClickItem(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        return ViewHolder(
            SinglePickerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Keeping this reference is what lets clicks scroll and lets selectedItem find the layout
        // manager.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    internal class ViewHolder<T>(private val binding: SinglePickerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Item<T>, onClick: (Item<T>) -> Unit) {
            with(binding) {
                itemText.text = item.displayName
                root.setOnClickListener {
                    onClick.invoke(item)
                }
            }
        }
    }
}
