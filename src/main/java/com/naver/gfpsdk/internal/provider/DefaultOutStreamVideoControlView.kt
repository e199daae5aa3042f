/*
 * Default out-stream control overlay, built through Factory with the standard layout. A tap on the
 * overlay brings back the play/pause button. The animator installed at construction fades that
 * button out after the base class's visibility timeout.
 */
package com.naver.gfpsdk.internal.provider

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.View
import gi.LayoutRes
import re.PlaybackState
import se.EventDispatcher
import se.OutStreamVideoControlView
import se.VideoEvent
import vd.Interpolators

/**
 * Default [OutStreamVideoControlView] implementation.
 */
@SuppressLint("ViewConstructor")
class DefaultOutStreamVideoControlView private constructor(
    context: Context,
    layoutResId: Int
) : BaseOutStreamVideoControlView(context, layoutResId) {

    override fun dispatchEvent(event: VideoEvent) {
        EventDispatcher.dispatch(this, event)
    }

    override fun onClick(v: View?) {
        // Taps after the video has ended change nothing; the rewind button is the control shown
        // then.
        when (lastState) {
            PlaybackState.STATE_ENDED -> {
            }
            else -> {
                // While playing, the timer restarts so the button fades out again after the
                // timeout. In any other state, Long.MAX_VALUE keeps it shown.
                val lastUpdateTimeMillis = when (lastState) {
                    PlaybackState.STATE_PLAYING -> {
                        SystemClock.uptimeMillis()
                    }
                    else -> {
                        Long.MAX_VALUE
                    }
                }
                playbackButtonVisibleState = PlaybackButtonVisibleState.Show(lastUpdateTimeMillis)
            }
        }
    }

    class Factory : OutStreamVideoControlView.Factory {
        private val layoutResId = LayoutRes.gfp__ad__out_stream_video_control_view

        override fun create(context: Context): OutStreamVideoControlView {
            return DefaultOutStreamVideoControlView(context, layoutResId)
        }
    }

    init {
        // Runs after the base init, so playbackButton is already inflated. The fade takes alpha
        // from 1 to 0 over 500 ms.
        playbackControlAnimator = ObjectAnimator.ofFloat(playbackButton, ALPHA, 1f, 0f).apply {
            duration = 500
            interpolator = Interpolators.playbackAlpha
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Called after a completed fade and also after cancel. The base setter cancels
                    // before applying a new state, so this GONE is then overridden.
                    playbackButton.visibility = GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }
}
