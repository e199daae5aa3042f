package com.naver.series.viewer.comic

/** Saves a toggled viewer setting. */
internal object SettingSaveListener : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        // Stores the value as given; no event is logged here.
        SettingPreferences.saveSetting(enabled)
    }
}
