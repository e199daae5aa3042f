/*
 * DiffUtil callback for PagingItem lists that calls the supplied lambdas only when both entries
 * hold data. Placeholder pairs get fixed answers.
 */
package com.naver.series.paging

import androidx.recyclerview.widget.DiffUtil

open class PagingItemDiffCallback<T>(
    private val areItemsTheSameCallback: (old: T, new: T) -> Boolean,
    private val areContentsTheSameCallback: (old: T, new: T) -> Boolean,
) : DiffUtil.ItemCallback<PagingItem<T>>() {
    override fun areContentsTheSame(oldItem: PagingItem<T>, newItem: PagingItem<T>): Boolean {
        return if (oldItem is PagingItem.Item<T> && newItem is PagingItem.Item<T>) {
            areContentsTheSameCallback(oldItem.data, newItem.data)
        } else if (oldItem is PagingItem.Item<T> && newItem is PagingItem.PlaceHolder) {
            // A loaded row that turns into a placeholder must rebind.
            false
        } else {
            // Remaining cases: placeholder to placeholder gives true, placeholder to item gives
            // false so the row rebinds with data.
            oldItem !is PagingItem.PlaceHolder || newItem !is PagingItem.Item<T>
        }
    }

    override fun areItemsTheSame(oldItem: PagingItem<T>, newItem: PagingItem<T>): Boolean {
        return if (oldItem is PagingItem.Item<T> && newItem is PagingItem.Item<T>) {
            areItemsTheSameCallback(oldItem.data, newItem.data)
        } else {
            true
        }
    }
}
