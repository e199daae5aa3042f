/*
 * Renders one promotion banner as a themed Compose card and routes its analytics and navigation
 * through the hosting activity. Content wraps PromotionBannerCard in SeriesGlobalImpressionTrack
 * keyed by bannerNo, whose impression callback runs logBannerImpression, while a tap on the card
 * runs handleBannerClick. Both handlers log through the activity's clientLogger with the same
 * PROMOTION_BANNER area and ITEM element names and pass along the banner's integrationLogList, so
 * impressions and clicks for one banner carry matching log data.
 */
package com.naver.series.feature.cookie.charge

import androidx.compose.runtime.Composable

import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.promotion.PromotionBannerCard
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.extension.openUriString
import com.naver.series.domain.model.cookie.PromotionBanner

internal class CookieChargeBaseActivityBindPromotionBanner(
    private val banner: PromotionBanner,
    private val activity: CookieChargeBaseActivity,
) {
    @Composable
    fun Content() {
        SeriesTheme {
            SeriesGlobalImpressionTrack(
                key = banner.bannerNo,
                onImpression = { logBannerImpression(activity, banner) }
            ) {
                PromotionBannerCard(
                    imageUrl = banner.imageUrl,
                    backgroundColor = banner.backgroundColor
                ) {
                    handleBannerClick(activity, banner)
                }
            }
        }
    }
    private fun logBannerImpression(
        activity: CookieChargeBaseActivity,
        banner: PromotionBanner,
    ) {
        activity.clientLogger.onImpression(
            areaName = "PROMOTION_BANNER",
            elementName = "ITEM",
            integrationLogList = banner.integrationLogList
        )
    }
    private fun handleBannerClick(
        activity: CookieChargeBaseActivity,
        banner: PromotionBanner,
    ) {
        activity.clientLogger.onClick(
            areaName = "PROMOTION_BANNER",
            elementName = "ITEM",
            integrationLogList = banner.integrationLogList
        )
        // Only URISCHEME banners navigate; for any other targetType the click is still logged, but
        // nothing is opened.
        if (banner.targetType == "URISCHEME") {
            activity.openUriString(banner.targetValue)
        }
    }
}
