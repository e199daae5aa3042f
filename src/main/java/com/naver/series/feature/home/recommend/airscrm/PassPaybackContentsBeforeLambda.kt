/*
 * Renders PassPaybackContents once from a fixed PassPaybackContentsProperties whose participation
 * status is BEFORE.
 */
package com.naver.series.feature.home.recommend.airscrm

import androidx.compose.runtime.Composable
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.recommend.AirsCrm

// Payback contents with sample data, before participation
internal object PassPaybackContentsBeforeLambda {
    @Composable
    fun `content`() {
        // The third string is one name repeated ten times, so it is the longest text passed to
        // this component. The fifth string is a short action label, the thumbnail string is empty,
        // and the last argument is null.
        val properties = PassPaybackContentsProperties(
            0,
            "금감원의 미친개가 돌아왔다",
            "김철수김철수김철수김철수김철수김철수김철수김철수김철수김철수",
            "님을 위한 혜택",
            "쿠키백 받기",
            AgeRestriction.NoneRestriction(0),
            StateBadge.UP,
            SeriesThumbnailProperties(
                "",
            ),
            AirsCrm.ParticipationStatus.BEFORE,
            "PAY_CONVERSION",
            null,
        )
    
        // This is the only UI emitted, and the properties are rebuilt on each recomposition.
        PassPaybackContents(properties)
    }
}
