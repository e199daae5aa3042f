/*
 * Holds the body text's font size and line limit as one immutable value.
 */
package com.naver.series.feature.home.recommend.deepexploration

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.TextUnit

@Immutable
internal data class DeepExplorationTextLayout(
    val bodyFontSize: TextUnit,
    val bodyMaxLines: Int,
)
