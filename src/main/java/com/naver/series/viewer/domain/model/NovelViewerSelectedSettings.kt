/*
 * Holds one snapshot of every novel viewer setting the reader has chosen, such as text layout,
 * theme, brightness, orientation and margins. As a data class, it compares by value, and a changed
 * setting is made with copy.
 */
package com.naver.series.viewer.domain.model

import com.naver.series.domain.viewer.model.NovelViewerFontFamilyType
import com.naver.series.domain.viewer.model.NovelViewerTextAlignType
import com.naver.series.viewer.model.ThemeType

data class NovelViewerSelectedSettings(
    val textAlignType: NovelViewerTextAlignType,
    val themeType: ThemeType?,
    val novelViewerFontFamilyType: NovelViewerFontFamilyType,
    val fontSize: Float,
    val lineSpacing: Float,
    val nightMode: Boolean,
    val viewerType: ViewerType,
    val pageEffect: PageEffect,
    val brightnessValue: Float,
    val isBrightnessAuto: Boolean,
    val isVolumeKeyMove: Boolean,
    val isShowStatusBar: Boolean,
    val screenOrientation: Int,
    val isCoverPageHidden: Boolean,
    val landscapePageSpread: Boolean,
    val horizontalPadding: Int,
    val verticalPadding: Int,
    val fontScaleByGesture: Boolean,
    val previewComment: Boolean
) {
    /**
     * Chooses between continuous scrolling and paged reading.
     */
    enum class ViewerType {
        SCROLL, PAGE
    }

    /**
     * Names the page-turn animation that goes with paged reading.
     */
    enum class PageEffect {
        NONE, SLIDE, CURL
    }
}
