/*
 * Adapts an MMPack speech engine to the EPubReaderTTSEngine interface used by the reader. A
 * listener on the engine copies each engine state into the engineState flow, sets isPrepared when
 * Prepared arrives and passes the mapped state to the reader's listener. applySpeed() must run
 * first, because it creates the coroutine scope and starts model preparation. speak() launches
 * playback in that scope and waits on engineState until preparation is done. stop() returns the
 * last utterance with the engine's end offset, and after release() a new applySpeed() is needed
 * before speaking again.
 */
package com.naver.series.feature.viewer.novel.tts.engine

import android.content.Context
import com.naver.webtoon.ai.mmpacktts.engine.MMPackEngineImpl
import com.naver.webtoon.ai.mmpacktts.engine.states.MMPackTTSEngineState
import com.naver.webtoon.ai.mmpacktts.engine.states.MMPackTTSEngineUtterance
import com.naver.webtoon.ai.mmpacktts.engine.states.MMPackTTSSpeechIndex
import com.naver.webtoon.ai.mmpacktts.interfaces.MMPackTTSEngine
import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderEngineState
import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderTTSEngine
import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderTTSEngineUtterance
import com.cymenix.android.compose.epubreader.tts.engine.model.EPubReaderTTSEngineInfo
import com.cymenix.android.compose.epubreader.tts.engine.model.EPubReaderTTSSpeechIndex
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class WebtoonTTSEngine(
    context: Context,
    private val provideTTSFilePaths: suspend () -> TTSFilePaths,
) : EPubReaderTTSEngine {

    private val engine: MMPackEngineImpl = MMPackEngineImpl(context)

    /**
     * Starts at Init and holds the latest engine state; speak() suspends on it until Prepared
     * appears.
     */
    private val engineState = MutableStateFlow<MMPackTTSEngineState>(MMPackTTSEngineState.Init)
    /**
     * Set only by the engine listener on Prepared and cleared only by release(); it is read from
     * background coroutines.
     */
    private val isPrepared = AtomicBoolean(false)

    private var listener: EPubReaderTTSEngine.OnEngineStateChangedListener? = null
    private var mmpackListener: MMPackTTSEngine.OnEngineStateChangedListener? = null

    /**
     * Null until the first applySpeed(), which replaces it on each call; SupervisorJob keeps one
     * failed child job from cancelling its siblings.
     */
    private var scope: CoroutineScope? = null
    /**
     * At most one playback job is kept, since each speak() cancels the previous one before
     * launching.
     */
    private var playJob: Job? = null
    @Volatile
    private var currentUtterance: EPubReaderTTSEngineUtterance? = null
    private var speed = 1.0f

    override val engineInfo = EPubReaderTTSEngineInfo("com.naver.series.tts", null)

    init {
        registerEngineListener()
    }

    private fun registerEngineListener() {
        val newListener = MMPackTTSEngine.OnEngineStateChangedListener {
            // Unlike engineState, this flag stays true through later states such as Play or Done
            // until release().
            if (it == MMPackTTSEngineState.Prepared) {
                isPrepared.set(true)
            }
            engineState.value = it
            listener?.onEngineStateChanged(toEngineState(it))
        }
        mmpackListener = newListener
        engine.setOnEngineStateChangedListener(newListener)
    }

    /**
     * Maps each MMPack state one to one onto the reader's state and carries the exception over for
     * Error.
     */
    private fun toEngineState(state: MMPackTTSEngineState) =
        when (state) {
            is MMPackTTSEngineState.Init -> EPubReaderEngineState.Init
            is MMPackTTSEngineState.Ready -> EPubReaderEngineState.Ready
            is MMPackTTSEngineState.Prepared -> EPubReaderEngineState.Prepared
            is MMPackTTSEngineState.Play -> EPubReaderEngineState.Play
            is MMPackTTSEngineState.Done -> EPubReaderEngineState.Done
            is MMPackTTSEngineState.Error -> EPubReaderEngineState.Error(state.exception)
            is MMPackTTSEngineState.Release -> EPubReaderEngineState.Release
        }

    /**
     * Keeps textNodeIndex and sentenceIndex and always passes 0 as the third MMPack index field.
     */
    private fun toMmpackIndex(index: EPubReaderTTSSpeechIndex) =
        MMPackTTSSpeechIndex(index.textNodeIndex, index.sentenceIndex, 0)

    override fun applySpeed(speed: Float) {
        // A new listener is created on every call, so after release() cleared mmpackListener, both
        // the field and the engine get a fresh listener.
        registerEngineListener()
        // Cancelling the old scope also cancels any playback job still running in it.
        this.scope?.cancel()
        this.scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // Once prepared, the call only renews the scope and listener. For example,
        // applySpeed(1.5f) prepares at 1.5, and a later applySpeed(2.0f) returns here without
        // preparing again, so later speed changes must go through setSpeed().
        if (isPrepared.get()) return
        this.speed = speed
        // The model path lookup and prepare run on the IO dispatcher, and the listener later
        // reports Prepared.
        scope?.launch(Dispatchers.IO) {
            val filePaths = provideTTSFilePaths()
            engine.prepare(speed, filePaths.modelPath)
        }
    }

    override fun setOnEngineStateChangedListener(
        listener: EPubReaderTTSEngine.OnEngineStateChangedListener?
    ) {
        this.listener = listener
    }

    override fun speak(
        index: EPubReaderTTSSpeechIndex,
        text: String,
        startTextIndex: Int,
        prefetchedTextList: List<String>
    ) {
        // Catches only exceptions thrown while cancelling or launching; errors inside the launched
        // job are not covered.
        runCatching {
            playJob?.cancel()
            // If applySpeed() has not been called yet, scope is null, nothing is launched and playJob
            // becomes null.
            playJob = scope?.launch {
                // Interrupts speech from an earlier utterance before starting the new one.
                if (engineState.value is MMPackTTSEngineState.Play) {
                    engine.stop()
                }
                // Wait until the engine has finished preparing its model
                if (isPrepared.get().not()) {
                    engineState.first { it is MMPackTTSEngineState.Prepared }
                }
                // Recorded before play starts; both offsets start at startTextIndex and
                // stop() later replaces latestOffset.
                currentUtterance = EPubReaderTTSEngineUtterance(
                    index.toString(),
                    index,
                    text,
                    startTextIndex,
                    startTextIndex
                )
                engine.play(
                    toMmpackIndex(index),
                    text,
                    startTextIndex,
                    prefetchedTextList
                )
            }
        }
    }

    /**
     * Passes the speaker id straight to the engine and is not part of the EPubReaderTTSEngine
     * interface.
     */
    fun setSpeakerId(speakerId: Long) {
        engine.setSpeakerId(speakerId)
    }

    override fun release() {
        // Cancelling the scope also stops pending play jobs and any prepare still running;
        // clearing isPrepared makes the next applySpeed() prepare again.
        scope?.cancel()
        mmpackListener = null
        isPrepared.set(false)
        engine.release()
    }

    /**
     * Delegates to the engine and leaves scope, isPrepared and the listeners untouched, unlike
     * release().
     */
    override fun reset() {
        engine.reset()
    }

    /**
     * Changes the speed on the engine directly and also records it in speed.
     */
    override fun setSpeed(speed: Float) {
        this.speed = speed
        engine.setSpeed(speed)
    }

    override fun stop(): EPubReaderTTSEngineUtterance? {
        val endOffset = engine.stop()
        // If the utterance started at 10 and the engine stops at 42, latestOffset becomes 42; a
        // null result from the engine gives 0, and with no current utterance stop() returns null.
        currentUtterance += endOffset
        return currentUtterance
    }

    // Copies the stopped utterance's end offset into the current utterance, or 0 if none was returned
    private operator fun EPubReaderTTSEngineUtterance?.plus(
        utterance: MMPackTTSEngineUtterance?
    ): EPubReaderTTSEngineUtterance? {
        this?.let {
            return it.copy(latestOffset = utterance?.endOffset ?: 0)
        }
        return null
    }

    /**
     * Supplied lazily through provideTTSFilePaths, which applySpeed() calls on the IO dispatcher.
     */
    data class TTSFilePaths(
        val modelPath: String
    )
}
