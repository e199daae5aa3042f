/*
 * Locks the header's scrap and setting controls while the given flag is true, and unlocks both
 * when it is false.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding

class ScrapFlagCollector(private val binding: FragmentNovelViewerSettingsBinding) {
    suspend operator fun invoke(it: Boolean) {
        binding.viewerHeader.setScrapEnable(!it)
        binding.viewerHeader.setSettingEnable(!it)
    }
}
