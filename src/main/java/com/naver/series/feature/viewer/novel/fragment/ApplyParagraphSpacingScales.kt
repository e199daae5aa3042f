/*
 * Copies the maximum and minimum levels from an Int scale model onto the paragraph-spacing control
 * of the viewer settings panel, leaving its current level untouched.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.domain.model.viewer.novel.NovelViewerSettableScales
import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding

fun applyParagraphSpacingScales(
    binding: FragmentNovelViewerSettingsBinding,
    scales: NovelViewerSettableScales<Int>,
) {
    binding.viewerSettings.paragraphSpacing.apply {
        maxLevel = scales.maxLevel
        minLevel = scales.minLevel
    }
}
