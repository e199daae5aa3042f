/*
 * Models the chat section of an event benefit, decoded from JSON; every field accepts null.
 */
package com.naver.series.data.model.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class EventDetailApiBenefitChatData(
    val chatList: EventDetailApiChatMessages?,
    val chatBackgroundColor: String?,
    val chatEndDate: Long?
)
