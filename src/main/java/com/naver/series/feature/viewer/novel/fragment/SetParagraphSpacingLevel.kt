/*
 * Binding extension that moves the paragraph-spacing control of the settings panel to the given
 * level.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding

fun FragmentNovelViewerSettingsBinding.paragraphSpacingValue(value: Int) {
    viewerSettings.paragraphSpacing.currentLevel = value
}
