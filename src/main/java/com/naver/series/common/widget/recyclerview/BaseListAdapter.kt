/*
 * Adapter base holding a private copy of its items, replaced wholesale on each submit.
 */
package com.naver.series.common.widget.recyclerview

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, V : RecyclerView.ViewHolder> : RecyclerView.Adapter<V>() {

    private val backingItems = mutableListOf<T>()
    protected val items: List<T> = backingItems

    fun getItem(position: Int) = items[position]

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<T>) {
        backingItems.clear()
        backingItems.addAll(list)
        notifyDataSetChanged()
    }

}
