/*
 * Holds one pager page and exposes its inner list view for RankingPageAdapter to fill.
 */
package com.naver.series.home.novel.section.genrerank

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.SectionGenreRankRecyclerViewBinding

class RankingPageViewHolder(
    binding: SectionGenreRankRecyclerViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    val genreRankingListView = binding.aGenreRankList
}
