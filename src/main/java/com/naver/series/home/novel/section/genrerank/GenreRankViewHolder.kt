/*
 * Hosts the genre ranking section: a title, a more button and a horizontal pager whose pages each
 * hold a short ranking list. The pager's adapter, swipe logging, margins and peek transform are
 * set up once in init. bind only swaps the page data, the title and the more handler.
 */
package com.naver.series.home.novel.section.genrerank

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.naver.series.R
import com.naver.series.common.widget.ItemMarginDecoration
import com.naver.series.common.widget.Vp2PageDraggingListener
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.SectionGenreRankBinding
import com.naver.series.home.content.uistate.ContentsHomeItemUiState

class GenreRankViewHolder(
    private val binding: SectionGenreRankBinding,
    loadImage: (ImageView, String, Boolean) -> Unit,
    private val onClickMore: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private val rankingPageAdapter = RankingPageAdapter(loadImage)
    private var pager: ViewPager2? = null

    init {
        binding.genresRankPager.also { pager ->
            pager.adapter = rankingPageAdapter
            // Any logging failure is swallowed so a swipe never crashes the pager.
            pager.registerOnPageChangeCallback(Vp2PageDraggingListener{ direction ->
                try {
                    NdsEventLogger.flickOnCurrentScreen("rankingFl", direction)
                } catch (_: Throwable) {
                }
            })
            // Keeps one neighbouring page built on each side, so the shifted next page is already
            // drawn while the current one is shown.
            pager.offscreenPageLimit = 1
            pager.addItemDecoration(
                ItemMarginDecoration(
                    context = binding.root.context,
                    offsetEndResId = R.dimen.home_genre_ranking_offset_end
                )
            )
            val nextItemSpace = binding.root.context.resources
                .getDimension(R.dimen.home_genre_ranking_next_item_space)
            // Pulls each page left in proportion to its offset. At position 1 the next page moves
            // left by nextItemSpace so its edge shows beside the current page, while the page at 0
            // stays put.
            pager.setPageTransformer { page, position ->
                transformPage(nextItemSpace, page, position)
            }
            this.pager = pager
        }
    }

    fun bind(genreRankingContents: ContentsHomeItemUiState.GenreRankList) = with(binding) {
        rankingPageAdapter.submitList(genreRankingContents.data)
        sectionTitle.text = genreRankingContents.title

        more.setOnClickListener {
            onClickMore()
        }
    }

    private fun transformPage(nextItemSpace: Float, page: View, position: Float) {
        page.translationX = -nextItemSpace * position
    }
}
