/*
 * Turns a stream of novel TTS states into screen state and turns user actions into TTS use case
 * calls. Each incoming status maps to one of three UiState variants held in an eagerly started
 * StateFlow, and control events and webtoon download state are re-exposed the same way. Each
 * action launches a coroutine that calls a use case. Several actions first send a control command
 * and then write the same value to stored TTS state, in that order. A background-running flag is
 * kept in SavedStateHandle, and the engine's SDK major version goes with the update check, voice
 * changes and playback.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.common.coroutine.AppScope
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSControl
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSVoice
import com.naver.series.domain.model.viewer.novel.tts.WebtoonTTSDownloadState
import com.naver.series.domain.setting.IsViewerStatusBarVisibleUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.ChangeTTSVoiceUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.CheckWebtoonTTSUpdateUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.ClearWebtoonTTSDownloadErrorUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.ControlNovelViewerTTSUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.GetTTSNowPlayingFilePathUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.ListenNovelViewerTTSControlEventUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.ListenNovelViewerTTSStateUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.ListenWebtoonTTSDownloadStateUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.PlayTTSUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.PlayWithoutWebtoonTTSUseCase
import com.naver.series.domain.viewer.usecase.novel.tts.UpdateNovelTTSStateUseCase
import com.naver.webtoon.ai.mmpacktts.interfaces.MMPackTTSEngine
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import com.naver.series.domain.model.analytics.IntegrationLog

/**
 * Hilt injects every use case; the listen use cases are used only during construction to build the
 * exposed flows and are not kept as fields.
 */
@HiltViewModel
internal class NovelViewerTTSViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val controlUseCase: ControlNovelViewerTTSUseCase,
    private val updateStateUseCase: UpdateNovelTTSStateUseCase,
    private val changeVoiceUseCase: ChangeTTSVoiceUseCase,
    private val playUseCase: PlayTTSUseCase,
    private val playWithoutWebtoonUseCase: PlayWithoutWebtoonTTSUseCase,
    private val nowPlayingFilePathUseCase: GetTTSNowPlayingFilePathUseCase,
    private val checkWebtoonUpdateUseCase: CheckWebtoonTTSUpdateUseCase,
    private val clearDownloadErrorUseCase: ClearWebtoonTTSDownloadErrorUseCase,
    isViewerStatusBarVisibleUseCase: IsViewerStatusBarVisibleUseCase,
    listenNovelViewerTTSStateUseCase: ListenNovelViewerTTSStateUseCase,
    listenNovelViewerTTSControlEventUseCase: ListenNovelViewerTTSControlEventUseCase,
    listenWebtoonTTSDownloadStateUseCase: ListenWebtoonTTSDownloadStateUseCase,
) : ViewModel() {

    /**
     * Runs once per ViewModel instance; the update check's result is ignored here, and the
     * coroutine is cancelled if the ViewModel is cleared before it finishes.
     */
    init {
        viewModelScope.launch {
            checkWebtoonUpdateUseCase(
                CheckWebtoonTTSUpdateUseCase.Params(MMPackTTSEngine.ttsSdkMajorVersion)
            )
        }
    }

    /**
     * 현재 TTS의 상태.
     * UI에서 TTS를 실행할 때, 어떤 모드로 실행해야 할지 구별하기 위해 사용한다.
     */
    val uiState: StateFlow<UiState?> = listenNovelViewerTTSStateUseCase(Unit)
        .map { state ->
            when (state.status) {
                // uiState is null until the first upstream state arrives, because it starts
                // eagerly with a null initial value; consumers must handle that null.
                NovelViewerTTSState.Status.PLAYING -> {
                    UiState.TTSRunning(
                        progress = state.progressPercent,
                        state = UiState.TTSRunning.State.PLAYING,
                        title = state.subTitle,
                        selectedVoice = state.voice,
                        selectableVoices = state.voices,
                        selectedSpeed = state.speed,
                        stopAt = state.stopAt,
                        cfi = state.cfi,
                        continueNextVolumeState = state.continueNextVolumeState,
                        _contentsNo = state.contentsNo,
                        _volumeNo = state.volumeNo,
                        _isContinueMode = state.isContinueMode,
                        _didReadCompleted = state.didReadCompleted,
                    )
                }
                // An error during playback is shown as a paused player that keeps progress, voice,
                // speed, timer and cfi, rather than falling back to the released state.
                NovelViewerTTSState.Status.PAUSE,
                NovelViewerTTSState.Status.ERROR_IN_RUNNING -> {
                    UiState.TTSRunning(
                        progress = state.progressPercent,
                        state = UiState.TTSRunning.State.PAUSE,
                        title = state.subTitle,
                        selectedVoice = state.voice,
                        selectableVoices = state.voices,
                        selectedSpeed = state.speed,
                        stopAt = state.stopAt,
                        cfi = state.cfi,
                        continueNextVolumeState = state.continueNextVolumeState,
                        _contentsNo = state.contentsNo,
                        _volumeNo = state.volumeNo,
                        _isContinueMode = state.isContinueMode,
                        _didReadCompleted = state.didReadCompleted,
                    )
                }
                // A failed initialization is shown as released with didReadCompleted forced to
                // false and no next-volume state, so a start that never ran cannot report
                // completion or offer the next volume.
                NovelViewerTTSState.Status.ERROR_IN_INITIALIZE -> {
                    UiState.TTSReleased(
                        _contentsNo = state.contentsNo,
                        _volumeNo = state.volumeNo,
                        _isContinueMode = state.isContinueMode,
                        _didReadCompleted = false,
                        continueNextVolumeState = null,
                    )
                }
                // Loading carries only the content identity; the TTSLoading subclass fixes
                // didReadCompleted to false.
                NovelViewerTTSState.Status.LOADING -> {
                    UiState.TTSLoading(
                        _contentsNo = state.contentsNo,
                        _volumeNo = state.volumeNo,
                        _isContinueMode = state.isContinueMode,
                    )
                }
                // A normal release keeps didReadCompleted and continueNextVolumeState from the
                // source state, unlike the initialization-error branch above.
                NovelViewerTTSState.Status.RELEASE -> {
                    UiState.TTSReleased(
                        _contentsNo = state.contentsNo,
                        _volumeNo = state.volumeNo,
                        _isContinueMode = state.isContinueMode,
                        _didReadCompleted = state.didReadCompleted,
                        continueNextVolumeState = state.continueNextVolumeState,
                    )
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = null)

    /**
     * This flow has no replay and no buffer, so a help event emitted while nothing collects is
     * dropped, and emit suspends until the current collectors take it.
     */
    private val mutableHelpEvents = MutableSharedFlow<Unit>()
    /**
     * Exposed as a read-only Flow so only showTTSHelpInAppBrowser can emit.
     */
    val helpEvents: Flow<Unit> = mutableHelpEvents

    /**
     * Started eagerly with replay 0: control events that arrive while no UI collects are lost, and
     * a late collector sees only later events.
     */
    val controlEvents: SharedFlow<NovelViewerTTSControl> =
        listenNovelViewerTTSControlEventUseCase(Unit)
            .shareIn(viewModelScope, started = SharingStarted.Eagerly, replay = 0)

    /**
     * Read once at construction; later changes to the setting are not reflected in this value.
     */
    val statusBarVisible: Boolean = isViewerStatusBarVisibleUseCase(Unit)

    /**
     * Holds Idle until the first download state is emitted.
     */
    val webtoonDownloadState: StateFlow<WebtoonTTSDownloadState> = listenWebtoonTTSDownloadStateUseCase(Unit)
        .stateIn(viewModelScope, SharingStarted.Eagerly, WebtoonTTSDownloadState.Idle)

    /**
     * The same key string is read by isTTSRunningInBackground, and storing it in SavedStateHandle
     * lets it survive process recreation.
     */
    fun setTTSRunningInBackground(value: Boolean) {
        savedStateHandle["wasTTSRunningInBackground"] = value
    }

    /**
     * Returns false when the flag was never set.
     */
    fun isTTSRunningInBackground(): Boolean {
        return savedStateHandle["wasTTSRunningInBackground"] ?: false
    }

    /**
     * Launched because emit can suspend until collectors receive the event.
     */
    fun showTTSHelpInAppBrowser() {
        viewModelScope.launch {
            mutableHelpEvents.emit(Unit)
        }
    }

    /**
     * Asks the use case to skip the webtoon TTS download and play without it.
     */
    fun playWithoutDownload() {
        viewModelScope.launch {
            playWithoutWebtoonUseCase.skipDownload()
        }
    }

    /**
     * Clears a download error reported through webtoonDownloadState.
     */
    fun clearWebtoonTTSDownloadError() {
        viewModelScope.launch {
            clearDownloadErrorUseCase.clearDownloadError()
        }
    }

    /**
     * The engine receives the new speed first, and the stored state is updated afterwards, so both
     * hold the same value once the coroutine completes.
     */
    fun changeSpeed(speed: NovelViewerTTSSpeed) {
        viewModelScope.launch {
            controlUseCase(NovelViewerTTSControl.ChangeSpeed(speed))
            updateStateUseCase(UpdateNovelTTSStateUseCase.Parameters.UpdateSpeed(speed))
        }
    }

    /**
     * The voice change goes through a single use case that also receives the SDK major version,
     * unlike speed, which uses both control and state updates.
     */
    fun changeVoice(voice: NovelViewerTTSVoice) {
        viewModelScope.launch {
            changeVoiceUseCase(
                ChangeTTSVoiceUseCase.Params(voice, MMPackTTSEngine.ttsSdkMajorVersion)
            )
        }
    }

    /**
     * Writing null marks the next-volume prompt as handled, so later TTSRunning or TTSReleased
     * values carry no continueNextVolumeState.
     */
    fun consumeContinueNextVolumeState() {
        viewModelScope.launch {
            updateStateUseCase(UpdateNovelTTSStateUseCase.Parameters.UpdateContinueNextVolumeState(null))
        }
    }

    /**
     * A null timer cancels the stop time in the engine and in stored state, in the same order as
     * setTimer.
     */
    fun clearTimer() {
        viewModelScope.launch {
            controlUseCase(NovelViewerTTSControl.ChangeTimer(null))
            updateStateUseCase(UpdateNovelTTSStateUseCase.Parameters.UpdateTimer(null))
        }
    }

    /**
     * Resets the read-completed flag that TTSRunning and TTSReleased report as didReadCompleted.
     */
    fun clearReadComplete() {
        viewModelScope.launch {
            updateStateUseCase(
                UpdateNovelTTSStateUseCase.Parameters.ClearReadCompleted
            )
        }
    }

    /**
     * The offset is computed in Long, so large hour counts do not overflow Int. For example, hours
     * 1 and minutes 30 give 3600 + 1800 = 5400 seconds after now. Negative inputs produce an
     * instant earlier than now.
     */
    fun setTimer(hours: Int, minutes: Int) {
        viewModelScope.launch {
            val targetTime = Instant.now()
                .plusSeconds(hours * 3600L + minutes * 60L)
            // The same absolute instant goes to the engine and to stored state, so stopAt in
            // uiState matches the engine's timer.
            controlUseCase(NovelViewerTTSControl.ChangeTimer(targetTime))
            updateStateUseCase(UpdateNovelTTSStateUseCase.Parameters.UpdateTimer(targetTime))
        }
    }

    /**
     * Sentence navigation is only a control command; any position change comes back through the
     * state stream.
     */
    fun moveNextSentence() {
        viewModelScope.launch {
            controlUseCase(NovelViewerTTSControl.MoveNextSentence)
        }
    }

    fun movePreviousSentence() {
        viewModelScope.launch {
            controlUseCase(NovelViewerTTSControl.MovePreviousSentence)
        }
    }

    /**
     * Pause and resume only send commands; uiState switches between PLAYING and PAUSE when the
     * state stream reports the new status.
     */
    fun pause() {
        viewModelScope.launch {
            controlUseCase(NovelViewerTTSControl.Pause)
        }
    }

    /**
     * metaData is passed through unchanged, and resume is forwarded to the play use case together
     * with the SDK major version.
     */
    fun play(metaData: String, resume: Boolean) {
        viewModelScope.launch {
            playUseCase.execute(metaData, resume, MMPackTTSEngine.ttsSdkMajorVersion)
        }
    }

    /**
     * Unlike the other actions, this is launched in AppScope, so the release request is not
     * cancelled when viewModelScope is cancelled as the ViewModel is cleared.
     */
    fun releaseTTS() {
        AppScope.launch {
            controlUseCase(NovelViewerTTSControl.Release)
        }
    }

    fun resume() {
        viewModelScope.launch {
            controlUseCase(NovelViewerTTSControl.Resume)
        }
    }

    /**
     * Asks the engine to go on into nextVolume of the given content.
     */
    fun continuePlayNextVolume(
        contentsNo: Int,
        nextVolume: MetaVolume,
    ) {
        viewModelScope.launch {
            controlUseCase(
                NovelViewerTTSControl.ContinuePlayNextVolume(
                    contentsNo = contentsNo,
                    nextVolume = nextVolume,
                )
            )
        }
    }

    /**
     * Suspends the caller while the use case runs on the IO dispatcher; returns null whenever the
     * result carries no data.
     */
    suspend fun getNowPlayingFilePath(): String? {
        return withContext(Dispatchers.IO) {
            nowPlayingFilePathUseCase(Unit)
                .dataOrNull()
        }
    }

    /**
     * Null title and subTitle are stored as empty strings, while the other nullable fields, such
     * as squareThumbnailUrl and integrationLogList, are passed on as null.
     */
    fun updateContentInfo(
        contentsNo: Int,
        volumeNo: Int,
        authorName: String,
        title: String?,
        subTitle: String?,
        thumbnailUrl: String,
        squareThumbnailUrl: String?,
        displayVolumeName: String?,
        exclusive: Boolean,
        ageRestriction: AgeRestriction,
        genreNo: Int,
        serial: Boolean,
        integrationLogList: List<IntegrationLog>?,
    ) {
        viewModelScope.launch {
            updateStateUseCase(
                UpdateNovelTTSStateUseCase.Parameters.UpdateVolume(
                    contentsNo = contentsNo,
                    volumeNo = volumeNo,
                    author = authorName,
                    title = title.orEmpty(),
                    subTitle = subTitle.orEmpty(),
                    thumbnailUrl = thumbnailUrl,
                    squareThumbnailUrl = squareThumbnailUrl,
                    displayVolumeName = displayVolumeName,
                    exclusive = exclusive,
                    ageRestriction = ageRestriction,
                    genreNo = genreNo,
                    serial = serial,
                    integrationLogList = integrationLogList,
                )
            )
        }
    }

    /**
     * The base class holds the identity fields every variant exposes. Each data class takes them
     * as private underscore-prefixed constructor properties and forwards them, so they also take
     * part in that variant's equals and copy.
     */
    sealed class UiState(
        val contentsNo: Int,
        val volumeNo: Int,
        val isContinueMode: Boolean,
        val didReadCompleted: Boolean,
    ) {
        /**
         * TTS가 재생상태는 아니고, service는 실행 중인 상태.
         *
         * - TTS를 중지(stop)했을 때
         * - TTS의 재생이 완료된 경우
         */
        data class TTSReleased(
            private val _contentsNo: Int,
            private val _volumeNo: Int,
            private val _isContinueMode: Boolean,
            private val _didReadCompleted: Boolean,
            val continueNextVolumeState: NovelViewerTTSState.ContinueNextVolumeState?,
        ) : UiState(_contentsNo, _volumeNo, _isContinueMode, _didReadCompleted)

        /**
         * TTS가 재생상태이거나 일시정지 상태. service가 실행 중인 상태도 포함.
         *
         * - TTS를 실행하고 바로인 경우 (재생 전에 TTS 엔진 로딩이 필요해 재생이 약간 지연되어 있음)
         * - TTS를 재생 중이거나, 일시정지인 경우
         */
        data class TTSRunning(
            val progress: Int,
            val state: State,
            val title: String,
            val selectedVoice: NovelViewerTTSVoice?,
            val selectableVoices: List<NovelViewerTTSVoice>,
            val selectedSpeed: NovelViewerTTSSpeed,
            val stopAt: Instant?,
            private val cfi: String?,
            val continueNextVolumeState: NovelViewerTTSState.ContinueNextVolumeState?,
            private val _contentsNo: Int,
            private val _volumeNo: Int,
            private val _isContinueMode: Boolean,
            private val _didReadCompleted: Boolean,
        ) : UiState(_contentsNo, _volumeNo, _isContinueMode, _didReadCompleted) {
            /**
             * Only two values exist because ERROR_IN_RUNNING is mapped to PAUSE when uiState is
             * built.
             */
            enum class State { PLAYING, PAUSE }
        }

        /**
         * TTS 재생을 대기하고 있는 상태. service는 아직 동작하지 않았다.
         */
        data class TTSLoading(
            private val _contentsNo: Int,
            private val _volumeNo: Int,
            private val _isContinueMode: Boolean,
        ) : UiState(_contentsNo, _volumeNo, _isContinueMode, didReadCompleted = false)
    }

    /**
     * Declared with no members.
     */
    companion object
}
