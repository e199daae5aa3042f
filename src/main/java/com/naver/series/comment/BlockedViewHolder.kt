/*
 * RecyclerView holder for a blocked comment row, exposing its view binding publicly.
 */
package com.naver.series.comment

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.CommentBlockedItemBinding

class BlockedViewHolder(
    val binding: CommentBlockedItemBinding
) : RecyclerView.ViewHolder(binding.root)
