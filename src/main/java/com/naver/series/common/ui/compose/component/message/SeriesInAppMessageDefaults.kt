/*
 * Holds the shared dp sizes for the in-app message components: corner radii, button and minimum
 * heights, text padding and spacing steps.
 */
package com.naver.series.common.ui.compose.component.message

import androidx.compose.ui.unit.dp

internal object SeriesInAppMessageDefaults {
    val topCornerRadius = 15.dp
    val bottomCornerRadius = 15.dp
    val buttonHeight = 38.dp
    val textPadding = 10.dp
    val smallSpacing = 6.dp
    val mediumSpacing = 8.dp
    /**
     * The spacing steps rise 4, 6 and 8 dp.
     */
    val tinySpacing = 4.dp
    val minHeight = 34.dp
}
