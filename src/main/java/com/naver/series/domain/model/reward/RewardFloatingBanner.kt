/*
 * Floating reward banner state: a visibility flag plus a nullable case type, message, deep link
 * and analytics logs.
 */
package com.naver.series.domain.model.reward
import com.naver.series.domain.model.analytics.IntegrationLog

data class RewardFloatingBanner(
    val visible: Boolean,
    val caseType: String?,
    val message: String?,
    val deepLink: String?,
    val integrationLogList: List<IntegrationLog>?,
)
