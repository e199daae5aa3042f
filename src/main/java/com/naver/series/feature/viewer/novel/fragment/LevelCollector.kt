/*
 * Pushes each received level value into the settings panel's font size level control.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding

internal class LevelCollector(
    private val binding: FragmentNovelViewerSettingsBinding
) {
    /**
     * Only sets the level on the bound view; it does not suspend itself.
     */
    suspend fun invokeInt(level: Int) {
        binding.viewerSettings.fontSizeLevel.setCurrentLevel(level)
    }
}
