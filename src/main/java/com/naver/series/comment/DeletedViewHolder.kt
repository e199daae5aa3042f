/*
 * Holds the data binding for a deleted-comment row in a RecyclerView.
 */
package com.naver.series.comment

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.CommentDeletedItemBinding

class DeletedViewHolder(val binding: CommentDeletedItemBinding) : RecyclerView.ViewHolder(binding.root)
