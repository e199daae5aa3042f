/*
 * Compose button for the empty state, built on the shared SeriesButton with a text-only label from
 * string resources. It uses a solid style with the theme's b01 fill and t05 content colors at the
 * H38 size, and the caller supplies the modifier and the click action.
 */
package com.naver.series.feature.savednotification

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Composable
fun SavedNotificationEmptyButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Colors are read from LocalSeriesColor in the current composition, so they follow whichever
    // palette the enclosing theme provides.
    val seriesColor = LocalSeriesColor.current
    SeriesButton(
        modifier = modifier,
        content = SeriesButtonContent.TextOnly(
            text = stringResource(R.string.saved_notification_empty_button)
        ),
        colors = SeriesButtonDefaults.solid(
            fill = seriesColor.b01,
            content = seriesColor.t05,
        ),
        size = SeriesButtonSize.H38,
        onClick = onClick
    )
}
