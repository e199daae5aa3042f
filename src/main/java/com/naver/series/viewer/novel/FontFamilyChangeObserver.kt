/*
 * Applies a chosen font family to the open renderer by rebuilding its EpubSettings from the
 * current ones, shows the loading dialog, and saves the type to preferences.
 */
package com.naver.series.viewer.novel

import androidx.lifecycle.Observer
import com.naver.series.novel.EpubSettings

internal class FontFamilyChangeObserver(private val activity: NovelViewerActivity) :
    Observer<FontFamilyType> {

    override fun onChanged(type: FontFamilyType) {
        // With no renderer, nothing happens, not even the preference save.
        activity.renderer?.apply {
            settings = EpubSettings.create(settings) {
                fontFamily = type.fontName
            }
            activity.showLoadingDialog()
            NovelViewerSettingsPreference.fontFamilyType = type
        }
    }
}
