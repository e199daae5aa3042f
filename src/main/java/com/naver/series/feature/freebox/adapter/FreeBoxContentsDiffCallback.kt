package com.naver.series.feature.freebox.adapter

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.feature.freebox.uistate.FreeBoxContentsUiState

/**
 * A row is the same item while its contents number is; any other change rebinds it.
 */
internal class FreeBoxContentsDiffCallback : DiffUtil.ItemCallback<FreeBoxContentsUiState>() {
    override fun areItemsTheSame(oldItem: FreeBoxContentsUiState, newItem: FreeBoxContentsUiState): Boolean =
        oldItem.contentsNumber == newItem.contentsNumber

    override fun areContentsTheSame(oldItem: FreeBoxContentsUiState, newItem: FreeBoxContentsUiState): Boolean =
        oldItem == newItem
}
