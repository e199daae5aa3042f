/*
 * Finds the installed TTS engines and collects each one's voices as SystemTTSFont entries, then
 * passes the filtered list to a callback and caches it. loadFonts reads the engine names from a
 * short-lived TextToSpeech. loadEngineVoices then walks the engines one at a time, recursing from
 * each fetchVoices success so they are queried in order. A failure from any engine ends the whole
 * load through onFail, and the voices already gathered are discarded.
 */
package com.cymenix.android.compose.epubreader.tts.engine.engine.system

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.util.Log

class SystemTTSFontProvider(
    context: Context,
    private val filter: (SystemTTSFont) -> Boolean,
    private val logger: ((Int, String, String) -> Unit)?
) {
    companion object {
        private const val TAG = "SystemTTSFontProvider"
    }

    private val appContext = context.applicationContext
    /**
     * Filled only after a complete successful load; forceRefresh bypasses it.
     */
    private var cachedFonts: List<SystemTTSFont>? = null

    /**
     * The init result is ignored; the instance is used only to read the engine list.
     */
    private fun onInit(status: Int) {}

    fun loadFonts(
        forceRefresh: Boolean,
        onSuccess: (List<SystemTTSFont>) -> Unit,
        onFail: (Exception) -> Unit
    ) {
        val fonts = cachedFonts

        if (fonts != null && !forceRefresh) {
            onSuccess(fonts)
            return
        }

        try {
            val instance = TextToSpeech(appContext) { onInit(it) }
            val engineNames = instance.engines.map { it.name }
            instance.shutdown()

            // With no engines, the walk below ends at once, delivering and caching an empty list.
            if (engineNames.isEmpty()) {
                logger?.invoke(Log.WARN, TAG, "No available TTS engines found on device.")
            }

            loadEngineVoices(engineNames, mutableListOf(), 0, onSuccess, onFail)
        } catch (ex: Exception) {
            onFail(ex)
        }
    }

    /**
     * Loads voices from each engine one after another.
     */
    private fun loadEngineVoices(
        engineNames: List<String>,
        results: MutableList<SystemTTSFont>,
        index: Int,
        onLoad: (List<SystemTTSFont>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // Example: with two engines, indexes 0 and 1 fetch voices, and index 2 returns null and
        // finishes the walk.
        val engine = engineNames.getOrNull(index)
        if (engine == null) {
            val filteredFonts = results.filter { filter(it) }
            onLoad(filteredFonts)
            // The cache is set after onLoad, so the callback runs before the cache holds this
            // result.
            cachedFonts = filteredFonts
            return
        }
        fetchVoices(
            engine = engine,
            onSuccess = { availableVoices ->
                availableVoices.filter { voice ->
                    if (voice.name == null || voice.features == null) {
                        // Voices with no name or no features are dropped.
                        logger?.invoke(Log.WARN, TAG, "unavailable voices detected. $engine - $voice")
                        false
                    } else {
                        true
                    }
                }.map { SystemTTSFont(engine, it.name, it.features) }.also { fonts ->
                    results.addAll(fonts)
                    if (fonts.isEmpty()) {
                        logger?.invoke(Log.WARN, TAG, "availableVoice is empty. $engine")
                    }
                }
                loadEngineVoices(engineNames, results, index + 1, onLoad, onError)
            },
            onError = { error ->
                onError(error)
            }
        )
    }

    /**
     * Fetches the voices offered by the given engine.
     */
    private fun fetchVoices(
        engine: String,
        onSuccess: (MutableSet<Voice>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        TextToSpeechWrapper.initialize(
            context = appContext,
            engine = engine,
            onSuccess = {
                onSuccess(it.toMutableSet())
            },
            onFail = {
                onError(it)
            }
        )
    }
}
