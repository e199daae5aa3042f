/*
 * Keeps two prebuilt composable lambdas, each centering a RewardEntryBanner in a Box with a click
 * handler that does nothing.
 */
package com.naver.series.reward.entry

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal object ComposableSingletons {

    @JvmField
    val bannerDefault: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            RewardEntryBanner(onClick = {})
        }
    }

    @JvmField
    val bannerWithTitle: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            // Differs from bannerDefault only by passing a title.
            RewardEntryBanner(title = "오늘의 미션", onClick = {})
        }
    }

}
