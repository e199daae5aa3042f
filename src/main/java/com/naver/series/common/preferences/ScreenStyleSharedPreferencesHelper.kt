/*
 * Converts the stored screen style name into an AppCompatDelegate night-mode constant.
 */
package com.naver.series.common.preferences

import androidx.appcompat.app.AppCompatDelegate
import com.naver.series.domain.model.setting.ScreenStyle
import javax.inject.Singleton

@Singleton
class ScreenStyleSharedPreferencesHelper(private val sharedPreferences: SeriesPreference) {

    fun getScreenStyleValue(): Int {
        return when (
            sharedPreferences.screenStyle.let {
                // valueOf needs an exact constant name, so a stored "dark" or "" throws here and
                // falls back to DEFAULT, giving MODE_NIGHT_FOLLOW_SYSTEM.
                try {
                    ScreenStyle.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            } ?: ScreenStyle.DEFAULT
        ) {
            ScreenStyle.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            ScreenStyle.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            ScreenStyle.DEFAULT -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    }
}
