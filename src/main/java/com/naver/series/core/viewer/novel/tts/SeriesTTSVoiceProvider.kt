/*
 * Builds the app's list of text-to-speech voices from the fonts that the device's speech engines
 * report. requestFonts starts the load. On success the fonts are narrowed to Korean voices, some
 * engine and voice entries are dropped, a fixed default set is put in front, and the result is
 * merged with a JSON mapping that supplies display names and descriptions. The merged list
 * replaces the shared voices field, which findVoice and getVoices read, and it stays empty until a
 * callback has run.
 */
package com.naver.series.core.viewer.novel.tts

import android.content.Context
import android.os.Build
import com.naver.series.core.viewer.R
import com.cymenix.android.compose.epubreader.tts.engine.engine.system.SystemTTSFont
import com.cymenix.android.compose.epubreader.tts.engine.engine.system.SystemTTSFontProviderBuilder
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import timber.log.Timber
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class SeriesTTSVoiceProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val json: Json
) {

    companion object {
        /**
         * These fixed fonts share one engine name and have no features. They lead every merged
         * list and are the fallback when a first load fails.
         */
        private val defaultFonts = listOf("1421", "815", "1123", "824", "420", "1313")
            .map { SystemTTSFont("com.naver.series.tts", it, emptySet()) }

        private val excludedKeys = setOf("ko-KR-language", "ko-KR-default", "ko-KR-SMTm01")
    }

    private var voices: List<SeriesTTSVoice> = emptyList()

    // ─── Fetch & Filter ───────────────────────────────────────────────────────

    fun requestFonts(context: Context) {
        SystemTTSFontProviderBuilder.create(context) {
            configureLogging(this)
        }.loadFonts(
            true,
            onSuccess = { fonts -> onFontsLoaded(fonts) },
            onFail = { error -> onFontsFailed(error) }
        )
    }

    private fun configureLogging(builder: SystemTTSFontProviderBuilder) {
        builder.setLogger { priority, tag, message ->
            logMessage(priority, tag, message)
        }
    }

    private fun logMessage(priority: Int, tag: String, message: String) {
        Timber.Forest.log(priority, "[$tag] $message")
    }

    private fun onFontsLoaded(fonts: List<SystemTTSFont>) {
        val filtered = fonts
            .filterKoreanFonts()
            .removeSamsungFonts()
            .removeGoogleNetworkFonts()
            .removeExcludedFonts()
        val allFonts = buildList {
            addAll(defaultFonts)
            addAll(filtered)
        }
        // The defaults go first, so a loaded font with the same engine and voice as a default, and
        // no mapping entry, appears twice.
        voices = mergeVoices(allFonts)
    }

    private fun onFontsFailed(error: Exception) {
        // If the first load fails, the defaults are used without logging. If a later load fails,
        // the earlier list is kept and the error is only logged.
        if (voices.isEmpty()) {
            voices = mergeVoices(defaultFonts)
        } else {
            Timber.e(error, "SeriesTTSVoiceProvider requestFonts onFail")
        }
    }

    private fun List<SystemTTSFont>.filterKoreanFonts(): List<SystemTTSFont> =
        filter { it.voice.contains("ko-kr", ignoreCase = true) }

    private fun List<SystemTTSFont>.removeSamsungFonts(): List<SystemTTSFont> {
        // Samsung fonts are removed only on releases newer than UPSIDE_DOWN_CAKE. On that release
        // and below, the list passes through unchanged.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return this
        return filterNot { "com.samsung.SMT".contains(it.engine) }
    }

    /**
     * Drops only the Google engine voices whose names contain "network" in any case, so its local
     * voices stay.
     */
    private fun List<SystemTTSFont>.removeGoogleNetworkFonts(): List<SystemTTSFont> =
        filterNot { "com.google.android.tts".contains(it.engine) && it.voice.contains("network", ignoreCase = true) }

    private fun List<SystemTTSFont>.removeExcludedFonts(): List<SystemTTSFont> =
        filterNot { excludedKeys.contains(it.voice) }

    // ─── Voice Mapping ────────────────────────────────────────────────────────

    private fun mergeVoices(fonts: List<SystemTTSFont>): List<SeriesTTSVoice> {
        val predefined = loadPredefinedVoices()
        // Mapping entries keep their resource order. Each appears only when a font with the same
        // engine and key is present.
        val mappedVoices = predefined.mapNotNull { predef ->
            fonts.find { it.engine == predef.engine && it.voice == predef.key }
                ?.let { predef.toVoice() }
        }
        val predefinedKeys = predefined.map { it.engine to it.key }.toSet()
        // Fonts without a mapping entry follow in their input order. Each shows its raw voice name
        // as the display name and has an empty description.
        val unmappedVoices = fonts
            .filter { (it.engine to it.voice) !in predefinedKeys }
            .map { it.toVoice() }
        return mappedVoices + unmappedVoices
    }

    private fun loadPredefinedVoices(): List<PredefinedSeriesTTSVoiceVO> {
        // The resource is read and decoded on every merge. A malformed file throws out of
        // mergeVoices into the load callback.
        val stream = context.resources.openRawResource(R.raw.series_tts_voice_mapping)
        return stream.use { json.decodeFromStream(ListSerializer(PredefinedSeriesTTSVoiceVO.serializer()), it) }
    }

    // ─── Lookup ───────────────────────────────────────────────────────────────

    fun findVoice(engine: String, key: String): SeriesTTSVoice? =
        voices.find { voice ->
            val engineMatches = voice.engine == engine
            // For the Google engine, "local" and "network" are removed from both keys before
            // comparing. For example, "ko-kr-x-abc-local" and "ko-kr-x-abc-network" both become
            // "ko-kr-x-abc-" and match. Other engines need an exact key match, and the first match
            // in list order wins.
            val keyMatches = when (engine) {
                "com.google.android.tts" -> voice.key.stripLocalNetworkTags() == key.stripLocalNetworkTags()
                else -> voice.key == key
            }
            engineMatches && keyMatches
        }

    fun getVoices(): List<SeriesTTSVoice> = voices

    // ─── Extensions & Helpers ─────────────────────────────────────────────────

    private fun SystemTTSFont.toVoice() = SeriesTTSVoice(
        engine = engine,
        key = voice,
        displayName = voice,
        description = ""
    )

    private fun PredefinedSeriesTTSVoiceVO.toVoice() = SeriesTTSVoice(
        engine = engine,
        key = key,
        displayName = displayName,
        description = description
    )

    private fun String.stripLocalNetworkTags(): String =
        replace("local", "", ignoreCase = true)
            .replace("network", "", ignoreCase = true)
}
