/*
 * Clears SettingActivity's isLoginLaunched flag one second after it is called from a coroutine.
 */
package com.naver.series.my.setting

import kotlinx.coroutines.delay

internal suspend fun SettingActivity.clearLoginLaunchedAfterDelay() {
    delay(1000L)
    isLoginLaunched = false
}
