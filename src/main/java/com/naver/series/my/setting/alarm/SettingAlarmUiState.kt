package com.naver.series.my.setting.alarm

/**
 * Every toggle defaults to off and both agree dates to null, so a default instance shows nothing
 * enabled.
 */
data class SettingAlarmUiState(
    val isDeviceAlarmEnabled: Boolean = false,
    val isEventPushEnabled: Boolean = false,
    val isEventAtNightPushEnabled: Boolean = false,
    val eventPushAgreeDate: Long? = null,
    val eventPushAtNightAgreeDate: Long? = null,
    val isConcernPushEnabled: Boolean = false,
    val isConcernEventPushEnabled: Boolean = false,
    val isExtinctionPushEnabled: Boolean = false,
    val isDailyFreePushEnabled: Boolean = false,
    val isHourlyFreePushEnabled: Boolean = false,
    val isAutoPassPushEnabled: Boolean = false,
    val isRewardBalancePushEnabled: Boolean = false,
    val isRewardMissionPushEnabled: Boolean = false,
    val isRewardStreakPushEnabled: Boolean = false,
) {
    /**
     * Event push counts as on only when the device alarm is also on; either being false gives
     * false.
     */
    fun isEventPushAndDeviceEnabled(): Boolean =
        isEventPushEnabled && isDeviceAlarmEnabled
}
