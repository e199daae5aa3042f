/*
 * Pairs a measured title with an optional measured body as one immutable value.
 */
package com.naver.series.feature.home.recommend.deepexploration

import androidx.compose.runtime.Immutable

@Immutable
internal data class DeepExplorationMeasuredCopy(
    val title: DeepExplorationMeasuredText,
    val body: DeepExplorationMeasuredText?,
)
