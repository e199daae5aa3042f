/*
 * Moshi-serializable record of a device's push token and its on/off setting for each push
 * category.
 */
package com.naver.series.data.model.notification

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter. The three nullable flags accept null, and
 * pushAgreeDate is null when not given.
 */
@JsonClass(generateAdapter = true)
@Keep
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
