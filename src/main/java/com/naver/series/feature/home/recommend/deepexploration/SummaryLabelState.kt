/*
 * Bundles a label's visibility, opacity, enabled and tooltip flags, and its icon and text colors,
 * into one immutable value.
 */
package com.naver.series.feature.home.recommend.deepexploration

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
internal data class SummaryLabelState(
    val visible: Boolean,
    val alpha: Float,
    val enabled: Boolean,
    val tooltipVisible: Boolean,
    val iconColor: Color,
    val textColor: Color,
)
