package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding

/**
 * Each emission drives both the checkbox and its dependent option, so they never disagree.
 */
class EpisodeListCheckedCollector(private val binding: FragmentNovelViewerSettingsBinding) {
    suspend operator fun invoke(it: Boolean) {
        // The dependent option is disabled while the box is checked
        binding.viewerSettings.episodeListSetting.toggleCheckBox.setChecked(it)
        binding.viewerSettings.episodeListSetting.dependentOption.isEnabled = !it
    }
}
