/*
 * Tells DiffUtil that two FavoriteItem entries are the same item when their nested totalCount
 * values match, and that their contents match when the items are equal.
 */
package com.naver.series.feature.locker.favorite

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.domain.model.locker.FavoriteItem

class FavoriteItemDiffCallback : DiffUtil.ItemCallback<FavoriteItem>() {
    override fun areItemsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem): Boolean {
        return oldItem.data?.totalCount == newItem.data?.totalCount
    }

    override fun areContentsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem): Boolean {
        return oldItem == newItem
    }
}
