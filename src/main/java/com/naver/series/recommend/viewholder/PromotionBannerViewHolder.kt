/*
 * Shows a single promotion banner, logs its impression through ImpressionTracker, and handles
 * clicks. bind stores the feature for the tracker callback and sets a click listener that captures
 * the same feature.
 */
package com.naver.series.recommend.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.core.analytics.ImpressionTracker
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.PromotionBannerBinding
import com.naver.series.recommend.ui.RecommendHomeSectionFeature

class PromotionBannerViewHolder(
    private val binding: PromotionBannerBinding,
    private val startUriActivity: (String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private var feature: RecommendHomeSectionFeature.HomePromotionBannerFeature? = null

    init {
        ImpressionTracker(binding.root) {
            // The impressionLogged flag lives on the feature object, so rebinding the same object
            // never logs again; with no bound feature, nothing is logged.
            feature?.takeIf { !it.impressionLogged }?.let {
                AdjustEventHelper.slimBannerImpression(it.trackingInfo)
                it.impressionLogged = true
            }
        }
    }

    private fun onBannerClick(
        promotionBannerFeature: RecommendHomeSectionFeature.HomePromotionBannerFeature,
        view: View,
    ) {
        // Without a deep link, a click opens nothing but still sends both click events.
        if (promotionBannerFeature.hasDeepLink) {
            startUriActivity.invoke(promotionBannerFeature.deepLinkUrl)
        }

        AdjustEventHelper.slimBannerClick(promotionBannerFeature.trackingInfo)
        NdsEventLogger.eventOnCurrentScreen("homePromotionBanner")
    }

    fun bind(promotionBannerFeature: RecommendHomeSectionFeature.HomePromotionBannerFeature) {
        feature = promotionBannerFeature
        binding.apply {
            setFeature(promotionBannerFeature)
            root.setOnClickListener { onBannerClick(promotionBannerFeature, it) }
        }
    }
}
