/*
 * Previews EventParticipationButton with a PARTICIPATED status and a label ending in a 1/10 count.
 * It shows the muted colors used when participation is no longer open.
 */
package com.naver.series.home.content.event

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.domain.model.event.EventParticipation

@Preview
@Composable
private fun renderParticipatedButton() {
    // The click handler is a no-op, so the preview renders without any event wiring.
    EventParticipationButton(
        participation = EventParticipation(
            participationStatus = ParticipationStatus.PARTICIPATED,
            text = "미션1 진행중 (1/10)"
        ),
        onClick = {}
    )
}
