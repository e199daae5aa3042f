/*
 * Copies the maximum and minimum levels from a Float scale model onto the current-subtitle control
 * of the viewer settings panel, leaving its current level untouched.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.domain.model.viewer.novel.NovelViewerSettableScales
import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding

fun applyCurrentSubTitleScales(
    binding: FragmentNovelViewerSettingsBinding,
    scales: NovelViewerSettableScales<Float>,
) {
    binding.viewerSettings.currentSubTitle.apply {
        maxLevel = scales.maxLevel
        minLevel = scales.minLevel
    }
}
