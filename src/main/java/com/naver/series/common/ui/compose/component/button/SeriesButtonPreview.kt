package com.naver.series.common.ui.compose.component.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.compose.theme.localSeriesColor

/**
 * Reads localSeriesColor inside SeriesTheme, so the b11 background follows the theme;
 * previews stack from the start edge with 8dp between items.
 */
@Composable
private fun PreviewContainer(content: @Composable () -> Unit) {
    SeriesTheme {
        Column(
            modifier = Modifier
                .background(localSeriesColor.current.b11)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}
