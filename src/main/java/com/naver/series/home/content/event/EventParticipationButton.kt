/*
 * Draws an event participation button inside a bottom bar, filling the width at height H48 and
 * showing the participation text. Its colors depend on the participation status. The caller
 * supplies the click handling, and the button stays clickable in every status; only its colors
 * change.
 */
package com.naver.series.home.content.event

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonBottomBar
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.domain.model.event.EventParticipation

@Composable
internal fun EventParticipationButton(
    participation: EventParticipation,
    onClick: () -> Unit
) {
    // Theme colors come from the composition local, so the bar background and the muted button
    // colors follow the current theme.
    val color = localSeriesColor.current
    // Only AVAILABLE counts as open. Any other status, PARTICIPATED included, takes the muted
    // branch.
    val participationAvailable = participation.participationStatus == ParticipationStatus.AVAILABLE

    // The bar itself gets the b09 background behind the button.
    SeriesButtonBottomBar(modifier = Modifier.background(color.b09)) {
        // The weight modifier lets the button take all remaining space in the bar.
        SeriesButton(
            content = SeriesButtonContent.TextOnly(participation.text),
            // Default colors while participation is still possible, muted colors otherwise
            colors = if (participationAvailable) {
                SeriesButtonDefaults.solid()
            } else {
                SeriesButtonDefaults.solid(
                    color.b01,
                    color.t05
                )
            },
            modifier = Modifier.weight(1f),
            size = SeriesButtonSize.H48,
            width = SeriesButtonWidth.Fill,
            onClick = onClick
        )
    }
}
