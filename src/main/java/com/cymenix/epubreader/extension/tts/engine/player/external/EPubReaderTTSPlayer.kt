/*
 * Declares the public contract of a text-to-speech player. Setup calls attach an engine and an
 * adapter. Playback calls start, pause, resume and stop speech, and step between sentences. Three
 * listener setters report errors, state changes and settings changes, and getCurrentState returns
 * an EPubReaderTTSState.
 */
package com.cymenix.epubreader.extension.tts.engine.player.external

import com.cymenix.android.epubreader.external.adapter.EPubReaderTTSAdapter
import com.cymenix.epubreader.extension.tts.engine.engine.EPubReaderTTSEngine
import com.cymenix.epubreader.extension.tts.engine.model.EPubReaderTTSPlayerSettings
import com.cymenix.epubreader.extension.tts.engine.player.EPubReaderTTSState

interface EPubReaderTTSPlayer {
    fun setTTSEngine(newEngine: EPubReaderTTSEngine)
    fun releaseAdapter()
    fun release()
    fun setAdapter(adapter: EPubReaderTTSAdapter)
    fun moveNextSentence()
    fun movePrevSentence()
    fun pause()
    /**
     * cfi is nullable, so play can be called with no start position.
     */
    fun play(cfi: String?)
    fun refreshHighlight()
    fun resume()
    fun setOnErrorListener(listener: OnErrorListener)
    fun setOnStateChangeListener(listener: OnStateChangedListener)
    fun setOnPlayerSettingsChangedListener(listener: OnPlayerSettingsChangedListener)
    fun setSpeed(speed: Float)
    fun stop()

    fun getCurrentState(): EPubReaderTTSState
    /**
     * Settings are nullable here and in OnPlayerSettingsChangedListener, so both readers must
     * handle null.
     */
    fun getPlayerSettings(): EPubReaderTTSPlayerSettings?

    fun interface OnErrorListener {
        fun onError(e: Exception)
    }

    fun interface OnStateChangedListener {
        fun onChanged(state: EPubReaderTTSState)
    }

    fun interface OnPlayerSettingsChangedListener {
        fun onChanged(playerSettings: EPubReaderTTSPlayerSettings?)
    }

    fun interface OnEngineReadyListener {
        fun onReady(player: EPubReaderTTSPlayer)
    }
}
