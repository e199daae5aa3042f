/*
 * Plays one video URL through a MediaPlayer created for each path, drawing onto a TextureView's
 * surface. State, errors, mute changes and the first frame are reported to listeners. setVideoPath
 * replaces any previous player and starts asynchronous preparation. Until the prepared callback
 * runs, position and duration read as 0, seeks are dropped and a play request is only stored. The
 * surface may arrive before or after the player, and whichever comes second attaches it.
 */
package com.naver.ads.internal.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import com.naver.ads.video.AudioFocusManager
import com.naver.ads.video.player.BufferDurationsMs
import com.naver.ads.video.player.PlaybackState
import com.naver.ads.video.player.VideoPlayer

/**
 * The SDK's own [VideoPlayer], playing through the platform [MediaPlayer] onto a [TextureView].
 */
internal class CustomVideoPlayer(context: Context) : VideoPlayer(context) {

    /**
     * This main-looper handler is passed to the audio focus manager.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<PlayerListener>()
    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    private var videoPath: String? = null
    /**
     * Set only by the prepared callback and cleared on release. Player calls made before
     * preparation are skipped.
     */
    private var prepared = false
    private var bufferedPercent = 0
    private var muted = false

    override val audioFocusManager: AudioFocusManager = AudioFocusManager.create(context, handler)

    /**
     * The setter acts only on a prepared player; otherwise the stored value is applied when
     * preparation finishes. Setting false calls pauseInternal, which sees the field already false
     * and doesn't set it again.
     */
    override var playWhenReady: Boolean = false
        set(value) {
            field = value
            val player = mediaPlayer ?: return
            if (!prepared) return
            if (value && !player.isPlaying) startPlayer() else if (!value && player.isPlaying) pauseInternal()
        }

    override val isMuted: Boolean get() = muted

    override val isPlaying: Boolean get() = prepared && mediaPlayer?.isPlaying == true

    override val currentPosition: Long get() = if (prepared) mediaPlayer?.currentPosition?.toLong() ?: 0L else 0L

    /**
     * MediaPlayer reports -1 when the duration is unknown, so negative values read as 0.
     */
    override val duration: Long get() = if (prepared) mediaPlayer?.duration?.toLong()?.coerceAtLeast(0L) ?: 0L else 0L

    /**
     * Derived from the last buffering percent: 60,000 ms at 25% gives 15,000 ms.
     */
    override val bufferedPosition: Long get() = duration * bufferedPercent / 100

    override val isOnRenderedFirstFrameSupported: Boolean = true

    override fun addPlayerListener(listener: PlayerListener) {
        if (listener !in listeners) listeners += listener
    }

    override fun removePlayerListener(listener: PlayerListener) {
        listeners -= listener
    }

    /**
     * Before preparation, or for a negative position, the seek is dropped rather than queued.
     */
    override fun seekTo(positionMillis: Long) {
        if (prepared && positionMillis >= 0) mediaPlayer?.seekTo(positionMillis.toInt())
    }

    override fun setVideoPath(uri: String) {
        // The same path with a live player is a no-op. releaseInternal clears videoPath, so the
        // same path prepares again afterwards.
        if (uri == videoPath && mediaPlayer != null) return
        videoPath = uri
        prepare(uri)
    }

    override fun setVideoTextureView(textureView: TextureView) {
        // The listener covers surfaces created later, and the block below handles a texture that
        // is already available.
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                surface = Surface(texture).also { mediaPlayer?.setSurface(it) }
            }

            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = Unit

            // The player is detached before the Surface is released. Returning true lets the view
            // release the SurfaceTexture.
            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                mediaPlayer?.setSurface(null)
                surface?.release()
                surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
        }
        textureView.surfaceTexture?.let {
            val previous = surface
            surface = Surface(it).also { s -> mediaPlayer?.setSurface(s) }
            // The old Surface is released only after the player has the new one.
            previous?.release()
        }
    }

    /** The platform player manages its own buffer. */
    override fun setBufferDurationsMs(bufferDurationsMs: BufferDurationsMs) = Unit

    /** Progressive files are played as they are, whatever their bitrate. */
    override fun setMaxBitrateKbps(maxBitrateKbps: Int) = Unit

    override fun muteInternal(mute: Boolean) {
        val volume = if (mute) 0f else cachedVolume
        mediaPlayer?.setVolume(volume, volume)
        if (muted != mute) {
            muted = mute
            // The volume is applied on every call, but listeners hear only real changes.
            listeners.toList().forEach { it.onMuteChanged(mute) }
        }
    }

    override fun playInternal() {
        playWhenReady = true
    }

    override fun pauseInternal() {
        val player = mediaPlayer
        if (prepared && player != null && player.isPlaying) {
            player.pause()
            notifyState(PlaybackState.PAUSED)
        }
        // Clears the flag even when nothing was playing, so a play requested before preparation is
        // cancelled.
        if (playWhenReady) playWhenReady = false
    }

    override fun stopInternal() {
        releaseInternal()
    }

    override fun releaseInternal() {
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
        videoPath = null
        bufferedPercent = 0
    }

    private fun prepare(uri: String) {
        // Releases any previous player first. videoPath is kept, because setVideoPath has just set
        // it.
        releasePlayerOnly()
        val player = MediaPlayer()
        mediaPlayer = player
        player.setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build()
        )
        surface?.let(player::setSurface)
        player.setOnPreparedListener {
            prepared = true
            // Reapplies the current mute state to the new player's volume. Because muted is
            // unchanged, no mute event fires.
            muteInternal(muted)
            notifyState(PlaybackState.PREPARED)
            if (playWhenReady) startPlayer()
        }
        player.setOnCompletionListener { notifyState(PlaybackState.ENDED) }
        player.setOnBufferingUpdateListener { _, percent -> bufferedPercent = percent }
        player.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                listeners.toList().forEach { it.onRenderedFirstFrame() }
            }
            false
        }
        player.setOnErrorListener { _, what, extra ->
            val error = IllegalStateException("MediaPlayer error($what, $extra)")
            listeners.toList().forEach { it.onError(error) }
            // Returning true marks the error as handled, so MediaPlayer doesn't go on to call the
            // completion listener and ENDED isn't reported.
            true
        }
        try {
            player.setDataSource(context, Uri.parse(uri))
            notifyState(PlaybackState.PREPARING)
            player.prepareAsync()
        } catch (e: Exception) {
            // A bad URI or data source is reported as an error before PREPARING, and prepared
            // stays false.
            listeners.toList().forEach { it.onError(e) }
        }
    }

    private fun releasePlayerOnly() {
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
        bufferedPercent = 0
    }

    private fun startPlayer() {
        mediaPlayer?.start()
        notifyState(PlaybackState.PLAYING)
    }

    private fun notifyState(state: PlaybackState) {
        // Listeners are iterated over a copy, so one can add or remove listeners while being
        // notified.
        listeners.toList().forEach { it.onPlaybackStateChanged(state) }
    }
}
