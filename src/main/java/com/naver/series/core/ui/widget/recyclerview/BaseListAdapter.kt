/*
 * Keeps its own item list, which submitList replaces wholesale before calling notifyDataSetChanged
 * so every row rebinds; subclasses read rows through getItem.
 */
package com.naver.series.core.ui.widget.recyclerview

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, V : RecyclerView.ViewHolder> : RecyclerView.Adapter<V>() {

    private val items: MutableList<T> = mutableListOf()

    private val currentItems: List<T> = items

    fun getItem(position: Int): T {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun submitList(list: List<T>) {
        // Clearing first means an empty list empties the adapter.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
