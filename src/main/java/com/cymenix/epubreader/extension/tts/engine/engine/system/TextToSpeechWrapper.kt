/*
 * Wraps one TextToSpeech instance bound to a named engine and turns its asynchronous init callback
 * into either a success callback carrying the voice set or a failure callback with an exception.
 * getVoices builds a wrapper whose success path shuts the instance down before handing the voices
 * on, so its callers only ever receive the voice set.
 */
package com.cymenix.epubreader.extension.tts.engine.engine.system

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice

internal class TextToSpeechWrapper(
    private val context: Context,
    private val engine: String,
    private val onSuccessInit: (TextToSpeech, Set<Voice>) -> Unit,
    private val onFail: (Exception) -> Unit
) : TextToSpeech.OnInitListener {
    private var textToSpeech: TextToSpeech? = null

    init {
        try {
            textToSpeech =
                TextToSpeech(
                    context,
                    this,
                    engine
                )
        } catch (e: Exception) {
            onFail(e)
        }
    }

    override fun onInit(status: Int) {
        try {
            val tts = textToSpeech
            // The field is set only after the constructor returns, so it is still null if init
            // reports back during construction or if construction threw.
            if (tts == null) {
                onFail(TextToSpeechVoiceExtractorException("textToSpeech initialize failed."))
                return
            }

            if (status == TextToSpeech.SUCCESS) {
                val voices = tts.voices
                if (voices != null) {
                    // On success the instance stays open; shutting it down is left to
                    // onSuccessInit.
                    onSuccessInit(tts, voices)
                } else {
                    tts.shutdown()
                    onFail(TextToSpeechVoiceExtractorException("voices is null"))
                }
            } else {
                tts.shutdown()
                onFail(TextToSpeechVoiceExtractorException("textToSpeech init failed. $status"))
            }
        } catch (e: Exception) {
            onFail(e)
        }
    }

    companion object {
        internal fun getVoices(
            context: Context,
            engine: String,
            onSuccess: (Set<Voice>) -> Unit,
            onFail: (Exception) -> Unit
        ) {
            try {
                TextToSpeechWrapper(
                    context,
                    engine,
                    { textToSpeech, voices ->
                        try {
                            // A shutdown error is passed to onFail, yet onSuccess still runs
                            // afterwards with the voices.
                            textToSpeech.shutdown()
                        } catch (e: Exception) {
                            onFail(e)
                        }

                        onSuccess(voices)
                    },
                    onFail
                )
            } catch (e: Exception) {
                onFail(e)
            }
        }
    }

    class TextToSpeechVoiceExtractorException(message: String) : Exception(message)
}
