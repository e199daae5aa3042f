/*
 * Holds the data binding of the recommend MD contents item layout for a RecyclerView row.
 */
package com.naver.series.recommend.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.RecommendMdContentsItemBinding

class MDContentsVH(val binding: RecommendMdContentsItemBinding) : RecyclerView.ViewHolder(binding.root)
