/*
 * Holds one device's push-notification settings as a data class that both Moshi, through a
 * generated adapter, and kotlinx.serialization can convert to and from JSON.
 */
package com.naver.series.data.model.push

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Three of the flags may hold null, and pushAgreeDate defaults to null, so it can be left out when
 * constructing.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class PushInfoEntity(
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
    val pushAgreeDate: Long? = null
)
