/*
 * Collects optional player settings and listeners through setters, then build wraps each stored
 * lambda in its matching listener type and passes everything to EPubReaderTTSPlayerImpl along with
 * the engine. Unset listeners stay null, a missing text processor falls back to
 * EPubReaderTTSDefaultTextProcessor, and speed defaults to 1. Values are read when build runs, so
 * setters called after build do not affect the returned player.
 */
package com.cymenix.android.compose.epubreader.tts.engine.player

import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderTTSEngine
import com.cymenix.android.compose.epubreader.tts.engine.player.external.EPubReaderTTSPlayer
import com.cymenix.android.compose.epubreader.tts.engine.player.external.SpeechTextNodesDelegate
import com.cymenix.android.compose.epubreader.tts.engine.player.internal.EPubReaderTTSPlayerImpl
import com.cymenix.android.compose.epubreader.tts.engine.player.processor.EPubReaderTTSDefaultTextProcessor
import com.cymenix.android.compose.epubreader.tts.engine.player.processor.EPubReaderTTSTextProcessor

class EPubReaderTTSPlayerBuilder(
    private val defaultEngine: EPubReaderTTSEngine,
) {

    /**
     * Stays at 1 unless setSpeed replaces it with whatever value it is given.
     */
    private var speed = 1f
    private var onStateChangedListener: ((EPubReaderTTSState) -> Unit)? = null
    private var onErrorListener: ((Exception) -> Unit)? = null
    private var onEngineReadyListener: ((EPubReaderTTSPlayer) -> Unit)? = null
    private var textProcessor: EPubReaderTTSTextProcessor? = null
    private var speechTextNodesDelegate: SpeechTextNodesDelegate? = null

    fun build(): EPubReaderTTSPlayer =
        EPubReaderTTSPlayerImpl(
            defaultEngine = defaultEngine,
            speed = speed,
            onStateChangedListener = onStateChangedListener?.let { lambda ->
                EPubReaderTTSPlayer.OnStateChangedListener(lambda)
            },
            onErrorListener = onErrorListener?.let { lambda ->
                EPubReaderTTSPlayer.OnErrorListener(lambda)
            },
            onEngineReadyListener = onEngineReadyListener?.let { lambda ->
                EPubReaderTTSPlayer.OnEngineReadyListener(lambda)
            },
            textProcessor = textProcessor ?: EPubReaderTTSDefaultTextProcessor(),
            speechTextNodesDelegate = speechTextNodesDelegate
        )

    fun setOnErrorListener(lambda: (Exception) -> Unit) {
        onErrorListener = lambda
    }

    fun setOnEngineReadyListener(lambda: (EPubReaderTTSPlayer) -> Unit) {
        onEngineReadyListener = lambda
    }

    fun setOnStateChangedListener(lambda: (EPubReaderTTSState) -> Unit) {
        onStateChangedListener = lambda
    }

    /**
     * The factory lambda runs at once, inside this setter, and not at build time. Calling the
     * setter again replaces the earlier delegate.
     */
    fun setSpeechTextNodesDelegate(lambda: () -> SpeechTextNodesDelegate) {
        speechTextNodesDelegate = lambda.invoke()
    }

    /**
     * Accepts any Number and converts it with toFloat, so setSpeed { 1.5 } stores 1.5f and
     * setSpeed { 2 } stores 2.0f.
     */
    fun setSpeed(lambda: () -> Number) {
        speed = lambda.invoke().toFloat()
    }

    companion object {

        /**
         * Runs the block on a new builder and then builds. For example, create(engine) { setSpeed
         * { 1.25 } } gives a player with speed 1.25f, the default text processor and no listeners.
         */
        fun create(
            defaultEngine: EPubReaderTTSEngine,
            lambda: EPubReaderTTSPlayerBuilder.() -> Unit
        ): EPubReaderTTSPlayer =
            EPubReaderTTSPlayerBuilder(defaultEngine).apply { lambda() }.build()
    }
}
