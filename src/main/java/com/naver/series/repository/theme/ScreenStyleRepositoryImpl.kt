/*
 * Decides whether the app draws in dark mode from the saved screen style preference, and defers to
 * the system night mode when the preference is DEFAULT.
 */
package com.naver.series.repository.theme

import android.content.Context
import android.content.res.Configuration
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.data.repository.theme.ScreenStyleRepository
import com.naver.series.domain.model.setting.ScreenStyle
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ScreenStyleRepositoryImpl @Inject constructor(
    @ApplicationContext val appContext: Context,
    val preference: SeriesPreference
) : ScreenStyleRepository {

    /**
     * Masks uiMode down to its night bits; null resources or configuration give null, which never
     * equals NIGHT_YES, so that case counts as light.
     */
    private fun isSystemDarkMode(): Boolean {
        val nightModeFlags =
            appContext.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
    }

    override fun isDarkScreenMode(): Boolean {
        return when(preference.screenStyle) {
            ScreenStyle.DARK.name -> true
            ScreenStyle.DEFAULT.name -> if (isSystemDarkMode()) true else false
            else -> false
        }
    }
}
