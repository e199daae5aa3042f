/*
 * Builds a fixed AirsCrmCardListProperties holding three AirsCrmUiState entries and renders it
 * with AirsCrmCardList. Two entries wrap AirsCrm.ResponsiveItemToItem with AirsItemToItemContents,
 * and one, placed between them, wraps AirsCrm.PassPayback with PassPaybackContents in the AFTER
 * participation status. Every entry passes true as the second AirsCrmUiState argument. No state is
 * kept between calls, and content must run inside a composition because it is a composable.
 */
package com.naver.series.feature.home.recommend.airscrm

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.recommend.AirsCrm
import com.naver.series.domain.model.recommend.AirsItemToItemContents

// Card list filled with fixed sample cards
internal object AirsCrmCardListSampleLambda {
    /**
     * Composable, so it can only be called from another composable; the property list is not
     * remembered, so it is rebuilt on every recomposition.
     */
    @Composable
    fun `content`() {
        // The two ResponsiveItemToItem entries are identical except that the third one's title
        // ends in 3. The PassPayback entry's title ends in 2, uses ParticipationStatus.AFTER and
        // ends with the "PAY_CONVERSION" string. The optional fields in all three entries are null
        // or empty lists.
        val properties = AirsCrmCardListProperties(
            listOf(
                AirsCrmUiState(AirsCrm.ResponsiveItemToItem(
                    "홍길동",
                    "님을 위한 혜택",
                    AirsItemToItemContents(
                        1,
                        ServiceType.NOVEL,
                        "금감원의 미친개가 돌아왔다",
                        "",
                        emptyList(),
                        null,
                        "",
                        AgeRestriction.NoneRestriction(0),
                        null,
                        null,
                        null,
                        null,
                        null,
                        emptyList(),
                        emptyList(),
                        null,
                    ),
                    null,
                ), true),
                AirsCrmUiState(AirsCrm.PassPayback(
                    "테스트",
                    "테스트",
                    "테스트",
                    AirsCrm.ParticipationStatus.AFTER,
                    AirsCrm.PassPayback.PassPaybackContents(
                        1,
                        ServiceType.NOVEL,
                        "금감원의 미친개가 돌아왔다2",
                        "",
                        emptyList(),
                        null,
                        "",
                        AgeRestriction.NoneRestriction(0),
                        null,
                        emptyList(),
                        emptyList(),
                        null,
                        "",
                    ),
                    "PAY_CONVERSION",
                ), true),
                AirsCrmUiState(AirsCrm.ResponsiveItemToItem(
                    "홍길동",
                    "님을 위한 혜택",
                    AirsItemToItemContents(
                        1,
                        ServiceType.NOVEL,
                        "금감원의 미친개가 돌아왔다3",
                        "",
                        emptyList(),
                        null,
                        "",
                        AgeRestriction.NoneRestriction(0),
                        null,
                        null,
                        null,
                        null,
                        null,
                        emptyList(),
                        emptyList(),
                        null,
                    ),
                    null,
                ), true)
            )
        )
    
        // The whole property object goes to AirsCrmCardList in one call; this is the only UI the
        // method emits.
        AirsCrmCardList(properties)
    }
}
