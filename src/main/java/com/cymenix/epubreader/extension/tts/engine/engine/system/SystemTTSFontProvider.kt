/*
 * Gathers text-to-speech voices from every installed system engine into SystemTTSFont entries,
 * filters them with the supplied predicate and caches the result. requestFonts lists the engine
 * names with a short-lived TextToSpeech instance. collectEngineFonts then walks the engines one at
 * a time, asking TextToSpeechWrapper for each engine's voices and moving to the next index only
 * from inside the success callback. Voices accumulate in one shared mutable list, and the filter
 * runs once, after the last engine. Any failure goes straight to onFail, ends the walk and leaves
 * the cache untouched.
 */
package com.cymenix.epubreader.extension.tts.engine.engine.system

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.util.Log

/**
 * A provider class of system tts font.
 * When collect fonts, tries excluding invalid voice list.
 */
class SystemTTSFontProvider(
    private val context: Context,
    private val filter: (SystemTTSFont) -> Boolean,
    private val logger: ((Int, String, String) -> Unit)? = null
) {

    /**
     * Null until a full collection finishes; it then holds the filtered list, which later requests
     * return unless forceRefresh is set.
     */
    private var cachedFonts: List<SystemTTSFont>? = null

    // The init status is not used; engines are read right after construction.
    private fun ignoreInitStatus(status: Int) {
    }

    private fun collectEngineFonts(
        engines: List<String>,
        provider: SystemTTSFontProvider,
        fontList: MutableList<SystemTTSFont>,
        onSuccess: (List<SystemTTSFont>) -> Unit,
        onFail: (Exception) -> Unit,
        index: Int
    ) {

        // Running past the last index ends the recursion; with no engines at all, index 0 already
        // lands here and an empty list is reported and cached.
        val engine = engines.getOrNull(index)
        if (engine == null) {
            // Filtering happens here on the whole list, so the predicate sees the fonts of every
            // engine; the cache is written only after onSuccess returns.
            val filteredFonts = fontList.filter(provider.filter)
            onSuccess(filteredFonts)
            provider.cachedFonts = filteredFonts
        } else {
            provider.startGetVoices(
                engine,
                {
                    // Voices missing a name or features are logged and dropped before conversion.
                    val validVoices = it.mapNotNull { voice ->
                        if (voice.name == null || voice.features == null) {
                            provider.logger?.invoke(
                                Log.WARN,
                                TAG,
                                "unavailable voices detected. $engine - $voice"
                            )
                            return@mapNotNull null
                        }

                        return@mapNotNull voice
                    }.map { voice ->
                        SystemTTSFont(
                            engine = engine,
                            voice = voice.name,
                            features = voice.features
                        )
                    }

                    fontList.addAll(validVoices)
                    if (validVoices.isEmpty()) {
                        provider.logger?.invoke(
                            Log.WARN,
                            TAG,
                            "availableVoice is empty. $engine"
                        )
                    }
                    // The next engine is requested only after this one has answered, so engines
                    // are queried strictly one after another.
                    collectEngineFonts(
                        engines,
                        provider,
                        fontList,
                        onSuccess,
                        onFail,
                        index + 1
                    )
                },
                onFail
            )
        }
    }

    private fun startGetVoices(
        engine: String,
        onSuccess: (Set<Voice>) -> Unit,
        onFail: (Exception) -> Unit
    ) {
        TextToSpeechWrapper.getVoices(
            context,
            engine,
            onSuccess,
            onFail
        )
    }

    fun requestFonts(
        forceRefresh: Boolean,
        onSuccess: (List<SystemTTSFont>) -> Unit,
        onFail: (Exception) -> Unit
    ) {
        if (cachedFonts != null && !forceRefresh) {
            onSuccess(cachedFonts ?: return)
            return
        }

        try {
            TextToSpeech(
                context
            ) {
                ignoreInitStatus(it)
            }.run {
                val engines =
                    engines.map {
                        it.name
                    }
                // Only the engine names are needed from this instance; each engine's voices come
                // from a separate instance created in TextToSpeechWrapper.
                shutdown()
                val temp =
                    mutableListOf<SystemTTSFont>()

                collectEngineFonts(
                    engines,
                    this@SystemTTSFontProvider,
                    temp,
                    onSuccess,
                    onFail,
                    0
                )
            }
        } catch (e: Exception) {
            onFail(e)
        }
    }

    companion object {
        const val TAG = "SystemTTSFontProvider"
    }
}
