/*
 * DiffUtil rules for collection items: contentsNo decides whether two entries are the same row,
 * and full equality decides whether that row needs rebinding.
 */
package com.naver.series.home.collection.adapter

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.domain.model.freeserial.ContentsCollectionItem

class CollectionItemDiffCallback : DiffUtil.ItemCallback<ContentsCollectionItem>() {
    override fun areItemsTheSame(
        oldItem: ContentsCollectionItem,
        newItem: ContentsCollectionItem
    ): Boolean {
        // Entries with equal contentsNo count as one row, updated in place rather than removed and
        // reinserted.
        return oldItem.contentsNo == newItem.contentsNo
    }

    override fun areContentsTheSame(
        oldItem: ContentsCollectionItem,
        newItem: ContentsCollectionItem
    ): Boolean {
        return oldItem == newItem
    }

}
