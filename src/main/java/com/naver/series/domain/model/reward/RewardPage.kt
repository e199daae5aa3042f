/*
 * Assembles one reward page from a required intro, usage guide and mission list, plus an optional
 * ML CRM, push agreement, refresh instant and logs.
 */
package com.naver.series.domain.model.reward

import com.naver.series.domain.model.analytics.IntegrationLog
import java.time.Instant

data class RewardPage(
    val intro: RewardIntro,
    val mlCrm: RewardMlCrm?,
    val pushAgreement: RewardPushAgreement?,
    val missions: List<Any?>,
    val usageGuide: RewardUsageGuide,
    val appRefreshTime: Instant?,
    val integrationLogList: List<IntegrationLog>?,
)
