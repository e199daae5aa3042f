/*
 * Draws a full-width bottom-bar button labelled with the cookie cancel confirmation text, and
 * forwards each tap to the caller's onClick. The button is filled with the theme's b01 color and
 * outlined with t05, both read from the current series color scheme.
 */
package com.naver.series.feature.cookie.history.cancel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonBottomBar
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.feature.cookie.R

@Composable
fun PurchaseCancelButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Read from the composition local, so the colors follow whichever series theme encloses this
    // composable.
    val color = localSeriesColor.current

    SeriesButtonBottomBar(modifier = modifier) {
        SeriesButton(
            content = SeriesButtonContent.TextOnly(
                text = stringResource(
                    id = R.string.my_cookie_cancel_cancel_confirm
                )
            ),
            colors = SeriesButtonDefaults.filledOutline(
                fill = color.b01,
                stroke = color.t05
            ),
            modifier = Modifier.weight(1f),
            SeriesButtonSize.H48,
            width = SeriesButtonWidth.Fill,
            onClick = onClick
        )
    }
}
