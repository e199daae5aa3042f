/*
 * Immutable snapshot of the alarm settings screen: a device-level alarm flag, per-category push
 * toggles and optional agreement timestamps, all defaulting to off or null.
 */
package com.naver.series.my.setting.alarm

data class SettingAlarmUiState(
    val deviceAlarmEnabled: Boolean = false,
    val eventPushEnabled: Boolean = false,
    val eventAtNightPushEnabled: Boolean = false,
    val eventPushAgreeDate: Long? = null,
    val eventPushAtNightAgreeDate: Long? = null,
    val concernPushEnabled: Boolean = false,
    val concernEventPushEnabled: Boolean = false,
    val extinctionPushEnabled: Boolean = false,
    val dailyFreePushEnabled: Boolean = false,
    val hourlyFreePushEnabled: Boolean = false,
    val autoPassPushEnabled: Boolean = false,
    val rewardBalancePushEnabled: Boolean = false,
    val rewardMissionPushEnabled: Boolean = false,
    val rewardStreakPushEnabled: Boolean = false,
) {
    /**
     * True only when both flags are true, so eventPushEnabled true with deviceAlarmEnabled false
     * yields false; eventAtNightPushEnabled is not consulted.
     */
    fun isEventPushAndDeviceEnabled(): Boolean =
        eventPushEnabled && deviceAlarmEnabled
}
