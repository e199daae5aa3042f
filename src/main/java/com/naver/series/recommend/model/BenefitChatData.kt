/*
 * Immutable Moshi-mapped chat entry for an event, where message is the only property allowed to be
 * null.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BenefitChatData(
    val eventNo: Long,
    val chatSequence: Long,
    val userId: String,
    val message: String?,
    val profileType: String,
    val chatEvents: List<EventId>
)
