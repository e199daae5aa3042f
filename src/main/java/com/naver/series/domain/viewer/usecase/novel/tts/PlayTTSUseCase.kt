/*
 * Starts novel-viewer TTS playback. It may first offer a voice-model download and wait for it to
 * finish, then mark the shared TTS state as LOADING and choose between releasing, switching the
 * voice or playing. State changes go to the state repository and commands go out as control
 * events. changeVoice and reportInitializeError each send an event and write the matching state.
 */
package com.naver.series.domain.viewer.usecase.novel.tts

import com.naver.series.core.architecture.repository.SingleEventRepository
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.model.viewer.novel.WebtoonTTSModelFileUpdateInfoItem
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSControl
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSVoice
import com.naver.series.domain.model.viewer.novel.tts.WebtoonTTSDownloadState
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.NovelViewerTTSControlEventRepository
import com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository

/**
 * 소설 뷰어 TTS 재생 UseCase
 */
internal class PlayTTSUseCase @Inject constructor(
    private val oneTimePreferenceRepository: OneTimePreferenceRepository,
    private val webtoonTTSRepository: NovelViewerWebtoonTTSRepository,
    @NovelViewerTTSStateRepository private val ttsStateRepository: SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState>,
    @NovelViewerTTSControlEventRepository private val ttsControlEventRepository: SingleEventRepository<NovelViewerTTSControl>,
    private val networkStateChecker: NetworkStateChecker,
) {

    /**
     * currentCfi is passed unchanged to the final Play event.
     */
    suspend fun execute(currentCfi: String, isContinueMode: Boolean, ttsSdkMajorVersion: Int) {
        val isFirstDownload = oneTimePreferenceRepository.isNewDotEnabled().not()
        val initialState = ttsStateRepository.state.first()

        // TTS가 가장 처음 실행되었거나 플레이 가능한 음성이 없으면서, 네트워크 연결상태일 경우
        val checkNetwork = !isFirstDownload && hasPlayableVoice(initialState.voices) || !networkStateChecker.isConnected()

        // The download step runs only when the device is connected and either isFirstDownload is
        // true or the initial voices hold nothing playable. For example, a connected call with
        // only an undownloaded WebtoonVoice enters it, while an offline call always skips it.
        if (!checkNetwork) {
            oneTimePreferenceRepository.setOneTimeFlag(true)
            val fileInfo = getDownloadTTSFileInfo(ttsSdkMajorVersion)
            webtoonTTSRepository.updateTtsDownloadState(WebtoonTTSDownloadState.DownloadConfirmation(fileInfo))

            // Suspends until the first terminal value arrives. Failed or DownloadSkipped end the
            // wait as they are, and other non-Success values are dropped. Success first applies
            // the default voice, or reports an initialization error when there is none.
            webtoonTTSRepository.observeTtsDownloadProgress()
                .filter { ttsDownloadState ->
                    when {
                        ttsDownloadState is WebtoonTTSDownloadState.Failed || ttsDownloadState == WebtoonTTSDownloadState.DownloadSkipped -> {
                            true
                        }

                        ttsDownloadState != WebtoonTTSDownloadState.Success -> {
                            false
                        }

                        else -> {
                            webtoonTTSRepository.getDefaultTtsVoice()?.also {
                                changeVoice(it)
                            } ?: ttsStateRepository.state.firstOrNull()?.also {
                                reportInitializeError(it)
                            }
                            true
                        }
                    }
                }
                .first()
        }

        // Reads the state again so its voices reflect any download. If no state is present, these
        // checks are skipped but Play is still emitted. The checks below use this snapshot from
        // before LOADING was written.
        ttsStateRepository.state.firstOrNull()?.let { currentState ->
            ttsStateRepository.handle(
                currentState.copy(
                    status = NovelViewerTTSState.Status.LOADING,
                    isContinueMode = isContinueMode
                )
            )

            // With no system voice and no downloaded webtoon voice, Release is emitted and Play is
            // never sent.
            if (!hasPlayableVoice(currentState.voices)) {
                ttsControlEventRepository.emit(NovelViewerTTSControl.Release)
                return // TTS 음성 데이터를 받은 것이 없기 때문에 play를 하지 않음
            }

            // WebtoonVoice가 설정되어있지만 ModelFile이 없는 경우 대비
            if (currentState.voice is NovelViewerTTSVoice.WebtoonVoice && !webtoonTTSRepository.isTtsModelDownloaded()) {
                // Falls back to the selected voice. If there is none, the error is reported from
                // the snapshot, and Play is still emitted afterwards.
                webtoonTTSRepository.getSelectedTtsVoice()?.also {
                    changeVoice(it)
                } ?: reportInitializeError(currentState)
            }
        }

        ttsControlEventRepository.emit(NovelViewerTTSControl.Play(currentCfi))
    }

    /**
     * Reads the latest state rather than a caller's snapshot, so fields written earlier, such as
     * LOADING, are kept.
     */
    private suspend fun changeVoice(voice: NovelViewerTTSVoice) {
        ttsControlEventRepository.emit(NovelViewerTTSControl.ChangeVoice(voice))
        ttsStateRepository.handle(ttsStateRepository.state.first().copy(voice = voice))
    }

    /**
     * The ERROR_IN_INITIALIZE state copies every other field from the given snapshot.
     */
    private suspend fun reportInitializeError(state: NovelViewerTTSState) {
        ttsControlEventRepository.emit(NovelViewerTTSControl.ErrorWhileInitialize)
        ttsStateRepository.handle(state.copy(status = NovelViewerTTSState.Status.ERROR_IN_INITIALIZE))
    }

    private suspend fun getDownloadTTSFileInfo(ttsSdkMajorVersion: Int): WebtoonTTSModelFileUpdateInfoItem {
        return webtoonTTSRepository.getWebtoonTTSFileUpdateInfo(
            false,
            ttsSdkMajorVersion
        )
    }

    /**
     * Returns true for any SystemVoice or any WebtoonVoice that is downloaded. For example, a list
     * holding only WebtoonVoice with isDownloaded false gives false.
     */
    private fun hasPlayableVoice(voices: List<NovelViewerTTSVoice>): Boolean {
        return voices.any { voice -> voice is NovelViewerTTSVoice.SystemVoice } ||
                voices.any { voice -> voice is NovelViewerTTSVoice.WebtoonVoice && voice.isDownloaded }
    }
}
