/*
 * Models a titled group of event contents decoded from JSON.
 */
package com.naver.series.data.model.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * When the input has no data, it decodes to an empty list.
 */
@Serializable
@Keep
data class EventDetailApiContentsGroupData(
    val dataType: String,
    val contentsGroupTitle: String?,
    val hasTicket: Boolean,
    val data: List<EventDetailApiContents> = emptyList()
)
