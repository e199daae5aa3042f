/*
 * Holds a snapshot of the viewer's style and layout choices for settings: theme, prompt style,
 * night mode, font, spacing, paging, alignment, page spread and padding.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate

import com.naver.series.domain.model.viewer.novel.NovelViewerFontFamilyType
import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings
import com.naver.series.domain.model.viewer.novel.NovelViewerTextAlignType
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

/**
 * As a data class, it compares every field for equality, so a settings change shows up as a
 * mismatch between two snapshots. Its copy function builds an edited snapshot and leaves the other
 * fields as they were.
 */
data class NovelViewerStyleInSettingsUiModel(
    val themeType: BindableViewerThemeType,
    val prompterType: NovelViewerSelectedSettings.PromptModeStyle,
    val isNightMode: Boolean,
    val novelViewerFontFamilyType: NovelViewerFontFamilyType,
    val fontScale: Float,
    val lineSpacing: Float,
    val viewerType: NovelViewerSelectedSettings.ViewerType,
    val pageEffect: NovelViewerSelectedSettings.PageEffect,
    val touchSection: NovelViewerSelectedSettings.TouchSection,
    val textAlignType: NovelViewerTextAlignType,
    val landscapePageSpread: Boolean,
    val unfoldedPageSpread: Boolean,
    val horizontalPadding: Int,
    val verticalPadding: Int
)
