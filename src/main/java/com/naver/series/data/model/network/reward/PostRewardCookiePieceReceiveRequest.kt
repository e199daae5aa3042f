/*
 * Serializable request body for receiving cookie pieces, naming a mission and an optional step.
 */
package com.naver.series.data.model.network.reward

import kotlinx.serialization.Serializable

@Serializable
data class PostRewardCookiePieceReceiveRequest (
    val missionId: String,
    val step: Int? = null
)
