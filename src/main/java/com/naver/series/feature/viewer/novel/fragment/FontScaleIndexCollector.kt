/*
 * Turns a font scale index into the checked state of the font scale toggle.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding

class FontScaleIndexCollector(private val binding: FragmentNovelViewerSettingsBinding) {
    suspend operator fun invoke(it: Int) {
        // An index of 0 or above checks the toggle, and -1 unchecks it.
        binding.viewerSettings.fontScaleToggle.setCheckedValue(it >= 0)
    }
}
