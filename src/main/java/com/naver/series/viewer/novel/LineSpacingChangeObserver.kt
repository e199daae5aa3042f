/*
 * Applies a new line spacing to the open renderer by rebuilding its EpubSettings, shows the
 * loading dialog, and persists the spacing.
 */
package com.naver.series.viewer.novel

import androidx.lifecycle.Observer
import com.naver.series.novel.EpubSettings

internal class LineSpacingChangeObserver(private val activity: NovelViewerActivity) : Observer<Float> {

    override fun onChanged(lineSpace: Float) {
        activity.renderer?.apply {
            settings = EpubSettings.create(settings) {
                lineSpacing = lineSpace
            }
            activity.showLoadingDialog()
            // The stored value is read back from the rebuilt settings; with no renderer, nothing
            // is saved.
            NovelViewerSettingsPreference.lineSpacing = settings.lineSpacing
        }
    }

}
