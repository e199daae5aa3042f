/*
 * Shows a home promotion banner row in a RecyclerView and forwards clicks and impressions to the
 * callbacks in PromotionBannerVHParams. bind stores the current banner, colors the root from the
 * banner title when that text parses as a color, sets the click listener and reloads the image.
 * The ImpressionTracker, created once per holder, calls handleImpression, which reports whichever
 * banner was bound last, so an impression before the first bind reports nothing.
 */
package com.naver.series.feature.home.recommend.banner

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.analytics.ImpressionTracker
import com.naver.series.core.ui.image.loadImageWithDefault
import com.naver.series.extension.android.ui.toColorIntOrNull
import com.naver.series.feature.home.R
import com.naver.series.feature.home.databinding.RecommendPromotionBannerBinding
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState.HomePromotionBanner

class PromotionBannerVH(
    private val binding: RecommendPromotionBannerBinding,
    private val promotionBannerViewHolderParams: PromotionBannerVHParams,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until bind runs; each rebind of a recycled holder replaces it.
     */
    private var banner: HomePromotionBanner? = null

    init {
        ImpressionTracker(binding.root, ::handleImpression)
    }

    private fun handleImpression(view: View) {
        banner?.let(promotionBannerViewHolderParams.onImpression)
    }

    private fun handleItemClick(banner: HomePromotionBanner, view: View) {
        promotionBannerViewHolderParams.onClickItem.invoke(banner)
    }


    fun bind(uiState: HomePromotionBanner) {
        banner = uiState

        // When the title does not parse as a color, nothing is set and the root keeps whatever
        // background it already had.
        uiState.title.toColorIntOrNull()?.let(binding.root::setBackgroundColor)

        binding.root.setOnClickListener { handleItemClick(uiState, it) }

        // Clear the previous image before loading the new one
        binding.imageBanner.run {
            setImageDrawable(null)
            loadImageWithDefault(
                uiState.bannerImageUrl,
                ContextCompat.getDrawable(binding.root.context, R.drawable.placeholder_thumbnail)
            )
        }
    }
}
