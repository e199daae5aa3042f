package com.naver.series.core.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * Item 을 하나만 갖는 Adapter 이다.
 * */
abstract class RecyclerViewSingleItemAdapter<T, VH : RecyclerView.ViewHolder>: RecyclerView.Adapter<VH>() {

    protected var item: T? = null
        private set

    @JvmName("getCurrentItem")
    protected fun getItem(): T? = item

    /**
     * The count is 1 only when an item is set and isVisible accepts it.
     */
    override fun getItemCount(): Int = item?.takeIf { isVisible(it) }?.let { 1 } ?: 0

    open fun isVisible(item: T) = true

    abstract fun onBindItemViewHolder(holder: VH, item: T)

    override fun onBindViewHolder(holder: VH, position: Int) {
        item?.let { onBindItemViewHolder(holder, it) }
    }

    fun setItem(item: T?) {
        // Equal items are ignored. Going from no visible item to one inserts, from one visible
        // item to another changes, and from a visible item to none removes position 0.
        if (this.item == item) return
        val oldCount = itemCount
        this.item = item

        if (oldCount == 0 && itemCount == 1) {
            notifyItemInserted(0)
        } else if (oldCount == 1 && itemCount == 1) {
            notifyItemChanged(0)
        } else if (oldCount == 1 && itemCount == 0) {
            notifyItemRemoved(0)
        }
    }
}
