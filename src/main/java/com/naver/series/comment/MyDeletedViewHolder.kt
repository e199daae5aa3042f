/*
 * Holds the binding for a RecyclerView row and hands its root view to the ViewHolder.
 */
package com.naver.series.comment

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.MyCommentDeletedItemBinding

class MyDeletedViewHolder(val binding: MyCommentDeletedItemBinding) :
    RecyclerView.ViewHolder(binding.root)
