/*
 * Builds the domain TTS voice from a core voice plus a download flag, choosing a webtoon voice or
 * a system voice by the core voice's isTtsEngine flag; callers wrap both inputs in Source.TTSVoice
 * before calling map.
 */
package com.naver.series.data.mapper.viewer.novel

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.core.viewer.novel.tts.SeriesTTSVoice
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSVoice
import javax.inject.Inject

class NovelViewerTTSVoiceMapper @Inject constructor() : Mapper<NovelViewerTTSVoiceMapper.Source, NovelViewerTTSVoice> {

    sealed interface Source {

        /**
         * Pairs the voice with the download state; the flag is read only when the voice turns out
         * to be an engine voice.
         */
        data class TTSVoice(
            val seriesTTSVoice: SeriesTTSVoice,
            val isWebtoonVoiceDownloaded: Boolean,
        ) : Source
    }

    override fun map(source: Source): NovelViewerTTSVoice {
        return when (source) {
            is Source.TTSVoice -> {
                val seriesTTSVoice = source.seriesTTSVoice

                // Engine and non-engine voices copy the same four fields; only the resulting type
                // and the download flag differ.
                if (seriesTTSVoice.isTtsEngine) {
                    NovelViewerTTSVoice.WebtoonVoice(
                        engine = seriesTTSVoice.engine,
                        key = seriesTTSVoice.key,
                        displayName = seriesTTSVoice.displayName,
                        description = seriesTTSVoice.description,
                        isDownloaded = source.isWebtoonVoiceDownloaded,
                    )
                } else {
                    // SystemVoice takes no download flag, so isWebtoonVoiceDownloaded is ignored
                    // here: a voice with isTtsEngine false and the flag true still yields a plain
                    // SystemVoice.
                    NovelViewerTTSVoice.SystemVoice(
                        engine = seriesTTSVoice.engine,
                        key = seriesTTSVoice.key,
                        displayName = seriesTTSVoice.displayName,
                        description = seriesTTSVoice.description,
                    )
                }
            }
        }
    }
}
