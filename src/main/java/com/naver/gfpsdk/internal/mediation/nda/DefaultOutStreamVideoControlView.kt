/*
 * A video control view for out-stream ads that fades the playback button out and shows it again
 * when the view is tapped. The init block gives the base class a 500 ms ease-out alpha animator as
 * playbackControlAnimator. Taps update playbackButtonVisibleState. Instances come only from
 * Factory, because the constructor is private.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.annotation.LayoutRes
import com.naver.ads.animation.CubicBezierInterpolator
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.player.ResolvedAdViewGroup
import com.naver.gfpsdk.mediation.nda.R

/**
 * The view has no (Context, AttributeSet) constructor, so it cannot be inflated from XML, and the
 * lint warning about that is suppressed.
 */
@SuppressLint("ViewConstructor")
internal class DefaultOutStreamVideoControlView private constructor(context: Context, @LayoutRes layoutResId: Int) :
    BaseOutStreamVideoControlView(context, layoutResId) {

    init {
        val hideAnimator = ObjectAnimator.ofFloat(
            playbackButton, View.ALPHA, 1f, 0f
        ).apply {
            duration = 500
            interpolator = CubicBezierInterpolator.easeOut
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }
                override fun onAnimationEnd(animator: Animator) {
                    // Setting GONE once the fade finishes removes the fully transparent button
                    // from layout and touch handling.
                    playbackButton.visibility = GONE
                }
                override fun onAnimationCancel(animator: Animator) {
                }
                override fun onAnimationRepeat(animator: Animator) {
                }
            })
        }
        playbackControlAnimator = hideAnimator
    }

    override fun onClick(v: View?) {
        // A tap after the ad has ended leaves the button state unchanged.
        if (lastState != VideoAdState.STATE_ENDED) {
            playbackButtonVisibleState =
                PlaybackButtonVisibleState.Show(
                    if (lastState == VideoAdState.STATE_PLAYING) {
                        SystemClock.uptimeMillis()
                    } else {
                        Long.MAX_VALUE
                    }
                )
        }
    }

    /**
     * This factory is the only way to build the view, and it always uses the out-stream control
     * layout.
     */
    class Factory : ResolvedAdViewGroup.Factory {

        @LayoutRes
        private val layoutResId: Int = R.layout.gfp__ad__out_stream_video_control_view

        override fun create(context: Context): ResolvedAdViewGroup {
            return DefaultOutStreamVideoControlView(context, layoutResId)
        }
    }
}
