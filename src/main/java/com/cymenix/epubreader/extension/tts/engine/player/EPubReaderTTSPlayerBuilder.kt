/*
 * Collects player settings through a receiver lambda and builds an EPubReaderTTSPlayerImpl around
 * the given engine. create runs the settings block on a fresh builder and then calls build, so the
 * last call to each setter wins. Unset listeners are passed as null, speed defaults to 1, and a
 * missing text processor falls back to EPubReaderTTSDefaultTextProcessor.
 */
package com.cymenix.epubreader.extension.tts.engine.player

import com.cymenix.epubreader.extension.tts.engine.engine.EPubReaderTTSEngine
import com.cymenix.epubreader.extension.tts.engine.player.external.EPubReaderTTSPlayer
import com.cymenix.epubreader.extension.tts.engine.player.internal.EPubReaderTTSPlayerImpl
import com.cymenix.epubreader.extension.tts.engine.player.processor.EPubReaderTTSDefaultTextProcessor
import com.cymenix.epubreader.extension.tts.engine.player.processor.EPubReaderTTSTextProcessor

internal class EPubReaderTTSPlayerBuilder(private val defaultEngine: EPubReaderTTSEngine) {
    private var playbackSpeed: Float = 1f
    private var stateChangedListener: ((EPubReaderTTSState) -> Unit)? = null
    private var engineReadyListener: ((EPubReaderTTSPlayer) -> Unit)? = null
    private var errorListener: ((Exception) -> Unit)? = null
    private var textProcessor: EPubReaderTTSTextProcessor? = null

    fun onPlayerError(lambda: (Exception) -> Unit) {
        errorListener = lambda
    }

    fun onPlayerReady(lambda: (EPubReaderTTSPlayer) -> Unit) {
        engineReadyListener = lambda
    }

    fun onPlayerStateChanged(lambda: (EPubReaderTTSState) -> Unit) {
        stateChangedListener = lambda
    }

    /**
     * The lambda runs once, right here, so the speed is fixed when the settings block runs and is
     * not read again during playback.
     */
    fun speed(lambda: () -> Float) {
        playbackSpeed = lambda()
    }

    /**
     * As with speed, the lambda runs immediately and only its result is kept.
     */
    fun textProcessor(lambda: () -> EPubReaderTTSTextProcessor) {
        textProcessor = lambda()
    }

    fun build(): EPubReaderTTSPlayer = EPubReaderTTSPlayerImpl(
        engine = defaultEngine,
        speed = playbackSpeed,
        stateChangedListener = stateChangedListener?.let {
            // Wraps the plain function in the player's listener type; when no function was
            // registered, let is skipped and null is passed.
            EPubReaderTTSPlayer.OnStateChangedListener(it)
        },
        errorListener = errorListener?.let {
            EPubReaderTTSPlayer.OnErrorListener(it)
        },
        engineReadyListener = engineReadyListener?.let {
            EPubReaderTTSPlayer.OnEngineReadyListener(it)
        },
        textProcessor = textProcessor ?: EPubReaderTTSDefaultTextProcessor()
    )

    companion object {
        fun create(defaultEngine: EPubReaderTTSEngine, lambda: EPubReaderTTSPlayerBuilder.() -> Unit): EPubReaderTTSPlayer = EPubReaderTTSPlayerBuilder(defaultEngine).run {
            lambda()
            build()
        }
    }
}
