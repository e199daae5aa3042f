/*
 * Drives Android's TextToSpeech for one engine-and-voice pair and reports progress to a single
 * listener as EPubReaderEngineState changes. applySpeed must run first: it builds the
 * TextToSpeech, picks the voice, sets the rate and emits Prepared. speak, setSpeed and stop then
 * act on that instance, and calling speak or setSpeed before it emits Error. speak runs the
 * TextToSpeech call on a background coroutine and records the utterance, and the progress listener
 * advances its offset so stop can return where reading paused. Any Error triggers stop; reset
 * discards the engine for reuse, while release also cancels the scope and drops the listener.
 */
package com.cymenix.android.compose.epubreader.tts.engine.engine.system

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderEngineState
import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderEngineState.Done
import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderEngineState.Error
import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderEngineState.Init
import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderEngineState.Play
import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderEngineState.Prepared
import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderEngineState.Ready
import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderEngineState.Release
import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderTTSEngine
import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderTTSEngineUtterance
import com.cymenix.android.compose.epubreader.tts.engine.exception.PlayerEngineErrorInPlayingException
import com.cymenix.android.compose.epubreader.tts.engine.exception.PlayerEngineErrorInSetupException
import com.cymenix.android.compose.epubreader.tts.engine.model.EPubReaderTTSEngineInfo
import com.cymenix.android.compose.epubreader.tts.engine.model.EPubReaderTTSSpeechIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SystemEPubReaderTTSEngine(
    context: Context,
    tag: String,
    private val font: SystemTTSFont
) : EPubReaderTTSEngine {

    override val engineInfo: EPubReaderTTSEngineInfo = EPubReaderTTSEngineInfo(tag, font)
    private val appContext = context.applicationContext
    private var stateListener: EPubReaderTTSEngine.OnEngineStateChangedListener? = null

    /**
     * SupervisorJob keeps one failed speak coroutine from cancelling the scope, so later speak
     * calls can still launch.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private var job: Job? = null
    private var textToSpeech: TextToSpeech? = null
    private var state: EPubReaderEngineState = Init

    /**
     * Utterance currently being spoken; its latest offset is updated as the engine reports ranges.
     */
    @Volatile
    private var currentUtterance: EPubReaderTTSEngineUtterance? = null
    /**
     * Attached to each new TextToSpeech by setTextToSpeech. Its callbacks can run off the calling
     * thread, which is why currentUtterance is only touched under the engine's lock.
     */
    private val progressListener = object : UtteranceProgressListener() {
        override fun onRangeStart(utteranceID: String?, start: Int, end: Int, frame: Int) {
            super.onRangeStart(utteranceID, start, end, frame)
            // This index is relative to the spoken text, which starts at startOffset.
            val currentIndex = start
            // Example: startOffset 10 and a range starting at 5 give latestOffset 15, an index
            // into the full sentence text. Uses the same lock as speak and stopSpeaking.
            synchronized(this@SystemEPubReaderTTSEngine) {
                currentUtterance?.let { it ->
                    currentUtterance = it.copy(
                        latestOffset = it.startOffset + currentIndex
                    )
                }
            }
        }

        override fun onStart(utteranceID: String?) {
        }

        override fun onError(utteranceID: String?) {
        }

        override fun onError(utteranceID: String?, errorCode: Int) {
            super.onError(utteranceID, errorCode)
            setState(
                Error(
                    PlayerEngineErrorInPlayingException(
                        "System TTS Error (errorCode: $errorCode, font: $font, utteranceID: $utteranceID)"
                    )
                )
            )
        }

        // Each finished utterance reports Done, and the utterance record stays in place until the
        // next stopSpeaking.
        override fun onDone(utteranceId: String?) {
            setState(Done)
        }

        override fun onStop(utteranceID: String?, interrupted: Boolean) {
            super.onStop(utteranceID, interrupted)
        }
    }

    override fun setOnEngineStateChangedListener(listener: EPubReaderTTSEngine.OnEngineStateChangedListener?) {
        this.stateListener = listener
    }

    /**
     * Builds a new TextToSpeech on font.engine on every call. The voice is chosen by an exact name
     * match with font.voice; if none matches, the engine's current voice stays. Failures inside
     * the init callback, in onFail or during construction all surface as setup errors.
     */
    override fun applySpeed(speed: Float) {
        try {
            TextToSpeechWrapper(
                context = appContext,
                engine = font.engine,
                onSuccessInit = { tts, voices ->
                    try {
                        setTextToSpeech(tts)
                        voices.firstOrNull { it.name == font.voice }?.let(tts::setVoice)
                        if (tts.isSpeaking) {
                            tts.stop()
                        }
                        // Android treats 1.0 as normal speed, so 2.0 doubles it.
                        tts.setSpeechRate(speed)
                        setState(Prepared)
                    } catch (ex: Exception) {
                        setState(Error(PlayerEngineErrorInSetupException(ex)))
                    }
                },
                onFail = {
                    setState(Error(PlayerEngineErrorInSetupException(it)))
                }
            )
        } catch (ex: Exception) {
            setState(Error(PlayerEngineErrorInSetupException(ex)))
        }
    }

    /**
     * Changes the rate only on an existing engine; without one it reports
     * TTSNotInitiationException rather than creating an engine.
     */
    override fun setSpeed(speed: Float) {
        try {
            textToSpeech?.setSpeechRate(speed) ?: run {
                setState(Error(TTSNotInitiationException()))
            }
        } catch (ex: Exception) {
            setState(Error(ex))
        }
    }

    override fun speak(index: EPubReaderTTSSpeechIndex, text: String, startOffset: Int, prefetchedTextList: List<String>) {
        val tts = textToSpeech ?: run {
            setState(Error(TTSNotInitiationException()))
            return
        }

        // Clears any earlier speech, job and utterance, so the new text replaces what was playing
        // rather than following it, even though QUEUE_ADD is used.
        stopSpeaking()

        job = scope.launch {
            // Example: text node 3, sentence 7 gives the ID "3:7".
            val utteranceId = "${index.textNodeIndex}:${index.sentenceIndex}"
            try {
                // Only the text from startOffset onward is spoken. A startOffset beyond the text
                // length throws here and becomes an Error.
                tts.speak(text.substring(startOffset), TextToSpeech.QUEUE_ADD, null, utteranceId)
            } catch (ex: Exception) {
                setState(Error(PlayerEngineErrorInPlayingException(ex.message)))
                return@launch
            }
            // Both offsets start at startOffset; onRangeStart then moves latestOffset forward.
            synchronized(this@SystemEPubReaderTTSEngine) {
                currentUtterance =
                    EPubReaderTTSEngineUtterance(utteranceId, index, text, startOffset, startOffset)
            }
            setState(Play)
        }
    }

    /**
     * Returns the utterance with its latest offset only when speech was in progress. When the
     * engine is idle or missing it returns null and emits no state.
     */
    override fun stop(): EPubReaderTTSEngineUtterance? {
        try {
            return textToSpeech?.let { tts ->
                var utteranceInfo: EPubReaderTTSEngineUtterance? = null
                if (tts.isSpeaking) {
                    utteranceInfo = currentUtterance
                    stopSpeaking()
                    setState(Ready)
                }
                utteranceInfo
            }
        } catch (ex: Exception) {
            setState(Error(PlayerEngineErrorInPlayingException(ex.message)))
        }
        return null
    }

    /**
     * Shuts down the engine but keeps the scope and the listener, so applySpeed can build a new
     * engine later.
     */
    override fun reset() {
        stopSpeaking()
        try {
            textToSpeech?.shutdown()
        } catch (ex: Exception) {
            setState(Error(PlayerEngineErrorInPlayingException(ex.message)))
        }
        setTextToSpeech(null)
    }

    override fun release() {
        stopSpeaking()
        textToSpeech?.setOnUtteranceProgressListener(null)
        try {
            textToSpeech?.shutdown()
        } catch (ex: Exception) {
            setState(Error(PlayerEngineErrorInPlayingException(ex.message)))
        }
        setTextToSpeech(null)
        // A cancelled scope launches nothing more, so the engine cannot be reused after release.
        // Release is emitted before the listener is cleared, making it the last state delivered.
        scope.cancel()
        setState(Release)
        this.stateListener = null
    }

    private fun stopSpeaking() {
        try {
            textToSpeech?.takeIf { it.isSpeaking }?.stop()
            job?.cancel()
            job = null
            // With the utterance cleared, stop returns null until speak records a new one.
            synchronized(this) { currentUtterance = null }
        } catch (ex: Exception) {
            setState(Error(PlayerEngineErrorInPlayingException(ex.message)))
        }
    }

    /**
     * Every state is forwarded to the listener. An Error also calls stop to halt speech, which
     * emits Ready right after the Error if speech was active.
     */
    private fun setState(value: EPubReaderEngineState) {
        this.state = value
        stateListener?.onEngineStateChanged(value)
        if (value is Error) {
            stop()
        }
    }

    /**
     * Attaching the listener here means each new engine reports ranges, completion and errors back
     * to this class.
     */
    private fun setTextToSpeech(value: TextToSpeech?) {
        this.textToSpeech = value
        value?.setOnUtteranceProgressListener(progressListener)
    }

    /**
     * Reported when speak or setSpeed runs before applySpeed has produced an engine, or after
     * reset or release.
     */
    class TTSNotInitiationException : Exception()
}
