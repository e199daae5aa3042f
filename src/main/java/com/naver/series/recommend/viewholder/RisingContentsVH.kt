/*
 * Holds the data binding of the recommend rising contents item layout for a RecyclerView row.
 */
package com.naver.series.recommend.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.RecommendRisingContentsItemBinding

class RisingContentsVH(val binding: RecommendRisingContentsItemBinding) : RecyclerView.ViewHolder(binding.root)
