/*
 * Matches tiles by contentsNo, then compares every field through data class equality to decide
 * whether a matched tile must be redrawn.
 */
package com.naver.series.feature.home.recommend.i2i

import androidx.recyclerview.widget.DiffUtil

internal class ItemToItemUiStateDiffCallback : DiffUtil.ItemCallback<ItemToItemUiState>() {

    override fun areItemsTheSame(
        oldItem: ItemToItemUiState,
        newItem: ItemToItemUiState
    ): Boolean = oldItem.contentsNo == newItem.contentsNo

    override fun areContentsTheSame(
        oldItem: ItemToItemUiState,
        newItem: ItemToItemUiState
    ): Boolean = oldItem == newItem
}
