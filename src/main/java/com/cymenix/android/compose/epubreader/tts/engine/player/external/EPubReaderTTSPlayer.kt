/*
 * Declares the contract for a speech player. An engine is set, callers drive playback and
 * navigation, and they read back the current state and nullable settings. Playback can start from
 * the current position or from a CFI. Four single-method listener interfaces deliver state
 * changes, engine readiness, errors and settings changes to callers.
 */
package com.cymenix.android.compose.epubreader.tts.engine.player.external

import com.cymenix.android.compose.epubreader.tts.engine.engine.EPubReaderTTSEngine
import com.cymenix.android.compose.epubreader.tts.engine.model.EPubReaderTTSPlayerSettings
import com.cymenix.android.compose.epubreader.tts.engine.player.EPubReaderTTSState

interface EPubReaderTTSPlayer {
    fun setEngine(newEngine: EPubReaderTTSEngine)
    fun getState(): EPubReaderTTSState
    fun getSettings(): EPubReaderTTSPlayerSettings?
    fun play()
    fun pause()
    fun resume()
    fun stop()
    fun playFromCfi(cfi: String)
    fun release()
    fun setSpeed(speed: Float)
    fun skipToNext()
    fun skipToPrevious()

    fun interface OnStateChangedListener {
        fun onStateChanged(state: EPubReaderTTSState)
    }
    fun interface OnEngineReadyListener {
        fun onEngineReady(player: EPubReaderTTSPlayer)
    }
    fun interface OnErrorListener {
        fun onError(e: Exception)
    }
    fun interface OnPlayerSettingsChangedListener {
        fun onSettingsChanged(playerSettings: EPubReaderTTSPlayerSettings)
    }
}
