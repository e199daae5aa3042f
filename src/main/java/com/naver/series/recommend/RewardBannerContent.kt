/*
 * Draws the floating reward-entry banner inside a Box for one given banner. A click opens the
 * reward entry with the banner's integration logs, or an empty list when they are null. The bubble
 * text is the banner's message, and showBubble follows the current value of the passed visibility
 * state.
 */
package com.naver.series.recommend

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.naver.series.domain.model.reward.RewardFloatingBanner
import com.naver.series.recommend.RewardBannerImpressionContent.Companion.isBannerVisible
import com.naver.series.reward.entry.RewardEntryBanner

internal class RewardBannerContent(
    private val fragment: RecommendFeedFragment,
    private val banner: RewardFloatingBanner,
    private val bannerVisible: State<Boolean>,
) {
    @Composable
    fun BoxScope.renderBanner() {
        RewardEntryBanner(
            onClick = { fragment.openRewardEntry(banner.integrationLogList.orEmpty()) },
            bubbleText = banner.message,
            showBubble = bannerVisible.isBannerVisible(),
        )
    }

}
