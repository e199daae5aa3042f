/*
 * Compares two nullable lists for DiffUtil by index and equality, treating a null list as empty.
 */
package com.naver.series.common.databinding

import androidx.recyclerview.widget.DiffUtil

class SimpleListDiffCallback<T>(private val oldList: List<T>?, private val newList: List<T>?) :
    DiffUtil.Callback() {

    /**
     * Items match only at the same index with equal values, so inserting one item at the front
     * turns every shifted item into a removal plus an insertion, not a move.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItemPosition == newItemPosition && areContentsTheSame(oldItemPosition, newItemPosition)


    override fun getOldListSize(): Int = oldList?.size ?: 0
    override fun getNewListSize(): Int = newList?.size ?: 0
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList?.get(oldItemPosition) == newList?.get(newItemPosition)
}
