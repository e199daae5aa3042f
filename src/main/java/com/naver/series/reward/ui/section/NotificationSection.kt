/*
 * Shows a fixed placeholder string from resources inside MissionCard and forwards the caller's
 * modifier to that card. It takes no data, so its content is the same on every call.
 */
package com.naver.series.reward.ui.section

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.resource.R

@Composable
fun NotificationSection(modifier: Modifier = Modifier) {
    val colors = LocalSeriesColor.current
    MissionCard(
        modifier = modifier,
        content = {
            SeriesText(
                text = stringResource(R.string.reward_section_notification_placeholder),
                color = colors.t02,
                appearance = SeriesTextAppearance.BODY3,
            )
        },
    )
}
