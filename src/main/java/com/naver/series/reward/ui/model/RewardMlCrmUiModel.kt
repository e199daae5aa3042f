/*
 * Carries the data for one ML CRM entry in the reward area as a single immutable snapshot for
 * Compose. It holds the CRM type, participation status and churn type, styled title and
 * description spans, recommendation data, and session, bucket and logging values.
 */
package com.naver.series.reward.ui.model

import androidx.compose.runtime.Immutable
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.DestinyPreferGenreTypeList
import com.naver.series.domain.model.common.DestinyRecommendInfo
import com.naver.series.domain.model.common.StyledTextSpan
import com.naver.series.domain.model.recommend.ContentsChurn
import com.naver.series.domain.model.reward.MlCrmChurnType
import com.naver.series.domain.model.reward.MlCrmParticipationStatus
import com.naver.series.domain.model.reward.MlCrmType
import kotlinx.collections.immutable.ImmutableList

/**
 * Only nickname, title and description are required; every other field is nullable, so screens
 * must check each before use, and a null integrationLogList is distinct from an empty one.
 */
@Immutable
data class RewardMlCrmUiModel(
    val mlCrmType: MlCrmType?,
    val participationStatus: MlCrmParticipationStatus?,
    val churnType: MlCrmChurnType?,
    val nickname: String,
    val title: ImmutableList<StyledTextSpan>,
    val description: ImmutableList<StyledTextSpan>,
    val preferGenreTypeList: DestinyPreferGenreTypeList?,
    val recommendInfo: DestinyRecommendInfo?,
    val body: String?,
    val sessionId: String?,
    val bucketId: String?,
    val contentsChurn: ContentsChurn?,
    val contentsNo: Int?,
    val rewardPassCount: Int?,
    val integrationLogList: ImmutableList<IntegrationLog>?,
)
