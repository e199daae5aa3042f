/*
 * Zooms and pans the viewer's ToonRecyclerView by scaling the recycler and translating this
 * layout. dispatchTouchEvent feeds pinch input to CustomScaleDetector and tracks when a gesture
 * starts, moves and ends. The recycler's touch listener feeds a GestureDetector that handles
 * double and single taps. The zoom level is kept in scaleFactor, and applyScale turns it into
 * symmetric pan bounds and clamps the current translation. Nested scroll, fling and the fling
 * runner all pan within those bounds, and a running ZoomAnimator blocks touches and nested
 * scrolling.
 */
package com.naver.webtoon.toonviewer.internal

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.OverScroller
import androidx.core.view.NestedScrollingParent
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.R
import com.naver.webtoon.toonviewer.ToonType
import com.naver.webtoon.toonviewer.internal.listener.OnMatrixChangeListener
import com.naver.webtoon.toonviewer.internal.listener.OnSingleTapListener
import com.naver.webtoon.toonviewer.internal.util.ZoomAnimator
import com.naver.webtoon.toonviewer.internal.util.ZoomAnimatorListener
import com.naver.webtoon.toonviewer.internal.util.isFalse
import com.naver.webtoon.toonviewer.internal.util.isTrue
import com.naver.webtoon.toonviewer.internal.util.lerp
import com.naver.webtoon.toonviewer.internal.util.mapPoints
import kotlin.math.max
import kotlin.math.min

class ToonViewerScalableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NestedScrollingParent {

    private var recyclerView: ToonRecyclerView? = null
    /**
     * Pan bounds in units of internal scroll (negated translation), recomputed by applyScale; each
     * max is the negative of its min, and all are 0 at scale 1 or below.
     */
    private var minScrollX: Float = 0f
    private var minScrollY: Float = 0f
    private var maxScrollX: Float = 0f
    private var maxScrollY: Float = 0f
    private var zoomAnimator: ZoomAnimator? = null
    /**
     * Set by a double tap so that dispatchTouchEvent drops the following UP or CANCEL instead of
     * passing it to children.
     */
    private var touchInterceptPending = false

    var setting: ToonSetting? = null

    var onMatrixChangeListener: OnMatrixChangeListener? = null
    var onSingleTapListener: OnSingleTapListener? = null

    private var isGestureActive: Boolean = false

    private val scaleMatrix: Matrix = Matrix()
    private val nestedScroller: NestedScroller
    private val overScroller: OverScroller
    private val gestureDetector: GestureDetector
    private val scaleDetector: CustomScaleDetector

    /**
     * Becomes false on ACTION_DOWN and true again on the first move of that gesture, so
     * onMatrixChangeFinished fires at most once per gesture.
     */
    private var isMatrixSettled: Boolean = false

    /**
     * Pinch and double tap keep this within 1..maxScaleFactor, but setScale stores whatever value
     * it is given.
     */
    var scaleFactor = 1F

    init {
        nestedScroller = NestedScroller()
        overScroller = OverScroller(context, scrollInterpolator)
        setWillNotDraw(false)
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Double tap is ignored in page mode, or when the setting reports the viewer as
                // disabled or invisible.
                if (setting?.pageState?.value is ToonType.Page || setting?.enabledState?.value.isFalse || setting?.visibilityState?.value.isFalse) return false
                touchInterceptPending = true
                // When zoomed, the animation returns to 1 with pivot (0, 0), which
                // computeScaledPivot maps to a target scroll of (0, 0) at scale 1.
                if (scaleFactor > 1f) {
                    animateScale(scaleFactor, 1F, 0f, 0f)
                } else {
                    animateScale(scaleFactor, maxScaleFactor, e.x, e.y)
                }
                return true
            }

            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                val isRecyclerViewIdle = (recyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE)
                return if (onSingleTapListener != null && isRecyclerViewIdle) {
                    onSingleTapListener?.onSingleTap()
                    true
                } else {
                    false
                }
            }
        })
        scaleDetector = CustomScaleDetector(getContext()).apply {
            setScaleListener(object : CustomScaleDetector.OnScaleListener {
                override fun onScale(scaleFactor: Float) {
                    if (setting?.pageState?.value is ToonType.Page || setting?.visibilityState?.value.isFalse) return
                    // The detector passes an incremental factor, so it multiplies the current
                    // zoom; for example 1.8 × 1.2 = 2.16 is clamped to a maximum of 2, and
                    // anything below 1 becomes 1.
                    this@ToonViewerScalableLayout.scaleFactor =
                        max(1F, min(this@ToonViewerScalableLayout.scaleFactor * scaleFactor, maxScaleFactor))
                    // An exception from applyScale is logged with the current and incoming factors
                    // rather than thrown out of the touch handling.
                    runCatching {
                        applyScale(this@ToonViewerScalableLayout.scaleFactor)
                    }.onFailure {
                        ToonSetting.logger.logError(
                            "ToonViewerScalableLayout", """error
                                        | - ToonViewerScalableLayout.scaleFactor : ${this@ToonViewerScalableLayout.scaleFactor}
                                        | - onScaleListener.onScale($scaleFactor)
                                        | - MAX_SCALE_FACTOR = $maxScaleFactor
                                        | - """.trimMargin(), it
                        )
                    }
                }
            })
        }
        isMatrixSettled = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        recyclerView = findViewById<View>(R.id.view_toonviewer_recyclerview) as? ToonRecyclerView
        recyclerView?.setOnTouchListener { v, event ->
            onRecyclerTouch(v, event)
        }
        // The layout is scaled by maxScaleFactor and the recycler by scaleFactor / 2. With the
        // default maximum of 2, the combined scale equals scaleFactor: 2 × 0.5 = 1 when unzoomed.
        scaleX = maxScaleFactor
        scaleY = maxScaleFactor
        recyclerView?.scaleX = 0.5f
        recyclerView?.scaleY = 0.5f
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Reapplied after each layout because the pan bounds depend on the current width and
        // height.
        setScale(scaleFactor)
    }

    override fun getNestedScrollAxes(): Int {
        return ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
    }

    override fun onStopNestedScroll(child: View) {
        // Ends any vertical fling started by this layout once the child's nested scroll stops.
        overScroller.abortAnimation()
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        if (zoomAnimator?.isRunning().isTrue) return
        // Only one axis is handled per call. Any horizontal leftover takes priority, and vertical
        // leftover is applied only when dxUnconsumed is 0.
        if (dxUnconsumed != 0) {
            val curX = internalScrollX
            val newX = if (dxUnconsumed < 0) {
                max(curX + dxUnconsumed, minScrollX)
            } else {
                min(curX + dxUnconsumed, maxScrollX)
            }
            // The view is not touched when the clamp leaves the position unchanged, for example
            // when it is already at a bound.
            if (curX == newX) return
            scrollToX(newX)
        } else {
            val curY = internalScrollY
            val newY = if (dyUnconsumed < 0) {
                max(curY + dyUnconsumed, minScrollY)
            } else {
                min(curY + dyUnconsumed, maxScrollY)
            }
            if (curY == newY) return
            scrollToY(newY)
        }
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        if (zoomAnimator?.isRunning().isTrue) return false
        if (scaleFactor > 1f) {
            // A fling is started only when zoomed and only toward a bound not yet reached.
            // Positive velocity moves the internal scroll toward maxScrollY.
            val canFlingUp = velocityY > 0 && internalScrollY < maxScrollY
            val canFlingDown = velocityY < 0 && internalScrollY > minScrollY
            if (canFlingUp || canFlingDown) {
                nestedScroller.flingVertical(velocityY.toInt())
            }
        }
        // Returns false so the child still performs its own fling.
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // A new fling from the child stops this layout's fling before it begins.
        overScroller.abortAnimation()
        return false
    }

    private fun scrollToX(x: Float) {
        // Scrolling is done by moving the whole layout, so a scroll of x is stored as translation
        // -x.
        translationX = -x
    }

    private fun scrollToY(y: Float) {
        translationY = -y
    }

    fun setScale(scaleFactor: Float) {
        this.scaleFactor = scaleFactor
        applyScale(scaleFactor)
    }

    private fun applyScale(scaleFactor: Float) {
        if (scaleFactor <= 1f) {
            // At 1 or below, the matrix is the identity, which sets all pan bounds to 0.
            scaleMatrix.setScale(1f, 1f, (width / 2).toFloat(), (height / 2).toFloat())
        } else {
            scaleMatrix.setScale(
                scaleFactor,
                scaleFactor,
                (width / 2).toFloat(),
                (height / 2).toFloat()
            )
        }

        recyclerView?.apply {
            // Halved because the layout itself is pre-scaled by maxScaleFactor in onFinishInflate.
            scaleX = scaleFactor / 2
            scaleY = scaleFactor / 2
        }

        val points = floatArrayOf(0f, 0f)
        scaleMatrix.mapPoints(points)

        // Mapping the top-left corner through a scale s about the center gives (w/2)(1 − s). For w
        // = 1080 and s = 2 that is −540, so horizontal scroll may range over −540..540.
        minScrollX = points[0]
        minScrollY = points[1]
        maxScrollX = -minScrollX
        maxScrollY = -minScrollY

        val curX = internalScrollX
        val curY = internalScrollY
        // Clamps the existing translation into the new bounds, which matters when zooming out
        // shrinks the range.
        if (minScrollY > curY) {
            scrollToY(minScrollY)
        }
        if (maxScrollY < curY) {
            scrollToY(maxScrollY)
        }
        if (minScrollX > curX) {
            scrollToX(minScrollX)
        }
        if (maxScrollX < curX) {
            scrollToX(maxScrollX)
        }
    }

    private fun onGestureStart() {
        isGestureActive = true
        isMatrixSettled = false
    }

    private fun onGestureEnd() {
        isGestureActive = false
        onMatrixChangeListener?.onMatrixChanged()
    }

    private fun onGestureMove() {
        // Only the first MOVE after a DOWN reports onMatrixChangeFinished; later moves see
        // isMatrixSettled already true.
        if (isGestureActive && isMatrixSettled.isFalse) {
            isMatrixSettled = true
            onMatrixChangeListener?.onMatrixChangeFinished()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // During a recycler transition, multi-touch events skip pinch detection and gesture
        // tracking entirely.
        if (recyclerView?.isTransitionRunning().isTrue && ev.pointerCount > 1) return super.dispatchTouchEvent(ev)
        // Returning false here keeps the release of the double tap from reaching children, then
        // clears the flag.
        if (touchInterceptPending && (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL)) {
            touchInterceptPending = false
            return false
        }
        // All touches are consumed without dispatch while a zoom animation runs.
        if (zoomAnimator?.isRunning().isTrue) return true
        scaleDetector.onTouchEvent(ev)
        handleTouchAction(ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun onRecyclerTouch(v: View?, event: MotionEvent): Boolean {
        // Taps are not detected while the recycler is scrolling. The listener always returns
        // false, so the recycler still receives every event.
        if (recyclerView?.isScrolling().isTrue) return false
        gestureDetector.onTouchEvent(event)
        return false
    }

    private fun animateScale(currentScaleFactor: Float, newScaleFactor: Float, pivotX: Float, pivotY: Float) {
        val startScrollX = internalScrollX
        val startScrollY = internalScrollY
        val target = computeScaledPivot(newScaleFactor, pivotX, pivotY)

        // Any earlier animation is cancelled so two animators never drive the scale at once.
        zoomAnimator?.cancel()
        // Each frame moves the scroll linearly from its start toward the target by the animator's
        // fraction. It then applies the frame's scale, and applyScale clamps that scroll into the
        // bounds for that scale.
        zoomAnimator = ZoomAnimator(
            minScale = 1F,
            maxScale = maxScaleFactor
        ).listener(
            onUpdate = { scale, fraction ->
                scrollToX(lerp(startScrollX, target.x, fraction))
                scrollToY(lerp(startScrollY, target.y, fraction))
                scaleFactor = scale
                applyScale(scale)
            },
            onEnd = {
                onMatrixChangeListener?.onMatrixChanged()
            }
        ).animateTo(
            startScale = currentScaleFactor,
            endScale = newScaleFactor
        )
    }

    /**
     * Internal scroll is the negation of the view's translation, matching scrollToX and scrollToY.
     */
    private val internalScrollX: Float
        get() = -translationX

    private val internalScrollY: Float
        get() = -translationY

    /**
     * Falls back to 2 when there is no setting or it has no pageScale.
     */
    private val maxScaleFactor: Float
        get() = setting?.pageScale ?: 2F

    private fun computeScaledPivot(
        scaleFactor: Float,
        pivotX: Float,
        pivotY: Float
    ): PointF {
        val scaleMatrix = Matrix().apply {
            setScale(scaleFactor, scaleFactor, width / 2F, height / 2F)
        }
        // Maps the origin and the pivot through a scale about the center, then sums them. For s =
        // 2 and width 1080, the x value is 2·pivotX − 1080, so a tap at 540 gives 0 and a tap at
        // 810 gives 540.
        val points = scaleMatrix.mapPoints(0F, 0F, pivotX, pivotY)

        return PointF(
            points[2] + points[0],
            points[3] + points[1]
        )
    }

    private fun handleTouchAction(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onGestureStart()
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP,
            -> onGestureEnd()

            MotionEvent.ACTION_MOVE -> onGestureMove()
        }
    }

    private inner class VerticalFlingRunner : Runnable {
        override fun run() {
            // The runner stops rescheduling itself once the scroller finishes or is aborted by a
            // nested pre-fling or stop.
            if (overScroller.isFinished) return
            if (overScroller.computeScrollOffset()) {
                val y = overScroller.currY.toFloat()
                // Stops the fling as soon as it would leave the pan bounds; the bounds may have
                // changed since the fling started.
                if (y < minScrollY || y > maxScrollY) {
                    overScroller.abortAnimation()
                    return
                }

                scrollToY(y)
                // Runs again on the next animation frame until the scroller reports no further
                // offset.
                ViewCompat.postOnAnimation(this@ToonViewerScalableLayout, this)
            }
        }
    }

    private inner class NestedScroller {
        private val verticalFlingRunner = VerticalFlingRunner()
        fun flingVertical(velocityY: Int) {
            // Flings only vertically from the current internal scroll, limited to the pan bounds
            // computed for the current zoom.
            overScroller.fling(
                internalScrollX.toInt(),
                internalScrollY.toInt(),
                0,
                velocityY,
                minScrollX.toInt(),
                maxScrollX.toInt(),
                minScrollY.toInt(),
                maxScrollY.toInt()
            )
            ViewCompat.postOnAnimation(this@ToonViewerScalableLayout, verticalFlingRunner)
        }
    }

    internal companion object {
        // Quintic ease-out curve for fling scrolling.
        val scrollInterpolator = Interpolator { t ->
            var t = t
            // Shifting t to t − 1 gives f(0) = 0 and f(1) = 1 with a fast start; for example, t =
            // 0.5 gives (−0.5)^5 + 1 = 0.96875.
            t -= 1.0f
            t * t * t * t * t + 1.0f
        }
    }
}
