/*
 * Ranking list adapter that renders a mix of ContentsHomeItem kinds: a filter header, ranked
 * items, a legend banner, a footer, and a fallback for anything else. getItemViewType maps each
 * item to a view type, onCreateViewHolder builds the matching holder from the three params
 * objects, and onBindViewHolder feeds it data. The header position and chosen genre are kept here,
 * so the fragment can redraw just the header through notifyHeaderChanged or submitGenreFilter
 * without resubmitting the list.
 */
package com.naver.series.home.common.ranking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.core.ui.databinding.ContentsItemSmallPortraitThumbnailForVerticalListBinding
import com.naver.series.core.ui.databinding.ItemFooterBinding
import com.naver.series.core.ui.databinding.SectionFilterHeaderBinding
import com.naver.series.core.ui.footer.FooterParams
import com.naver.series.core.ui.footer.FooterViewHolder
import com.naver.series.core.ui.home.ContentsItemSmallPortraitThumbnailForVerticalListViewHolder
import com.naver.series.core.ui.home.SmallPortraitThumbnailForVerticalListParams
import com.naver.series.databinding.SectionLegendBannerBinding
import com.naver.series.domain.model.contents.ContentsHomeItem
import com.naver.series.domain.model.contents.genre.Genre
import com.naver.series.home.common.ranking.RankingParams
import com.naver.series.home.novel.section.FilterHeaderViewHolder
import com.naver.series.home.novel.section.FilterParams
import com.naver.series.home.novel.section.LegendBannerParams
import com.naver.series.home.novel.section.LegendBannerViewHolder
import com.naver.series.home.novel.section.UndefinedViewHolder

class RankingAdapter(
    private val filterParams: FilterParams<Genre>,
    private val rankingParams: RankingParams,
    private val footerParams: FooterParams,
) : ListAdapter<ContentsHomeItem, RecyclerView.ViewHolder>(RankingDiffCallback()) {

    /**
     * Updated as a side effect of getItemViewType whenever the header's type is asked for, so it
     * holds the last position the header was seen at. It is 0 until then.
     */
    private var headerPosition = 0
    /**
     * Null until submitGenreFilter runs, and while null the header holder is not bound.
     */
    private var genreFilter: Genre? = null

    init {
        // Starts with a header-only list so the filter header can show before ranking data
        // arrives.
        submitList(listOf(ContentsHomeItem.Header))
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ContentsHomeItem.RankingContents -> VIEW_TYPE_RANK_ITEM
            is ContentsHomeItem.LegendBanner -> VIEW_TYPE_LEGEND_BANNER
            is ContentsHomeItem.Header -> VIEW_TYPE_HEADER.also { headerPosition = position }
            is ContentsHomeItem.Footer -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_UNDEFINED
        }
    }

    fun notifyHeaderChanged() {
        notifyItemChanged(headerPosition)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when (holder) {
            is ContentsItemSmallPortraitThumbnailForVerticalListViewHolder -> {
                // This holder type is only created for RankingContents items, so the cast holds as
                // long as the view type mapping stays in step.
                val item = data as ContentsHomeItem.RankingContents
                val params = SmallPortraitThumbnailForVerticalListParams.RankedContentsItem(
                    item = item.data,
                    nelo = NdsEventModel(null, "${rankingParams.getRankingTypeChar()}list")
                )
                holder.bind(params)
            }
            is LegendBannerViewHolder -> {
                val legendBanner = data as? ContentsHomeItem.LegendBanner
                // Only the first banner entry is shown, and an empty or null list leaves the
                // holder unbound.
                legendBanner?.data?.getOrNull(0)?.let {
                    holder.bind(it.backgroundImageUrl, it.textImageUrl)
                }
            }
            is FilterHeaderViewHolder<*> -> genreFilter?.let { holder.bind(it.genreName) }
            is FooterViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_RANK_ITEM -> {
                val itemBinding = ContentsItemSmallPortraitThumbnailForVerticalListBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                ContentsItemSmallPortraitThumbnailForVerticalListViewHolder(
                    itemBinding,
                    rankingParams.loadImageSmall,
                    rankingParams.onClickItem
                )
            }
            VIEW_TYPE_HEADER -> {
                SectionFilterHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let {
                    FilterHeaderViewHolder(
                        binding = it,
                        params = filterParams
                    ).apply { setPopupMenusClickListener(this) }
                }
            }
            VIEW_TYPE_LEGEND_BANNER -> {
                val binding = SectionLegendBannerBinding.inflate(inflater, parent, false)
                LegendBannerViewHolder(
                    LegendBannerParams(
                        binding,
                        rankingParams.serviceType,
                        rankingParams.homeMenuType,
                    )
                ).apply {
                    (parent as? RecyclerView)?.let { setParallaxScroller(it) }
                }
            }
            VIEW_TYPE_FOOTER -> {
                FooterViewHolder(ItemFooterBinding.inflate(inflater, parent, false), footerParams)
            }
            else -> {
                val view = inflater.inflate(R.layout.undefined_item, parent, false)
                UndefinedViewHolder(view)
            }
        }
    }

    fun submitGenreFilter(genre: Genre) {
        genreFilter = genre
        notifyHeaderChanged()
    }

    companion object {
        /**
         * These values link getItemViewType to onCreateViewHolder and must stay distinct.
         */
        const val VIEW_TYPE_RANK_ITEM = 0
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_LEGEND_BANNER = 2
        const val VIEW_TYPE_UNDEFINED = 3
        const val VIEW_TYPE_FOOTER = 4
    }
}
