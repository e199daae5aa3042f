/*
 * A RecyclerView holder that keeps one reply row's data binding.
 */
package com.naver.series.comment

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.ReplyItemBinding

class ReplyViewHolder(val binding: ReplyItemBinding) : RecyclerView.ViewHolder(binding.root)
