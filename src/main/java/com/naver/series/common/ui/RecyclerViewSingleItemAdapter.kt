package com.naver.series.common.ui

import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewSingleItemAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private var item: T? = null

    protected fun getItem() = item

    override fun getItemCount(): Int {
        // The count is 1 only when an item is set and isVisible accepts it; otherwise it is 0.
        return item?.let { isVisible(it) }?.let { if (it) 1 else null } ?: 0
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        item?.let { onBindItemViewHolder(holder, it) }
    }

    /**
     * Notifications follow the transitions of the visible item count, so isVisible is consulted.
     */
    fun setItem(item: T?) {
        val oldItem = this.item
        // Equality uses equals, so an equal item triggers no refresh.
        if (oldItem == item) return
        val oldCount = itemCount
        this.item = item
        val newCount = itemCount

        if (oldCount == 0 && newCount == 1) {
            notifyItemInserted(0)
        } else
        if (oldCount == 1 && newCount == 1) {
            notifyItemChanged(0)
        } else
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(0)
        }
    }

    /**
     * Reports an insert, a change or a removal at position 0 as the item count changes, as setItem.
     */
    fun setSingleItem(item: T?) = setItem(item)

    open fun isVisible(item: T): Boolean {
        return true
    }

    abstract fun onBindItemViewHolder(holder: VH, item: T)

}
