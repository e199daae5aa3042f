/*
 * Overlays out-stream video controls (play/pause, rewind, mute, a time bar and position text) and
 * turns player state updates into button states. It also turns button taps into player events. The
 * view stays invisible until the player first reports playing, paused or ended. initialize seeds
 * the button states from the request and wires the listeners. internalUpdate then runs on each
 * progress update. After three seconds of playing, a Show state gives way to HideWithAnimation,
 * but only when a subclass has supplied playbackControlAnimator. Subclasses choose the layout and
 * implement onClick for taps on the view itself.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.animation.Animator
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.naver.ads.video.TimeUtils
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.VideoAdsRenderingOptions
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.VideoProgressUpdate
import com.naver.ads.video.player.PlayerEvent
import com.naver.ads.video.player.ResolvedAdViewGroup
import com.naver.ads.video.player.VideoTimeBar
import com.naver.ads.video.vast.ResolvedAd
import com.naver.gfpsdk.mediation.nda.R

internal abstract class BaseOutStreamVideoControlView protected constructor(
    context: Context,
    @LayoutRes private val layoutResId: Int
) : ResolvedAdViewGroup(context),
    View.OnClickListener {

    /**
     * Each transition first cancels a running animator so an old hide animation can't override the
     * new state. Show makes the button fully opaque. HideWithAnimation keeps it visible and hands
     * it to the animator. Hide removes it from layout.
     */
    protected var playbackButtonVisibleState: PlaybackButtonVisibleState = PlaybackButtonVisibleState.Hide
        set(value) {
            cancelPlaybackControlAnimator()
            when (value) {
                is PlaybackButtonVisibleState.Show -> {
                    playbackButton.visibility = View.VISIBLE
                    playbackButton.alpha = 1f
                }

                is PlaybackButtonVisibleState.HideWithAnimation -> {
                    playbackButton.visibility = View.VISIBLE
                    playbackControlAnimator?.start()
                }

                is PlaybackButtonVisibleState.Hide -> {
                    playbackButton.visibility = View.GONE
                    playbackButton.alpha = 0f
                }
            }
            field = value
        }

    /**
     * Supplied by subclasses. While null, updatePlaybackButtonState returns early and the button
     * is never auto-hidden.
     */
    protected var playbackControlAnimator: Animator? = null

    /**
     * These views are bound in inflateLayout during init, so they are ready before initialize or
     * internalUpdate touch them.
     */
    protected lateinit var playbackButton: ImageButton
        private set
    protected lateinit var rewindButton: ImageView
        private set
    protected lateinit var muteButton: ImageButton
        private set
    protected lateinit var timeBar: VideoTimeBar
        private set
    protected lateinit var progressText: TextView
        private set

    /**
     * Inflation runs in the base init using the layoutResId constructor property, before any
     * subclass initializer runs. The view starts invisible until internalUpdate sees a
     * post-buffering state.
     */
    init {
        inflateLayout()
        visibility = View.INVISIBLE
    }

    override fun initialize(
        trackingProvider: ResolvedAd,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        // A selected playback button means playing, which shows the pause description. Autoplay
        // therefore starts it selected.
        val isPlaybackSelected = adsRequest.adWillAutoPlay
        val isMuteSelected = adsRequest.adWillPlayMuted
        playbackButton.isSelected = isPlaybackSelected
        playbackButton.setOnClickListener {
            // The pre-click selection decides the event: a button that was playing dispatches
            // Pause, otherwise Play.
            val wasPlaying = it.isSelected
            it.isSelected = !it.isSelected
            if (wasPlaying) dispatchEvent(PlayerEvent.Pause) else dispatchEvent(PlayerEvent.Play)
            updatePlaybackControlButtonContentDescription()
        }
        updatePlaybackControlButtonContentDescription()

        rewindButton.setOnClickListener {
            dispatchEvent(PlayerEvent.Rewind)
        }
        muteButton.isSelected = isMuteSelected
        muteButton.setOnClickListener {
            // Selected means muted, so a muted button dispatches Unmute when tapped.
            val wasMute = it.isSelected
            it.isSelected = !it.isSelected
            if (wasMute) dispatchEvent(PlayerEvent.Unmute) else dispatchEvent(PlayerEvent.Mute)
            updateMuteControlButtonContentDescription()
        }
        updateMuteControlButtonContentDescription()
        // Taps on the view outside the child buttons go to the subclass's onClick.
        setOnClickListener(this)
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(layoutResId, this)
        playbackButton = findViewById(R.id.playback_control_button)
        rewindButton = findViewById(R.id.rewind_button)
        muteButton = findViewById(R.id.mute_control_button)
        timeBar = findViewById(R.id.time_bar)
        progressText = findViewById(R.id.position)
    }

    /**
     * Only a Show state can time out. For example, Show(1000) checked at uptime 4000 has 3000 ms
     * elapsed, which meets the limit and starts HideWithAnimation. Show(Long.MAX_VALUE) gives a
     * negative difference and never does.
     */
    private fun updatePlaybackButtonState() {
        if (playbackControlAnimator == null) return
        val state = playbackButtonVisibleState as? PlaybackButtonVisibleState.Show ?: return
        if (SystemClock.uptimeMillis() - state.lastUpdateTimeMillis >= KEEP_PLAYBACK_BUTTON_VISIBLE_TIME_MILLIS) {
            playbackButtonVisibleState = PlaybackButtonVisibleState.HideWithAnimation
        }
    }

    protected fun cancelPlaybackControlAnimator() {
        playbackControlAnimator?.let {
            if (it.isStarted) it.cancel()
        }
    }

    override fun internalUpdate(state: VideoAdState, adProgress: VideoProgressUpdate, muted: Boolean) {
        // Visibility only switches to VISIBLE here and is never reset to invisible.
        if (this.visibility != VISIBLE && isPostBuffering(state)) {
            visibility = VISIBLE
        }
        // The per-state block runs only when state differs from lastState, so repeated updates in
        // one state don't restart the three-second window.
        if (lastState != state) {
            when (state) {
                VideoAdState.STATE_PLAYING -> {
                    rewindButton.visibility = View.GONE
                    playbackButton.isSelected = true
                    // The current uptime is the start of the three-second visible window.
                    playbackButtonVisibleState = PlaybackButtonVisibleState.Show(SystemClock.uptimeMillis())
                }

                VideoAdState.STATE_PAUSED -> {
                    rewindButton.visibility = View.GONE
                    playbackButton.isSelected = false
                    // Never times out, so the button stays visible while paused
                    playbackButtonVisibleState = PlaybackButtonVisibleState.Show(Long.MAX_VALUE)
                }

                VideoAdState.STATE_ENDED -> {
                    rewindButton.visibility = View.VISIBLE
                    cancelPlaybackControlAnimator()
                    playbackButtonVisibleState = PlaybackButtonVisibleState.Hide
                }

                else -> {
                    rewindButton.visibility = View.GONE
                    playbackButtonVisibleState = PlaybackButtonVisibleState.Hide
                }
            }
            updatePlaybackControlButtonContentDescription()
        }
        // The mute button follows the player's muted flag on every update, so the player's value
        // replaces a local toggle.
        muteButton.isSelected = muted
        updateMuteControlButtonContentDescription()
        // Swaps ':' for the private-use character U+EE01
        progressText.text = TimeUtils.convertMillisToString(adProgress.currentTimeMillis).replace(":", "\uee01")
        // Runs on every update, so the hide timeout is checked only as often as progress updates
        // arrive.
        updatePlaybackButtonState()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Children get touches once the player has left STATE_NONE, because interception is
        // disabled; before that, default ViewGroup interception applies.
        return if (lastState == VideoAdState.STATE_NONE) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    /**
     * A selected (muted) button is described as the unmute action, otherwise as mute.
     */
    protected fun updateMuteControlButtonContentDescription() {
        muteButton.contentDescription = if (muteButton.isSelected) {
            context.resources.getString(com.naver.ads.video.R.string.naver__ads__player_unmute_description)
        } else {
            context.resources.getString(com.naver.ads.video.R.string.naver__ads__player_mute_description)
        }
    }

    /**
     * A selected (playing) button is described as pause, otherwise as play.
     */
    protected fun updatePlaybackControlButtonContentDescription() {
        playbackButton.contentDescription = if (playbackButton.isSelected) {
            context.resources.getString(com.naver.ads.video.R.string.naver__ads__player_pause_description)
        } else {
            context.resources.getString(com.naver.ads.video.R.string.naver__ads__player_play_description)
        }
    }

    /**
     * Show carries the uptime its visible window started. HideWithAnimation and Hide carry no
     * data.
     */
    protected sealed interface PlaybackButtonVisibleState {
        data class Show(val lastUpdateTimeMillis: Long) : PlaybackButtonVisibleState
        object HideWithAnimation : PlaybackButtonVisibleState
        object Hide : PlaybackButtonVisibleState
    }

    companion object {
        /**
         * How long, in uptime milliseconds, the playback button stays shown while playing before
         * fading.
         */
        private const val KEEP_PLAYBACK_BUTTON_VISIBLE_TIME_MILLIS = 3000L
        private fun isPostBuffering(state: VideoAdState): Boolean {
            return state == VideoAdState.STATE_PLAYING ||
                    state == VideoAdState.STATE_PAUSED ||
                    state == VideoAdState.STATE_ENDED
        }
    }
}
