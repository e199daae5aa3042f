/*
 * Slides an indicator view in from the end edge, or the bottom edge for downward reading, while
 * the user drags past the last page, and runs a subclass action when the drag is released beyond a
 * pixel threshold. onDrag turns drag distance into a translation and a pull percentage, onRelease
 * animates the view back from that percentage, and when the animation ends or is cancelled
 * finishPull calls onFullyPulled if the threshold was passed. The animator field works as a lock:
 * while it is set, drags and releases are ignored. Direction, enabled and size changes rebuild the
 * layout, applying the optional decorators.
 */
package com.cymenix.android.epubreader.external.indicator

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.Gravity.BOTTOM
import android.view.Gravity.CENTER
import android.view.Gravity.END
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.FloatRange
import com.cymenix.android.epubreader.external.model.EPubReaderDirection
import com.cymenix.android.epubreader.external.view.EPubReaderView
import com.cymenix.android.epubreader.internal.library.extension.gone
import com.cymenix.android.epubreader.internal.library.extension.visible
import kotlin.math.abs

/**
 * A parent class to handle when the user tries to turn to the next page on the last page.
 */
abstract class PullEndIndicator<T : View>(internal val indicatorView: T) : EPubEndIndicator {

    /**
     * Set from the start of the return animation until 500 ms after it stops; onDrag and onRelease
     * both bail out while it is non-null.
     */
    private var animator: ValueAnimator? = null
    private var horizontalLayoutDecorator: ((FrameLayout.LayoutParams) -> Unit)? = null
    private var verticalLayoutDecorator: ((FrameLayout.LayoutParams) -> Unit)? = null
    /**
     * Last pull as a percentage of thresholdPx, capped at 100; it is the start value of the return
     * animation, and only a triggering finish resets it to 0.
     */
    private var pullPercentage = 0

    /**
     * Represents a threshold in pixel for the user to pull the indicator and move to the next page.
     * If the value is set that less than(or equal to) `0`, the value will be the width(or height
     * depending on the direction) of the parent view multiplied by [thresholdRatio]
     */
    var thresholdPx: Float = 0F
        get() = if (field > 0F) field else when (direction) {
            // With no positive explicit value, the threshold is the parent's size on the pull axis
            // times thresholdRatio, e.g. a 1000 px wide parent at the default 0.15 gives 150 px;
            // the cast requires the indicator to already have a parent, which also applies to
            // every layout reset and pull that reads it.
            EPubReaderDirection.DOWNWARD -> (indicatorView.parent as View).height
            else -> (indicatorView.parent as View).width
        }.toFloat() * thresholdRatio

    /**
     * The FloatRange on the setter is a lint hint only; any value is stored as given.
     */
    var thresholdRatio: Float = .15f
        set(@FloatRange(from = 0.0, to = 1.0) ratio) {
            field = ratio
        }

    override var direction: EPubReaderDirection = EPubReaderDirection.RIGHTWARD
        set(value) {
            field = value
            // Every assignment rebuilds the layout so gravity and translation follow the new axis.
            resetLayout()
        }

    override var enabled: Boolean = false
        set(value) {
            // Returning early on an unchanged value avoids a needless layout reset and visibility
            // change.
            if (field == value) return
            field = value
            resetLayout()
            when (value) {
                true -> indicatorView.visible()
                else -> indicatorView.gone()
            }
        }

    private fun onIndicatorLayoutChange(
        view: View,
        left: Int, top: Int,
        right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int,
        oldRight: Int, oldBottom: Int,
    ) {
        val widthChanged = view.width != oldRight - oldLeft
        val heightChanged = view.height != oldBottom - oldTop
        // Only a size change resets the layout; resetLayout assigns new layout params, which
        // request another layout, so reacting to every pass would retrigger itself.
        if (widthChanged || heightChanged) resetLayout()
    }

    private fun finishPull(triggerFullyPulled: Boolean) {
        if (triggerFullyPulled) {
            // Zeroed before the reset and the callback so the next pull starts from nothing.
            pullPercentage = 0
            resetLayout()
            // Its Boolean result is not read here.
            onFullyPulled()
        }
        // Drag events stay ignored until the animator is cleared a little later.
        Handler(Looper.getMainLooper()).postDelayed(this::clearAnimator, 500L)
    }

    private fun clearAnimator() {
        animator = null
    }

    private fun animateBack(triggerFullyPulled: Boolean) {
        // Animates the saved percentage down to 0, e.g. 60 to 0 over 400 ms; assigning the field
        // before start makes the lock take effect immediately.
        animator = ValueAnimator.ofInt(pullPercentage, 0).apply {
            addUpdateListener { updateOffsetFromAnimator(it) }
            addListener(object : Animator.AnimatorListener {
                // Cancel and end both route to finishPull, so the trigger and the delayed unlock
                // happen however the animation stops.
                override fun onAnimationCancel(animator: Animator?) = finishPull(triggerFullyPulled)
                override fun onAnimationEnd(animator: Animator?) = finishPull(triggerFullyPulled)

                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationStart(animation: Animator?) {}
            })
            duration = 400L
            interpolator = DecelerateInterpolator()
        }.apply {
            start()
        }
    }

    private fun updateOffsetFromAnimator(animator: ValueAnimator) {
        // The cast holds because the animator is built with ofInt.
        translateByPercentage(animator.animatedValue as Int)
    }

    private fun applyLayoutParams(layoutParams: FrameLayout.LayoutParams) {
        indicatorView.layoutParams = layoutParams
        // Restores the alpha that resetLayout set to 0, so the view only shows once the new params
        // are in place.
        indicatorView.alpha = 1F
    }

    override fun attachTo(epubReaderView: EPubReaderView) {
        // Removing first lets a repeated attach to the same reader view succeed instead of adding
        // a child that already has a parent.
        epubReaderView.removeView(indicatorView)
        epubReaderView.addView(indicatorView)
    }

    /**
     * Called when the indicator is released after being pulled past the threshold.
     */
    protected abstract fun onFullyPulled(): Boolean

    /**
     * Translation runs from the view's own size at 0 percent down to size minus thresholdPx at
     * 100, e.g. a 48 px wide view with a 150 px threshold goes from 48 to -102.
     */
    protected open fun translateByPercentage(percentage: Int) {
        when (direction) {
            EPubReaderDirection.DOWNWARD ->
                indicatorView.translationY = -thresholdPx * percentage / 100F + indicatorView.height
            else ->
                indicatorView.translationX = -thresholdPx * percentage / 100F + indicatorView.width
        }
    }

    init {
        // Registered once, for the lifetime of the view, so any size change rebuilds the layout.
        indicatorView.addOnLayoutChangeListener(::onIndicatorLayoutChange)
    }

    /**
     * Can modify the layout part related to the horizontal drawing.
     */
    open fun setHorizontalLayoutDecorator(decorator: (FrameLayout.LayoutParams) -> Unit) {
        // Stored only; it takes effect on the next resetLayout, where it runs after gravity is set
        // and can override it.
        horizontalLayoutDecorator = decorator
    }

    /**
     * Can modify the layout part related to the vertical drawing.
     */
    open fun setVerticalLayoutDecorator(decorator: (FrameLayout.LayoutParams) -> Unit) {
        verticalLayoutDecorator = decorator
    }

    protected open fun pullHorizontally(dx: Int): Boolean {
        if (dx <= 0) return false
        // E.g. thresholdPx 150 and dx 75 give 50 percent and translationX 48 - 75 for a 48 px
        // view; dx 300 caps at 100 percent and a shift of 150. A non-positive dx is not handled
        // and returns false.
        pullPercentage = ((abs(dx).toFloat() / thresholdPx) * 100).toInt().coerceAtMost(100)
        indicatorView.translationX = -dx.toFloat().coerceAtMost(thresholdPx) + indicatorView.width
        return true
    }

    protected open fun pullVertically(dy: Int): Boolean {
        if (dy <= 0) return false
        // Same mapping as pullHorizontally, on the Y axis with the view's height.
        pullPercentage = ((abs(dy).toFloat() / thresholdPx) * 100).toInt().coerceAtMost(100)
        indicatorView.translationY = -dy.toFloat().coerceAtMost(thresholdPx) + indicatorView.height
        return true
    }

    protected open fun resetLayout() {
        val params = when (direction) {
            EPubReaderDirection.DOWNWARD -> {
                FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                    it.gravity = BOTTOM or CENTER
                    indicatorView.translationX = 0F
                    // Rest position for downward reading: pushed below its bottom-anchored slot by
                    // the threshold distance.
                    indicatorView.translationY = thresholdPx.toFloat()
                }.also { lp ->
                    verticalLayoutDecorator?.invoke(lp)
                }
            }

            else ->
                FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).also {
                    it.gravity = END or CENTER
                    indicatorView.translationX = thresholdPx.toFloat()
                    indicatorView.translationY = 0F
                }.also { lp ->
                    horizontalLayoutDecorator?.invoke(lp)
                }
        }

        indicatorView.alpha = 0F
        // The view is hidden now and the params applied on a later post, which also shows it
        // again.
        indicatorView.post { applyLayoutParams(params) }
    }

    override fun onDrag(dx: Int, dy: Int): Boolean {
        // Disabled, or locked while the return animation runs or during its 500 ms tail.
        if (!enabled || animator != null) return false
        return when (direction) {
            EPubReaderDirection.DOWNWARD -> pullVertically(dy)
            EPubReaderDirection.RIGHTWARD -> pullHorizontally(dx)
            // Leftward reading negates dx, so a drag of -80 counts as an 80 px pull.
            EPubReaderDirection.LEFTWARD -> pullHorizontally(-dx)
        }
    }

    override fun onRelease(dx: Int, dy: Int) {
        if (!enabled || animator != null) return
        when (direction) {
            // The raw signed release distance must strictly exceed the threshold: with 150 px, 151
            // triggers onFullyPulled after the animation and 150 only animates back.
            EPubReaderDirection.RIGHTWARD, EPubReaderDirection.LEFTWARD ->
                animateBack((if (direction == EPubReaderDirection.LEFTWARD) -dx else dx) > thresholdPx)
            else -> animateBack(dy > thresholdPx)
        }
    }

    companion object
}
