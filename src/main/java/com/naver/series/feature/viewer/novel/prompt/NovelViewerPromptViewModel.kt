/*
 * Tracks the playback state of a novel viewer's read-aloud prompt and sends one-off commands to
 * the viewer. Title, speed, highlight style and progress are kept in private fields. Each setter
 * updates one field, then refreshState rebuilds a Playing or InPause state from all four, while
 * Stopped, Loading and Hidden are left unchanged. Page turns, start, go-to and stop commands go
 * out on the events SharedFlow, emitted from viewModelScope coroutines. A sleep timer's end time
 * is kept separately and exposed read-only.
 */
package com.naver.series.feature.viewer.novel.prompt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.viewer.model.ReadingSpeed
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NovelViewerPromptViewModel @Inject constructor() : ViewModel() {

    var timerEnd: Instant? = null
        private set

    data class Timer(val hours: Int, val minutes: Int)

    fun setTimer(timer: Timer) {
        /**
         * The sum is computed in Long, so large hour counts cannot overflow Int; for example,
         * Timer(1, 30) gives 3600 + 1800 = 5400 seconds from now.
         */
        timerEnd = Instant.now().plusSeconds((timer.hours * 3600L + timer.minutes * 60L))
        refreshState()
    }

    fun resetTimer() {
        timerEnd = null
        refreshState()
    }

    sealed class ViewerEvent {
        object PreviousPage : ViewerEvent()
        object NextPage : ViewerEvent()
        object Start : ViewerEvent()
        class GoTo(val cfi: String?) : ViewerEvent()
        object Stop : ViewerEvent()
    }

    enum class HighlightStyle {
        BACKGROUND, UNDERLINE
    }

    sealed class PlaybackState {
        object Stopped : PlaybackState()
        object Hidden : PlaybackState()
        object Loading: PlaybackState()

        data class InPause(
            val title: String,
            val highlightStyle: HighlightStyle,
            val speed: ReadingSpeed,
            val progress: Float
        ) : PlaybackState()

        data class Playing(
            val title: String,
            val highlightStyle: HighlightStyle,
            val speed: ReadingSpeed,
            val progress: Float
        ) : PlaybackState()
    }

    private val mutableState = MutableStateFlow<PlaybackState>(PlaybackState.Stopped)
    private var title = ""
    private var speed = ReadingSpeed(1f)
    internal var highlightStyle = HighlightStyle.BACKGROUND
    private var progress = 0f

    val state: StateFlow<PlaybackState> = mutableState

    /**
     * With no replay or buffer, emit suspends until every current subscriber has taken the event,
     * and events emitted while nobody collects are lost.
     */
    private val mutableEvents = MutableSharedFlow<ViewerEvent>()
    val events: SharedFlow<ViewerEvent> = mutableEvents

    /**
     * Only Playing and InPause carry the fields, so only they are rebuilt. StateFlow drops a value
     * equal to the current one, so collectors are notified only when a field actually differs.
     */
    private fun refreshState() {
        mutableState.value = when (mutableState.value) {
            is PlaybackState.Playing -> PlaybackState.Playing(title, highlightStyle, speed, progress)
            is PlaybackState.InPause -> PlaybackState.InPause(title, highlightStyle, speed, progress)
            is PlaybackState.Loading, is PlaybackState.Stopped, is PlaybackState.Hidden -> mutableState.value
        }
    }

    fun hide() {
        mutableState.value = PlaybackState.Hidden
    }

    fun pause() {
        mutableState.value = PlaybackState.InPause(title, highlightStyle, speed, progress)
    }

    fun play() {
        mutableState.value = PlaybackState.Playing(title, highlightStyle, speed, progress)
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        refreshState()
    }

    fun stop() {
        mutableState.value = PlaybackState.Stopped
    }

    sealed class SeekTarget {

        object Forward: SeekTarget()

        object Backward: SeekTarget()
    }

    fun seek(where: SeekTarget) {
        viewModelScope.launch {
            when(where) {
                SeekTarget.Backward -> mutableEvents.emit(ViewerEvent.PreviousPage)
                SeekTarget.Forward -> mutableEvents.emit(ViewerEvent.NextPage)
            }
        }
    }

    fun sendStart() {
        viewModelScope.launch {
            mutableEvents.emit(ViewerEvent.Start)
        }
    }

    fun navigateTo(cfi: String? = null) {
        viewModelScope.launch {
            // Loading is set before GoTo goes out, so setter calls made during the load leave it
            // Loading until play or pause is called.
            mutableState.value = PlaybackState.Loading
            mutableEvents.emit(ViewerEvent.GoTo(cfi))
        }
    }

    fun getHighlightStyle(): HighlightStyle = highlightStyle

    fun sendStop() {
        viewModelScope.launch {
            // stop() runs only after emit returns, meaning subscribers have received Stop before
            // the state becomes Stopped.
            mutableEvents.emit(ViewerEvent.Stop)
            stop()
        }
    }

    fun setSpeed(speed: ReadingSpeed) {
        this.speed = speed
        refreshState()
    }

    fun setHighlightStyle(style: HighlightStyle) {
        this.highlightStyle = style
        refreshState()
    }

    fun setTitle(title: String) {
        this.title = title
        refreshState()
    }
}
