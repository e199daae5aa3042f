/*
 * Holds the data binding of one ranking item row for a RecyclerView.
 */
package com.naver.series.home.common.ranking

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.ContentsItemRankingBinding

class RankingItemViewHolder(
    val dataBinding: ContentsItemRankingBinding
) : RecyclerView.ViewHolder(dataBinding.root)
