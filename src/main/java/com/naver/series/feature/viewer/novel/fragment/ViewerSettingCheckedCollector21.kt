/*
 * Mirrors a boolean onto the display option toggle's checked state and changes nothing else in the
 * settings view.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding

class ViewerSettingCheckedCollector21(private val binding: FragmentNovelViewerSettingsBinding) {
    suspend operator fun invoke(it: Boolean) {
        binding.viewerSettings.displayOptionToggle.setCheckedValue(it)
    }
}
