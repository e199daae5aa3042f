/*
 * Holds the data binding for one comment row in a RecyclerView.
 */
package com.naver.series.comment

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.CommentItemBinding

class CommentViewHolder(val binding: CommentItemBinding) : RecyclerView.ViewHolder(binding.root)
