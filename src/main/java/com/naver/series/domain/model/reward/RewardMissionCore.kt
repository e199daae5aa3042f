package com.naver.series.domain.model.reward

/**
 * Because this is sealed, implementations must be in this module and package, like
 * RewardMissionCoreImpl and RewardMission.
 */
sealed interface RewardMissionCore {
    val missionId: String
    val title: String
    val description: String?
    val ctaStatus: CtaStatus
    val label: String
    val ctaText: List<CtaText>
    val isSpecial: Boolean
}
