/*
 * Holds a device's push registration data and turns its notification flags into a PushSettings
 * value.
 */
package com.naver.series.domain.model.alarm

import com.naver.series.domain.model.notification.PushSettings

data class PushInfo(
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
) {
    /**
     * The eight flags are passed by position, so order matters: isConcernPush comes before
     * isConcernEventPush, the reverse of the field order. Device, platform, token and agree date
     * are dropped.
     */
    fun toPushSettings() = PushSettings(
        isConcernPush,
        isConcernEventPush,
        isEventPush,
        isEventPushAtNight,
        isEventFreePassExtinction,
        isDailyFreePush,
        isAutoPassPush,
        isHourlyFreePush
    )
}
