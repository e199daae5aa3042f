/*
 * Shows a logout button that fills the bottom bar and uses colors from the current series palette.
 * Taps go to the caller's onClick, and the button adds no behaviour of its own.
 */
package com.naver.series.common.device

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.naver.series.common.R
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonBottomBar
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Composable
internal fun ExcessDeviceLogoutButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = with(LocalSeriesColor.current) {
    SeriesButtonBottomBar(modifier = modifier) {
        // Modifier.weight only compiles inside a Row or Column scope, so the bar's content lambda
        // supplies that scope. A weight of 1f lets the button take the bar's free width.
        SeriesButton(
            SeriesButtonContent.TextOnly(stringResource(R.string.logout)),
            colors = SeriesButtonDefaults.solid(
                b01, t05
            ),
            modifier = Modifier.weight(1f),
            size = SeriesButtonSize.H48,
            width = SeriesButtonWidth.Fill,
            onClick = onClick
        )
    }
}

private val logoutButtonLambda: @Composable () -> Unit = {
    ExcessDeviceLogoutButton(onClick = {})
}
