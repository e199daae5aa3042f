/*
 * Holds the settings for turning novel text into an image and builds the image editor's state from
 * them. Settings start from a stored snapshot in a MutableStateFlow, and updateSettings replaces,
 * saves and announces them. The asset list is loaded eagerly, and background files no asset refers
 * to are pruned on each list. editorUiStateFlow combines settings and assets into one state with a
 * file Uri for the background and a font scale. It is null when no background can be resolved, and
 * errors from loading or fetching go out on errorEventsFlow.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.developersetting.ListenDeveloperSettingsUseCase
import com.naver.series.domain.model.viewer.novel.extract.NovelViewerImageExtractFontColorInfo
import com.naver.series.domain.model.viewer.novel.extract.NovelViewerImageExtractFontScaleInfo
import com.naver.series.domain.viewer.usecase.extract.DeleteUnusedBackgroundImageUseCase
import com.naver.series.domain.viewer.usecase.extract.FetchBackgroundImageUseCase
import com.naver.series.domain.viewer.usecase.extract.GetImageExtractAssetListUseCase
import com.naver.series.domain.viewer.usecase.extract.GetImageExtractSettingsUseCase
import com.naver.series.domain.viewer.usecase.extract.UpdateImageExtractSettingsUseCase
import com.naver.series.feature.viewer.novel.extension.toUiState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.model.ImageExtractSettingsUiState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.model.NovelViewerImageExtractAssetUiState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.model.NovelViewerImageExtractEditorUiState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.model.toImageExtractSettings
import com.naver.series.feature.viewer.novel.viewmodel.uistate.model.toImageExtractSettingsUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class ImageExtractViewModel @Inject constructor(
    getImageExtractSettingsUseCase: GetImageExtractSettingsUseCase,
    updateImageExtractSettingsUseCase: UpdateImageExtractSettingsUseCase,
    private val fetchBackgroundImageUseCase: FetchBackgroundImageUseCase,
    private val deleteUnusedBackgroundImageUseCase: DeleteUnusedBackgroundImageUseCase,
    getImageExtractAssetListUseCase: GetImageExtractAssetListUseCase,
    listenDeveloperSettingsUseCase: ListenDeveloperSettingsUseCase,
) : ViewModel() {
    
    private val updateSettingsUseCase = updateImageExtractSettingsUseCase
    /**
     * A plain field rather than a flow, so nothing is notified when it changes; the screen reads
     * it through isSettingsEditorVisible, and only showSettingsEditor sets it.
     */
    private var settingsEditorVisible = false
    /**
     * No replay or buffer: errors emitted while nobody collects are dropped, and emit suspends
     * until active collectors have taken the value.
     */
    private val errorEvents = MutableSharedFlow<Throwable>()
    val errorEventsFlow: SharedFlow<Throwable> = errorEvents.asSharedFlow()

    /**
     * Events the screen handles once: moving the focus to the chosen background.
     */
    sealed interface UiEvent {
        data class ScrollToItem(val useUserImage: Boolean, val backgroundImageIndex: Int) : UiEvent
    }

    /**
     * Same delivery rules as errorEvents: a scroll event is seen only by collectors active when it
     * is emitted.
     */
    private val uiEvents = MutableSharedFlow<UiEvent>()
    val uiEventFlow: SharedFlow<UiEvent> = uiEvents.asSharedFlow()
    
    /**
     * Indexed by fontScaleLevel - 1, so only levels 1 to 4 are valid; level 3, for example, picks
     * the (64f, 102f) entry.
     */
    private val fontScaleInfos =
        listOf(
            NovelViewerImageExtractFontScaleInfo(48f, 76f),
            NovelViewerImageExtractFontScaleInfo(58f, 90f),
            NovelViewerImageExtractFontScaleInfo(64f, 102f),
            NovelViewerImageExtractFontScaleInfo(74f, 108f),
        )

    /**
     * Cold flow: true when installerPackageDebugging is neither null nor empty, re-evaluated for
     * each collector.
     */
    val debugEnabledFlow: Flow<Boolean> =
        listenDeveloperSettingsUseCase.invoke(Unit)
            .map { !it.installerPackageDebugging.isNullOrEmpty() }

    /**
     * Read once at construction, so later changes reach this state only through updateSettings.
     */
    private val mutableSettingsState = MutableStateFlow(
        getImageExtractSettingsUseCase.getImageExtractSettings()
            .toImageExtractSettingsUiState(false, null),
    )
    val settingsStateFlow: StateFlow<ImageExtractSettingsUiState> =
        mutableSettingsState.asStateFlow()

    /**
     * Eager sharing starts loading and pruning as soon as the view model exists, and the value is
     * an empty list until the first emission. After catch the upstream has ended, so the state
     * keeps its last list.
     */
    val assetListState: StateFlow<List<NovelViewerImageExtractAssetUiState>> =
        getImageExtractAssetListUseCase.getImageExtractAssetList()
            .map { assets -> assets.map { it.toUiState() } }
            // Drops cached background images that no current asset refers to.
            .onEach { assets ->
                deleteUnusedBackgroundImageUseCase.deleteUnusedBackgroundImages(assets.map { it.backgroundUrl })
            }
            .catch { exception -> errorEvents.emit(exception) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Recomputed whenever either the settings or the asset list changes.
     */
    val editorUiStateFlow: Flow<NovelViewerImageExtractEditorUiState?> =
        combine(settingsStateFlow, assetListState) { settings, assets ->
            val uri: Uri?
            val fontColorInfo: NovelViewerImageExtractFontColorInfo?
            if (settings.useUserImage) {
                uri = settings.userBackgroundUri
                fontColorInfo = null
            } else {
                // A stale index falls back to the first asset: index 5 with three assets uses
                // asset 0, and an empty list gives null.
                val asset = assets.getOrNull(settings.backgroundImageIndex)
                    ?: assets.firstOrNull()
                    ?: return@combine null
                // Suspends inside combine while the image is fetched; a failed fetch yields null
                // here.
                uri = resolveBackgroundUri(asset.backgroundUrl)
                fontColorInfo = asset.fontColorInfo
            }
            // Also covers a custom-background choice with no user Uri.
            if (uri == null) {
                return@combine null
            }
            NovelViewerImageExtractEditorUiState(
                sizeInfo = settings.sizeInfo,
                backgroundUri = uri,
                fontColorInfo = fontColorInfo,
                fontFamilyIndex = settings.fontFamilyIndex,
                fontScaleInfo = fontScaleInfos[settings.fontScaleLevel - 1],
            )
        }.distinctUntilChanged()

    fun isCustomBackgroundEnabled(): Boolean {
        return settingsStateFlow.value.useUserImage
    }

    fun isSettingsEditorVisible(): Boolean {
        return settingsEditorVisible
    }

    fun isFontScaleSelected(index: Int): Boolean {
        return index == settingsStateFlow.value.backgroundImageIndex
    }
    fun showSettingsEditor() {
        settingsEditorVisible = true
    }

    /**
     * The state changes first so editorUiStateFlow recomputes right away, then the settings are
     * saved. The scroll event is launched so its suspending emit does not block the caller.
     */
    fun updateSettings(newSettings: ImageExtractSettingsUiState) {
        mutableSettingsState.update { newSettings }
        updateSettingsUseCase.updateImageExtractSettings(newSettings.toImageExtractSettings())
        viewModelScope.launch {
            uiEvents.emit(UiEvent.ScrollToItem(newSettings.useUserImage, newSettings.backgroundImageIndex))
        }
    }

    /**
     * Any exception from the fetch or from building the Uri is sent on errorEvents and turned into
     * null.
     */
    private suspend fun resolveBackgroundUri(backgroundUrl: String): Uri? {
        return runCatching {
            Uri.fromFile(fetchBackgroundImageUseCase.fetchBackgroundImage(backgroundUrl))
        }.onFailure { exception ->
            errorEvents.emit(exception)
        }.getOrNull()
    }
}
