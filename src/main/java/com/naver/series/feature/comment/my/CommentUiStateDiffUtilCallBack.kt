package com.naver.series.feature.comment.my

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same comment when their ids match; a changed field (a vote count, the deleted flag)
 * redraws the row.
 */
class CommentUiStateDiffUtilCallBack : DiffUtil.ItemCallback<CommentUiState>() {

    override fun areItemsTheSame(oldItem: CommentUiState, newItem: CommentUiState): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CommentUiState, newItem: CommentUiState): Boolean =
        oldItem == newItem
}
