package com.naver.series.core.ui.recyclerview

import androidx.recyclerview.widget.DiffUtil

open class SimpleListDiffCallback<T> : DiffUtil.Callback() {
    private var oldList: List<T>? = null
    private var newList: List<T>? = null

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList?.get(oldItemPosition) == newList?.get(newItemPosition)

    /**
     * Items match only at the same index with equal contents, so a moved item shows up as a
     * removal plus an insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldItemPosition == newItemPosition && areContentsTheSame(oldItemPosition, newItemPosition)

    override fun getNewListSize(): Int = newList?.size ?: 0

    override fun getOldListSize(): Int = oldList?.size ?: 0
}
