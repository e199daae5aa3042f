/*
 * Plain holder of the shared mission properties; each RewardMission variant takes one and
 * delegates its RewardMissionCore members to it.
 */
package com.naver.series.domain.model.reward
import com.naver.series.domain.model.common.StyledTextSpan

data class RewardMissionCoreImpl(
    override val missionId: String,
    override val title: String,
    override val description: String?,
    override val ctaStatus: CtaStatus,
    override val label: String,
    override val ctaText: List<StyledTextSpan>,
    override val isSpecial: Boolean,
) : RewardMissionCore
