/*
 * Pairs a service type and event filter string with an optional genre number.
 */
package com.naver.series.domain.model.contents.event

import com.naver.series.domain.model.badge.ServiceType

data class EventMore(
    val serviceType: ServiceType,
    val eventFilterType: String,
    val genreNo: Int?
)
