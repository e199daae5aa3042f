/*
 * Draws a tooltip box with a rounded background, a thin border and wrapping body text, and lays a
 * close icon over its top-end corner. Tapping the icon calls onClickClose. The caller decides what
 * closing means.
 */
package com.naver.series.common.ui.compose.component.tooltip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.extension.onThrottleClicked
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/**
 * Default maximum width, also used by SeriesFloatingTooltipAnchor as its default, so both stay in
 * step.
 */
val SeriesFloatingTooltipWidth = 230.dp

@Composable
fun SeriesFloatingTooltip(
    text: String,
    modifier: Modifier = Modifier,
    width: Dp = SeriesFloatingTooltipWidth,
    onClickClose: () -> Unit,
) {
    val colors = LocalSeriesColor.current
    val shape = RoundedCornerShape(4.dp)

    // widthIn only caps the width, so short text gives a narrower box, while long text wraps at
    // the given width.
    Box(
        modifier = modifier
            .widthIn(max = width)
            .background(color = colors.b11, shape = shape)
            .border(width = 1.dp, color = colors.l02, shape = shape),
    ) {
        // The larger end padding keeps text from running under the 24dp close icon drawn in the
        // same corner, and maxLines Int.MAX_VALUE lets any length wrap rather than truncate.
        SeriesText(
            text = text,
            color = colors.t01,
            maxLines = Int.MAX_VALUE,
            appearance = SeriesTextAppearance.BODY_13_400,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 24.dp,
                bottom = 16.dp,
            ),
        )
        // Size and click handling come before padding, so the whole 24dp square takes taps while
        // the drawn icon shrinks to 10dp (24 − 6 − 8) inside it.
        Image(
            painter = painterResource(R.drawable.ic_close_x),
            contentDescription = stringResource(R.string.popup_close),
            colorFilter = ColorFilter.tint(colors.b22),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(24.dp)
                .onThrottleClicked(false, onClick = onClickClose)
                .padding(start = 6.dp, top = 8.dp, end = 8.dp, bottom = 6.dp)
        )
    }
}
