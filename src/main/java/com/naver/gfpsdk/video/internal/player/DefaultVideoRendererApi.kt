/*
 * Plays a video URI through one MediaPlayer that draws onto a Surface, and reports play, pause,
 * prepare, completion and error events to registered lifecycle listeners. The player is built by
 * initPlayer only when a surface is held, reached from prepare or from setSurface once a URI is
 * known. currentState records what the player is doing, while targetState records what the caller
 * last asked for, so play or seekTo calls made before preparation are applied in onPrepared. Any
 * error, whether thrown by a call or reported by MediaPlayer, goes through handleError, which
 * moves both states to error. release can wait for a close animation to finish before it tears the
 * player down.
 */
package com.naver.gfpsdk.video.internal.player

import android.animation.Animator
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.video.internal.vast.VastRequest
import java.util.Locale

/**
 * currentState and targetState both use these codes. STATE_RELEASE is set only by release, while
 * its close animation runs.
 */
private const val STATE_ERROR = -1
private const val STATE_IDLE = 0
private const val STATE_PREPARING = 1
private const val STATE_PREPARED = 2
private const val STATE_PLAYING = 3
private const val STATE_PAUSED = 4
private const val STATE_COMPLETED = 5
private const val STATE_RELEASE = 6

/**
 * Implements the MediaPlayer callback interfaces itself, so initPlayer registers this instance as
 * every listener.
 */
class DefaultVideoRendererApi(context: Context, request: VastRequest) : VideoRendererApi,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnBufferingUpdateListener {

    private val context: Context = context
    private val vastRequest: VastRequest = request
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @VisibleForTesting
    internal var mediaPlayer: MediaPlayer? = null
    @VisibleForTesting
    internal var currentState = STATE_IDLE
    @VisibleForTesting
    internal var targetState = STATE_IDLE
    @VisibleForTesting
    internal var surface: Surface? = null
    @VisibleForTesting
    internal var uri: Uri? = null
    /**
     * Position in milliseconds that is held until a player reaches a playback state, with 0
     * meaning no pending seek. releasePlayer also stores the last position here, so a rebuilt
     * player resumes from it.
     */
    @VisibleForTesting
    internal var seekWhenPrepared = 0L
    @VisibleForTesting
    internal var lifecycleListeners = mutableListOf<VideoRendererApi.LifecycleListener>()
    /**
     * Last percentage reported by onBufferingUpdate, in the range 0 to 100.
     */
    @VisibleForTesting
    internal var currentBufferPercentage = 0
    @VisibleForTesting
    internal var closeAnimator: Animator? = null

    override fun addLifecycleListener(lifecycleListener: VideoRendererApi.LifecycleListener) {
        lifecycleListeners.add(lifecycleListener)
    }

    @VisibleForTesting
    internal fun clearSurface() {
        // Runs when the surface is destroyed. Listeners get onPause before the player is released.
        // targetState is left unchanged, so a later surface and preparation can restart playback
        // through onPrepared.
        if (inPlaybackStateMediaPlayer?.isPlaying == true && currentState != STATE_PAUSED) {
            mediaPlayer!!.pause()
            currentState = STATE_PAUSED
            for (listener in lifecycleListeners) {
                listener.onPause()
            }
        }
        releasePlayer()
    }

    override fun getBufferedPosition(): Long {
        // Multiplies before dividing so the Long result keeps its precision. For example, 30000 ms
        // at 40 percent gives 12000 ms.
        return getDuration() * currentBufferPercentage / 100
    }

    override fun getCurrentPosition(): Long {
        val player = inPlaybackStateMediaPlayer
        if (player != null) {
            try {
                return player.currentPosition.toLong()
            } catch (exception: IllegalStateException) {
                // After the error is reported, control falls through and 0 is returned.
                handleError(exception)
            }
        }
        return 0
    }

    override fun getDuration(): Long {
        val player = inPlaybackStateMediaPlayer
        if (player != null) {
            try {
                return player.duration.toLong()
            } catch (exception: IllegalStateException) {
                handleError(exception)
            }
        }
        return 0
    }

    // The player only once it has left the error, idle and preparing states.
    @get:VisibleForTesting
    internal val inPlaybackStateMediaPlayer: MediaPlayer?
        get() = mediaPlayer?.takeIf {
            currentState != STATE_ERROR && currentState != STATE_IDLE && currentState != STATE_PREPARING
        }

    override fun getVolume(): Float {
        // Returns 0 while the request is muted, whatever the device volume is. Otherwise it
        // returns a percentage of the music stream; for example, 7 of 15 gives about 46.7.
        if (!vastRequest.isMuted) {
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            if (maxVolume > 0) {
                return (currentVolume / maxVolume.toFloat()) * 100
            }
        }
        return 0f
    }

    @VisibleForTesting
    internal fun handleError(exception: Exception) {
        // Setting both states to error makes inPlaybackStateMediaPlayer return null, so position
        // and duration read 0 and onPrepared will not auto-play. The player itself is not released
        // here.
        currentState = STATE_ERROR
        targetState = STATE_ERROR
        for (listener in lifecycleListeners) {
            listener.onError(exception)
        }
    }

    @VisibleForTesting
    internal fun initPlayer() {
        // Does nothing while a player exists, so a repeated prepare or setSurface does not create
        // a second one.
        if (mediaPlayer != null) {
            return
        }
        if (surface != null) {
            val player = MediaPlayer()
            try {
                with(player) {
                    setOnPreparedListener(this@DefaultVideoRendererApi)
                    setOnCompletionListener(this@DefaultVideoRendererApi)
                    setOnBufferingUpdateListener(this@DefaultVideoRendererApi)
                    setOnErrorListener(this@DefaultVideoRendererApi)
                    setSurface(surface)
                    if (uri != null) {
                        setDataSource(context, uri!!, null)
                    }
                }
                // PREPARING is set before prepareAsync, so the onPrepared callback can move the
                // state forward. mediaPlayer is assigned only after prepareAsync returns, so the
                // catch releases the local player when the failure happened before it was stored.
                // setMuted comes last because it needs mediaPlayer to be set.
                currentState = STATE_PREPARING
                player.prepareAsync()
                mediaPlayer = player
                setMuted(vastRequest.isMuted)
            } catch (exception: Exception) {
                if (mediaPlayer == null) {
                    player.release()
                }
                handleError(exception)
            }
        }
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        currentBufferPercentage = percent
    }

    override fun onCompletion(mp: MediaPlayer?) {
        currentState = STATE_COMPLETED
        targetState = STATE_COMPLETED
        for (listener in lifecycleListeners) {
            listener.onCompleted()
        }
    }

    override fun onError(mp: MediaPlayer?, frameworkErr: Int, implErr: Int): Boolean {
        handleError(
            IllegalStateException(
                String.format(
                    Locale.US, "framework error[%d], impl error[%d]", frameworkErr, implErr
                )
            )
        )
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true
    }

    override fun onPrepared(mp: MediaPlayer?) {
        currentState = STATE_PREPARED
        for (listener in lifecycleListeners) {
            listener.onPrepared()
        }
        // Any pending seek is applied before a deferred play starts.
        if (seekWhenPrepared != 0L) {
            seekTo(seekWhenPrepared)
        }
        // targetState is PLAYING when play or resume was called while the player was still
        // preparing.
        if (targetState == STATE_PLAYING) {
            play()
        }
    }

    override fun pause() {
        try {
            val player = inPlaybackStateMediaPlayer
            if (player != null && player.isPlaying) {
                player.pause()
                currentState = STATE_PAUSED
                for (listener in lifecycleListeners) {
                    listener.onPause()
                }
            }
            // targetState is set even without a ready player, so a later onPrepared will not start
            // playback.
            targetState = STATE_PAUSED
        } catch (exception: IllegalStateException) {
            handleError(exception)
        }
    }

    override fun play() {
        try {
            val player = inPlaybackStateMediaPlayer
            if (player != null) {
                player.start()
                currentState = STATE_PLAYING
                for (listener in lifecycleListeners) {
                    listener.onPlay()
                }
            }
            // Before preparation this only records the request to play; onPrepared acts on it.
            targetState = STATE_PLAYING
        } catch (exception: IllegalStateException) {
            handleError(exception)
        }
    }

    override fun prepare(uri: Uri) {
        // A different URI tears down the old player. That also releases the surface, so the new
        // URI is prepared only after the next setSurface.
        if (this.uri != null && this.uri != uri) {
            releasePlayer()
        }
        this.uri = uri

        // Prepared when surface is set.
        initPlayer()
    }

    override fun release() {
        // A repeated release is ignored until releaseInternal resets the state to IDLE.
        if (currentState == STATE_RELEASE) {
            return
        }

        currentState = STATE_RELEASE
        if (closeAnimator != null) {
            // Existing listeners on the animator are replaced, so teardown runs only from
            // onAnimationEnd.
            closeAnimator!!.removeAllListeners()
            closeAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    releaseInternal(false)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            closeAnimator!!.start()
        } else {
            releaseInternal(false)
        }
    }

    @VisibleForTesting
    internal fun releaseInternal(isTemporalRelease: Boolean) {
        // When true, the URI, position and states are kept so the player can be rebuilt. When
        // false, everything is reset; because the state becomes IDLE first, the releasePlayer call
        // below reads position 0 and leaves seekWhenPrepared at 0.
        if (!isTemporalRelease) {
            closeAnimator = null
            uri = null
            currentBufferPercentage = 0
            seekWhenPrepared = 0
            currentState = STATE_IDLE
            targetState = STATE_IDLE
        }
        releasePlayer()
    }

    @VisibleForTesting
    internal fun releasePlayer() {
        // The position is saved before release so a rebuilt player resumes there. For example,
        // 5000 ms becomes the pending seek.
        val currentPosition = getCurrentPosition()
        if (currentPosition > 0) {
            seekWhenPrepared = currentPosition
        }
        if (surface != null) {
            // The surface is released along with the player, so playback needs a new surface
            // through setSurface.
            surface!!.release()
        }
        surface = null
        if (mediaPlayer != null) {
            try {
                mediaPlayer!!.setSurface(null)
                mediaPlayer!!.release()
                mediaPlayer = null
            } catch (exception: IllegalStateException) {
                handleError(exception)
            }
        }
    }

    override fun removeLifecycleListener(lifecycleListener: VideoRendererApi.LifecycleListener) {
        lifecycleListeners.remove(lifecycleListener)
    }

    override fun resume() {
        try {
            val player = inPlaybackStateMediaPlayer
            if (player != null) {
                player.start()
                currentState = STATE_PLAYING
                for (listener in lifecycleListeners) {
                    listener.onResume()
                }
            }
            targetState = STATE_PLAYING
        } catch (exception: IllegalStateException) {
            handleError(exception)
        }
    }

    /**
     * Positions are in milliseconds and are narrowed to Int for MediaPlayer. Without a ready
     * player, the position is held for onPrepared.
     */
    override fun seekTo(position: Long) {
        try {
            val player = inPlaybackStateMediaPlayer
            if (player != null) {
                player.seekTo(position.toInt())
                seekWhenPrepared = 0
            } else {
                seekWhenPrepared = position
            }
        } catch (exception: IllegalStateException) {
            handleError(exception)
        }
    }

    override fun setCloseAnimation(closeAnimator: Animator?) {
        this.closeAnimator = closeAnimator
    }

    override fun setMuted(muted: Boolean) {
        // The muted flag is stored on the request only when a player exists. initPlayer reapplies
        // vastRequest.isMuted to each new player.
        if (mediaPlayer != null) {
            vastRequest.isMuted = muted
            val volume = if (muted) 0f else 1f
            mediaPlayer!!.setVolume(volume, volume)
        } else {
            GfpLogger.w(LOG_TAG, "Can't set muted state.")
        }
    }

    fun setSurface(surface: Surface) {
        // If a surface is already held, the old player and surface are released, and the call
        // repeats once with no surface held.
        if (this.surface == null) {
            this.surface = surface
            if (mediaPlayer != null) {
                mediaPlayer!!.setSurface(surface)
            } else if (uri != null) {
                initPlayer()
            } else {
                GfpLogger.d(LOG_TAG, "Can't play or prepare")
            }
        } else {
            releasePlayer()
            setSurface(surface)
        }
    }

    fun setSurfaceHolder(surfaceHolder: VideoSurfaceHolder) {
        // The holder's current surface is stored without building a player. A player is built
        // later by prepare, or when surfaceCreated calls setSurface.
        surface = surfaceHolder.getSurface()
        surfaceHolder.setCallback(object : VideoSurfaceHolder.Callback {
            override fun surfaceChanged(surface: Surface, width: Int, height: Int) {}
            override fun surfaceCreated(surface: Surface) {
                this@DefaultVideoRendererApi.setSurface(surface)
            }

            override fun surfaceDestroyed(surface: Surface) {
                // Destruction pauses and releases the player but keeps the URI, targetState and
                // saved position.
                clearSurface()
            }
        })
    }

    override fun stop() {
        // Releases the player and surface but keeps the URI, targetState and saved position,
        // unlike release.
        releasePlayer()
    }

    companion object {
        private val LOG_TAG = DefaultVideoRendererApi::class.java.simpleName
    }
}
