/*
 * Wraps a ranking-chart row binding so an adapter can reach its views, with the binding root as
 * the item view.
 */
package com.naver.series.recommend.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.ContentsItemHomeRankingChartBinding

class RankingItemVH(val binding: ContentsItemHomeRankingChartBinding) : RecyclerView.ViewHolder(binding.root)
