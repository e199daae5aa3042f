/*
 * Drives the out-stream video player's overlay controls: play/pause, replay, mute, a time bar and
 * a position label. The layout is inflated when the view is constructed. initialize then binds the
 * buttons to the ad request's autoplay and mute flags, and each tap dispatches a
 * VideoControlEvent. Each internalUpdate call maps the player's state onto button visibility and
 * selection and refreshes the position text. It also checks whether a shown play/pause button has
 * stayed visible long enough to fade out. That check works only when a subclass has supplied
 * playbackControlAnimator.
 */
package com.naver.gfpsdk.internal.provider

import android.animation.Animator
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.VideoTimeBar
import com.naver.ads.video.vast.ResolvedAd
import gi.IdRes
import re.AdsRenderingOptions
import re.PlaybackProgress
import re.PlaybackState
import re.StringRes
import re.TimeFormatter
import se.EventDispatcher
import se.OutStreamVideoControlView
import se.VideoControlEvent
import se.VideoEvent

/**
 * Base [OutStreamVideoControlView] implementation.
 */
abstract class BaseOutStreamVideoControlView protected constructor(
    context: Context,
    private val layoutResId: Int
) : OutStreamVideoControlView(context), View.OnClickListener {
    /**
     * Show carries the uptime it was shown at, and Long.MAX_VALUE there means it never auto-hides.
     * HideWithAnimation keeps the button visible while the animator fades it out.
     */
    protected sealed interface PlaybackButtonVisibleState {
        object Hide : PlaybackButtonVisibleState
        data class Show(val lastUpdateTimeMillis: Long) : PlaybackButtonVisibleState
        object HideWithAnimation : PlaybackButtonVisibleState
    }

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

    protected var playbackControlAnimator: Animator? = null

    /**
     * The initializer does not run this setter, so the button's visibility before the first
     * assignment comes from the inflated layout.
     */
    protected var playbackButtonVisibleState: PlaybackButtonVisibleState = PlaybackButtonVisibleState.Hide
        set(value) {
            // Cancelling first matters because Android's Animator.cancel also calls
            // onAnimationEnd. Any GONE set by that callback is then overwritten by the visibility
            // chosen below instead of hiding a freshly shown button.
            cancelPlaybackControlAnimator()
            when (value) {
                is PlaybackButtonVisibleState.Show -> {
                    playbackButton.visibility = View.VISIBLE
                    playbackButton.alpha = 1f
                }
                is PlaybackButtonVisibleState.HideWithAnimation -> {
                    playbackButton.visibility = View.VISIBLE
                    // With no animator the button just stays visible in this state.
                    playbackControlAnimator?.start()
                }
                is PlaybackButtonVisibleState.Hide -> {
                    playbackButton.visibility = View.GONE
                    playbackButton.alpha = 0f
                }
            }
            field = value
        }

    override fun dispatchEvent(event: VideoEvent) {
        EventDispatcher.dispatch(this, event)
    }

    override fun initialize(
        trackingProvider: ResolvedAd,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: AdsRenderingOptions
    ) {
        // A selected playback button means "playing" and a selected mute button means "muted"; the
        // content descriptions rely on this.
        val (isPlaying, isMuted) = adsRequest.run { autoPlay to muted }
        playbackButton.setSelected(isPlaying)
        // The selection is read before toggling: an unselected (paused) button dispatches Resume
        // and becomes selected.
        playbackButton.setOnClickListener { view ->
            val isResume = !view.isSelected
            view.setSelected(!view.isSelected)
            if (isResume) {
                dispatchEvent(VideoControlEvent.Resume)
            } else {
                dispatchEvent(VideoControlEvent.Pause)
            }
            updatePlaybackControlButtonContentDescription()
        }
        updatePlaybackControlButtonContentDescription()

        rewindButton.setOnClickListener {
            dispatchEvent(VideoControlEvent.Replay)
        }

        muteButton.setSelected(isMuted)
        // An unselected button means sound is on, so a tap dispatches Mute and selects it.
        muteButton.setOnClickListener { view ->
            val isMute = !view.isSelected
            view.setSelected(!view.isSelected)
            if (isMute) {
                dispatchEvent(VideoControlEvent.Mute)
            } else {
                dispatchEvent(VideoControlEvent.Unmute)
            }
            updateMuteControlButtonContentDescription()
        }
        updateMuteControlButtonContentDescription()

        // Taps on the overlay outside the buttons go to the subclass's onClick.
        setOnClickListener(this)
    }

    override fun internalUpdate(
        state: PlaybackState,
        adProgress: PlaybackProgress,
        muted: Boolean
    ) {
        // Visibility only changes on a state transition, so repeated updates in one state do not
        // restart the auto-hide timer.
        if (lastState != state) {
            if (state == PlaybackState.STATE_ENDED) {
                rewindButton.visibility = View.VISIBLE
                cancelPlaybackControlAnimator()
                playbackButtonVisibleState = PlaybackButtonVisibleState.Hide
            } else {
                rewindButton.visibility = View.GONE
                playbackButtonVisibleState = when (state) {
                    PlaybackState.STATE_PLAYING -> {
                        playbackButton.isSelected = true
                        // Stamped with the current uptime so updatePlaybackButtonState can fade it
                        // out after KEEP_PLAYBACK_BUTTON_VISIBLE_TIME_MILLIS.
                        PlaybackButtonVisibleState.Show(SystemClock.uptimeMillis())
                    }
                    PlaybackState.STATE_PAUSED -> {
                        playbackButton.isSelected = false
                        // While paused the button stays visible: now minus Long.MAX_VALUE is
                        // negative and never reaches the timeout.
                        PlaybackButtonVisibleState.Show(Long.MAX_VALUE)
                    }
                    else -> PlaybackButtonVisibleState.Hide
                }
            }
            updatePlaybackControlButtonContentDescription()
        }
        muteButton.isSelected = muted
        updateMuteControlButtonContentDescription()
        // Colons in the formatted position are replaced with a fixed character before display.
        progressText.text = TimeFormatter.format(adProgress.currentPosition).replace(":", "\uee01")
        // Runs on every update, so the auto-hide timing depends on internalUpdate being called
        // repeatedly during playback.
        updatePlaybackButtonState()
    }

    /**
     * Outside STATE_NONE the overlay never intercepts touches, so they reach the child buttons.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return when (lastState) {
            PlaybackState.STATE_NONE -> {
                super.onInterceptTouchEvent(ev)
            }
            else -> {
                false
            }
        }
    }

    /**
     * Runs from init during construction, so the lateinit views exist before any subclass
     * initializer or initialize uses them.
     */
    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(layoutResId, this)
        playbackButton = findViewById(IdRes.playback_control_button)
        rewindButton = findViewById(IdRes.rewind_button)
        muteButton = findViewById(IdRes.mute_control_button)
        timeBar = findViewById(IdRes.time_bar)
        progressText = findViewById(IdRes.position)
    }

    /**
     * A selected (playing) button is described as "pause", because that is the action a tap
     * performs.
     */
    protected fun updatePlaybackControlButtonContentDescription() {
        playbackButton.contentDescription = if (playbackButton.isSelected) {
            context.resources.getString(StringRes.naver__ads__player_pause_description)
        } else {
            context.resources.getString(StringRes.naver__ads__player_play_description)
        }
    }

    protected fun updateMuteControlButtonContentDescription() {
        muteButton.contentDescription = if (muteButton.isSelected) {
            context.resources.getString(StringRes.naver__ads__player_unmute_description)
        } else {
            context.resources.getString(StringRes.naver__ads__player_mute_description)
        }
    }

    private fun updatePlaybackButtonState() {
        if (playbackControlAnimator != null) {
            (playbackButtonVisibleState as? PlaybackButtonVisibleState.Show)?.run {
                // Suppose the button was shown at 10000 ms. An update at 12999 keeps it, and one
                // at 13000 (3000 ms later) switches to HideWithAnimation.
                if (SystemClock.uptimeMillis() - this.lastUpdateTimeMillis >= KEEP_PLAYBACK_BUTTON_VISIBLE_TIME_MILLIS) {
                    playbackButtonVisibleState = PlaybackButtonVisibleState.HideWithAnimation
                }
            }
        }
    }

    /**
     * Only a started animator is cancelled.
     */
    protected fun cancelPlaybackControlAnimator() {
        if (playbackControlAnimator?.isStarted == true) {
            playbackControlAnimator?.cancel()
        }
    }

    init {
        inflateLayout()
    }

    companion object {
        private const val KEEP_PLAYBACK_BUTTON_VISIBLE_TIME_MILLIS = 3000L
    }
}
