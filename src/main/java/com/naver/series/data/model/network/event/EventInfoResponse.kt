/*
 * Holds an event number and an optional participation status, readable by Moshi or
 * kotlinx.serialization.
 */
package com.naver.series.data.model.network.event

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class EventInfoResponse(
    val eventNo: Long,
    val participationStatus: String?
)
