/*
 * Result of an ad watch: an in-app message plus a refresh delay.
 */
package com.naver.series.domain.model.reward

import com.naver.series.domain.model.message.InAppMessage

data class RewardMissionAdWatchResult(
    val inAppMessage: InAppMessage,
    val refreshDelay: Long,
)
