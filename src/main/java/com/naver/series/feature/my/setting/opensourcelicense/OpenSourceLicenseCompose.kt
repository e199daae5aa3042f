/*
 * Lays out the license page as a column with three parts: a spacer under the status bar, an empty
 * 48dp app bar, and the license text filling the rest and scrolling vertically. The spacer and the
 * app bar share the same color. Colors come from LocalSeriesColor, which is read inside
 * SeriesTheme.
 */
package com.naver.series.feature.my.setting.opensourcelicense

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.extension.safeDrawingPaddingWithoutTop
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme

@Composable
fun OpenSourceLicenseScreen(license: String = "") {
    SeriesTheme {
        Column {
            // Remembered, so the scroll position survives the recomposition that happens when the
            // license text arrives.
            val scrollableState = rememberScrollState()
            val color = LocalSeriesColor.current
            // Fills the status bar area with the app bar color
            Spacer(
                Modifier.fillMaxWidth()
                    .windowInsetsTopHeight(WindowInsets.statusBars)
                    .background(color.p01)
            )
            // The title and navigation icon are empty, so the bar only shows its background color.
            TopAppBar(
                title = {},
                modifier = Modifier.wrapContentWidth().height(48.dp),
                navigationIcon = {},
                backgroundColor = color.p01,
            )
            // The background comes before verticalScroll, so it fills the view and stays fixed.
            // Both paddings come after it, so they scroll with the text as part of its content.
            SeriesText(
                license,
                Modifier.fillMaxSize()
                    .background(color.b12)
                    .verticalScroll(scrollableState)
                    .padding(16.dp)
                    .padding(safeDrawingPaddingWithoutTop()),
                maxLines = Int.MAX_VALUE,
            )
        }
    }
}
