/*
 * Drives a scrollable picker of labeled values of any type, one row per item in a fixed list.
 * Tapping a row scrolls the list to that row and passes the item to the callback. The current
 * choice is read back from the PickerLayoutManager, not from tap history, so a value reached only
 * by scrolling is returned as well. The adapter holds the attached RecyclerView between attach and
 * detach. While detached, taps still reach the callback but nothing scrolls, and getSelectedItem
 * returns null.
 */
package com.naver.series.feature.viewer.novel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.databinding.SinglePickerItemBinding
import com.naver.series.core.ui.recyclerview.layoutmanager.PickerLayoutManager

class NovelViewerPromptTimerHourPickerAdapter<T : Any>(
    private val items: List<Item<T>>,
    private val onClickItem: (Item<T>) -> Unit
) : RecyclerView.Adapter<NovelViewerPromptTimerHourPickerAdapter.ViewHolder<T>>() {

    /**
     * This is set only while attached, and is kept so taps can scroll and the selection can be
     * read from its layout manager.
     */
    private var recyclerView: RecyclerView? = null
    private fun selectItem(position: Int, item: Item<T>) {
        recyclerView?.smoothScrollToPosition(position)
        onClickItem(item)
    }

    /**
     * This returns null when detached, when the layout manager is not a PickerLayoutManager, or
     * when the reported position falls outside items, for example position 5 with 3 items.
     */
    fun getSelectedItem(): Item<T>? {
        val pickerLayoutManager = this.recyclerView?.layoutManager as? PickerLayoutManager
        val position = pickerLayoutManager?.getSelectedPosition() ?: return null
        return items.getOrNull(position)
    }

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        val item = items[position]
        // The position is captured at bind time; because items never changes, it still matches the
        // row when tapped.
        holder.bind(item) {
            selectItem(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> {
        val binding = SinglePickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    class ViewHolder<T : Any>(
        private val binding: SinglePickerItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Item<T>, onClick: (Item<T>) -> Unit) {
            binding.itemText.text = item.displayName
            // Rebinding the holder to another item replaces the earlier listener, so a tap always
            // reports the item the row shows now.
            binding.root.setOnClickListener { onClick.invoke(item) }
        }
    }

    /**
     * The label shown in the row is kept separate from the value handed back to callers.
     */
    data class Item<T : Any>(
        val displayName: String,
        val item: T
    )
}
