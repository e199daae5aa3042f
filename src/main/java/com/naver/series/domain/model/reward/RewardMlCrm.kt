/*
 * Groups the data for one ML CRM reward entry: its type, participation and churn states, nickname,
 * title and description lists, recommendation and churn details, and optional integration logs.
 */
package com.naver.series.domain.model.reward

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.DestinyPreferGenreTypeList
import com.naver.series.domain.model.common.DestinyRecommendInfo
import com.naver.series.domain.model.recommend.ContentsChurn

/**
 * Only nickname, title and description are non-null; title and description hold elements of any
 * type, including null.
 */
data class RewardMlCrm(
    val mlCrmType: MlCrmType?,
    val participationStatus: MlCrmParticipationStatus?,
    val churnType: MlCrmChurnType?,
    val nickname: String,
    val title: List<Any?>,
    val description: List<Any?>,
    val preferGenreTypeList: DestinyPreferGenreTypeList?,
    val body: String?,
    val sessionId: String?,
    val bucketId: String?,
    val recommendInfo: DestinyRecommendInfo?,
    val contentsChurn: ContentsChurn?,
    val contentsNo: Int?,
    val rewardPassCount: Int?,
    val integrationLogList: List<IntegrationLog>?,
)
