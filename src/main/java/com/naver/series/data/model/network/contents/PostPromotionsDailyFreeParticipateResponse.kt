/*
 * Models the daily free promotion response with three fields, where only dailyWelcomeIssueCount
 * may be null, for both Moshi and kotlinx.serialization.
 */
package com.naver.series.data.model.network.contents

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class PostPromotionsDailyFreeParticipateResponse(
    @SerialName("issueDescription")
    val issueDescription: String,
    @SerialName("dailyWelcomeIssueCount")
    val dailyWelcomeIssueCount: Int?,
    @SerialName("dailyFreeIssueCount")
    val dailyFreeIssueCount: Int
)
