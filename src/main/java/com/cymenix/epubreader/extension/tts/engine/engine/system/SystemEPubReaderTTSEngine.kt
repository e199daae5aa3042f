/*
 * Adapts Android's TextToSpeech to the reader's TTS engine interface. prepare builds the platform
 * engine asynchronously through TextToSpeechWrapper, applies the configured voice and speech rate,
 * then reports Prepared. play speaks the text from a character offset on a background coroutine
 * and records the utterance, while the progress listener moves that utterance's latest offset
 * forward as ranges are spoken. Each state change goes through setState to the registered
 * listener, and an Error state also calls stop. stop hands back the utterance in progress so its
 * latest offset can be read; reset and release shut the platform engine down, and release also
 * cancels the coroutine scope.
 */
package com.cymenix.epubreader.extension.tts.engine.engine.system

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

import com.cymenix.epubreader.extension.tts.engine.engine.EPubReaderEngineState
import com.cymenix.epubreader.extension.tts.engine.engine.EPubReaderTTSEngine
import com.cymenix.epubreader.extension.tts.engine.engine.EPubReaderTTSEngineUtterance
import com.cymenix.epubreader.extension.tts.engine.exception.PlayerEngineErrorInPlayingException
import com.cymenix.epubreader.extension.tts.engine.exception.PlayerEngineErrorInSetupException
import com.cymenix.epubreader.extension.tts.engine.model.EPubReaderTTSEngineInfo
import com.cymenix.epubreader.extension.tts.engine.model.EPubReaderTTSSpeechIndex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SystemEPubReaderTTSEngine(
    private val context: Context,
    tag: String,
    private val font: SystemTTSFont
) : EPubReaderTTSEngine {

    override val engineInfo: EPubReaderTTSEngineInfo = EPubReaderTTSEngineInfo(tag, font)

    private val scope = CoroutineScope(Dispatchers.Default + Job())
    private var tts: TextToSpeech? = null
    private var playJob: Job? = null

    private var state: EPubReaderEngineState = EPubReaderEngineState.Init
    private var stateListener: EPubReaderTTSEngine.OnEngineStateChangedListener? = null

    @Volatile
    var currentUtterance: EPubReaderTTSEngineUtterance? = null

    /**
     * Stops speech if it is active, cancels the play coroutine and clears the utterance. Any
     * failure here becomes an Error state, and setState then calls stop.
     */
    private fun cancelPlayback() {
        try {
            tts?.run { if (isSpeaking) stop() }
            playJob?.cancel()
            playJob = null
            synchronized(this) { currentUtterance = null }
        } catch (exception: Exception) {
            setState(EPubReaderEngineState.Error(PlayerEngineErrorInPlayingException(exception.message)))
        }
    }

    private val progressListener: UtteranceProgressListener = object : UtteranceProgressListener() {
        // Reports Done for whatever utterance id arrives, without comparing it to
        // currentUtterance.
        override fun onDone(utteranceId: String?) = setState(EPubReaderEngineState.Done)
        override fun onError(utteranceId: String?) = Unit

        override fun onRangeStart(
            utteranceId: String?,
            start: Int,
            end: Int,
            frame: Int
        ) {
            super.onRangeStart(utteranceId, start, end, frame)
            // Track the position currently being spoken, relative to the full text
            synchronized(this@SystemEPubReaderTTSEngine) {
                // The start position is relative to the string handed to speak, which had
                // startOffset characters removed, so adding startOffset maps it back onto the full
                // text. For example, with startOffset 10 and start 5, latestOffset becomes 15.
                currentUtterance?.let { currentUtterance = it.copy(latestOffset = it.startOffset + start) }
            }
        }

        override fun onStart(utteranceId: String?) = Unit

        override fun onStop(utteranceId: String?, interrupted: Boolean) {
            super.onStop(utteranceId, interrupted)
        }

        override fun onError(utteranceId: String?, errorCode: Int) {
            super.onError(utteranceId, errorCode)
            setState(
                EPubReaderEngineState.Error(
                    PlayerEngineErrorInPlayingException(
                        "System TTS Error (errorCode: $errorCode, font: $font, utteranceID: $utteranceId)"
                    )
                )
            )
        }
    }

    /**
     * The listener runs on whichever thread set the state. That can be the caller, the Default
     * dispatcher or the TTS callback thread.
     */
    internal fun setState(value: EPubReaderEngineState) {
        state = value
        stateListener?.onChanged(value)

        if (value is EPubReaderEngineState.Error) {
            stop()
        }
    }

    private fun setTts(value: TextToSpeech?) {
        tts = value
        // Attaching the listener here gives every engine built by prepare progress callbacks
        // without a separate call. Passing null skips it.
        tts?.setOnUtteranceProgressListener(progressListener)
    }

    class TTSNotInitiationException : Exception()

    override fun isPlaying(): Boolean {
        return try {
            // A null engine means prepare has not finished yet, or reset or release has run. That
            // case is reported as an Error and returns false.
            tts?.let { it.isSpeaking } ?: run {
                setState(EPubReaderEngineState.Error(TTSNotInitiationException()))
                false
            }
        } catch (exception: Exception) {
            setState(EPubReaderEngineState.Error(exception))
            false
        }
    }

    override fun play(
        index: EPubReaderTTSSpeechIndex,
        text: String,
        startOffset: Int
    ) {
        tts?.let {
            // Whatever is currently speaking is stopped before the new text is queued with
            // QUEUE_ADD.
            cancelPlayback()

            playJob = scope.launch {
                // The id joins the text node and sentence index, for example "3:7".
                val utteranceId = "${index.textNodeIndex}:${index.sentenceIndex}"

                try {
                    // removeRange drops the part already read. A startOffset outside
                    // 0..text.length makes it throw, which the catch below turns into an Error
                    // state.
                    it.speak(
                        text.removeRange(0, startOffset).toString(),
                        TextToSpeech.QUEUE_ADD,
                        null,
                        utteranceId
                    )
                } catch (exception: Exception) {
                    setState(
                        EPubReaderEngineState.Error(
                            PlayerEngineErrorInPlayingException(
                                exception.message
                            )
                        )
                    )
                    return@launch
                }

                // The utterance is recorded only after speak returns. A range callback that
                // arrives earlier finds currentUtterance null, because cancelPlayback cleared it,
                // and changes nothing.
                synchronized(this@SystemEPubReaderTTSEngine) {
                    currentUtterance = EPubReaderTTSEngineUtterance(
                        id = utteranceId,
                        index = index,
                        text = text,
                        startOffset = startOffset,
                        latestOffset = startOffset
                    )
                }

                setState(EPubReaderEngineState.Play)
            }
        } ?: run {
            setState(EPubReaderEngineState.Error(TTSNotInitiationException()))
        }
    }

    /**
     * The wrapper's success callback receives the new engine and its available voices. If no voice
     * name equals font.voice, the engine's default voice stays in use.
     */
    override fun prepare(speed: Float) {
        try {
            TextToSpeechWrapper(
                context,
                font.engine,
                { newTTS, voiceSet ->
                    try {
                        setTts(newTTS)
                        val voice = voiceSet.firstOrNull { it.name == font.voice }
                        voice?.run { newTTS.voice = this }
                        if (newTTS.isSpeaking) newTTS.stop()
                        newTTS.setSpeechRate(speed)

                        setState(EPubReaderEngineState.Prepared)
                    } catch (exception: Exception) {
                        setState(EPubReaderEngineState.Error(PlayerEngineErrorInSetupException(exception)))
                    }
                },
                { exception ->
                    setState(EPubReaderEngineState.Error(PlayerEngineErrorInSetupException(exception)))
                }
            )
        } catch (exception: Exception) {
            setState(EPubReaderEngineState.Error(PlayerEngineErrorInSetupException(exception)))
        }
    }

    /**
     * Speech is cancelled before shutdown. After the scope is cancelled it cannot launch further
     * play jobs.
     */
    override fun release() {
        cancelPlayback()

        try {
            tts?.shutdown()
        } catch (exception: Exception) {
            setState(EPubReaderEngineState.Error(PlayerEngineErrorInPlayingException(exception.message)))
        }

        setTts(null)
        scope.cancel()
        setState(EPubReaderEngineState.Release)
    }

    /**
     * Unlike release, reset leaves the scope alive, so prepare can be called again to build a
     * fresh engine.
     */
    override fun reset() {
        cancelPlayback()

        try {
            tts?.shutdown()
        } catch (exception: Exception) {
            setState(EPubReaderEngineState.Error(PlayerEngineErrorInPlayingException(exception.message)))
        }

        setTts(null)
    }

    override fun setOnEngineStateChangedListener(listener: EPubReaderTTSEngine.OnEngineStateChangedListener?) {
        stateListener = listener
    }

    override fun setSpeed(speed: Float) {
        try {
            tts?.let {
                it.setSpeechRate(speed)
            } ?: run {
                setState(EPubReaderEngineState.Error(TTSNotInitiationException()))
            }
        } catch (exception: Exception) {
            setState(EPubReaderEngineState.Error(exception))
        }
    }

    /**
     * Returns null with no state change when nothing is speaking or no engine exists. While
     * speaking, it takes and clears the utterance in one locked step before cancelPlayback, then
     * reports Ready.
     */
    override fun stop(): EPubReaderTTSEngineUtterance? {
        try {
            tts?.let {
                if (it.isSpeaking) {
                    val utterance = synchronized(this) { currentUtterance.also { currentUtterance = null } }

                    cancelPlayback()

                    setState(EPubReaderEngineState.Ready)
                    return utterance
                }
            }
        } catch (exception: Exception) {
            setState(EPubReaderEngineState.Error(PlayerEngineErrorInPlayingException(exception.message)))
        }

        return null
    }

}
