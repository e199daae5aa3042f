/*
 * Saves a changed text alignment to the viewer preferences. When the renderer has an alignment
 * setting, it rebuilds the settings with the new alignment, shows the loading dialog and logs an
 * event.
 */
package com.naver.series.viewer.novel

import androidx.lifecycle.Observer
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.novel.EpubSettings
import com.naver.series.novel.TextAlignType

private class TextAlignChangedObserver(private val activity: NovelViewerActivity) : Observer<TextAlignType> {
    override fun onChanged(type: TextAlignType) {
        NovelViewerSettingsPreference.textAlignType = type

        val settings = activity.renderer?.settings
        if ((settings?.textAlign != null)) {
            activity.renderer?.apply {
                this.settings = EpubSettings.create(this.settings) {
                    setTextAlign(type)
                }

                activity.showLoadingDialog()
            }

            // LEFT logs as word wrap; every other type logs as character wrap.
            NdsApp.eventOnCurrentScreen(if (type == TextAlignType.LEFT) "settingWrapWord" else "settingWrapCharacter")
        }
    }
}
