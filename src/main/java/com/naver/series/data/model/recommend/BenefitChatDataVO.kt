/*
 * Holds one benefit chat entry: event and sequence numbers, user id, optional message, profile
 * type, chat events and optional integration logs.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenefitChatDataVO(
    val eventNo: Long,
    val chatSequence: Long,
    val userId: String,
    val message: String?,
    val profileType: String,
    val chatEvents: List<EventIdVO>,
    val integrationLogList: List<IntegrationLogVO>?
)
