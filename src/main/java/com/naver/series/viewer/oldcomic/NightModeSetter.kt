/*
 * Saves the chosen night-mode setting, then logs an analytics event that records whether it was
 * turned on or off.
 */
package com.naver.series.viewer.oldcomic

import com.naver.series.logging.Analytics

private object NightModeSetter : (Boolean) -> Unit {
    override fun invoke(isNightMode: Boolean) {
        ViewerPreferences.setNightMode(isNightMode)
        Analytics.logEvent(if (isNightMode) "settingNightModeOn" else "settingNightModeOff")
    }
}
