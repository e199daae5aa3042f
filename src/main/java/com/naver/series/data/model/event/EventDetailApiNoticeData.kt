/*
 * Deserializes a titled notice block from the event API into label-description rows.
 */
package com.naver.series.data.model.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class EventDetailApiNoticeData(
    val title: String,
    val data: List<EventDetailApiNoticeTextData>
)
