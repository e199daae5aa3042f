/*
 * Fills all available space with an optional background color and centers the looping loading
 * animation in it; the default transparent background lets content behind show through.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun SeriesLoadingScreen(
    background: Color = Color.Transparent,
) {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(background),
        contentAlignment = Alignment.Center,
    ) {
        SeriesLoading()
    }
}
