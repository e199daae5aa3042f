/*
 * JSON model pairing a service type and an event filter string with an optional genre number.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.naver.series.domain.model.badge.ServiceType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EventMore(
    val serviceType: ServiceType,
    val eventFilterType: String,
    val genreNo: Int?
)
