/*
 * Shows a legend banner whose root view opens LegendActivity for the given service type and
 * records a "legend" event through NdsEventLogger when tapped. Construction wires that click and
 * adjusts the root padding by home menu type. bind loads the background and text images.
 * setParallaxScroller ties a parallax effect on the background image to the scrolling of the given
 * RecyclerView.
 */
package com.naver.series.home.novel.section

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.loadImageWithSmall
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.home.HomeMenuType
import com.naver.series.extension.startActivity
import com.naver.series.home.novel.common.ParallaxScroller
import com.naver.series.home.novel.legend.LegendActivity

class LegendBannerViewHolder(private val params: LegendBannerParams) :
    RecyclerView.ViewHolder(params.binding.root) {

    init {
        with(itemView.context) {
            params.binding.root.setOnClickListener {
                LegendActivity.createActivityIntent(this, params.serviceType).startActivity(this)
                NdsEventLogger.eventOnCurrentScreen("legend")
            }

            val padding = resources.getDimensionPixelSize(R.dimen.legend_banner_home_padding)
            // RANKING reduces the top padding by the ranking list's bottom margin, so 24px of
            // padding with an 8px margin leaves 16px on top. GENRE_CONTENT removes the top
            // padding, and any other or null type keeps the layout's own padding.
            when (params.homeMenuType) {
                HomeMenuType.RANKING -> {
                    val rankingVerticalListTopPadding = resources.getDimensionPixelSize(
                        R.dimen.contents_item_small_portrait_thumbnail_for_vertical_list_bottom_margin
                    )
                    params.binding.root.setPadding(0, padding - rankingVerticalListTopPadding, 0, padding)
                }
                HomeMenuType.GENRE_CONTENT -> params.binding.root.setPadding(0, 0, 0, padding)
                else -> Unit
            }
        }
    }

    fun bind(backgroundImageUrl: String, textImageUrl: String) {
        params.binding.backgroundImage.loadImageWithSmall(backgroundImageUrl)
        params.binding.textImage.loadImageWithSmall(textImageUrl)
    }

    fun setParallaxScroller(recyclerView: RecyclerView) {
        ParallaxScroller(recyclerView, params.binding.root, 2f / 3f)
            .on(params.binding.backgroundImage)
    }

}
