/*
 * Wraps a MyCommentDeletedItemBinding root as a RecyclerView row; it keeps no reference to the
 * binding and binds no data.
 */
package com.naver.series.feature.comment.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.feature.comment.databinding.MyCommentDeletedItemBinding

class MyDeletedViewHolder(binding: MyCommentDeletedItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

}
