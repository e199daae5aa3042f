/*
 * Compose button with a text-only label from string resources, drawn at the smaller H32 size; the
 * caller controls placement through the modifier and the action through onClick.
 */
package com.naver.series.feature.savednotification

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize

@Composable
fun SavedNotificationPushButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    SeriesButton(
        modifier = modifier,
        content = SeriesButtonContent.TextOnly(
            text = stringResource(R.string.saved_notification_layout_button)
        ),
        colors = SeriesButtonDefaults.solid(),
        size = SeriesButtonSize.H32,
        onClick = onClick
    )
}
