/*
 * Declares a player that plays float PCM buffers in a suspending call, exposes its playing state,
 * position and speed setting, and reports start, completion, cancellation and errors to an
 * optional listener.
 */
package com.naver.webtoon.ai.mmpacktts.interfaces

import java.util.concurrent.CancellationException

interface MMPackTTSAudioPlayer {
    val isPlaying: Boolean
    val currentPlaybackPosition: Float

    fun setSpeed(speed: Float)
    suspend fun play(audioData: FloatArray)
    fun stop(): Float
    fun release()
    fun setPlaybackListener(listener: PlaybackListener?)

    interface PlaybackListener {
        fun onPlaybackStarted()
        fun onPlaybackCompleted()
        fun onPlaybackCanceled(error: CancellationException)
        fun onPlaybackError(error: Exception)
    }
}
