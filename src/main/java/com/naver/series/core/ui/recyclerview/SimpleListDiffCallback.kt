/*
 * Diffs two nullable lists, treating null as empty; items match only at the same index with equal
 * values, so any shifted item reads as a removal plus an insertion.
 */
package com.naver.series.core.ui.recyclerview

import androidx.recyclerview.widget.DiffUtil

open class SimpleListDiffCallback<T>(private val oldList: List<T>?, private val newList: List<T>?) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList?.get(oldItemPosition) == newList?.get(newItemPosition)

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldItemPosition == newItemPosition && areContentsTheSame(oldItemPosition, newItemPosition)

    override fun getNewListSize(): Int = newList?.size ?: 0

    override fun getOldListSize(): Int = oldList?.size ?: 0
}
