/*
 * Returns the stored viewer theme, first saving the caller's default to preferences when none is
 * stored, so later reads keep that same theme.
 */
package com.naver.series.viewer.usecase

import com.naver.series.viewer.data.datasource.local.NovelViewerSettingsPreference
import com.naver.series.viewer.model.ThemeType
import javax.inject.Inject

class GetCurrentViewerThemeTypeUseCase @Inject constructor(
    private val viewerSettingsPreference: NovelViewerSettingsPreference
) {
    operator fun invoke(defaultTheme: ThemeType): ThemeType {
        if (viewerSettingsPreference.themeType == null) {
            viewerSettingsPreference.themeType = defaultTheme
        }

        // The default is used again only if the preference still reads null.
        return viewerSettingsPreference.themeType ?: defaultTheme
    }
}
