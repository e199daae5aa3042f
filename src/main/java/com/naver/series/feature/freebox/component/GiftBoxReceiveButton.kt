/*
 * Draws a fixed-width solid button for receiving a gift box, 70dp wide and 32 high. Its label and
 * its enabled state both follow one flag, and taps go straight to the caller's onClick.
 */
package com.naver.series.feature.freebox.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.feature.freebox.R

private val buttonWidth = 70.dp

@Composable
fun GiftBoxReceiveButton(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The flag reads as "already received": true picks the get_complete text and disables the
    // button below, while false picks get_gift and leaves the button clickable.
    val text = stringResource(id = if (enabled) R.string.get_complete else R.string.get_gift)

    // 받기 완료 상태이면 버튼을 비활성화
    SeriesButton(
        content = SeriesButtonContent.TextOnly(text),
        enabled = !enabled,
        size = SeriesButtonSize.H32,
        width = SeriesButtonWidth.Fixed(width = buttonWidth),
        colors = SeriesButtonDefaults.solid(),
        onClick = onClick,
        modifier = modifier
    )
}
