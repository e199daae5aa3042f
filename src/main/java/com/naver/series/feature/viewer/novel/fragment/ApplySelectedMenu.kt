/*
 * Marks the chosen menu on the toolbar and shows the matching panel: the episode list for
 * EPISODE_LIST or the viewer settings for VIEWER_SETTING.
 */
package com.naver.series.feature.viewer.novel.fragment

import androidx.core.view.isVisible
import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding
import com.naver.series.feature.viewer.novel.widget.ViewerSettingsToolbar

internal fun applySelectedMenu(
    binding: FragmentNovelViewerSettingsBinding,
    selected: ViewerSettingsToolbar.Selected,
) {
    binding.viewerToolbar.setSelectedMenu(selected)
    // At most one panel is visible at a time, and any other selection hides both.
    binding.episodeList.isVisible =
        selected == ViewerSettingsToolbar.Selected.EPISODE_LIST
    binding.viewerSettings.root.isVisible =
        selected == ViewerSettingsToolbar.Selected.VIEWER_SETTING
}
