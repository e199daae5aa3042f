package com.naver.series.core.preference.viewer

import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerFontFamilyType
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerPageEffect
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerPromptModeStyle
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerTextAlignType
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerTouchSection
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerViewerType
import com.naver.series.core.viewer.novel.setting.model.CoreViewerThemeType

import kotlinx.coroutines.flow.StateFlow

/**
 * Settings for the novel viewer: each var is read and written one at a time, while state carries
 * them all together as one snapshot.
 */
interface NovelViewerSettingsPreference {
    /**
     * Values are star-projected, so callers must check or cast each entry's type themselves.
     */
    val all: Map<String, *>
    /**
     * The value may be null, so collectors must handle a null as well as a State.
     */
    val state: StateFlow<State?>

    fun reset()

    fun restoreDefaults()

    var textAlignType: CoreNovelViewerTextAlignType
    var themeType: CoreViewerThemeType
    var fontFamilyType: CoreNovelViewerFontFamilyType
    var fontSize: Float
    var lineSpacing: Float
    var horizontalPadding: Int
    var verticalPadding: Int
    var nightMode: Boolean

    var previewComment: Boolean
    var coverPageHidden: Boolean

    /**
     * Declared val and nullable, so callers cannot assign it here and must handle null besides
     * true and false.
     */
    val statusBarVisible: Boolean?
    var viewerType: CoreNovelViewerViewerType
    var pageEffect: CoreNovelViewerPageEffect
    var touchSection: CoreNovelViewerTouchSection

    var brightnessValue: Float
    var brightnessAuto: Boolean
    var volumeKeyMove: Boolean
    var screenOrientation: Int
    var landscapePageSpread: Boolean
    var unfoldedPageSpread: Boolean
    var fontScaleByGesture: Boolean

    var ttsSpeed: Float
    var promptModeStyle: CoreNovelViewerPromptModeStyle
    var promptSpeed: Float

    /**
     * Mirrors the properties under some different names (fontFamilyType becomes
     * novelViewerFontFamilyType, several booleans gain "is"); themeType is nullable here though
     * the property is not.
     */
    data class State(
        val textAlignType: CoreNovelViewerTextAlignType,
        val themeType: CoreViewerThemeType?,
        val novelViewerFontFamilyType: CoreNovelViewerFontFamilyType,
        val fontSize: Float,
        val lineSpacing: Float,
        val nightMode: Boolean,
        val viewerType: CoreNovelViewerViewerType,
        val pageEffect: CoreNovelViewerPageEffect,
        val touchSection: CoreNovelViewerTouchSection,
        val brightnessValue: Float,
        val isBrightnessAuto: Boolean,
        val isVolumeKeyMove: Boolean,
        val screenOrientation: Int,
        val landscapePageSpread: Boolean,
        val unfoldedPageSpread: Boolean,
        val horizontalPadding: Int,
        val verticalPadding: Int,
        val fontScaleByGesture: Boolean,
        val previewComment: Boolean,
        val isCoverPageHidden: Boolean,
        val ttsSpeed: Float,
        val promptModeStyle: CoreNovelViewerPromptModeStyle,
        val promptSpeed: Float,
        val isStatusBarVisible: Boolean?,
    )

}
