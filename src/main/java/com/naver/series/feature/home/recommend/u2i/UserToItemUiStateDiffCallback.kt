/*
 * Lets DiffUtil match tiles by contentsNo and redraw a tile only when any of its fields differ.
 */
package com.naver.series.feature.home.recommend.u2i

import androidx.recyclerview.widget.DiffUtil

class UserToItemUiStateDiffCallback : DiffUtil.ItemCallback<UserToItemUiState>() {
    override fun areContentsTheSame(oldItem: UserToItemUiState, newItem: UserToItemUiState): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: UserToItemUiState, newItem: UserToItemUiState): Boolean {
        return oldItem.contentsNo == newItem.contentsNo
    }
}
