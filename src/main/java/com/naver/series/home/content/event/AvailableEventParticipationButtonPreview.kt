/*
 * Shows EventParticipationButton in the IDE preview with an AVAILABLE participation, so the
 * default solid button colors appear.
 */
package com.naver.series.home.content.event

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.domain.model.event.EventParticipation

@Preview
@Composable
private fun renderAvailableButton() {
    // The click handler is a no-op because a preview has nothing to act on.
    EventParticipationButton(
        participation = EventParticipation(
            participationStatus = ParticipationStatus.AVAILABLE,
            text = "이벤트 참여하기"
        ),
        onClick = {}
    )
}
