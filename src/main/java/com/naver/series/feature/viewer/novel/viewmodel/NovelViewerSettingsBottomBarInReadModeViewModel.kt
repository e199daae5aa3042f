/*
 * Holds the state of the novel viewer's bottom settings bar in read mode and turns bar actions
 * into one-shot events. Each setter replaces the whole UiState through copy, so untouched fields
 * keep their values. Action methods only post an Event to eventFlow for an observer to act on.
 * Progress moves both ways: updateProgress debounces fractional progress into a percent, while
 * setProgress applies a percent at once and posts it back as a fraction.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.event.EventStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NovelViewerSettingsBottomBarInReadModeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Immutable snapshot of the bar. Every change builds a new instance, so collectors of uiState
     * see each update as a distinct value.
     */
    data class UiState(
        val ePubDirection: EPubDirection = EPubDirection.PAGE,
        val bingeMode: BindgeMode = BindgeMode(),
        val progress: Int = 0,
        val comment: Comment = Comment(),
        val existenceOfPreviousVolume: Boolean = false,
        val existenceOfNextVolume: Boolean = false,
        val isBottomMenuEnabled: Boolean = false
    ) {
        enum class EPubDirection {
            PAGE, SCROLL
        }

        data class BindgeMode(val enable: Boolean = false, val status: Status = Status.OFF) {
            enum class Status {
                ON, OFF
            }
        }

        data class Comment(
            val count: Long = 0L,
            val contentNumber: Int? = null,
            val volumeNumber: Int? = null,
            val title: String = ""
        ) {
            /**
             * Computed once per instance. Because updateVolumeInfo produces a new Comment through
             * copy, the value is refreshed there. It stays false until both numbers have been set.
             */
            val hasContentAndVolume: Boolean = contentNumber != null && volumeNumber != null
        }
    }

    /**
     * Only ChangeEPubProgress carries data. Its progress is a fraction, so 30 percent is sent as
     * 0.3.
     */
    sealed class Event {
        object StartContinueViewingMode : Event()
        object StopContinueViewingMode : Event()
        object MoveNextVolume : Event()
        object MovePreviousVolume : Event()
        object RefreshNovelViewer : Event()
        data class ChangeEPubProgress(val progress: Float) : Event()
    }

    private val mutableUiState = MutableStateFlow(UiState())

    val uiState: StateFlow<UiState> = mutableUiState
    val eventFlow = EventStateFlow<Event>()

    fun setBottomMenuEnabled(isBottomMenuEnabled: Boolean) {
        mutableUiState.value = mutableUiState.value.copy(isBottomMenuEnabled = isBottomMenuEnabled)
    }

    fun moveToNextVolume() {
        eventFlow.post(Event.MoveNextVolume)
    }

    fun moveToPreviousVolume() {
        eventFlow.post(Event.MovePreviousVolume)
    }

    fun refreshNovelViewer() {
        eventFlow.post(Event.RefreshNovelViewer)
    }

    fun startContinueViewingMode() {
        eventFlow.post(Event.StartContinueViewingMode)
    }

    fun stopContinueViewingMode() {
        eventFlow.post(Event.StopContinueViewingMode)
    }

    fun setCommentCount(commentCount: Long) {

        // Replaces only count, so the volume numbers and title set by updateVolumeInfo are kept.
        with(mutableUiState) {
            value =
                value.copy(comment = value.comment.copy(count = commentCount))
        }
    }

    /**
     * isEnabled becomes enable and isChecked becomes status. For example, (true, false) gives
     * BindgeMode(enable = true, status = OFF).
     */
    fun setBingeMode(isEnabled: Boolean, isChecked: Boolean) {
        mutableUiState.value = mutableUiState.value.copy(
            bingeMode = UiState.BindgeMode(
                isEnabled,
                when (isChecked) {
                    true -> UiState.BindgeMode.Status.ON
                    false -> UiState.BindgeMode.Status.OFF
                }
            )
        )
    }

    fun setEPubDirection(direction: UiState.EPubDirection) {
        mutableUiState.value = mutableUiState.value.copy(ePubDirection = direction)
    }

    /**
     * Holds the pending debounced write. It is shared with setProgress, which cancels it.
     */
    private var updateJob: Job? = null

    fun updateProgress(progress: Float) {
        // Converts the fraction to a rounded percent, for example 0.456 becomes 45.6 and then 46.
        val newProgress = (progress * 100).roundToInt()

        // Debounce progress updates; a newer call cancels the pending one
        updateJob?.cancel()
        // Within a burst of calls less than 100 ms apart, only the last one writes progress. The
        // job also ends when viewModelScope is cancelled.
        updateJob = viewModelScope.launch {
            delay(100)

            mutableUiState.value = mutableUiState.value.copy(progress = newProgress)
        }
    }

    fun updateVolumeInfo(
        existenceOfPreviousVolume: Boolean,
        existenceOfNextVolume: Boolean,
        title: String,
        contentNumber: Int,
        volumeNumber: Int
    ) {
        // Reads the current comment so that its count survives while the title and numbers change.
        mutableUiState.value = mutableUiState.value.copy(
            existenceOfPreviousVolume = existenceOfPreviousVolume,
            existenceOfNextVolume = existenceOfNextVolume,
            comment = mutableUiState.value.comment.copy(
                contentNumber = contentNumber,
                volumeNumber = volumeNumber,
                title = title,
            )
        )
    }


    fun setProgress(progress: Int) {
        mutableUiState.value = mutableUiState.value.copy(progress = progress)

        // Cancelling here keeps a pending debounced update from overwriting the percent that was
        // just set.
        updateJob?.cancel()
        eventFlow.post(Event.ChangeEPubProgress(progress.toFloat() / 100))
    }

    companion object
}
