/*
 * Binding extension that moves the show-new-dot control of the settings panel to the given level.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding

fun FragmentNovelViewerSettingsBinding.showNewDotValue(value: Int) {
    viewerSettings.showNewDotSettings.currentLevel = value
}
