/*
 * Holds the state of a novel viewer's bottom bar in read mode and turns its button actions into
 * one-time events. Each setter reads the current UiState, builds a changed copy and publishes it
 * on a StateFlow, so fields set by other setters are kept. Each action method launches a coroutine
 * in viewModelScope, because emitting an event on the SharedFlow suspends. Progress goes out as a
 * 0–1 fraction and comes back in as a whole percent.
 */
package com.naver.series.feature.viewer.novel.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class NovelViewerSettingsBottomBarInReadModeViewModel @Inject constructor() : ViewModel() {
    companion object

    sealed class ViewModelEvent {
        data class ChangeEPubProgress(val progress: Float) : ViewModelEvent()
        object PreviousVolumeRequest : ViewModelEvent()
        object NextVolumeRequest : ViewModelEvent()
        object CommentsRequest : ViewModelEvent()
        object SettingsRequest : ViewModelEvent()
        object CloseRequest : ViewModelEvent()
    }

    private val uiStateFlow = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = uiStateFlow

    /**
     * No replay and no buffer: an event emitted while nothing collects is dropped, not kept for a
     * later collector.
     */
    private val effectChannel = MutableSharedFlow<ViewModelEvent>()
    val effects: SharedFlow<ViewModelEvent> = effectChannel

    /**
     * Turns a percent into a fraction, for example 37 to 0.37, the reverse of setProgress.
     */
    fun changeProgress(progress: Int) {
        viewModelScope.launch {
            effectChannel.emit(ViewModelEvent.ChangeEPubProgress(progress / 100f))
        }
    }

    fun setBottomMenuEnabled(isBottomMenuEnabled: Boolean) {
        uiStateFlow.value = uiState.value.copy(isBottomMenuEnabled = isBottomMenuEnabled)
    }

    fun moveToPreviousVolume() {
        viewModelScope.launch {
            effectChannel.emit(ViewModelEvent.PreviousVolumeRequest)
        }
    }

    fun moveToNextVolume() {
        viewModelScope.launch {
            effectChannel.emit(ViewModelEvent.NextVolumeRequest)
        }
    }

    fun openComments() {
        viewModelScope.launch {
            effectChannel.emit(ViewModelEvent.CommentsRequest)
        }
    }

    fun openSettings() {
        viewModelScope.launch {
            effectChannel.emit(ViewModelEvent.SettingsRequest)
        }
    }

    fun close() {
        viewModelScope.launch {
            effectChannel.emit(ViewModelEvent.CloseRequest)
        }
    }

    /**
     * The nested copy changes only the count and keeps the title and numbers stored by
     * setVolumeInfo.
     */
    fun setCommentCount(commentCount: Int) {
        uiStateFlow.value = uiState.value.copy(
            comment = uiState.value.comment.copy(count = commentCount)
        )
    }

    /**
     * isEnabled becomes the enable flag, and isChecked picks status ON (true) or OFF (false).
     */
    fun setMarathonMode(isEnabled: Boolean, isChecked: Boolean) {
        uiStateFlow.value = uiState.value.copy(
            continueViewingMode = UiState.MarathonMode(
                enable = isEnabled,
                status = if (isChecked) UiState.MarathonMode.MarathonStatus.ON else UiState.MarathonMode.MarathonStatus.OFF
            )
        )
    }

    fun setEPubDirection(direction: UiState.EPubDirection) {
        uiStateFlow.value = uiState.value.copy(
            ePubDirection = direction
        )
    }

    /**
     * Turns a fraction into a rounded percent, for example 0.456 to 45.6 to 46; a NaN input makes
     * roundToInt throw.
     */
    fun setProgress(progress: Float) {
        uiStateFlow.value = uiState.value.copy(
            progress = (progress * 100).roundToInt()
        )
    }

    fun setVolumeInfo(
        existenceOfPreviousVolume: Boolean,
        existenceOfNextVolume: Boolean,
        title: String,
        contentNumber: Int,
        volumeNumber: Int
    ) {
        // The comment count is kept, so setCommentCount and this call can run in either order.
        uiStateFlow.value = uiState.value.copy(
            existenceOfPreviousVolume = existenceOfPreviousVolume,
            existenceOfNextVolume = existenceOfNextVolume,
            comment = uiState.value.comment.copy(
                title = title,
                contentNumber = contentNumber,
                volumeNumber = volumeNumber
            )
        )
    }

    data class UiState(
        val ePubDirection: EPubDirection = EPubDirection.PAGE,
        val continueViewingMode: MarathonMode = MarathonMode(),
        val progress: Int = 0,
        val comment: Comment = Comment(),
        val existenceOfPreviousVolume: Boolean = false,
        val existenceOfNextVolume: Boolean = false,
        val isBottomMenuEnabled: Boolean = false
    ) {
        enum class EPubDirection {
            PAGE, SCROLL
        }

        data class MarathonMode(
            val enable: Boolean = false,
            val status: MarathonStatus = MarathonStatus.OFF
        ) {
            enum class MarathonStatus {
                ON, OFF
            }
        }

        data class Comment(
            val count: Int = 0,
            val contentNumber: Int? = null,
            val volumeNumber: Int? = null,
            val title: String = ""
        ) {
            /**
             * Worked out once when each Comment is built, and true only when both numbers are
             * non-null, for example contentNumber 3 with volumeNumber null gives false.
             */
            val hasNumbers = contentNumber != null && volumeNumber != null
        }
    }
}
