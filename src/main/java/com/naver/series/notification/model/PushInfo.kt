/*
 * Holds one device's push-notification settings and token as an immutable record that Moshi reads
 * and writes through a generated adapter; only pushAgreeDate has a default.
 */
package com.naver.series.notification.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushInfo(
    val deviceId: String,
    val isConcernEventPush: Boolean?,
    val isConcernPush: Boolean,
    val isEventPush: Boolean,
    val isEventPushAtNight: Boolean,
    val isEventFreePassExtinction: Boolean,
    val isDailyFreePush: Boolean?,
    val isAutoPassPush: Boolean,
    val pushPlatformType: String,
    val pushToken: String,
    val pushAgreeDate: Long? = null
)
