/*
 * Passes seek bar events from the settings bottom view to the fragment's settings view model.
 * Every progress change updates the view model, and user drags also show a percentage message. On
 * release it pushes the final progress, asks the view model to move to that position and logs
 * "seek".
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.FragmentNovelViewerSettingsBinding
import com.naver.series.viewer.ui.common.widget.ViewerSettingBottomView

class NovelViewerSettingsSeekBarListener(
    private val binding: FragmentNovelViewerSettingsBinding,
    private val fragment: NovelViewerSettingsFragment,
) : ViewerSettingBottomView.OnSeekBarChangeListener {

    override fun onStartTrackingTouch() = Unit
    override fun onProgressChanged(progress: Int, fromUser: Boolean) {
        // Changes made by code skip the message but still reach the view model below.
        if (fromUser) {
            binding.textviewViewerPercentage.setMessage(
                fragment.getString(R.string.percentage_with_value)
                    .format(progress)
            )
        }
        fragment.settingsViewModel.onSeekBarChange(progress)
    }

    override fun onStopTrackingTouch(progress: Int) {
        // The final progress is sent first so that movePageToProgress uses the release position.
        fragment.settingsViewModel.onSeekBarChange(progress)
        fragment.settingsViewModel.movePageToProgress()
        NdsApp.eventOnCurrentScreen("seek")
    }
}
