/*
 * Holds the comic viewer's bottom-toolbar state and passes the user's toolbar actions on as
 * one-off events. The screen calls the update methods, and each one writes one private StateFlow.
 * bottomToolbarUiState combines those flows into a single BottomToolbarUiState. Action methods
 * emit ViewerSettingEvent values on sharedEventFlow for a collector to act on. The toolbar stays
 * at its default state until updateLoadedViewerUiState has run at least once.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.common.ui.viewer.ViewerUiState
import com.naver.series.domain.model.viewer.ComicViewerType
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.domain.viewer.usecase.SetComicViewerTypeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ComicViewerEventViewModel @Inject constructor(
    private val setComicViewerTypeUseCase: SetComicViewerTypeUseCase
) : ViewModel() {

    /**
     * As a StateFlow it ignores a repeat of the current value, so sending 12 after 12 does not
     * rebuild the toolbar state.
     */
    private val commentCountFlow = MutableStateFlow(0L)

    /**
     * Stays null until updateViewerType runs. Until then the toolbar's viewerType is null.
     */
    private val viewerTypeFlow = MutableStateFlow<ComicViewerType?>(null)

    private val progressFlow = MutableStateFlow(BottomToolbarUiState.Progress())

    private val continueViewingModeFlow =
        MutableStateFlow(BottomToolbarUiState.ContinueViewingMode())

    /**
     * Stays null until the viewer has loaded. Its data also supplies the comment title, which is
     * displayVolumeName, a space, then subtitle, so the title is a single space when both are
     * null.
     */
    private val loadedViewerUiStateFlow = MutableStateFlow<ViewerUiState.Loaded?>(null)
    val viewerUiStateFlow = loadedViewerUiStateFlow.asStateFlow()

    // Rebuilt from the loaded viewer state once it is available, plus the toolbar inputs
    val bottomToolbarUiState: StateFlow<BottomToolbarUiState> =
        combine(
            loadedViewerUiStateFlow.filterNotNull(),
            commentCountFlow,
            progressFlow,
            viewerTypeFlow,
            continueViewingModeFlow
        ) { baseState, commentCount, progress, viewerType, continueViewingMode ->
            BottomToolbarUiState(
                viewerType = viewerType,
                viewerTypeFixed = baseState.data.viewTypeFixedYn,
                progress = progress,
                continueViewingMode = continueViewingMode,
                comment = BottomToolbarUiState.Comment(
                    count = commentCount,
                    contentNumber = baseState.data.contentsNo,
                    volumeNumber = baseState.data.volumeNo,
                    title = baseState.data.displayVolumeName.orEmpty() + " " + baseState.data.subtitle.orEmpty()
                ),
                existNextVolume = baseState.data.volumes.nextVolume != null,
                existPreviousVolume = baseState.data.volumes.preVolume != null,
                viewerDirection = baseState.data.viewerType
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = BottomToolbarUiState()
        )

    /**
     * This flow has no replay and no buffer. emit waits until every active collector takes the
     * event, and an event emitted while nothing collects is dropped.
     */
    private val eventFlow = MutableSharedFlow<ViewerSettingEvent>()
    val sharedEventFlow: SharedFlow<ViewerSettingEvent> = eventFlow

    fun changeProgress(progress: Int) {
        viewModelScope.launch {
            eventFlow.emit(ViewerSettingEvent.ChangeProgress(progress))
        }
    }

    fun moveNextVolume() {
        viewModelScope.launch {
            eventFlow.emit(ViewerSettingEvent.MoveNextVolume)
        }
    }

    fun movePreviousVolume() {
        viewModelScope.launch {
            eventFlow.emit(ViewerSettingEvent.MovePreviousVolume)
        }
    }

    fun moveVolume(volume: MetaVolume) {
        viewModelScope.launch {
            eventFlow.emit(ViewerSettingEvent.MoveVolume(volume))
        }
    }

    fun refreshComicViewer() {
        viewModelScope.launch {
            eventFlow.emit(ViewerSettingEvent.RefreshViewer)
        }
    }

    fun startContinueViewingMode() {
        viewModelScope.launch {
            // The toolbar status is set to ON before the event is emitted, so a collector that
            // waits on the event does not hold up the status change.
            continueViewingModeFlow.emit(
                BottomToolbarUiState.ContinueViewingMode(
                    BottomToolbarUiState.ContinueViewingMode.Status.ON
                )
            )
            eventFlow.emit(ViewerSettingEvent.StartContinueViewingMode)
        }
    }

    fun stopContinueViewingMode() {
        viewModelScope.launch {
            // Works like startContinueViewingMode: the status is set to OFF first, then the stop
            // event is emitted.
            continueViewingModeFlow.emit(
                BottomToolbarUiState.ContinueViewingMode(
                    BottomToolbarUiState.ContinueViewingMode.Status.OFF
                )
            )
            eventFlow.emit(ViewerSettingEvent.StopContinueViewingMode)
        }
    }

    fun updateCommentCount(commentCount: Long) {
        viewModelScope.launch {
            commentCountFlow.emit(commentCount)
        }
    }

    /**
     * The first call is what moves bottomToolbarUiState off its default value.
     */
    fun updateLoadedViewerUiState(viewerUiState: ViewerUiState.Loaded) {
        viewModelScope.launch {
            loadedViewerUiStateFlow.emit(viewerUiState)
        }
    }

    fun updateProgress(totalPage: Int, currentPage: Int) {
        viewModelScope.launch {
            // The page numbers are stored as given, with no check that currentPage is within
            // totalPage.
            progressFlow.emit(
                BottomToolbarUiState.Progress(
                    totalPage = totalPage,
                    currentPage = currentPage
                )
            )
        }
    }

    fun updateViewerType(type: ComicViewerType, persistent: Boolean) {
        viewModelScope.launch {
            // The shown type changes even when persistent is false.
            viewerTypeFlow.emit(type)
            if (persistent) {
                // If nothing has loaded yet, the save is skipped, but the ChangeViewerType event
                // below is still emitted.
                viewerUiStateFlow.value?.let {
                    // The event is emitted only after this call returns. If the call throws, the
                    // coroutine ends before the event is emitted.
                    setComicViewerTypeUseCase.invoke(
                        SetComicViewerTypeUseCase.Params(
                            it.contentsNo,
                            type
                        )
                    )
                }
                eventFlow.emit(ViewerSettingEvent.ChangeViewerType(type))
            }
        }
    }
}
