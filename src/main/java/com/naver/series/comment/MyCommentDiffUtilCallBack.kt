/*
 * Matches comment rows by comment number and treats a row as unchanged only when the whole item
 * equals the new one.
 */
package com.naver.series.comment

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.comment.model.CommentItem

class MyCommentDiffUtilCallBack: DiffUtil.ItemCallback<CommentItem>() {
    override fun areItemsTheSame(oldItem: CommentItem, newItem: CommentItem) =
        oldItem.commentNo == newItem.commentNo

    override fun areContentsTheSame(oldItem: CommentItem, newItem: CommentItem) =
        oldItem == newItem
}
