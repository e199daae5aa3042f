/*
 * Models a serializable network response that carries a message and an optional list of Braze
 * events.
 */
package com.naver.series.data.model.network.event

import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import kotlinx.serialization.Serializable

/**
 * Because the Braze list defaults to null, a payload without that field still decodes.
 */
@Serializable
data class PostEventsPassParticipateResponse(
    val message: String,
    val brazeEventList: List<BrazeEventResponse>? = null
)
