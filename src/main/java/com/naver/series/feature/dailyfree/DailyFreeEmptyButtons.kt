/*
 * Draws a row of two buttons, one labelled from the novel string and one from the comic string,
 * and forwards each click to its own callback. Both buttons share one color pair taken from the
 * current theme palette, the same size and the same minimum width. The caller's modifier applies
 * to the row, not to the buttons. A preview renders the row inside SeriesTheme with empty
 * callbacks.
 */
package com.naver.series.feature.dailyfree

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme

/**
 * Used only as a minimum width, so a long label can widen a button but a short label never makes
 * it narrower than 113 dp.
 */
private val buttonWidth = 113.dp

@Composable
fun DailyFreeEmptyButtons(
    modifier: Modifier = Modifier,
    onClickNovel: () -> Unit,
    onClickComic: () -> Unit
) {
    // Read from the composition, so the colors follow whichever theme encloses this call.
    val seriesColor = LocalSeriesColor.current
    // One colors object is passed to both buttons, so they always look alike.
    val colors = SeriesButtonDefaults.solid(
        fill = seriesColor.b01,
        content = seriesColor.t05
    )
    // Only the row receives the caller's modifier; each button builds its own, so callers cannot
    // size the buttons one by one.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(SeriesButtonDefaults.rowSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SeriesButton(
            colors = colors,
            content = SeriesButtonContent.TextOnly(
                stringResource(id = R.string.daily_free_empty_novel)
            ),
            modifier = Modifier.defaultMinSize(minWidth = buttonWidth),
            onClick = onClickNovel,
            size = SeriesButtonSize.H38
        )
        SeriesButton(
            colors = colors,
            content = SeriesButtonContent.TextOnly(
                stringResource(id = R.string.daily_free_empty_comic)
            ),
            modifier = Modifier.defaultMinSize(minWidth = buttonWidth),
            onClick = onClickComic,
            size = SeriesButtonSize.H38
        )
    }
}

@Preview
@Composable
private fun DailyFreeEmptyButtonsPreview() {
    // The theme wrapper provides the palette that LocalSeriesColor reads.
    SeriesTheme {
        DailyFreeEmptyButtons(onClickNovel = {}, onClickComic = {})
    }
}
