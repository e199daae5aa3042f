/*
 * Decodes an event detail response; error message, background color and end date accept null,
 * unlike eventNo and sections.
 */
package com.naver.series.data.model.event

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class EventDetailApiResult(
    val eventNo: Long,
    val eventErrorMessage: String?,
    val backgroundColor: String?,
    val eventEndDate: Long?,
    val apiEventSectionList: List<EventDetailApiSection>
)
