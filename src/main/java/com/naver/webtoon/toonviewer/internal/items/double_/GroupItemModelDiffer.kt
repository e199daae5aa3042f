package com.naver.webtoon.toonviewer.internal.items.double_

import androidx.recyclerview.widget.DiffUtil

/**
 * Group rows are the same row when they sit at the same index, and unchanged when all their cuts
 * are equal.
 */
internal class GroupItemModelDiffer : DiffUtil.ItemCallback<GroupItemModel>() {
    override fun areItemsTheSame(oldItem: GroupItemModel, newItem: GroupItemModel): Boolean = oldItem.index == newItem.index

    override fun areContentsTheSame(oldItem: GroupItemModel, newItem: GroupItemModel): Boolean = oldItem == newItem
}
