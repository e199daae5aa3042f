/*
 * Shows a genre ranking section as a horizontally paged ViewPager2, where each page is a vertical
 * list of at most five ranked items. bind stores the data in the holder's rankedContents field,
 * which the inner RankingPageAdapter reads both to count pages and to slice each page.
 * notifyDataSetChanged then rebuilds the pages. Each page gets a fresh GenreRankListAdapter over
 * its slice, and its rows are filled through data binding.
 */
package com.naver.series.home.novel.section

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.common.widget.ItemMarginDecoration
import com.naver.series.common.widget.Vp2PageDraggingListener
import com.naver.series.databinding.ContentsItemHomeRankingChartBinding
import com.naver.series.databinding.SectionGenreRankBinding
import com.naver.series.databinding.SectionGenreRankRecyclerViewBinding
import com.naver.series.extension.android.layoutInflater
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.model.RankedContents
import com.naver.series.home.novel.genre.model.GenreHomeItem
import kotlin.math.ceil
import kotlin.math.min

class GenreRankViewHolder(
  private val binding: SectionGenreRankBinding,
  private val onClickMore: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
  /**
   * Shared with the inner pager adapter. It stays empty until bind runs, which gives zero pages.
   */
  private var rankedContents: List<RankedContents> = listOf()

  /**
   * Pager setup runs once per holder; bind only swaps the data.
   */
  init {
    binding.genresRankPager.run {
      adapter = RankingPageAdapter()
      registerOnPageChangeCallback(
        Vp2PageDraggingListener {
          // Any exception thrown by the flick logging is caught and dropped, so a logging failure
          // cannot break paging.
          runCatching { NdsApp.flickOnCurrentScreen("rankingFl", it) }
        }
      )
      // Keeps one neighbouring page laid out on each side, so the transformer below has a next
      // page to pull into view.
      offscreenPageLimit = 1
      addItemDecoration(
        ItemMarginDecoration(
          context = binding.root.context,
          offsetEndRes = R.dimen.home_genre_ranking_offset_end
        )
      )
      val nextItemSpace = binding.root.context
        .resources.getDimension(R.dimen.home_genre_ranking_next_item_space)
      // Each page is shifted by -nextItemSpace × position. The current page (0) stays put, and the
      // next page (1) moves left by nextItemSpace so that part of it shows beside the current one.
      setPageTransformer { page, position -> page.translationX = -nextItemSpace * position }
    }
    binding.more.setOnClickListener {
      onClickMore()
    }
  }

  fun bind(genreRankingContents: GenreHomeItem.RankedContentsList) {
    binding.sectionTitle.text = genreRankingContents.title
    rankedContents = genreRankingContents.data
    binding.genresRankPager.adapter?.notifyDataSetChanged()
  }

  inner class RankingPageAdapter : RecyclerView.Adapter<RankingPageViewHolder>() {

    override fun getItemCount(): Int {
      // Rounds up to whole pages: 12 items give ceil(2.4) = 3 pages, 10 give 2, and 0 give 0.
      return ceil(rankedContents.size.toDouble() / 5.0).toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankingPageViewHolder {
      val context = parent.context
      val binding = SectionGenreRankRecyclerViewBinding.inflate(context.layoutInflater, parent, false)
      binding.aGenreRankList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      return RankingPageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RankingPageViewHolder, position: Int) {
      // Page p covers indices 5p up to min(5p + 5, size). With 12 items, page 2 is subList(10,
      // 12), so the last page holds only the remainder.
      val subList = rankedContents.subList(
        position * 5,
        min(position * 5 + 5, rankedContents.size)
      )
      // Each page bind creates a new list adapter instead of updating an existing one.
      val adapter = GenreRankListAdapter(subList)
      holder.genreRankingListView.adapter = adapter
      ViewCompat.setNestedScrollingEnabled(holder.genreRankingListView, true)
    }
  }

  class RankingPageViewHolder(binding: SectionGenreRankRecyclerViewBinding) : RecyclerView.ViewHolder(binding.root) {
    val genreRankingListView: RecyclerView = binding.aGenreRankList
  }

  class GenreRankListAdapter(
    genreList: List<RankedContents>
  ) : RecyclerView.Adapter<GenreRankItemVH>() {
    private val rankedContentList = genreList
    /**
     * A single handler per list adapter is assigned to every row it creates.
     */
    val itemClickHandler = ItemClickHandler()

    override fun getItemCount(): Int {
      return rankedContentList.size
    }

    override fun onBindViewHolder(holder: GenreRankItemVH, position: Int) {
      holder.bind(rankedContentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreRankItemVH {
      val binding = ContentsItemHomeRankingChartBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.contents_item_home_ranking_chart, parent, false))
      return GenreRankItemVH(binding).also { it.binding.itemClickHandler = itemClickHandler }
    }
  }

  class GenreRankItemVH(val binding: ContentsItemHomeRankingChartBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: RankedContents) {
      binding.rankedContents = item
      // Tags each row with the rankingList event category.
      binding.ndsEvent = NdsEventModel(null, "rankingList")
    }
  }

  companion object
}
