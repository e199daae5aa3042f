package com.naver.series.viewer.comic

import ri.EventLogger

/** Saves the night-mode setting and logs the change. */
internal object NightModeToggleListener : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        SettingPreferences.setNightMode(enabled)
        // One event name per state: on when enabled, off otherwise.
        EventLogger.logEvent(
            if (enabled) "settingNightModeOn" else "settingNightModeOff"
        )
    }
}
