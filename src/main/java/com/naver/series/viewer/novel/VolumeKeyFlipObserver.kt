/*
 * Saves the volume key page flip setting whenever it changes and logs an On or Off event.
 */
package com.naver.series.viewer.novel

import androidx.lifecycle.Observer
import com.naver.series.core.nstat.NdsEventLogger as NdsApp

private object VolumeKeyFlipObserver: Observer<Boolean> {
    override fun onChanged(enable: Boolean) {
        NovelViewerSettingsPreference.volumeKeyMove = enable
        NdsApp.eventOnCurrentScreen("settingVolumeKeyFlip${if (enable) "On" else "Off"}")
    }
}
