package com.naver.series.feature.home.recommend.deepexploration

import androidx.compose.runtime.Immutable

/**
 * One measured text of a sub copy. Only the height is kept, since totalHeight needs nothing else.
 */
@Immutable
internal data class DeepExplorationMeasuredText(
    val height: Int,
)
