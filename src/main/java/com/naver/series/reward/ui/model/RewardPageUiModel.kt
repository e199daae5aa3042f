/*
 * Holds the top-level reward screen state that toPageUiModel produces from the domain page.
 */
package com.naver.series.reward.ui.model

import androidx.compose.runtime.Immutable
import com.naver.series.domain.model.analytics.IntegrationLog
import java.time.Instant
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class RewardPageUiModel(
    val intro: RewardIntroUiModel,
    val mlCrm: RewardMlCrmUiModel?,
    val missions: ImmutableList<RewardMissionUiModel>,
    val pushAgreement: RewardPushAgreementUiModel?,
    val usageGuide: RewardUsageGuideUiModel,
    val appRefreshTime: Instant?,
    val integrationLogList: ImmutableList<IntegrationLog>?,
)
