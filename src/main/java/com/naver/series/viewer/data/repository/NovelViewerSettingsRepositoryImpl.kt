/*
 * Keeps the novel viewer's selected settings in memory as a `MutableStateFlow` and mirrors them
 * into a preference store. The flow is seeded once from the preferences when the repository is
 * built. `updateSelectedSettings` publishes the new value and then writes back only the fields
 * that differ from the previous value. `reset` clears the preferences first and then rebuilds the
 * flow value from them, so observers receive the stored defaults. The ranges the user can choose
 * from are read from a separate dataset on each access and are not held in the flow.
 */
package com.naver.series.viewer.data.repository

import com.naver.series.domain.viewer.model.NovelViewerSettableScales
import com.naver.series.domain.viewer.model.NovelViewerSettableSettings
import com.naver.series.viewer.data.datasource.local.NovelViewerSettableDataset
import com.naver.series.viewer.data.datasource.local.NovelViewerSettingsPreference
import com.naver.series.viewer.data.model.toDataType
import com.naver.series.viewer.data.model.toDomainType
import com.naver.series.viewer.domain.model.NovelViewerSelectedSettings
import com.naver.series.viewer.domain.repository.NovelViewerSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class NovelViewerSettingsRepositoryImpl(
    private val novelViewerSettableDataset: NovelViewerSettableDataset,
    private val novelViewerSettingsPreference: NovelViewerSettingsPreference
) : NovelViewerSettingsRepository {

    /**
     * Returns the flow's current value, not a fresh read from preferences. After an update it
     * already holds the new settings while the preference writes are still running.
     */
    override val selectedSettings: NovelViewerSelectedSettings
        get() = selectedSettingsFlow.value

    /**
     * Built anew on every access with no caching. Each of the four lists from the dataset is
     * wrapped through `NovelViewerSettableScales.from`, in font, line space, horizontal and
     * vertical order, to match the constructor's parameter order.
     */
    override val settableSettings: NovelViewerSettableSettings
        get() {
            val fontScales = NovelViewerSettableScales.from(novelViewerSettableDataset.fontScales)
            val lineSpaceScales = NovelViewerSettableScales.from(novelViewerSettableDataset.lineSpaceScales)
            val horizontalPaddings = NovelViewerSettableScales.from(novelViewerSettableDataset.horizontalPaddings)
            val verticalPaddings = NovelViewerSettableScales.from(novelViewerSettableDataset.verticalPaddings)
            return NovelViewerSettableSettings(
                fontScales,
                lineSpaceScales,
                horizontalPaddings,
                verticalPaddings
            )
        }

    /**
     * Seeded exactly once, when the instance is created, by reading every preference field. The
     * viewer type and page effect are converted to domain enums. Changes made directly to the
     * preference store after this point do not reach the flow until `reset` or an update rebuilds
     * the value. This field list is repeated in `reset` and must be kept in sync with it.
     */
    private val selectedSettingsFlow = MutableStateFlow(
        NovelViewerSelectedSettings(
            textAlignType = novelViewerSettingsPreference.textAlignType,
            themeType = novelViewerSettingsPreference.themeType,
            novelViewerFontFamilyType = novelViewerSettingsPreference.novelViewerFontFamilyType,
            fontSize = novelViewerSettingsPreference.fontSize,
            lineSpacing = novelViewerSettingsPreference.lineSpacing,
            nightMode = novelViewerSettingsPreference.nightMode,
            viewerType = novelViewerSettingsPreference.viewerType.toDomainType(),
            pageEffect = novelViewerSettingsPreference.pageEffect.toDomainType(),
            brightnessValue = novelViewerSettingsPreference.brightnessValue,
            isBrightnessAuto = novelViewerSettingsPreference.isBrightnessAuto,
            isVolumeKeyMove = novelViewerSettingsPreference.isVolumeKeyMove,
            isShowStatusBar = novelViewerSettingsPreference.isShowStatusBar,
            screenOrientation = novelViewerSettingsPreference.screenOrientation,
            landscapePageSpread = novelViewerSettingsPreference.landscapePageSpread,
            horizontalPadding = novelViewerSettingsPreference.horizontalPadding,
            verticalPadding = novelViewerSettingsPreference.verticalPadding,
            fontScaleByGesture = novelViewerSettingsPreference.fontScaleByGesture,
            previewComment = novelViewerSettingsPreference.previewComment,
            isCoverPageHidden = novelViewerSettingsPreference.isCoverPageHidden
        )
    )

    /**
     * Hands out the state flow typed as `Flow`. Collectors receive the current settings at once
     * and then each new value. A value equal to the current one is conflated and not delivered
     * again.
     */
    override fun listenSelectedSettings(): Flow<NovelViewerSelectedSettings> {
        return selectedSettingsFlow
    }

    /**
     * Order matters here: the preferences are reset before they are read back. If the two steps
     * were swapped, the flow would re-emit the old stored values instead of the defaults.
     */
    override suspend fun reset() {
        novelViewerSettingsPreference.reset()
        // Rebuilds the whole settings object field by field, the same way as the initial value. A
        // field added to the settings model has to be added here, in the initializer and in
        // `updateSelectedSettings`.
        selectedSettingsFlow.emit(
            NovelViewerSelectedSettings(
                textAlignType = novelViewerSettingsPreference.textAlignType,
                themeType = novelViewerSettingsPreference.themeType,
                novelViewerFontFamilyType = novelViewerSettingsPreference.novelViewerFontFamilyType,
                fontSize = novelViewerSettingsPreference.fontSize,
                lineSpacing = novelViewerSettingsPreference.lineSpacing,
                nightMode = novelViewerSettingsPreference.nightMode,
                viewerType = novelViewerSettingsPreference.viewerType.toDomainType(),
                pageEffect = novelViewerSettingsPreference.pageEffect.toDomainType(),
                brightnessValue = novelViewerSettingsPreference.brightnessValue,
                isBrightnessAuto = novelViewerSettingsPreference.isBrightnessAuto,
                isVolumeKeyMove = novelViewerSettingsPreference.isVolumeKeyMove,
                isShowStatusBar = novelViewerSettingsPreference.isShowStatusBar,
                screenOrientation = novelViewerSettingsPreference.screenOrientation,
                landscapePageSpread = novelViewerSettingsPreference.landscapePageSpread,
                horizontalPadding = novelViewerSettingsPreference.horizontalPadding,
                verticalPadding = novelViewerSettingsPreference.verticalPadding,
                fontScaleByGesture = novelViewerSettingsPreference.fontScaleByGesture,
                previewComment = novelViewerSettingsPreference.previewComment,
                isCoverPageHidden = novelViewerSettingsPreference.isCoverPageHidden
            )
        )
    }

    /**
     * Publishes the new settings and persists only the changed fields. For example, if only
     * `fontSize` goes from 16 to 18, the one preference write is `fontSize = 18`.
     */
    override suspend fun updateSelectedSettings(settings: NovelViewerSelectedSettings) {
        val preSettings = selectedSettingsFlow.value
        // Emitted before any preference writes, so observers react to the change without waiting
        // for persistence.
        selectedSettingsFlow.emit(settings)
        if (preSettings.textAlignType != settings.textAlignType) {
            novelViewerSettingsPreference.textAlignType = settings.textAlignType
        }

        if (preSettings.themeType != settings.themeType) {
            novelViewerSettingsPreference.themeType = settings.themeType
        }

        if (preSettings.novelViewerFontFamilyType != settings.novelViewerFontFamilyType) {
            novelViewerSettingsPreference.novelViewerFontFamilyType = settings.novelViewerFontFamilyType
        }

        if (preSettings.fontSize != settings.fontSize) {
            novelViewerSettingsPreference.fontSize = settings.fontSize
        }

        if (preSettings.lineSpacing != settings.lineSpacing) {
            novelViewerSettingsPreference.lineSpacing = settings.lineSpacing
        }

        if (preSettings.nightMode != settings.nightMode) {
            novelViewerSettingsPreference.nightMode = settings.nightMode
        }

        // The viewer type and page effect are compared as domain enums and then converted with the
        // mappers from the data model package before storing.
        if (preSettings.viewerType != settings.viewerType) {
            novelViewerSettingsPreference.viewerType = settings.viewerType.toDataType()
        }

        if (preSettings.pageEffect != settings.pageEffect) {
            novelViewerSettingsPreference.pageEffect = settings.pageEffect.toDataType()
        }

        if (preSettings.brightnessValue != settings.brightnessValue) {
            novelViewerSettingsPreference.brightnessValue = settings.brightnessValue
        }

        if (preSettings.isBrightnessAuto != settings.isBrightnessAuto) {
            novelViewerSettingsPreference.isBrightnessAuto = settings.isBrightnessAuto
        }

        if (preSettings.isVolumeKeyMove != settings.isVolumeKeyMove) {
            novelViewerSettingsPreference.isVolumeKeyMove = settings.isVolumeKeyMove
        }

        if (preSettings.isShowStatusBar != settings.isShowStatusBar) {
            novelViewerSettingsPreference.isShowStatusBar = settings.isShowStatusBar
        }

        if (preSettings.screenOrientation != settings.screenOrientation) {
            novelViewerSettingsPreference.screenOrientation = settings.screenOrientation
        }

        if (preSettings.landscapePageSpread != settings.landscapePageSpread) {
            novelViewerSettingsPreference.landscapePageSpread = settings.landscapePageSpread
        }

        if (preSettings.horizontalPadding != settings.horizontalPadding) {
            novelViewerSettingsPreference.horizontalPadding = settings.horizontalPadding
        }

        if (preSettings.verticalPadding != settings.verticalPadding) {
            novelViewerSettingsPreference.verticalPadding = settings.verticalPadding
        }

        if (preSettings.fontScaleByGesture != settings.fontScaleByGesture) {
            novelViewerSettingsPreference.fontScaleByGesture = settings.fontScaleByGesture
        }
        if (preSettings.previewComment != settings.previewComment) {
            novelViewerSettingsPreference.previewComment = settings.previewComment
        }
        if (preSettings.isCoverPageHidden != settings.isCoverPageHidden) {
            novelViewerSettingsPreference.isCoverPageHidden = settings.isCoverPageHidden
        }

        // Emits the same settings a second time. Because the flow conflates equal values, this
        // only reaches collectors if another call changed the value in between.
        selectedSettingsFlow.emit(settings)
    }
}
