/*
 * Defines the player contract that VideoRenderer forwards to: positions, a volume on a 0 to 100
 * scale, transport controls, a close animation, and listeners notified of changes in playback
 * state.
 */
package com.naver.gfpsdk.video.internal.player

import android.animation.Animator
import android.net.Uri
import androidx.annotation.FloatRange
import androidx.annotation.Keep

@Keep
interface VideoRendererApi {
    fun addLifecycleListener(lifecycleListener: LifecycleListener)

    val bufferedPosition: Long

    val currentPosition: Long

    val duration: Long

    @get:FloatRange(from = 0.0, to = 100.0)
    val volume: Float

    fun pause()

    fun play()

    fun prepare(uri: Uri)

    fun release()

    fun removeLifecycleListener(lifecycleListener: LifecycleListener)

    fun resume()

    fun seekTo(position: Long)

    fun setCloseAnimation(closeAnimator: Animator?)

    fun setMuted(muted: Boolean)

    fun stop()

    /**
     * Receives lifecycle events from the player. onError may get a null exception.
     */
    @Keep
    interface LifecycleListener {
        fun onCompleted()

        fun onError(e: Exception?)

        fun onPause()

        fun onPlay()

        fun onPrepared()

        fun onResume()
    }
}
