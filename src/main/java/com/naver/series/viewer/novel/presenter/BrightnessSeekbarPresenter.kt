/*
 * Connects the brightness seek bar and auto-brightness toggle to the stored viewer settings and
 * logs analytics events. The layout's listeners are expected to call these handlers.
 */
package com.naver.series.viewer.novel.presenter

import android.widget.CompoundButton
import android.widget.SeekBar

import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.LayoutViewerBrightnessBinding
import com.naver.series.viewer.novel.NovelViewerSettingsPreference

import timber.log.Timber

class BrightnessSeekbarPresenter(val binding: LayoutViewerBrightnessBinding) {

    init {
        // Progress runs from 0 to 100 and is stored as-is as the brightness value.
        binding.viewerBrightnessSeekbar.max = 100
    }

    fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only drags by the user are saved, so setting progress in code does not write back to the
        // preference.
        if (fromUser) {
            NovelViewerSettingsPreference.brightnessValue = progress
        }
    }

    fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        Timber.tag("VIEWER").d("onCheckedChanged. isBrightnessAuto=$isChecked")
        NovelViewerSettingsPreference.isBrightnessAuto = isChecked

        // Sends "settingSystemBrightOn" or "settingSystemBrightOff".
        NdsApp.eventOnCurrentScreen("settingSystemBright" + (if (isChecked) "On" else "Off"))
    }

    /**
     * Logged once when a drag ends, not on every progress step.
     */
    fun onStopTrackingTouch(seekBar: SeekBar) {
        NdsApp.eventOnCurrentScreen("settingBright")
    }
}
