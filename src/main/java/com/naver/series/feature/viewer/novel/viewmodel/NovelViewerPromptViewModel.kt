/*
 * Holds the state of a novel read-aloud prompt and turns user actions into events for a separate
 * player to act on. Commands such as play, pause, moveTo and release emit Event values on
 * eventFlow from viewModelScope. The player reports back through setPlaying, setInPause,
 * setReleased and markDone, which write uiState. Title, speed, highlight style and progress live
 * in plain fields and are copied into uiState only while it is Playing or InPause. A separate
 * syncState records whether the prompt was active and which speed was last applied, so callers can
 * tell when playback must restart.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.domain.setting.IsViewerStatusBarVisibleUseCase
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerPromptHighlightStyle
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerPromptUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NovelViewerPromptViewModel @Inject constructor(
    isViewerStatusBarVisibleUseCase: IsViewerStatusBarVisibleUseCase
) : ViewModel() {

    /**
     * Sent on a MutableSharedFlow with no replay or buffer. If nothing is collecting, an event is
     * dropped. If there are collectors, emit suspends until they take it.
     */
    sealed class Event {
        data object Release : Event()
        class Play(val cfi: String?) : Event()
        data object Pause : Event()
        data object Resume : Event()

        data object MoveToNextSentence : Event()
        data object MoveToPreviousSentence : Event()
    }


    /**
     * Read once when the ViewModel is built and not refreshed afterwards.
     */
    val isStatusBarVisible : Boolean = isViewerStatusBarVisibleUseCase(Unit)
    private val mutableUiState: MutableStateFlow<NovelViewerPromptUiState> =
        MutableStateFlow(NovelViewerPromptUiState.Released)
    val uiState: StateFlow<NovelViewerPromptUiState> = mutableUiState

    /**
     * Prompt 종료(Release) 후 TTS 스피드 동기화 상태.
     * wasPromptActive: Play 후 prompt가 관리하는 상태 여부
     * lastAppliedSpeed: 마지막으로 적용된 스피드값
     *
     * !wasPromptActive: 스피드가 바뀐 것으로 간주
     * wasPromptActive && speed == lastAppliedSpeed : 사용자가 스피드를 변경한 적 없음
     * wasPromptActive && speed != lastAppliedSpeed : 사용자가 스피드를 변경함
     */
    private data class PromptActiveSyncState(
        val wasPromptActive: Boolean = false,
        val lastAppliedSpeed: NovelViewerTTSSpeed? = null,
    )

    /**
     * Starts inactive with no speed, so the first updateSpeedIfChanged call always reports a
     * change.
     */
    private val syncState = MutableStateFlow(PromptActiveSyncState())

    private val events = MutableSharedFlow<Event>()
    val eventFlow: SharedFlow<Event> = events

    fun play(cfi: String? = null) {
        viewModelScope.launch {
            // From InPause the player is asked to resume rather than restart. Every other state,
            // Playing included, goes to Loading and emits Play with cfi passed through unchanged.
            if (mutableUiState.value is NovelViewerPromptUiState.InPause) events.emit(Event.Resume)
            else {
                // Set before emitting so the UI shows Loading at once; the player is expected to
                // move it on with setPlaying.
                mutableUiState.value = NovelViewerPromptUiState.Loading
                events.emit(Event.Play(cfi))
            }
        }
    }

    fun pause() {
        viewModelScope.launch { events.emit(Event.Pause) }
    }

    /**
     * Rebuilds the state from the current fields, so it can be called from any state, including
     * Loading or Released.
     */
    fun setInPause() {
        mutableUiState.value = NovelViewerPromptUiState.InPause(
            title = title,
            highlightStyle = highlightStyle,
            speed = ttsSpeed,
            progress = progress
        )
    }

    fun setPlaying() {
        mutableUiState.value = NovelViewerPromptUiState.Playing(
            title = title,
            highlightStyle = highlightStyle,
            speed = ttsSpeed,
            progress = progress
        )
    }

    /**
     * Only translates the selector into the matching event; sentence movement itself happens in
     * the collector.
     */
    fun moveTo(where: MoveToWhere) {
        viewModelScope.launch {
            when (where) {
                MoveToWhere.NextSentence -> events.emit(Event.MoveToNextSentence)
                MoveToWhere.PreviousSentence -> events.emit(Event.MoveToPreviousSentence)
            }
        }
    }

    private var progress: Float = 0f
    fun updateProgress(progress: Float) {
        this.progress = progress
        refreshUiState()
    }

    fun release() {
        viewModelScope.launch {
            // Both steps run in one coroutine, so the state only becomes Released after emit
            // returns.
            events.emit(Event.Release)
            setReleased()
        }
    }

    fun setReleased() {
        mutableUiState.value = NovelViewerPromptUiState.Released
    }

    /**
     * UiState 가 Released 인데 wasPromptActive 가 남아 있는 이탈 케이스를 판정한다.
     */
    fun isReleasedAndPromptActive(): Boolean {
        // True after a release when markPromptInactive has not yet been called.
        return uiState.value == NovelViewerPromptUiState.Released && syncState.value.wasPromptActive
    }

    /**
     * 최신 스피드 값과 동기화한다.
     * 이전 값과 다르다면, 다시 play를 수행할 것이다.
     * @return 스피드값이 바뀐 경우 true, 아닌경우 false
     */
    fun updateSpeedIfChanged(speed: NovelViewerTTSSpeed): Boolean {
        // Compare-and-set loop that retries if another thread changed syncState between the read
        // and the write. Example: inactive, speed 1.2 returns true and stores active/1.2. Calling
        // again with 1.2 returns false. Calling with 1.5 returns true and stores 1.5. After
        // markPromptInactive, 1.5 returns true again.
        while (true) {
            val oldState = syncState.value
            val isSpeedChanged = !oldState.wasPromptActive || oldState.lastAppliedSpeed != speed
            val newState = oldState.copy(
                wasPromptActive = true,
                lastAppliedSpeed = if (isSpeedChanged)  speed else oldState.lastAppliedSpeed,
            )
            if (syncState.compareAndSet(oldState, newState)) {
                return isSpeedChanged
            }
        }
    }

    /**
     * Prompt가 닫히면 호출한다. TTS 스피드 변경 감지를 위해 **이탈 시 반드시 호출**해야 하는 함수다.
     * @see updateSpeedIfChanged
     */
    fun markPromptInactive() {
        // lastAppliedSpeed is kept, but because the flag is false, the next updateSpeedIfChanged
        // reports a change regardless.
        syncState.update { it.copy(wasPromptActive = false) }
    }

    /**
     * Assigning this field directly does not touch uiState; setHighlightStyle also calls
     * refreshUiState.
     */
    internal var highlightStyle: NovelViewerPromptHighlightStyle =
        NovelViewerPromptHighlightStyle.BACKGROUND
    fun setHighlightStyle(style: NovelViewerPromptHighlightStyle) {
        highlightStyle = style
        refreshUiState()
    }
    fun getHighlightStyle(): NovelViewerPromptHighlightStyle {
        return highlightStyle
    }

    private var title: String = ""
    fun setTitle(title: String) {
        this.title = title
        refreshUiState()
    }

    private var ttsSpeed : NovelViewerTTSSpeed = NovelViewerTTSSpeed(1f)
    fun setTtsSpeed(speed : NovelViewerTTSSpeed) {
        ttsSpeed = speed
        refreshUiState()
    }

    /**
     * 프롬프트의 상태가 Playing 또는 InPause 이면 최신 데이터로 갱신함.
     */
    private fun refreshUiState() {
        // In Loading, Released or Done the new field values are not shown. They appear at the next
        // setPlaying or setInPause, which read the fields.
        when (val uiState = uiState.value) {
            is NovelViewerPromptUiState.Playing -> mutableUiState.value = uiState.copy(
                title = title,
                highlightStyle = highlightStyle,
                speed = ttsSpeed,
                progress = progress,
            )

            is NovelViewerPromptUiState.InPause -> mutableUiState.value = uiState.copy(
                title = title,
                highlightStyle = highlightStyle,
                speed = ttsSpeed,
                progress = progress,
            )

            NovelViewerPromptUiState.Loading,
            NovelViewerPromptUiState.Released,
            NovelViewerPromptUiState.Done,
            -> {
                // do nothing
            }
        }
    }

    data class Timer(val hours: Int, val minutes: Int) {
        fun isZero() = hours == 0 && minutes == 0
    }

    var timerEndTime: Instant? = null
        private set
    fun setSleepTimer(timer: Timer) {
        // A zero timer means stop now: the end time is cleared, then Release is emitted and the
        // state becomes Released.
        if (timer.isZero())  {
            cancelTimer()
            release()
        } else {
            // Long arithmetic keeps large hour values from overflowing Int. Example: Timer(1, 30)
            // gives 3600 + 1800 = 5400 seconds from now.
            timerEndTime = Instant.now().plusSeconds(timer.hours * 3600L + timer.minutes * 60L)
            refreshUiState()
        }
    }

    fun cancelTimer() {
        timerEndTime = null
        refreshUiState()
    }

    fun markDone() {
        // Done is left unchanged by refreshUiState until setPlaying, setInPause or a release
        // replaces it.
        mutableUiState.value = NovelViewerPromptUiState.Done
    }

    sealed class MoveToWhere {
        data object NextSentence : MoveToWhere()
        data object PreviousSentence : MoveToWhere()
    }
}
