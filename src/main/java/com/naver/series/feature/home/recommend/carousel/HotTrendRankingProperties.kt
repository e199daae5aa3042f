/*
 * Bundles the carousel's inputs: a header state, an item count, a composable lookup that builds
 * each item's properties from an index, and carousel settings.
 */
package com.naver.series.feature.home.recommend.carousel

import androidx.compose.runtime.Composable
import com.naver.series.common.ui.compose.component.carousel.basic.CarouselProperties
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.feature.home.ranking.model.SeriesRankingContentsItemProperties

data class HotTrendRankingProperties(
    val header: SeriesHeaderState,
    val totalItem: Int,
    val itemProvider: @Composable (index: Int) -> SeriesRankingContentsItemProperties,
    val carouselProperties: CarouselProperties
)
