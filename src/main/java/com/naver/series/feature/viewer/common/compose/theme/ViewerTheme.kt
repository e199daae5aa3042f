/*
 * Exposes the viewer colors that the ViewerTheme composable currently provides.
 */
package com.naver.series.feature.viewer.common.compose.theme

import androidx.compose.runtime.Composable

object ViewerTheme {
    val colors: ViewerThemeColors
        @Composable
        get() = LocalViewerThemeColors.current
}
