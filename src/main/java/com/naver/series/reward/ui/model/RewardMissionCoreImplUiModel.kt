/*
 * Immutable Compose model of one reward mission, exposing missionId through
 * RewardMissionCoreUiModel; the CTA carries a status and styled-span text, and only the
 * description may be null.
 */
package com.naver.series.reward.ui.model

import androidx.compose.runtime.Immutable
import com.naver.series.domain.model.common.StyledTextSpan
import com.naver.series.domain.model.reward.CtaStatus
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class RewardMissionCoreImplUiModel(
    override val missionId: String,
    val title: String,
    val description: String?,
    val ctaStatus: CtaStatus,
    val label: String,
    val ctaText: ImmutableList<StyledTextSpan>,
    val isSpecial: Boolean
) : RewardMissionCoreUiModel
