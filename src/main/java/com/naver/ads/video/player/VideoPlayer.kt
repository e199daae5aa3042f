package com.naver.ads.video.player

import android.content.Context
import android.os.Looper
import android.view.TextureView
import com.naver.ads.NasLogger
import com.naver.ads.video.AudioFocusManager
import com.naver.ads.video.player.provider.VideoPlayerProvider

/**
 * Video player used by the SDK to play ads. Subclasses implement the actual playback.
 */
abstract class VideoPlayer(val context: Context) {

    var cachedVolume = 1.0f

    abstract var playWhenReady: Boolean

    /**
     * Returns the SDK's audio focus manager.
     */
    abstract val audioFocusManager: AudioFocusManager?

    /**
     * Whether the ad is muted
     */
    abstract val isMuted: Boolean

    /**
     * Whether the video is playing or not
     */
    abstract val isPlaying: Boolean

    /**
     * The current position of the video.
     */
    abstract val currentPosition: Long

    /**
     * The total duration of the video.
     */
    abstract val duration: Long

    /**
     * The buffered position of the video.
     */
    abstract val bufferedPosition: Long

    abstract val isOnRenderedFirstFrameSupported: Boolean

    /**
     * Adds a [PlayerListener] to listen to ad player events.
     *
     * @param listener playerListener
     */
    abstract fun addPlayerListener(listener: PlayerListener)

    /**
     * Removes a previously added [PlayerListener].
     *
     * @param listener playerListener
     */
    abstract fun removePlayerListener(listener: PlayerListener)

    /**
     * Seek to a new position in the video ad.
     */
    abstract fun seekTo(positionMillis: Long)

    /**
     * Set a new video url string.
     */
    abstract fun setVideoPath(uri: String)

    abstract fun setVideoTextureView(textureView: TextureView)

    abstract fun setBufferDurationsMs(bufferDurationsMs: BufferDurationsMs)

    @Deprecated(
        message = "This method is deprecated. Use setBufferDurationsMs() instead.",
        replaceWith = ReplaceWith("setBufferDurationsMs(BufferDurationsMs(backBufferDurationMillis = backBufferDurationMillis))"),
    )
    /**
     * Does nothing by default. It only takes effect when a subclass overrides it.
     */
    open fun setBackBufferDurationMillis(backBufferDurationMillis: Int) {
        // no-op
    }

    abstract fun setMaxBitrateKbps(maxBitrateKbps: Int)

    /**
     * Set whether mute or not the ad video playback.
     */
    fun mute(mute: Boolean) {
        // Audio focus is only changed while playing. Muting gives focus up and unmuting takes it
        // back.
        if (isPlaying) {
            if (mute) {
                audioFocusManager?.abandonAudioFocusIfHeld()
            } else {
                audioFocusManager?.requestAudioFocus()
            }
        }
        muteInternal(mute)
    }

    abstract fun muteInternal(mute: Boolean)

    /**
     * Start video ad playback.
     */
    fun play() {
        // Muted playback starts without requesting audio focus.
        if (!isMuted) audioFocusManager?.requestAudioFocus()
        playInternal()
    }

    abstract fun playInternal()

    /**
     * Pause video ad playback.
     */
    fun pause() {
        audioFocusManager?.abandonAudioFocusIfHeld()
        pauseInternal()
    }

    abstract fun pauseInternal()

    /**
     * Stop video ad playback.
     */
    fun stop() {
        audioFocusManager?.abandonAudioFocusIfHeld()
        stopInternal()
    }

    abstract fun stopInternal()

    /**
     * Performs any necessary cleanup for final exit.
     */
    fun release() {
        audioFocusManager?.abandonAudioFocusIfHeld()
        releaseInternal()
    }

    abstract fun releaseInternal()

    /**
     * Listener on events for the [VideoPlayer].
     */
    interface PlayerListener {
        /** Called when the playback state changes.  */
        fun onPlaybackStateChanged(playbackState: PlaybackState)

        /** Called when the first frame has been rendered  */
        fun onRenderedFirstFrame()

        /** Called when the mute state changes  */
        fun onMuteChanged(muted: Boolean)

        /** Called when an error occurs.  */
        fun onError(error: Throwable)
    }

    companion object {

        private const val TAG = "VideoPlayer"

        @JvmStatic
        var cacheEnabled = true

        const val UNLIMITED_MAX_BITRATE_KBPS = -1

        @JvmStatic
        fun create(context: Context): VideoPlayer {
            val videoPlayerProvider: VideoPlayerProvider = VideoPlayerProvider.first
            NasLogger.d(TAG, "creating player[${videoPlayerProvider.name}]")
            return videoPlayerProvider.create(context)
        }

        @JvmSynthetic
        internal fun getPlaybackLooper(): Looper = Looper.myLooper() ?: Looper.getMainLooper()

        @JvmStatic
        val cacheManager: VideoCacheManager?
            get() = VideoCacheManager.instance

        /**
         * Convert kilobits to bits.
         *
         * @param kbps Kilobits per second.
         * @return The equivalent in bits per second.
         */
        fun kbpsToBps(kbps: Int): Int {
            // -1 means no limit and maps to Int.MAX_VALUE instead of being clamped to 0.
            if (kbps == UNLIMITED_MAX_BITRATE_KBPS) return Int.MAX_VALUE
            // The multiplication is done in Long so large values cannot overflow. 3000 kbps gives
            // 3,000,000 bps. 3,000,000 kbps would give 3e9 and is clamped to 2,147,483,647. Other
            // negative values become 0.
            return (kbps.toLong() * 1000).coerceIn(0, Int.MAX_VALUE.toLong()).toInt()
        }

    }

}
