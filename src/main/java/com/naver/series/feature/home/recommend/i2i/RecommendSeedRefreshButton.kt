/*
 * Draws a full-width outlined button, 40 in height, with a reload icon for the item-to-content
 * seed refresh. Its label fills the seed label resource with the seed description string, count
 * and maxCount. Stroke and text colors come from the current Series theme. Taps go straight to the
 * caller's onClick.
 */
package com.naver.series.feature.home.recommend.i2i

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonElement
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.home.R

/**
 * count and maxCount are only used as format arguments, with no range check, so the label shows
 * whatever values the caller passes. contentDescription is handed to the button as its
 * accessibility label.
 */
@Composable
internal fun RecommendSeedRefreshButton(
    count: Int,
    maxCount: Int,
    contentDescription: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Reading the CompositionLocal here makes a theme change recompose the button with new colors:
    // l02 for the stroke, t01 for the text and icon.
    val seriesColor = LocalSeriesColor.current

    // throttleMillis is 0L, so no throttle interval is set and each tap reaches onClick.
    SeriesButton(
        content = SeriesButtonContent.TextElement(
            text = stringResource(
                R.string.item_to_content_seed_label,
                stringResource(R.string.item_to_content_seed_desc),
                count,
                maxCount
            ),
            leading = SeriesButtonElement.Icon(R.drawable.ic_reload_16)
        ),
        colors = SeriesButtonDefaults.line(
            stroke = seriesColor.l02,
            content = seriesColor.t01
        ),
        modifier = modifier,
        size = SeriesButtonSize.H40,
        width = SeriesButtonWidth.Fill,
        contentDescription = contentDescription,
        throttleMillis = 0L,
        onClick = onClick
    )
}
