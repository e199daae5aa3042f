/*
 * RecyclerView holder for a ranking row that exposes its ContentsItemRankingBinding to binders.
 */
package com.naver.series.home.novel.bestleague

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.ContentsItemRankingBinding

class BestLeagueRankingItemViewHolder(val dataBinding: ContentsItemRankingBinding) :
    RecyclerView.ViewHolder(
        dataBinding.root
    )
