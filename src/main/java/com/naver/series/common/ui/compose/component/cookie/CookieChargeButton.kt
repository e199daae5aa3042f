/*
 * Draws a cookie purchase button: a SeriesButton of height H32 and fixed width, labeled with the
 * cookie_buy string. The caller supplies the colors, the modifier and the click handler unchanged.
 */
package com.naver.series.common.ui.compose.component.cookie

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonColors
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth

/**
 * Fixed 70dp width passed to SeriesButtonWidth.Fixed, so the button keeps the same width whatever
 * the length of the localized label.
 */
private val buttonWidth = 70.dp

@Composable
fun CookieChargeButton(
    colors: SeriesButtonColors,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    SeriesButton(
        content = SeriesButtonContent.TextOnly(text = stringResource(R.string.cookie_buy)),
        colors = colors,
        modifier = modifier,
        size = SeriesButtonSize.H32,
        width = SeriesButtonWidth.Fixed(width = buttonWidth),
        onClick = onClick,
    )
}
