/*
 * Properties every reward mission shares; sealed, so only this package and module may implement
 * it.
 */
package com.naver.series.domain.model.reward

import com.naver.series.domain.model.common.StyledTextSpan

sealed interface RewardMissionCore {
    val missionId: String
    val title: String
    val description: String?
    val ctaStatus: CtaStatus
    val label: String
    val ctaText: List<StyledTextSpan>
    val isSpecial: Boolean
}
