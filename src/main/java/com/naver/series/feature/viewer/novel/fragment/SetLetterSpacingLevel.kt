/*
 * Binding extension that moves the letter-spacing control of the settings panel to the given
 * level.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding

fun FragmentNovelViewerSettingsBinding.letterSpacingValue(value: Int) {
    viewerSettings.letterSpacing.currentLevel = value
}
