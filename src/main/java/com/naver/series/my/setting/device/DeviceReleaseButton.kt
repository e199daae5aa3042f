/*
 * Draws the solid, fixed-width release button shown for a registered device. A click goes straight
 * to the caller's onClick.
 */
package com.naver.series.my.setting.device

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.R
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth

/**
 * A fixed width keeps each release button the same size whatever the label's length.
 */
private val releaseButtonWidth = 70.dp

@Composable
fun DeviceReleaseButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier is passed through for placement, while text, colors, width and H32
    // size stay fixed here.
    SeriesButton(
        content = SeriesButtonContent.TextOnly(
            stringResource(id = R.string.device_management_release)
        ),
        colors = SeriesButtonDefaults.solid(),
        onClick = onClick,
        width = SeriesButtonWidth.Fixed(releaseButtonWidth),
        modifier = modifier,
        size = SeriesButtonSize.H32
    )
}
