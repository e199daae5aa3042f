/*
 * Shows the reward-entry banner with impression logging on the recommend feed. The banner comes
 * from the view model's reward-entry flow, which starts as null and is collected only while the
 * fragment is at least RESUMED. Bubble visibility comes from the fragment's scroll-top state. With
 * no banner, or a banner flagged not visible, nothing is drawn. Otherwise the banner is wrapped in
 * an impression tracker that logs a REWARD_ENTRY / ITEM impression with the banner's integration
 * logs.
 */
package com.naver.series.recommend

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.domain.model.reward.RewardFloatingBanner

internal class RewardBannerImpressionContent(private val fragment: RecommendFeedFragment) {
    @Composable
    fun renderImpressionTrack() {
        val banner = fragment.recommendHomeViewModel.rewardEntry
            .collectAsStateWithLifecycle(initialValue = null, minActiveState = Lifecycle.State.RESUMED)
            .unwrapBanner()
        val bannerVisible = fragment.scrollTopVisibleState.collectAsStateWithLifecycle()

        // Returning here, before the tracker is composed, means a missing or hidden banner never
        // logs an impression.
        if (banner == null || !banner.visible) return
        val bannerContent = RewardBannerContent(
            fragment = fragment,
            banner = banner,
            bannerVisible = bannerVisible,
        )

        SeriesGlobalImpressionTrack(
            key = Unit,
            onImpression = {
                fragment.clientLogger.onImpression(
                    areaName = "REWARD_ENTRY",
                    elementName = "ITEM",
                    integrationLogList = banner.integrationLogList,
                )
            },
        ) {
            // renderBanner needs both a RewardBannerContent receiver and a BoxScope receiver; with
            // supplies the first, and the tracker's content lambda supplies the BoxScope.
            with(bannerContent) {
                renderBanner()
            }
        }
    }

    /**
     * RewardBannerContent imports isBannerVisible from this companion.
     */
    companion object {
        fun State<RewardFloatingBanner?>.unwrapBanner(): RewardFloatingBanner? {
            return value
        }

        fun State<Boolean>.isBannerVisible(): Boolean {
            return value
        }
    }
}
