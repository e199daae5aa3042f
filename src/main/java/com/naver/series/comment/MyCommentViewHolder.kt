/*
 * Holds one comment row's binding so its views are reached without lookups.
 */
package com.naver.series.comment

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.MyCommentItemBinding

class MyCommentViewHolder(val binding: MyCommentItemBinding) : RecyclerView.ViewHolder(binding.root)
