/*
 * Switches the novel viewer's text-to-speech voice, first fetching the webtoon voice model when it
 * is missing from the device. When a download is needed, playback is paused, a download-required
 * state carrying the voice and file info is pushed to the repository, and execution suspends until
 * progress reports failure or success. The voice changes only on success, but playback resumes
 * after either outcome. Otherwise the voice changes at once, with no pause or resume.
 */
package com.naver.series.domain.viewer.usecase.novel.tts

import com.naver.series.core.architecture.repository.SingleEventRepository
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.viewer.novel.WebtoonTTSModelFileUpdateInfoItem
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSControl
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSVoice
import com.naver.series.domain.model.viewer.novel.tts.WebtoonTTSDownloadState
import com.naver.series.domain.repository.viewer.NovelViewerWebtoonTTSRepository
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.NovelViewerTTSControlEventRepository
import com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository

class ChangeTTSVoiceUseCase @Inject constructor(
    private val webtoonTTSRepository: NovelViewerWebtoonTTSRepository,
    @NovelViewerTTSControlEventRepository private val ttsControlEventRepository: SingleEventRepository<NovelViewerTTSControl>,
    @NovelViewerTTSStateRepository private val ttsStateRepository: SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState>
) : CoroutineUseCase<ChangeTTSVoiceUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        if (params.voice.needsVoiceDownload()) {
            ttsControlEventRepository.emit(NovelViewerTTSControl.Pause)
            webtoonTTSRepository.updateTtsDownloadState(
                WebtoonTTSDownloadState.VoiceDownloadRequired(
                    params.voice,
                    getDownloadTTSFileInfo(params.ttsSdkMajorVersion)
                )
            )
            // Wait until the voice model download either fails or succeeds
            val ttsDownloadState = webtoonTTSRepository.observeTtsDownloadProgress().filter {
                // Failed is matched by type and Success by equality, so every other progress state
                // is skipped and first() suspends until one of these arrives.
                it is WebtoonTTSDownloadState.Failed || it == WebtoonTTSDownloadState.Success
            }.first()
            if (ttsDownloadState == WebtoonTTSDownloadState.Success) {
                changeVoice(params.voice)
            }
        } else {
            changeVoice(params.voice)
            // Returning here skips the Resume emit, since this path never paused playback.
            return
        }
        ttsControlEventRepository.emit(NovelViewerTTSControl.Resume)
    }

    /**
     * True only for a WebtoonVoice while the model is not downloaded.
     */
    private fun NovelViewerTTSVoice.needsVoiceDownload(): Boolean {
        val isDownloaded = webtoonTTSRepository.isTtsModelDownloaded()
        return this is NovelViewerTTSVoice.WebtoonVoice && !isDownloaded
    }

    private suspend fun getDownloadTTSFileInfo(ttsSdkMajorVersion: Int): WebtoonTTSModelFileUpdateInfoItem =
        webtoonTTSRepository.getWebtoonTTSFileUpdateInfo(false, ttsSdkMajorVersion)

    private suspend fun changeVoice(voice: NovelViewerTTSVoice) {
        ttsControlEventRepository.emit(NovelViewerTTSControl.ChangeVoice(voice = voice))
        // The current state is read once and copied, so every field but voice is kept.
        ttsStateRepository.handle(
            ttsStateRepository.state
                .first<NovelViewerTTSState>().copy(voice = voice)
        )
    }

    data class Params(
        val voice: NovelViewerTTSVoice,
        val ttsSdkMajorVersion: Int
    )
}
