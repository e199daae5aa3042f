/*
 * Declares the contract for reading and writing novel viewer settings. Each setting is a mutable
 * property, and getState exposes the same values together as one State snapshot inside a
 * StateFlow. Storage, defaults and the moments the flow emits are left to implementations.
 */
package com.naver.series.core.preference.viewer

import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerFontFamilyType
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerPageEffect
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerPromptModeStyle
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerTextAlignType
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerTouchSection
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerViewerType
import com.naver.series.core.viewer.novel.setting.model.CoreViewerThemeType
import kotlinx.coroutines.flow.StateFlow

interface NovelViewerSettingsPreference {
    var isBrightnessAuto: Boolean

    var isVolumeKeyMove: Boolean

    var fontSize: Float

    var pageEffect: CoreNovelViewerPageEffect

    var lineSpacing: Float

    var screenOrientation: Int

    var horizontalPadding: Int

    var viewerType: CoreNovelViewerViewerType

    var isLandscapePageSpread: Boolean

    var isUnfoldedPageSpread: Boolean

    var isCoverPageHidden: Boolean

    /**
     * Nullable, so callers must handle a missing theme; State keeps the same nullability.
     */
    var themeType: CoreViewerThemeType?

    var verticalPadding: Int

    var isNightMode: Boolean

    /**
     * Unlike most settings here, only a getter is declared and null is allowed; State carries it
     * as isStatusBarVisible.
     */
    val statusBarVisible: Boolean?

    fun restoreDefaults()

    var promptSpeed: Float

    var ttsSpeed: Float

    var fontFamilyType: CoreNovelViewerFontFamilyType

    var promptModeStyle: CoreNovelViewerPromptModeStyle

    /**
     * Values are typed as star, so callers have to cast each entry by its String key.
     */
    fun getAll(): Map<String, *>

    fun getState(): StateFlow<NovelViewerSettingsPreference.State>

    var isFontScaleByGesture: Boolean

    var textAlignType: CoreNovelViewerTextAlignType

    var brightnessValue: Float

    var touchSection: CoreNovelViewerTouchSection

    var isPreviewComment: Boolean

    /**
     * The interface states no contract that separates this from restoreDefaults.
     */
    fun reset()

    /**
     * Snapshot of every setting. Some names differ from the properties: isNightMode maps to
     * nightMode, fontFamilyType to novelViewerFontFamilyType, isLandscapePageSpread to
     * landscapePageSpread, isFontScaleByGesture to fontScaleByGesture, and isPreviewComment to
     * previewComment.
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
