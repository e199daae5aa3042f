/*
 * Carries a data type tag and the chat message strings.
 */
package com.naver.series.data.model.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class EventDetailApiChatMessages(
    val dataType: String,
    val data: List<String>
)
