/*
 * Starts an Android TextToSpeech engine for one engine package and reports either its voice set or
 * an exception through callbacks. The wrapper is its own init listener, so results arrive only in
 * onInit, which shuts the engine down on a failed status or a null voice list. The companion's
 * initialize also shuts down an engine that started, and passes callers only the voices.
 */
package com.cymenix.android.compose.epubreader.tts.engine.engine.system

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice

internal class TextToSpeechWrapper(
    context: Context,
    private val engine: String,
    private val onSuccessInit: (TextToSpeech, Set<Voice>) -> Unit,
    private val onFail: (Exception) -> Unit,
) : TextToSpeech.OnInitListener {

    private var textToSpeech: TextToSpeech? = null

    init {
        try {
            // The application context keeps the engine from holding on to a shorter-lived context
            // that was passed in.
            textToSpeech = TextToSpeech(context.applicationContext, this, engine)
        } catch (e: Exception) {
            onFail(e)
        }
    }

    override fun onInit(status: Int) {
        try {
            // Copied to a local so the nullable var can be smart-cast below; it is null when the
            // constructor call in init threw.
            val textToSpeech = textToSpeech
            if (textToSpeech == null) {
                onFail(TextToSpeechVoiceExtractorException("textToSpeech initialize failed."))
                return
            }
            if (status == TextToSpeech.SUCCESS) {
                val voices = textToSpeech.voices
                if (voices == null) {
                    textToSpeech.shutdown()
                    onFail(TextToSpeechVoiceExtractorException("voices is null"))
                } else {
                    onSuccessInit(textToSpeech, voices)
                }
            } else {
                textToSpeech.shutdown()
                onFail(TextToSpeechVoiceExtractorException("textToSpeech init failed. $status"))
            }
        } catch (e: Exception) {
            onFail(e)
        }
    }

    companion object {
        fun initialize(
            context: Context,
            engine: String,
            onSuccess: (Set<Voice>) -> Unit,
            onFail: (Exception) -> Unit,
        ) {
            // The engine is only needed to read its voices, so it is shut down right away.
            fun shutdownAndNotify(textToSpeech: TextToSpeech, voices: Set<Voice>) {
                try {
                    textToSpeech.shutdown()
                } catch (e: Exception) {
                    onFail(e)
                }
                // Runs even when shutdown threw, so in that case the caller gets both onFail and
                // onSuccess.
                onSuccess(voices)
            }

            fun notifyFailure(e: Exception) {
                onFail(e)
            }

            try {
                // The instance is not kept; results come only from the callbacks wired here.
                TextToSpeechWrapper(
                    context = context,
                    engine = engine,
                    onSuccessInit = ::shutdownAndNotify,
                    onFail = ::notifyFailure,
                )
            } catch (e: Exception) {
                onFail(e)
            }
        }
    }

    internal class TextToSpeechVoiceExtractorException(message: String) : Exception(message)
}
