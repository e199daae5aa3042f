/*
 * Holds a device's push-notification settings and push token, decodable by both Moshi, through its
 * generated adapter, and kotlinx.serialization.
 */
package com.naver.series.data.model.network.push

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * The five trailing fields default to null, so either library can still build an instance when
 * their keys are missing.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class PushInfoResponse(
    val deviceId: String,
    val isConcernEventPush: Boolean?,
    val isConcernPush: Boolean,
    val isEventPush: Boolean,
    val isEventPushAtNight: Boolean,
    val isEventFreePassExtinction: Boolean,
    val isDailyFreePush: Boolean?,
    val isAutoPassPush: Boolean,
    val isHourlyFreePush: Boolean?,
    val pushPlatformType: String,
    val pushToken: String,
    val pushAgreeDate: Long? = null,
    val eventPushAtNightAgreeDate: Long? = null,
    val isRewardCookiePieceBalancePush: Boolean? = null,
    val isRewardCookiePieceMissionPush: Boolean? = null,
    val isRewardCookiePieceStreakPush: Boolean? = null,
)
