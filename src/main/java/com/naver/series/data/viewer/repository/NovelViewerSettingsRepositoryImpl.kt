/*
 * Keeps the novel viewer's chosen settings in one in-memory StateFlow and mirrors them into
 * NovelViewerSettingsPreference. The injected mappers and the extension functions convert between
 * the preference's core types and the domain types. The flow is filled from the preference when
 * the singleton is built. saveSelectedSettings pushes a new value to the flow and then writes only
 * the fields that differ, while resetNovelViewerSettings clears the preference and rebuilds the
 * flow value from it. getSelectedSettings and observeNovelViewerSettings read from the flow, not
 * the preference, and getSettableSettings separately builds the selectable scales and paddings
 * from NovelViewerSettableDataset.
 */
package com.naver.series.data.viewer.repository

import android.content.Context
import com.naver.series.core.preference.viewer.NovelViewerSettingsPreference
import com.naver.series.core.viewer.novel.setting.NovelViewerSettableDataset
import com.naver.series.data.mapper.viewer.toCorePageEffect
import com.naver.series.data.mapper.viewer.toCorePromptModeStyle
import com.naver.series.data.mapper.viewer.toCoreTouchSection
import com.naver.series.data.mapper.viewer.toCoreViewerType
import com.naver.series.data.mapper.viewer.toPageEffect
import com.naver.series.data.mapper.viewer.toPromptModeStyle
import com.naver.series.data.mapper.viewer.toTouchSection
import com.naver.series.data.mapper.viewer.toViewerType
import com.naver.series.data.mapper.viewer.novel.CoreNovelViewerFontFamilyTypeMapper
import com.naver.series.data.mapper.viewer.novel.CoreNovelViewerTextAlignTypeMapper
import com.naver.series.data.mapper.viewer.novel.CoreViewerThemeTypeMapper
import com.naver.series.data.mapper.viewer.novel.NovelViewerFontFamilyTypeMapper
import com.naver.series.data.mapper.viewer.novel.NovelViewerTextAlignTypeMapper
import com.naver.series.data.mapper.viewer.novel.ViewerThemeTypeMapper
import com.naver.series.domain.model.viewer.common.ViewerThemeType
import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings
import com.naver.series.domain.model.viewer.novel.NovelViewerSettableScales
import com.naver.series.domain.model.viewer.novel.NovelViewerSettableSettings
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.domain.repository.viewer.NovelViewerSettingsRepository
import com.naver.series.extension.android.isTablet
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Scoped as a singleton so that every caller shares the same selectedSettingsFlow. The mapper
 * pairs work in opposite directions: the plain ones turn stored preference values into domain
 * values, and the Core ones turn domain values back into the preference's types for storage.
 */
@Singleton
internal class NovelViewerSettingsRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val fontFamilyTypeMapper: NovelViewerFontFamilyTypeMapper,
    private val coreFontFamilyTypeMapper: CoreNovelViewerFontFamilyTypeMapper,
    private val settableDataset: NovelViewerSettableDataset,
    private val settingsPreference: NovelViewerSettingsPreference,
    private val textAlignTypeMapper: NovelViewerTextAlignTypeMapper,
    private val coreTextAlignTypeMapper: CoreNovelViewerTextAlignTypeMapper,
    private val viewerThemeTypeMapper: ViewerThemeTypeMapper,
    private val coreViewerThemeTypeMapper: CoreViewerThemeTypeMapper
) : NovelViewerSettingsRepository {

    /**
     * Holds the current selections, read once from the preference at construction. Speeds are
     * stored in the preference as raw values and wrapped in NovelViewerTTSSpeed here, and a null
     * stored theme stays null. The same field-by-field mapping is repeated in
     * resetNovelViewerSettings, so a new setting has to be added there, here and in
     * saveSelectedSettings.
     */
    private val selectedSettingsFlow = MutableStateFlow(
        NovelViewerSelectedSettings(
            textAlignType = textAlignTypeMapper.map(settingsPreference.textAlignType),
            themeType = settingsPreference.themeType?.let(viewerThemeTypeMapper::map),
            novelViewerFontFamilyType = fontFamilyTypeMapper.map(settingsPreference.fontFamilyType),
            brightnessValue = settingsPreference.brightnessValue,
            lineSpacing = settingsPreference.lineSpacing,
            isBrightnessAuto = settingsPreference.isBrightnessAuto,
            viewerType = settingsPreference.viewerType.toViewerType(),
            pageEffect = settingsPreference.pageEffect.toPageEffect(),
            touchSection = settingsPreference.touchSection.toTouchSection(),
            fontSize = settingsPreference.fontSize,
            isVolumeKeyMove = settingsPreference.isVolumeKeyMove,
            previewComment = settingsPreference.isPreviewComment,
            screenOrientation = settingsPreference.screenOrientation,
            isCoverPageHidden = settingsPreference.isCoverPageHidden,
            nightMode = settingsPreference.isNightMode,
            fontScaleByGesture = settingsPreference.isFontScaleByGesture,
            horizontalPadding = settingsPreference.horizontalPadding,
            verticalPadding = settingsPreference.verticalPadding,
            landscapePageSpread = settingsPreference.isLandscapePageSpread,
            unfoldedPageSpread = settingsPreference.isUnfoldedPageSpread,
            ttsSpeed = NovelViewerTTSSpeed(settingsPreference.ttsSpeed),
            promptSpeed = NovelViewerTTSSpeed(settingsPreference.promptSpeed),
            promptModeStyle = settingsPreference.promptModeStyle.toPromptModeStyle()
        )
    )

    /**
     * Updates the flow first, so collectors see the new settings before they are persisted. It
     * then writes to the preference only the fields whose value changed, judged by each field's
     * equality.
     */
    override suspend fun saveSelectedSettings(settings: NovelViewerSelectedSettings) {
        // Captured before the emit below replaces the flow value, because it is the baseline for
        // every comparison that follows. If settings equals it field for field, nothing is written
        // to the preference.
        val before = selectedSettingsFlow.value
        selectedSettingsFlow.emit(settings)

        // Each block below follows the same pattern: compare, then convert to the preference's
        // type only when the field differs. Unchanged settings therefore cause no preference
        // writes.
        if(before.textAlignType != settings.textAlignType) {
            settingsPreference.textAlignType = coreTextAlignTypeMapper.map(settings.textAlignType)
        }
        if(before.themeType != settings.themeType) {
            // A theme that changes to null is written back to the preference as null.
            settingsPreference.themeType = settings.themeType?.let(coreViewerThemeTypeMapper::map)
        }
        if(before.novelViewerFontFamilyType != settings.novelViewerFontFamilyType) {
            settingsPreference.fontFamilyType = coreFontFamilyTypeMapper.map(settings.novelViewerFontFamilyType)
        }
        if(before.fontSize != settings.fontSize) {
            settingsPreference.fontSize = settings.fontSize
        }
        if(before.lineSpacing != settings.lineSpacing) {
            settingsPreference.lineSpacing = settings.lineSpacing
        }
        if(before.nightMode != settings.nightMode) {
            settingsPreference.isNightMode = settings.nightMode
        }
        if(before.viewerType != settings.viewerType) {
            settingsPreference.viewerType = settings.viewerType.toCoreViewerType()
        }
        if(before.pageEffect != settings.pageEffect) {
            settingsPreference.pageEffect = settings.pageEffect.toCorePageEffect()
        }
        if(before.touchSection != settings.touchSection) {
            settingsPreference.touchSection = settings.touchSection.toCoreTouchSection()
        }
        if(before.brightnessValue != settings.brightnessValue) {
            settingsPreference.brightnessValue = settings.brightnessValue
        }
        if(before.isBrightnessAuto != settings.isBrightnessAuto) {
            settingsPreference.isBrightnessAuto = settings.isBrightnessAuto
        }

        if(before.isVolumeKeyMove != settings.isVolumeKeyMove) {
            settingsPreference.isVolumeKeyMove = settings.isVolumeKeyMove
        }

        if(before.screenOrientation != settings.screenOrientation) {
            settingsPreference.screenOrientation = settings.screenOrientation
        }

        if(before.landscapePageSpread != settings.landscapePageSpread) {
            settingsPreference.isLandscapePageSpread = settings.landscapePageSpread
        }

        if(before.unfoldedPageSpread != settings.unfoldedPageSpread) {
            settingsPreference.isUnfoldedPageSpread = settings.unfoldedPageSpread
        }

        if(before.horizontalPadding != settings.horizontalPadding) {
            settingsPreference.horizontalPadding = settings.horizontalPadding
        }

        if(before.verticalPadding != settings.verticalPadding) {
            settingsPreference.verticalPadding = settings.verticalPadding
        }

        if(before.fontScaleByGesture != settings.fontScaleByGesture) {
            settingsPreference.isFontScaleByGesture = settings.fontScaleByGesture
        }

        if(before.previewComment != settings.previewComment) {
            settingsPreference.isPreviewComment = settings.previewComment
        }

        if(before.isCoverPageHidden != settings.isCoverPageHidden) {
            settingsPreference.isCoverPageHidden = settings.isCoverPageHidden
        }

        // Only the wrapped value is stored; the NovelViewerTTSSpeed constructor call in the
        // initializer and in the reset rebuilds the wrapper on the next load.
        if(before.ttsSpeed != settings.ttsSpeed) {
            settingsPreference.ttsSpeed = settings.ttsSpeed.value
        }

        if(before.promptModeStyle != settings.promptModeStyle) {
            settingsPreference.promptModeStyle = settings.promptModeStyle.toCorePromptModeStyle()
        }

        if(before.promptSpeed != settings.promptSpeed) {
            settingsPreference.promptSpeed = settings.promptSpeed.value
        }

        // StateFlow ignores a value equal to its current one. This emit therefore changes nothing
        // unless the flow value was replaced by another update while the writes above ran.
        selectedSettingsFlow.emit(settings)
    }

    /**
     * Returns the cached value without reading the preference. It reflects the last save or reset,
     * or the values loaded at construction.
     */
    override fun getSelectedSettings() = selectedSettingsFlow.value

    /**
     * Returns the theme stored in the preference, falling back to defaultTheme. Example: a first
     * call with theme A while nothing is stored saves A and returns it, and a later call with
     * theme B still returns A. Only the preference is written here; selectedSettingsFlow keeps its
     * themeType until the next save or reset.
     */
    override fun getViewerTheme(defaultTheme: ViewerThemeType): ViewerThemeType {
        // Store the given default the first time no theme has been saved yet
        if(settingsPreference.themeType == null) {
            settingsPreference.themeType = coreViewerThemeTypeMapper.map(defaultTheme)
        }

        // Re-reads the preference after the possible write above. The elvis returns defaultTheme
        // only if the preference still reads null.
        return settingsPreference.themeType?.let(viewerThemeTypeMapper::map) ?: defaultTheme
    }

    /**
     * Built fresh on each call from the dataset. Font sizes and line spacings come as float
     * arrays, while both padding lists come as int arrays chosen by whether the context reports a
     * tablet: horizontal paddings from getHorizontalMargins and vertical paddings from getMargins.
     */
    override fun getSettableSettings(): NovelViewerSettableSettings {
        return NovelViewerSettableSettings(
            fontScales = NovelViewerSettableScales.fromFloatArray(settableDataset.getFontSizes()),
            lineSpaceScales = NovelViewerSettableScales.fromFloatArray(settableDataset.getLineSpacings()),
            horizontalPaddings = NovelViewerSettableScales.fromIntArray(
                settableDataset.getHorizontalMargins(context.isTablet())
            ),
            verticalPaddings = NovelViewerSettableScales.fromIntArray(
                settableDataset.getMargins(context.isTablet())
            )
        )
    }

    /**
     * Exposes the StateFlow as a plain Flow. A new collector receives the current value at once,
     * and equal consecutive values are not delivered again.
     */
    override fun observeNovelViewerSettings(): Flow<NovelViewerSelectedSettings> {
        return selectedSettingsFlow
    }

    /**
     * The order matters: the preference is reset first, and the flow value is then built from what
     * the preference reads afterwards, so the emitted settings match the stored ones.
     */
    override suspend fun resetNovelViewerSettings() {
        settingsPreference.reset()
        selectedSettingsFlow.emit(
            NovelViewerSelectedSettings(
                textAlignType = textAlignTypeMapper.map(settingsPreference.textAlignType),
                themeType = settingsPreference.themeType?.let(viewerThemeTypeMapper::map),
                novelViewerFontFamilyType = fontFamilyTypeMapper.map(settingsPreference.fontFamilyType),
                brightnessValue = settingsPreference.brightnessValue,
                lineSpacing = settingsPreference.lineSpacing,
                isBrightnessAuto = settingsPreference.isBrightnessAuto,
                viewerType = settingsPreference.viewerType.toViewerType(),
                pageEffect = settingsPreference.pageEffect.toPageEffect(),
                touchSection = settingsPreference.touchSection.toTouchSection(),
                fontSize = settingsPreference.fontSize,
                isVolumeKeyMove = settingsPreference.isVolumeKeyMove,
                previewComment = settingsPreference.isPreviewComment,
                screenOrientation = settingsPreference.screenOrientation,
                nightMode = settingsPreference.isNightMode,
                fontScaleByGesture = settingsPreference.isFontScaleByGesture,
                horizontalPadding = settingsPreference.horizontalPadding,
                verticalPadding = settingsPreference.verticalPadding,
                landscapePageSpread = settingsPreference.isLandscapePageSpread,
                unfoldedPageSpread = settingsPreference.isUnfoldedPageSpread,
                isCoverPageHidden = settingsPreference.isCoverPageHidden,
                ttsSpeed = NovelViewerTTSSpeed(settingsPreference.ttsSpeed),
                promptModeStyle = settingsPreference.promptModeStyle.toPromptModeStyle(),
                promptSpeed = NovelViewerTTSSpeed(settingsPreference.promptSpeed)
            )
        )
    }
}
