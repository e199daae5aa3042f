/*
 * Holds one snapshot of every novel viewer setting the reader has chosen: text layout, theme,
 * paging, brightness, orientation, padding and TTS speeds. Nested enums give the fixed choices for
 * layout mode, page-turn effect, tap-zone split and prompt-mode highlight style.
 */
package com.naver.series.domain.model.viewer.novel

import com.naver.series.domain.model.viewer.common.ViewerThemeType
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed

/**
 * As a data class, a changed setting is made with copy, and equality compares all twenty-three
 * fields; only themeType may be null.
 */
data class NovelViewerSelectedSettings(
    val textAlignType: NovelViewerTextAlignType,
    val themeType: ViewerThemeType?,
    val novelViewerFontFamilyType: NovelViewerFontFamilyType,
    val fontSize: Float,
    val lineSpacing: Float,
    val nightMode: Boolean,
    val viewerType: ViewerType,
    val pageEffect: PageEffect,
    val touchSection: TouchSection,
    val brightnessValue: Float,
    val isBrightnessAuto: Boolean,
    val isVolumeKeyMove: Boolean,
    val screenOrientation: Int,
    val isCoverPageHidden: Boolean,
    val landscapePageSpread: Boolean,
    val unfoldedPageSpread: Boolean,
    val horizontalPadding: Int,
    val verticalPadding: Int,
    val fontScaleByGesture: Boolean,
    val previewComment : Boolean,
    val ttsSpeed: NovelViewerTTSSpeed,
    val promptSpeed: NovelViewerTTSSpeed,
    val promptModeStyle:PromptModeStyle
) {
    /**
     * Has the same two values as NovelViewerViewerType, but it is a separate type, so moving
     * between them needs an explicit mapping.
     */
    enum class ViewerType {
        SCROLL,
        PAGE
    }

    enum class PageEffect {
        NONE,
        SLIDE,
        CURL
    }

    enum class TouchSection {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * Names the two ways prompt mode can mark text: a background fill or an underline.
     */
    enum class PromptModeStyle {
        BACKGROUND,
        UNDERLINE
    }
}
