/*
 * Holds the data binding of the recommend user-to-contents item layout for a RecyclerView row.
 */
package com.naver.series.recommend.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.RecommendAirsUserToContentsItemBinding

class UserToContentsVH(val binding: RecommendAirsUserToContentsItemBinding) : RecyclerView.ViewHolder(binding.root)
