/*
 * Builds the list of Korean system TTS voices offered to the user. refresh asks the system font
 * provider for fonts. Its success callback keeps only Korean, non-local, non-default voices. Each
 * one is then mapped to a matching entry from a bundled JSON resource, or to a fallback, and the
 * list is sorted by priority. The result replaces voices. It stays empty until the first success,
 * and failures are only logged.
 */
package com.naver.series.core.tts

import android.content.Context
import com.cymenix.epubreader.extension.tts.engine.engine.system.SystemTTSFont
import com.cymenix.epubreader.extension.tts.engine.engine.system.SystemTTSFontProviderBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import timber.log.Timber

@Singleton
class SeriesTTSVoiceProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val json: Json,
) {
    /**
     * Replaced as a whole on each successful refresh. Readers keep the previous list until then.
     */
    var voices: List<SeriesTTSVoice> = emptyList()
        private set

    private fun filterKoreanFonts(fonts: List<SystemTTSFont>) = fonts.filter {
        it.voice.contains("ko-kr", ignoreCase = true)
    }

    private fun filterNonLocalFonts(fonts: List<SystemTTSFont>) = fonts.filter {
        !it.voice.contains("local", ignoreCase = true)
    }

    /**
     * Unlike the other two filters, this is an exact, case-sensitive match against
     * defaultVoiceKeys.
     */
    private fun filterOutDefaultFonts(fonts: List<SystemTTSFont>) = fonts.filter {
        !defaultVoiceKeys.contains(it.voice)
    }

    /**
     * Read and decoded from the raw resource on every mapping call. use closes the stream
     * afterwards.
     */
    private fun loadPredefinedVoices(): List<PredefinedSeriesTTSVoiceVO> {
        return context.resources.openRawResource(R.raw.series_tts_voice_mapping).use {
            json.decodeFromStream<List<PredefinedSeriesTTSVoiceVO>>(it)
        }
    }

    private fun mapToSeriesTTSVoice(fonts: List<SystemTTSFont>): List<SeriesTTSVoice> {
        val predefinedVoices = loadPredefinedVoices()

        // A font matches only when both its engine and voice equal a predefined entry; otherwise
        // it becomes a fallback that sorts last. For example, priorities 2, MAX, 1 sort to 1, 2,
        // MAX.
        return fonts
            .map { font ->
                predefinedVoices
                    .firstOrNull { it.engine == font.engine && it.key == font.voice }
                    ?.let { it.toSeriesTTSVoice() }
                    ?: font.toFallbackVoice()
            }
            .sortedBy { it.priority }
    }

    /**
     * Uses the voice key as the display name.
     */
    private fun SystemTTSFont.toFallbackVoice() = SeriesTTSVoice(
        engine = engine,
        key = voice,
        displayName = voice,
        priority = Int.MAX_VALUE,
    )

    private fun PredefinedSeriesTTSVoiceVO.toSeriesTTSVoice() = SeriesTTSVoice(
        engine = engine,
        key = key,
        displayName = displayName,
        priority = priority
    )

    fun refresh(context: Context) {
        SystemTTSFontProviderBuilder
            .create(context) {
                logger { priority, tag, message ->
                    Timber.log(priority, "[$tag] $message")
                }
            }
            .requestFonts(
                forceRefresh = false,
                onSuccess = { fonts: List<SystemTTSFont> ->
                    voices = fonts
                        .let { filterKoreanFonts(it) }
                        .let { filterNonLocalFonts(it) }
                        .let { filterOutDefaultFonts(it) }
                        .let { mapToSeriesTTSVoice(it) }
                },
                onFail = { e -> Timber.e(e) }
            )
    }

    companion object {
        private val defaultVoiceKeys = setOf(
            "ko-KR-language", // 기기 지원 언어
            "ko-KR-default", // 기본
            "ko-KR-SMTm01", // 삼성
        )
    }
}
