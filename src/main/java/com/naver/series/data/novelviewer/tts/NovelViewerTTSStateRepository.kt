/*
 * Holds the current novel TTS playback state as a StateFlow that starts released and empty. Voice
 * options come from the voice provider and are mapped with a flag for whether a login id is
 * stored. handle writes the input's voice key and engine to preferences first, then rebuilds the
 * voice list and the selected voice from those preferences, so the published voice is resolved
 * again and not taken directly from the input.
 */
package com.naver.series.data.novelviewer.tts

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.core.preference.viewer.NovelViewerTTSSettingPreference
import com.naver.series.core.viewer.novel.tts.SeriesTTSVoiceProvider
import com.naver.series.data.mapper.viewer.novel.NovelViewerTTSVoiceMapper
import com.naver.series.domain.common.SeriesFileProvider
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSState
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSVoice

import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

// TTS(소설)상태 처리를 위한 클래스
@Singleton
internal class NovelViewerTTSStateRepository @Inject constructor(
    private val novelViewerTTSSettingPreference: NovelViewerTTSSettingPreference,
    private val ttsVoiceProvider: SeriesTTSVoiceProvider,
    private val novelViewerTTSVoiceMapper: NovelViewerTTSVoiceMapper,
    private val defaultSharedPreference: DefaultSharedPreference,
    private val seriesFileProvider: SeriesFileProvider,
) : SingleStateRepository<NovelViewerTTSState, NovelViewerTTSState> {
    /**
     * The initial voices and voice are read from the provider and preferences once, when this
     * singleton is constructed.
     */
    private val stateFlow =
        MutableStateFlow(
            NovelViewerTTSState(
                status = NovelViewerTTSState.Status.RELEASE,
                currentIndex = 0,
                totalIndex = 0,
                contentsNo = 0,
                volumeNo = 0,
                title = "",
                subTitle = "",
                author = "",
                thumbnailUrl = "",
                speed = NovelViewerTTSSpeed(1.0f),
                voices = buildVoiceList(),
                voice = selectDefaultVoice(),
                stopAt = null,
                cfi = null,
                isContinueMode = false,
                didReadCompleted = false,
                integrationLogList = null,
                contentsDetailInfo = null
            )
        )

    /**
     * Uses the engine and voice saved in preferences, falling back to the provider's first voice;
     * returns null when the provider offers no voices.
     */
    private fun selectDefaultVoice(): NovelViewerTTSVoice? {
        val seriesVoice =
            ttsVoiceProvider.findVoice(novelViewerTTSSettingPreference.selectedEngine, novelViewerTTSSettingPreference.selectedVoice)
                ?: ttsVoiceProvider.getVoices().firstOrNull()

        // Here login means a login id is stored.
        val hasLogin = defaultSharedPreference.lastLoginId.isNotEmpty()
        // The login flag is read each time, so a login or logout is reflected the next time the
        // state is rebuilt.
        val voice =
            seriesVoice?.let { novelViewerTTSVoiceMapper.map(NovelViewerTTSVoiceMapper.Source.TTSVoice(it, hasLogin)) }

        return voice
    }

    /**
     * Keeps the provider's order and maps each voice with the same login flag.
     */
    private fun buildVoiceList(): List<NovelViewerTTSVoice> {
        val hasLogin = defaultSharedPreference.lastLoginId.isNotEmpty()
        return ttsVoiceProvider.getVoices().map { voice ->
            novelViewerTTSVoiceMapper.map(NovelViewerTTSVoiceMapper.Source.TTSVoice(voice, hasLogin))
        }
    }

    override val state: Flow<NovelViewerTTSState>
        get() = stateFlow

    /**
     * The preference writes must happen before the state is rebuilt, because selectDefaultVoice
     * reads them back.
     */
    override suspend fun handle(input: NovelViewerTTSState) {
        with(novelViewerTTSSettingPreference) {
            // Key and engine are written separately, so a null key or engine leaves that
            // preference as it was.
            input.voice?.key?.let { selectedVoice = it }
            input.voice?.engine?.let { selectedEngine = it }
        }
        // Every other field of the input is published unchanged.
        stateFlow.value = input.copy(
            voices = buildVoiceList(),
            voice = selectDefaultVoice()
        )
    }
}
