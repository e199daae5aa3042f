/*
 * Passes a boolean straight to the settings header, which shows or hides its new-dot marker on
 * settings.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding

class NewDotSettingsCollector(private val binding: FragmentNovelViewerSettingsBinding) {
    suspend operator fun invoke(it: Boolean) {
        binding.viewerHeader.setShowNewDotSettings(it)
    }
}
