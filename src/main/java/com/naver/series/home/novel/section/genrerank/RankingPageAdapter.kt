/*
 * Splits ranked contents into pages of five for the genre ranking pager. Each page shows its slice
 * in its own inner list.
 */
package com.naver.series.home.novel.section.genrerank

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.SectionGenreRankRecyclerViewBinding
import com.naver.series.domain.model.contents.ranking.RankedContents
import com.naver.series.extension.android.layoutInflater
import kotlin.math.ceil
import kotlin.math.min

class RankingPageAdapter(private val loadImage: (ImageView, String, Boolean) -> Unit) :
    RecyclerView.Adapter<RankingPageViewHolder>() {
    companion object {
        private const val GENRE_RANKING_LIST_ITEM_COUNT = 5
    }

    private var rankingItems: List<RankedContents> = listOf()

    /**
     * Rounds up so a partial last page still counts: 12 items give 3 pages, and an empty list
     * gives 0.
     */
    override fun getItemCount(): Int = ceil(rankingItems.size.toDouble() / GENRE_RANKING_LIST_ITEM_COUNT).toInt()

    fun submitList(rankingItemList: List<RankedContents>) {
        rankingItems = rankingItemList
        // The whole list is replaced, so every page is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RankingPageViewHolder, position: Int) {
        val startIndex = position * GENRE_RANKING_LIST_ITEM_COUNT
        // The end index is clamped to the list size: on page 2 of 12 items the slice runs from 10
        // until 12, giving two rows.
        val rankingItemListPerPage = rankingItems.subList(
            startIndex,
            min(startIndex + GENRE_RANKING_LIST_ITEM_COUNT, rankingItems.size)
        )

        holder.genreRankingListView.run {
            // A new inner adapter is created on every bind, so a page keeps no list state from an
            // earlier bind.
            adapter = GenreRankListAdapter(loadImage).apply {
                submitList(rankingItemListPerPage)
            }

            ViewCompat.setNestedScrollingEnabled(holder.genreRankingListView, true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingPageViewHolder {
        return parent.context.layoutInflater
            .run { SectionGenreRankRecyclerViewBinding.inflate(this, parent, false) }
            .run { RankingPageViewHolder(this) }
    }
}
