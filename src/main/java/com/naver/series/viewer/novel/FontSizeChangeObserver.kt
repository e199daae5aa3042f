/*
 * Applies a new font size to the open renderer by rebuilding its EpubSettings, shows the loading
 * dialog, and persists the size.
 */
package com.naver.series.viewer.novel

import androidx.lifecycle.Observer
import com.naver.series.novel.EpubSettings

internal class FontSizeChangeObserver(private val activity: NovelViewerActivity) : Observer<Float> {

    override fun onChanged(fontSize: Float) {
        activity.renderer?.apply {
            settings = EpubSettings.create(settings) {
                this.fontSize = fontSize
            }
            activity.showLoadingDialog()
            // The stored value is read back from the rebuilt settings, not taken from the
            // argument.
            NovelViewerSettingsPreference.fontSize = settings.fontSize
        }
    }

}
