/*
 * Inflates a video ad control layer (play/pause, mute, close, time bar and CTA button), shows or
 * hides each control according to RenderingOptions, and turns clicks into PlayerEvent values sent
 * through dispatchEvent. initialize wires the click listeners and seeds the play and mute
 * selection from the request, so the buttons do nothing before it runs. Each internalUpdate call
 * syncs the button selection with the player and drives the playback button through the
 * PlaybackButtonVisibleState states. While playing, the button fades out three seconds after it
 * appears, and while paused it stays shown.
 */
package com.naver.ads.video.player

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import com.naver.ads.animation.CubicBezierInterpolator
import com.naver.ads.ui.CtaTextView
import com.naver.ads.video.R
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.VideoAdsRenderingOptions
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.VideoProgressUpdate
import com.naver.ads.video.vast.ResolvedAd

/**
 * Only the constructor taking RenderingOptions exists, so layout inflation cannot build this view;
 * Factory creates it instead.
 */
@SuppressLint("ViewConstructor")
public class DefaultResolvedAdViewGroup(
    context: Context,
    private val renderingOptions: RenderingOptions
) : ResolvedAdViewGroup(context),
    View.OnClickListener {

    private val playbackControlButton: ImageButton
    private val muteControlButton: ImageButton
    private val closeButton: ImageView
    private val timeBar: VideoTimeBar
    private val ctaButton: CtaTextView

    /**
     * Fades playbackControlButton from opaque to transparent over 500 ms and then sets it GONE.
     */
    private val hideAnimator: Animator

    /**
     * Holds the state last applied by setButtonVisibleState, and internalUpdate reads it for the
     * auto-hide timeout. It changes only when showPlaybackControlButton is true, so otherwise it
     * stays Hide and the timeout never fires.
     */
    private var buttonVisibleState: PlaybackButtonVisibleState = PlaybackButtonVisibleState.Hide

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.naver__ads__default_resolved_ad_view, this)

        // The button starts gone and transparent to match the initial Hide state.
        playbackControlButton = findViewById<ImageButton>(R.id.playback_control_button).apply {
            visibility = View.GONE
            alpha = 0f
        }
        muteControlButton = findViewById<ImageButton>(R.id.mute_control_button).apply {
            visibility = if (renderingOptions.showMuteControlButton) View.VISIBLE else View.GONE
        }
        closeButton = findViewById<ImageView>(R.id.close_button).apply {
            visibility = if (renderingOptions.showCloseButton) View.VISIBLE else View.GONE
        }
        timeBar = findViewById<VideoTimeBar>(R.id.time_bar).apply {
            visibility = if (renderingOptions.showTimeBar) View.VISIBLE else View.GONE
        }
        ctaButton = findViewById<CtaTextView>(R.id.cta_button).apply {
            visibility = if (renderingOptions.showCtaButton) View.VISIBLE else View.GONE
        }

        hideAnimator = ObjectAnimator.ofFloat(playbackControlButton, View.ALPHA, 1f, 0f).apply {
            duration = 500L
            interpolator = CubicBezierInterpolator.easeOut
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                // Android also calls this after cancel(), so a cancelled fade leaves the button
                // GONE until a later state sets it visible again.
                override fun onAnimationEnd(animation: Animator) {
                    playbackControlButton.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    }

    override fun initialize(
        trackingProvider: ResolvedAd,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        val videoOption = adsRequest.let { it.adWillAutoPlay to it.adWillPlayMuted }
        val needPlay = videoOption.first
        val needMute = videoOption.second

        playbackControlButton.apply {
            // Selected means playing, which decides both the content description and which event
            // the next click sends.
            isSelected = needPlay
            setOnClickListener(::onPlayButtonClick)
        }
        updatePlayDescription()
        muteControlButton.apply {
            isSelected = needMute
            setOnClickListener(::onMuteButtonClick)
        }
        updateMuteDescription()

        closeButton.setOnClickListener(::onCloseButtonClick)
        ctaButton.setOnClickListener(::onCtaButtonClick)

        // Taps on the container itself reach onClick, which reveals the playback button.
        setOnClickListener(this)
    }

    private fun onPlayButtonClick(view: View) {
        // A selected (playing) button dispatches Pause and becomes unselected, and an unselected
        // one dispatches Play.
        val needPlay = view.isSelected
        view.isSelected = !view.isSelected
        dispatchEvent(if (!needPlay) PlayerEvent.Play else PlayerEvent.Pause)
        updatePlayDescription()
    }

    private fun onMuteButtonClick(view: View) {
        // A selected (muted) button dispatches Unmute, and an unselected one dispatches Mute.
        val needMute = view.isSelected
        view.isSelected = !view.isSelected
        dispatchEvent(if (!needMute) PlayerEvent.Mute else PlayerEvent.Unmute)
        updateMuteDescription()
    }

    private fun onCloseButtonClick(view: View) {
        dispatchEvent(PlayerEvent.Close)
    }

    private fun onCtaButtonClick(view: View) {
        dispatchEvent(PlayerEvent.Click)
    }

    private fun cancelHideAnimation() {
        if (hideAnimator.isStarted) {
            hideAnimator.cancel()
        }
    }

    private fun setButtonVisibleState(value: PlaybackButtonVisibleState) {
        if (renderingOptions.showPlaybackControlButton) {
            // This must run before visibility is set, because cancelling fires onAnimationEnd,
            // which sets the button GONE.
            cancelHideAnimation()

            when (value) {
                is PlaybackButtonVisibleState.Show -> {
                    playbackControlButton.apply {
                        visibility = View.VISIBLE
                        alpha = 1f
                    }
                }

                is PlaybackButtonVisibleState.HideWithAnimation -> {
                    // The animator animates from alpha 1, so the view must be visible for the fade
                    // to show.
                    playbackControlButton.visibility = View.VISIBLE
                    hideAnimator.start()
                }

                is PlaybackButtonVisibleState.Hide -> {
                    playbackControlButton.apply {
                        visibility = View.GONE
                        alpha = 0f
                    }
                }
            }

            buttonVisibleState = value
        }
    }

    private fun updateMuteDescription() {
        muteControlButton.contentDescription =
            if (muteControlButton.isSelected) context.resources.getString(R.string.naver__ads__player_unmute_description)
            else context.resources.getString(R.string.naver__ads__player_mute_description)
    }

    private fun updatePlayDescription() {
        playbackControlButton.contentDescription =
            if (playbackControlButton.isSelected) context.resources.getString(R.string.naver__ads__player_pause_description)
            else context.resources.getString(R.string.naver__ads__player_play_description)
    }

    override fun internalUpdate(
        state: VideoAdState,
        adProgress: VideoProgressUpdate,
        muted: Boolean
    ) {
        // The state is re-evaluated only on a change, so repeated PLAYING updates keep the
        // original timestamp and do not restart the hide countdown.
        if (lastState != state) {
            val newState = when (state) {
                VideoAdState.STATE_PLAYING -> {
                    playbackControlButton.isSelected = true
                    // This timestamp starts the three-second countdown checked below.
                    PlaybackButtonVisibleState.Show(SystemClock.uptimeMillis())
                }

                VideoAdState.STATE_PAUSED -> {
                    playbackControlButton.isSelected = false
                    // uptime minus Long.MAX_VALUE is negative and never reaches 3000, so the
                    // button stays shown while paused.
                    PlaybackButtonVisibleState.Show(Long.MAX_VALUE)
                }

                else -> PlaybackButtonVisibleState.Hide
            }
            setButtonVisibleState(newState)
            updatePlayDescription()
        }

        // The player's muted flag overrides whatever selection the user last toggled.
        muteControlButton.isSelected = muted
        updateMuteDescription()

        (buttonVisibleState as? PlaybackButtonVisibleState.Show)?.let { state ->
            if (SystemClock.uptimeMillis() - state.lastUpdateTimeMillis >= 3000L) {
                // For example, shown at 10000 ms and updated at 13000 ms gives 3000 ≥ 3000, so the
                // fade starts. The state then leaves Show, so later updates do not restart the
                // fade.
                setButtonVisibleState(PlaybackButtonVisibleState.HideWithAnimation)
            }
        }
    }

    override fun onClick(v: View?) {
        // A tap while playing restarts the countdown, and a tap in any other state shows the
        // button with no timeout.
        val lastUpdateTimeMillis = if (lastState == VideoAdState.STATE_PLAYING) {
            SystemClock.uptimeMillis()
        } else {
            Long.MAX_VALUE
        }
        setButtonVisibleState(PlaybackButtonVisibleState.Show(lastUpdateTimeMillis))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Once a state other than STATE_NONE is set, touches are never intercepted, so child
        // buttons receive them.
        return if (lastState != VideoAdState.STATE_NONE) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    public companion object

    /**
     * Creates views with the given options, and by default every control is shown.
     */
    public class Factory(
        private val renderingOptions: RenderingOptions = RenderingOptions()
    ) : ResolvedAdViewGroup.Factory {
        override fun create(context: Context): ResolvedAdViewGroup {
            return DefaultResolvedAdViewGroup(context, renderingOptions)
        }
    }

    /**
     * The first four flags are applied once in init. showPlaybackControlButton is instead checked
     * on every setButtonVisibleState call.
     */
    public data class RenderingOptions(
        val showPlaybackControlButton: Boolean = true,
        val showMuteControlButton: Boolean = true,
        val showCloseButton: Boolean = true,
        val showTimeBar: Boolean = true,
        val showCtaButton: Boolean = true
    )
}
