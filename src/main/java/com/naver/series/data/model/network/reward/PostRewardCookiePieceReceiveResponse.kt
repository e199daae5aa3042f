/*
 * Holds the reply to receiving a reward cookie piece: an optional close flag, notification and
 * popup, plus a refresh delay that defaults to 0.
 */
package com.naver.series.data.model.network.reward

import androidx.annotation.Keep

import com.naver.series.data.model.network.shared.message.InAppMessageContentResponse
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@Keep
@JsonClass(generateAdapter = true)
@Serializable
data class PostRewardCookiePieceReceiveResponse(
    val close: Boolean?,
    val notification: InAppMessageContentResponse?,
    val popup: RewardPopupMessageResponse?,
    val refreshDelay: Long = 0,
)
