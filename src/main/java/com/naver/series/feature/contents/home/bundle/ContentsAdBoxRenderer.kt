/*
 * Wraps the ad for one lazy-list item: the stored map is passed unchanged to ContentsHomeAd,
 * inside a box that spans the full row width.
 */
package com.naver.series.feature.contents.home.bundle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.naver.series.feature.contents.home.common.ad.ContentsHomeAd

/**
 * 광고 배너 렌더러
 */
class ContentsAdBoxRenderer(
    private val map: Map<String, Any>
) {
    @Composable
    fun LazyItemScope.renderAdBox() {
        // The center alignment only matters when the ad is narrower than the full-width box around
        // it.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            ContentsHomeAd(map = map)
        }
    }
}
