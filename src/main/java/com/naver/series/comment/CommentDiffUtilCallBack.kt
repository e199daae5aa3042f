/*
 * Lets DiffUtil match comments by commentNo and redraw one only when the new item no longer equals
 * its old value.
 */
package com.naver.series.comment

import androidx.recyclerview.widget.DiffUtil
import com.naver.series.comment.model.CommentItem

class CommentDiffUtilCallBack : DiffUtil.ItemCallback<CommentItem>() {
    override fun areItemsTheSame(oldItem: CommentItem, newItem: CommentItem) =
        oldItem.commentNo == newItem.commentNo

    override fun areContentsTheSame(oldItem: CommentItem, newItem: CommentItem) =
        oldItem == newItem
}
