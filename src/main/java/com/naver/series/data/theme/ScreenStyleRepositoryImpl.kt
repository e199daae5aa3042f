/*
 * Decides whether the app should draw in dark mode from the stored screen style, consulting the
 * system night-mode flag only when the style is DEFAULT.
 */
package com.naver.series.data.theme

import android.content.Context
import android.content.res.Configuration
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.domain.repository.theme.ScreenStyleRepository
import javax.inject.Singleton
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class ScreenStyleRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preference: DefaultSharedPreference,
) : ScreenStyleRepository {

    override fun isDarkModeEnabled(): Boolean {
        // Any stored value other than DARK or DEFAULT, including null, gives false.
        return preference.screenStyle == "DARK" ||
            (preference.screenStyle  == "DEFAULT" && isSystemDarkMode())
    }

    private fun isSystemDarkMode(): Boolean {
        // Masks uiMode down to its night bits and compares them with NIGHT_YES. If resources or
        // configuration is null, it reports false.
        return context.resources?.configuration?.let {
            (it.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        } ?: false
    }
}
