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
     * Notifications follow only the null transitions of the item; isVisible is not consulted.
     */
    fun setItem(item: T?) {
        val oldItem = this.item
        // Equality uses equals, so an equal item triggers no refresh.
        if (oldItem == item) return
        this.item = item

        if (oldItem == null && item != null) {
            notifyItemInserted(0)
        } else
        if (oldItem != null && item != null) {
            notifyItemChanged(0)
        } else
        if (oldItem != null && item == null) {
            notifyItemRemoved(0)
        }
    }

    /**
     * Always reports a change at position 0, never an insert or a removal.
     */
    fun setSingleItem(item: T?) {
        if (this.item == item) return
        this.item = item
        notifyItemChanged(0)
    }

    open fun isVisible(item: T): Boolean {
        return true
    }

    abstract fun onBindItemViewHolder(holder: VH, item: T)

}
