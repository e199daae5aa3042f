/*
 * Keeps the brightness settings in ComicViewerSettingsPreference in step with the brightness
 * layout's auto toggle and seek bar, and logs user actions. The constructor only sets the seek bar
 * range and registers no listeners, so a caller must route toggle and seek bar events to these
 * three handlers.
 */
package com.naver.series.viewer.comic.presenter

import android.widget.CompoundButton
import android.widget.SeekBar
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.LayoutComicViewerBrightnessBinding
import com.naver.series.extension.TAG
import com.naver.series.viewer.comic.ComicViewerSettingsPreference
import timber.log.Timber

/**
 * [LayoutComicViewerBrightnessBinding] 의 밝기 조절을 담당하는 Presenter.
 */
internal class ComicBrightnessSeekbarPresenter(
    val binding: LayoutComicViewerBrightnessBinding
) {

    init {
        with(binding) {
            // Progress runs 0 to 100, and that value is stored unchanged as brightnessValue.
            viewerBrightnessSeekbar.max = 100
        }
    }

    fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // 밝기 자동으로 변경
        ComicViewerSettingsPreference.brightnessAuto = isChecked

        // isPressed tells a user tap apart from a programmatic setChecked, so only taps are
        // logged, while the preference is written in both cases.
        if (buttonView.isPressed) {
            if (isChecked) {
                NdsEventLogger.eventOnCurrentScreen("settingSystemBrightOn")
            } else NdsEventLogger.eventOnCurrentScreen("settingSystemBrightOff")
        }
    }

    fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // 사용자의 조작 인 경우 true 값이 넘어옴, 현재는 사용자의 조작만 처리한다.
        if (fromUser) {
            ComicViewerSettingsPreference.brightnessValue = progress
            Timber.tag(TAG).d("onProgressChanged $progress")
        }
    }

    fun onStopTrackingTouch(seekBar: SeekBar) {
        // Logged once per drag, when the finger lifts, rather than for each progress step.
        NdsEventLogger.eventOnCurrentScreen("settingBright")
    }
}
