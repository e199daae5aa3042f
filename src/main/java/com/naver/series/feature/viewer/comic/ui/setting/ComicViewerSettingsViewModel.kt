/*
 * Turns one listened stream of comic viewer settings into separate per-setting flows for the
 * viewer UI, and sends each user change back through a single update use case with a typed
 * parameter. The settings StateFlow starts eagerly with null, and every derived flow skips that
 * null. The volume list is built from the saved-state keys "contentsNo" and "currentVolumeNo",
 * which read -1 until set, so the list loads only once both hold a value above -1. Dismiss events
 * for the settings panel and the scroll guide go through shared flows; only the settings one
 * replays its last value, until clearReplayCache is called.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.model.viewer.ComicViewerSettings
import com.naver.series.domain.model.viewer.comic.ComicViewerTouchSection
import com.naver.series.domain.purchase.GetAutoDownloadAfterPurchaseUseCase
import com.naver.series.domain.viewer.ListenViewerVolumeListUseCase
import com.naver.series.domain.viewer.usecase.ListenComicViewerSettingsUseCase
import com.naver.series.domain.viewer.usecase.UpdateComicViewerSettingsUseCase
import com.naver.series.feature.viewer.comic.ui.setting.volume.ViewerVolumeListItemUiState
import com.naver.series.feature.viewer.comic.ui.setting.volume.ViewerVolumeListUiState
import com.naver.series.feature.viewer.comic.ui.viewer.ComicPageSpreadState
import com.naver.webtoon.toonviewer.transition.TransitionType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * @see ComicViewerSettings
 * @see ListenComicViewerSettingsUseCase
 * @see UpdateComicViewerSettingsUseCase
 */
@HiltViewModel
internal class ComicViewerSettingsViewModel @Inject constructor(
    listenComicViewerSettingsUseCase: ListenComicViewerSettingsUseCase,
    private val updateComicViewerSettingsUseCase: UpdateComicViewerSettingsUseCase,
    private val getAutoDownloadAfterPurchaseUseCase: GetAutoDownloadAfterPurchaseUseCase,
    private val listenViewerVolumeListUseCase: ListenViewerVolumeListUseCase,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Eager sharing starts collecting as soon as the view model exists, so settings.value is
     * current for currentScreenOrientation even when no one collects; null means no settings have
     * arrived yet.
     */
    private val settings: StateFlow<ComicViewerSettings?> =
        listenComicViewerSettingsUseCase.invoke(Unit)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Drops the initial null so that every derived flow emits only real settings.
     */
    private val settingsNotNull = settings.filterNotNull()

    /**
     * distinctUntilChanged compares the whole pair, so a change to either flag or level re-emits,
     * while changes to unrelated settings do not.
     */
    val systemBrightnessAndBrightness: Flow<Pair<Boolean, Float>> = settingsNotNull
        .map { it.useSystemBrightness to it.brightness }
        .distinctUntilChanged()
    /**
     * Unlike its siblings this is a StateFlow with a null start value, so readers can tell "not
     * loaded" from false; StateFlow already conflates equal values.
     */
    val useVolumeMove: StateFlow<Boolean?> = settingsNotNull
        .map { it.useVolumeMove }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val useNightMode: Flow<Boolean> = settingsNotNull
        .map { it.useNightMode }
        .distinctUntilChanged()
    val screenOrientation: Flow<Int?> = settingsNotNull
        .map { it.screenOrientation }
        .distinctUntilChanged()
    val previewComment: Flow<Boolean> = settingsNotNull
        .map { it.previewComment }
        .distinctUntilChanged()
    val transitionType: Flow<TransitionType> = settingsNotNull
        .map { settings: ComicViewerSettings ->
            runCatching {
                // The stored value is an enum index; a null index or one outside the entries
                // throws inside runCatching and falls back to PageCurl. For example, a stored 99
                // with fewer entries yields PageCurl.
                TransitionType.entries[requireNotNull(settings.transitionType)]
            }.getOrDefault(TransitionType.PageCurl)
        }
        .distinctUntilChanged()
    val splitPagesInLandscape: Flow<Boolean> = settingsNotNull
        .map { it.splitPagesInLandscape }
        .distinctUntilChanged()
    val splitPagesWhenUnfolded: Flow<Boolean> = settingsNotNull
        .map { it.splitPagesWhenUnfolded }
        .distinctUntilChanged()
    val optimalWidth: Flow<Boolean> = settingsNotNull
        .map { it.optimalWidth }
        .distinctUntilChanged()

    /**
     * Fold state lives only in this view model and is not part of the stored settings;
     * setBookFoldUnfolded feeds it.
     */
    private val isBookFoldUnfolded = MutableStateFlow(false)

    val bookFoldUnfolded: StateFlow<Boolean> = isBookFoldUnfolded.asStateFlow()

    /**
     * Re-evaluates when either the settings or the fold state changes; distinctUntilChanged then
     * drops results that equal the previous ComicPageSpreadState.
     */
    val pageSpreadState: Flow<ComicPageSpreadState> = combine(
        settingsNotNull,
        bookFoldUnfolded,
    ) { settings, unfolded ->
        ComicPageSpreadState(
            splitPagesInLandscape = settings.splitPagesInLandscape,
            splitPagesWhenUnfolded = settings.splitPagesWhenUnfolded,
            isBookFoldUnfolded = unfolded,
        )
    }.distinctUntilChanged()

    val touchSection: Flow<ComicViewerTouchSection> = settingsNotNull
        .map {
            runCatching {
                // Same index lookup as transitionType: a missing or out-of-range index falls back
                // to HORIZONTAL.
                ComicViewerTouchSection.entries[requireNotNull(it.touchSection)]
            }.getOrDefault(ComicViewerTouchSection.HORIZONTAL)
        }
        .distinctUntilChanged()

    /**
     * -1 is the sentinel for no contents chosen; volumes filters it out.
     */
    private val contentsNo =
        savedStateHandle.getStateFlow(
            "contentsNo",
            -1
        )
    /**
     * flatMapLatest cancels the previous volume-list subscription whenever contentsNo changes to a
     * new valid value.
     */
    private val volumes = contentsNo
        .filter { it > -1 }
        .flatMapLatest {
            listenViewerVolumeListUseCase.invoke(
                ListenViewerVolumeListUseCase.Parameter(contentsNo = it)
            )
        }

    private val currentVolumeNo = savedStateHandle.getStateFlow("currentVolumeNo", -1)

    /**
     * combine emits only after both inputs have a value, so the state stays Loading until volumes
     * arrive and currentVolumeNo is above -1. An upstream failure becomes Error, after which the
     * flow completes. WhileSubscribed stops upstream work once the last collector leaves.
     */
    val volumeListUiState: StateFlow<ViewerVolumeListUiState> = combine(
        volumes,
        currentVolumeNo.filter { it > -1 }
    ) { volumes, volumeNo ->
        ViewerVolumeListUiState.Loaded(
            volumes.map {
                // selected is true only for the item whose volumeNo equals the current one; if
                // none match, nothing is selected.
                ViewerVolumeListItemUiState(
                    displayVolumeName = it.displayVolumeName,
                    volumeNo = it.volumeNo,
                    free = it.free,
                    limitLatestVolume = it.limitLatestVolume,
                    selected = it.volumeNo == volumeNo
                )
            }
        )
    }.catch<ViewerVolumeListUiState> { emit(ViewerVolumeListUiState.Error(cause = it)) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ViewerVolumeListUiState.Loading
        )

    /**
     * replay = 1 lets a collector that subscribes after dismissSettings still receive the last
     * value.
     */
    private val settingsDismissedEvents: MutableSharedFlow<Boolean> =
        MutableSharedFlow(replay = 1)
    val settingsDismissed: Flow<Boolean> = settingsDismissedEvents

    /**
     * With no replay or buffer, an emit with no subscribers is lost, and with subscribers it
     * suspends until they receive it.
     */
    private val scrollGuideDismissedEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val scrollGuideDismissed: Flow<Boolean> = scrollGuideDismissedEvents

    /**
     * Removes the replayed dismiss value so later collectors do not receive it again.
     */
    fun clearReplayCache() {
        settingsDismissedEvents.resetReplayCache()
    }

    fun dismissScrollGuide(dismiss: Boolean) {
        // emit is a suspend call, so it runs in viewModelScope and is cancelled with the view
        // model.
        viewModelScope.launch {
            scrollGuideDismissedEvents.emit(dismiss)
        }
    }

    fun dismissSettings(dismiss: Boolean) {
        viewModelScope.launch {
            settingsDismissedEvents.emit(dismiss)
        }
    }

    /**
     * A cold flow: the use case runs again each time the returned flow is collected.
     */
    fun downloadAfterPurchase() = flow {
        emit(getAutoDownloadAfterPurchaseUseCase.invoke(Unit))
    }

    /**
     * Synchronous snapshot that returns null before the first settings arrive or when no
     * orientation is stored.
     */
    fun currentScreenOrientation() = settings.value?.screenOrientation

    /**
     * This view model keeps no local copy; the derived flows change only when the listened
     * settings emit again.
     */
    fun updatePreviewComment(enable: Boolean) {
        updateComicViewerSettingsUseCase.invoke(
            UpdateComicViewerSettingsUseCase.Parameters.PreviewComment(enable)
        )
    }

    fun resetSettings() {
        updateComicViewerSettingsUseCase.invoke(
            UpdateComicViewerSettingsUseCase.Parameters.Reset
        )
    }

    /**
     * Writing the saved-state key drives currentVolumeNo, which re-marks the selected item in
     * volumeListUiState.
     */
    fun setCurrentVolumeNo(volumeNo: Int) {
        savedStateHandle["currentVolumeNo"] = volumeNo
    }

    /**
     * Any change re-emits pageSpreadState and bookFoldUnfolded.
     */
    fun setBookFoldUnfolded(isUnfolded: Boolean) {
        isBookFoldUnfolded.value = isUnfolded
    }

    fun updateCustomBrightness(brightness: Float) {
        updateComicViewerSettingsUseCase.invoke(
            UpdateComicViewerSettingsUseCase.Parameters.UpdateCustomBrightness(brightness)
        )
    }

    fun updateOptimalWidth(enable: Boolean) {
        updateComicViewerSettingsUseCase.invoke(
            UpdateComicViewerSettingsUseCase.Parameters.UpdateOptimalWidth(enable)
        )
    }

    fun updateOrientation(orientation: Int) {
        updateComicViewerSettingsUseCase.invoke(
            UpdateComicViewerSettingsUseCase.Parameters.UpdateOrientation(orientation)
        )
    }

    fun updateSplitPagesInLandscape(isCheck: Boolean) {
        updateComicViewerSettingsUseCase.invoke(
            UpdateComicViewerSettingsUseCase.Parameters.UpdateSplitPagesInLandscape(isCheck)
        )
    }

    fun updateSplitPagesWhenUnfolded(isCheck: Boolean) {
        updateComicViewerSettingsUseCase.invoke(
            UpdateComicViewerSettingsUseCase.Parameters.UpdateSplitPagesWhenUnfolded(isCheck)
        )
    }

    /**
     * Stores the ordinal, which touchSection maps back by index, so reordering the enum changes
     * what stored values mean.
     */
    fun updateTouchSection(touchSection: ComicViewerTouchSection) {
        updateComicViewerSettingsUseCase.invoke(
            UpdateComicViewerSettingsUseCase.Parameters.UpdateTouchSection(touchSection.ordinal)
        )
    }

    /**
     * Stores the ordinal that transitionType reads back by index.
     */
    fun updateTransitionType(transitionType: TransitionType) {
        updateComicViewerSettingsUseCase.invoke(
            UpdateComicViewerSettingsUseCase.Parameters.UpdateTransitionType(transitionType.ordinal)
        )
    }

    fun updateUseNightMode(enable: Boolean) {
        updateComicViewerSettingsUseCase.invoke(
            UpdateComicViewerSettingsUseCase.Parameters.UseNightMode(enable)
        )
    }

    fun updateUseSystemBrightness(enable: Boolean) {
        updateComicViewerSettingsUseCase.invoke(
            UpdateComicViewerSettingsUseCase.Parameters.UseSystemBrightness(enable)
        )
    }

    fun updateUseVolumeMove(enable: Boolean) {
        updateComicViewerSettingsUseCase.invoke(
            UpdateComicViewerSettingsUseCase.Parameters.UseVolumeMove(enable)
        )
    }

    companion object
}
