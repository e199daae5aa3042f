/*
 * Shows one video ad over a thumbnail and reports playback to an AOPlayerListener. setUpVideo
 * builds an ExoPlayer on the texture view, and its callbacks hide the thumbnail, run the
 * played-time clock and forward play, pause, end and error. The clock is playStartedAt, which is
 * nonzero only while playing and is folded into playedMs by stopClock. Sound and full-screen state
 * live in this view, so a recreated screen hands them back through restoreState. Detaching
 * releases the player, so setUpVideo must run again before startPlayback does anything.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import co.vellezo.offerwall.data.AOVideoOrientation
import co.vellezo.offerwall.databinding.AoPlayerViewBinding
import co.vellezo.offerwall.utils.ImageLoader
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * Video of a video ad: a thumbnail until playback starts, a sound toggle (starts muted) and a
 * full-screen toggle. Played time is summed while the video runs.
 */
class AOPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = AoPlayerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null before setUpVideo and after detach; play, pause and volume calls then do nothing.
     */
    private var player: ExoPlayer? = null
    private var listener: AOPlayerListener? = null
    private var videoUrl: String? = null
    private var playStartedAt = 0L
    private var playedMs = 0L

    var isSoundOn: Boolean = false
        private set

    var isFullScreen: Boolean = false
        private set

    /**
     * For example, 5000 ms already summed plus a run that started 2000 ms ago reads 7000.
     */
    val totalPlayedTimeMs: Long
        get() = playedMs + if (playStartedAt > 0) System.currentTimeMillis() - playStartedAt else 0

    init {
        binding.sound.setOnClickListener { toggleSound() }
        binding.fullScreen.setOnClickListener { if (isFullScreen) exitFullScreen() else enterFullScreen() }
    }

    fun getVideoUrl(): String? = videoUrl

    fun setPlayerListener(listener: AOPlayerListener) {
        this.listener = listener
    }

    /**
     * aspectRatio is "w:h", e.g. "16:9"; the video area keeps that ratio.
     */
    fun setOrientationAndRatio(orientation: AOVideoOrientation, aspectRatio: String) {
        (binding.video.layoutParams as? LayoutParams)?.let {
            // Only a landscape video with a "9:16" ratio is flipped to "16:9"; every other ratio
            // is used as given.
            it.dimensionRatio = if (orientation == AOVideoOrientation.LANDSCAPE && aspectRatio == "9:16") "16:9" else aspectRatio
            binding.video.layoutParams = it
        }
    }

    fun setUpThumbnail(url: String?) {
        binding.thumbnail.visibility = View.VISIBLE
        ImageLoader.loadImage(context, url, binding.thumbnail)
    }

    fun setUpVideo(url: String) {
        videoUrl = url
        // Any previous player is released before the new one replaces it.
        player?.release()
        player = ExoPlayer.Builder(context).build().also { exo ->
            exo.setVideoTextureView(binding.video)
            // Carries over the current sound choice, so a new video stays muted unless sound was
            // turned on.
            exo.volume = if (isSoundOn) 1f else 0f
            exo.setMediaItem(MediaItem.fromUri(url))
            exo.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) {
                        binding.thumbnail.visibility = View.GONE
                        // Starts a run; stopClock adds it to playedMs when playback pauses, ends
                        // or fails.
                        playStartedAt = System.currentTimeMillis()
                        listener?.onPlay()
                    } else {
                        stopClock()
                        listener?.onPause()
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        stopClock()
                        listener?.onEnded()
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    stopClock()
                    listener?.onError()
                }
            })
            // prepare loads the media; playback waits for startPlayback.
            exo.prepare()
        }
    }

    private fun stopClock() {
        // A second call adds nothing because playStartedAt is already 0, so a pause followed by an
        // end is counted once.
        if (playStartedAt > 0) playedMs += System.currentTimeMillis() - playStartedAt
        playStartedAt = 0
    }

    fun startPlayback() {
        player?.play()
    }

    fun pausePlayback() {
        player?.pause()
    }

    fun toggleSound() {
        isSoundOn = !isSoundOn
        player?.volume = if (isSoundOn) 1f else 0f
        // The selected state drives the button's on/off look.
        binding.sound.isSelected = isSoundOn
    }

    private fun enterFullScreen() {
        isFullScreen = true
        binding.fullScreen.isSelected = true
        layoutParams = layoutParams?.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
    }

    fun exitFullScreen() {
        isFullScreen = false
        binding.fullScreen.isSelected = false
        layoutParams = layoutParams?.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }

    /**
     * Puts back the sound and full-screen state saved before recreation.
     */
    fun restoreState(soundOn: Boolean, fullScreen: Boolean) {
        // Toggles only on a mismatch, so the volume and the icon change along with the flag.
        if (soundOn != isSoundOn) toggleSound()
        if (fullScreen) enterFullScreen() else if (isFullScreen) exitFullScreen()
    }

    override fun onDetachedFromWindow() {
        // The running time is added before release, so totalPlayedTimeMs still includes it.
        stopClock()
        player?.release()
        player = null
        super.onDetachedFromWindow()
    }
}
