/*
 * Animates a zoom scale between two values on an accelerate-decelerate curve and passes each
 * frame's scale and fraction to callbacks. The callbacks are stored by listener and looked up on
 * every animation event, so they should be set before animateTo to receive the first frame. The
 * animator field keeps the most recently started animation for cancel and isRunning. Duration
 * grows with how far the scale moves compared with the whole min-to-max range.
 */
package com.naver.webtoon.toonviewer.internal.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.RestrictTo
import kotlin.math.abs
import kotlin.math.min

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ZoomAnimator(
    private val minScale: Float,
    private val maxScale: Float,
    private val maxDuration: Long = 200L,
) {

    private var animator: Animator? = null
    private var listener: ZoomAnimatorListener? = null

    private fun calcDuration(
        currentScale: Float,
        targetScale: Float,
    ): Long {
        val diffAbs = abs(targetScale - currentScale)
        // With minScale 1, maxScale 3 and maxDuration 200, zooming from 1 to 2 gives 1 * (200 / 2)
        // = 100 ms. A larger jump is capped at maxDuration by the min below.
        val duration = (diffAbs * (maxDuration / (maxScale - minScale))).toLong()
        return min(duration, maxDuration)
    }

    public fun cancel() {
        animator?.cancel()
    }

    public fun isRunning(): Boolean {
        return animator?.isRunning ?: false
    }

    public fun listener(
        onUpdate: (Float, Float) -> Unit = { _, _ -> },
        onEnd: () -> Unit = {},
    ): ZoomAnimator = apply {
        listener = object : ZoomAnimatorListener {
            override fun onEnd() {
                onEnd.invoke()
            }

            override fun onUpdate(scale: Float, fraction: Float) {
                onUpdate.invoke(scale, fraction)
            }
        }
    }

    public fun animateTo(
        startScale: Float,
        endScale: Float,
    ): ZoomAnimator {
        val animator = ValueAnimator.ofFloat(startScale, endScale).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = calcDuration(startScale, endScale)
            addUpdateListener(::onAnimationUpdate)
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit

                    override fun onAnimationEnd(animation: Animator) {
                        listener?.onEnd()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        listener?.onEnd()
                    }

                    override fun onAnimationRepeat(animation: Animator) = Unit
                }
            )
        }
        // cancel and isRunning act only on the animation stored here, the one started most
        // recently.
        this.animator = animator
        animator.start()
        return this
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        // animatedValue is typed Any, so this check skips any frame whose value is not a Float.
        // Values from ofFloat are Floats.
        if (value is Float) {
            listener?.onUpdate(value, animation.animatedFraction)
        }
    }

    public companion object

}
