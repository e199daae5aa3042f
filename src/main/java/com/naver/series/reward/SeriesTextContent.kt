package com.naver.series.reward

import androidx.compose.runtime.Composable
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.SeriesColor

class SeriesTextContent(
    private val text: String,
) {
    // The color passed in is not used; the text keeps its default color.
    @Composable
    fun Content(seriesColor: SeriesColor) {
        // maxLines is unbounded, so long text wraps fully instead of being cut off.
        SeriesText(
            text = text,
            maxLines = Int.MAX_VALUE,
        )
    }
}
