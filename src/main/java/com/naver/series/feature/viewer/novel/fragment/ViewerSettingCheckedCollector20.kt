/*
 * Mirrors a boolean onto the paged-mode toggle's checked state; operator invoke lets an instance
 * be called like a function.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding

class ViewerSettingCheckedCollector20(private val binding: FragmentNovelViewerSettingsBinding) {
    suspend operator fun invoke(it: Boolean) {
        binding.viewerSettings.pagedModeToggle.setCheckedValue(it)
    }
}
