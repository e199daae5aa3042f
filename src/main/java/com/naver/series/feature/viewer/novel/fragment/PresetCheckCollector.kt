/*
 * Mirrors whether a viewer preset is selected by toggling the current-level check on the four
 * typography level controls together.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.domain.model.viewer.novel.NovelViewerPreset
import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding

internal class PresetCheckCollector(private val binding: FragmentNovelViewerSettingsBinding) {

    suspend operator fun invoke(novelViewerPreset: NovelViewerPreset?) {
        // A null preset turns every control's current-level check off; any non-null preset turns
        // all four on.
        val isEnabled = novelViewerPreset != null
        with(binding.viewerSettings) {
            fontSizeLevel.setCheckedCurrentLevel(isEnabled)
            letterSpacingLevel.setCheckedCurrentLevel(isEnabled)
            lineHeightLevel.setCheckedCurrentLevel(isEnabled)
            paragraphSpacingLevel.setCheckedCurrentLevel(isEnabled)
        }
    }

}
