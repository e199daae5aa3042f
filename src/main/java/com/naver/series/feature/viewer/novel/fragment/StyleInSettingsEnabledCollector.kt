/*
 * Applies the style-in-settings model to the settings panel. The viewer type decides whether the
 * page-only controls are enabled, and the page spread toggle mirrors the model's unfolded spread
 * flag.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings
import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerStyleInSettingsUiModel

class StyleInSettingsEnabledCollector(private val binding: FragmentNovelViewerSettingsBinding) {
    suspend operator fun invoke(it: NovelViewerStyleInSettingsUiModel) {
        // Page-only options are disabled while the viewer scrolls continuously
        val isContinuousMode = it.viewerType == NovelViewerSelectedSettings.ViewerType.SCROLL
        binding.viewerSettings.pagedModeOnlyView.isEnabled = !isContinuousMode
        binding.viewerSettings.pagedModeToggle.isEnabled = !isContinuousMode
        binding.viewerSettings.pageSpreadToggle.isEnabled = !isContinuousMode
        // This runs even when the toggle is disabled, so in SCROLL mode the toggle still shows the
        // stored spread choice.
        binding.viewerSettings.pageSpreadToggle.setCheckedValue(it.unfoldedPageSpread)
    }
}
