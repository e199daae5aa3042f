/*
 * Renders PassPaybackContents once from a fixed PassPaybackContentsProperties whose participation
 * status is AFTER.
 */
package com.naver.series.feature.home.recommend.airscrm

import androidx.compose.runtime.Composable
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.recommend.AirsCrm

// Payback contents with sample data, after participation
internal object PassPaybackContentsAfterLambda {
    @Composable
    fun `content`() {
        // Matches the BEFORE variant except for a short third string, a longer message as the
        // fifth string, and AFTER status. The thumbnail URL string is empty, and the last argument
        // is null.
        val properties = PassPaybackContentsProperties(
            0,
            "금감원의 미친개가 돌아왔다",
            "김철수",
            "님을 위한 혜택",
            "9월 6일 20:00 까지 2화 보면 쿠키백",
            AgeRestriction.NoneRestriction(0),
            StateBadge.UP,
            SeriesThumbnailProperties(
                "",
            ),
            AirsCrm.ParticipationStatus.AFTER,
            "PAY_CONVERSION",
            null,
        )

        // This is the only UI emitted; no state is held.
        PassPaybackContents(properties)
    }
}
