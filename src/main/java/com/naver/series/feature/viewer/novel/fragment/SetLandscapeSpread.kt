/*
 * Binding extension that sets the checked value of the landscape-spread option in the settings
 * panel.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding

fun FragmentNovelViewerSettingsBinding.landscapeSpread(value: Boolean) {
    viewerSettings.landscapeSpread.checkedValue = value
}
