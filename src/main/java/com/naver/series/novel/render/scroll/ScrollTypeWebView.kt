/*
 * A WebView that scrolls itself vertically from touch input and takes part in nested scrolling
 * through a NestedScrollingChildHelper. On down, onTouchEvent starts a vertical nested scroll and
 * stops parents from intercepting. Each move is offered to the parent through c before touch slop
 * and scrollBy apply. On up, it measures velocity and flings unless the parent takes the
 * pre-fling. The ScrollMetrics getters report the vertical extent, offset and range, and until
 * scrollReady is true, onDraw paints the background colour over the page.
 */
package com.naver.series.novel.render.scroll

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import androidx.core.view.ViewCompat.TYPE_TOUCH
import androidx.core.view.a0_2
import common.ScrollMetrics
import kotlin.math.abs
import kotlin.math.min
import timber.log.Timber

class ScrollTypeWebView constructor(context: Context, attributeSet: AttributeSet?): WebView(context, attributeSet), a0_2, ScrollMetrics {

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : this(context, attributeSet)

    /**
     * Obtained on the first touch event, cleared by resetTouch, and recycled and nulled on detach.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * The setter invalidates so that onDraw re-checks whether to draw the cover.
     */
    var scrollReady = false
        set(value) {
            field = value
            invalidate()
        }
    private var downY = 0
    private var lastTouchY = 0
    private var activePointerId = 0
    /**
     * Out-parameters that the parent fills during a pre-scroll: the window offset shift and the
     * consumed distance.
     */
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)
    /**
     * Sums the window shifts over one gesture. It is reset on down and applied to each event copy,
     * so velocity is measured in a steady frame.
     */
    private val nestedOffset = IntArray(2)
    private val nestedScrollHelper = NestedScrollingChildHelper(this)
    /**
     * For example, a densityDpi of 420 gives 420/160 = 2, so 2.0, and 120 gives 0, which is raised
     * to 1.
     */
    private var densityScale: Float = 1.0f
    private var lastTouchX = 0
    private val scrollCanvas = Canvas()
    private val paint = Paint()
    private val maxFlingVelocity: Int
    private val touchSlop: Int
    private val minFlingVelocity: Int
    /**
     * Becomes true once a move passes touch slop on either axis, and only then does the view
     * scroll. Up and cancel reset it.
     */
    private var isDragging = false

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
        settings.allowFileAccess = true
        isNestedScrollingEnabled = true
    }

    init {
        paint.style = Paint.Style.FILL
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
        minFlingVelocity = vc.scaledMinimumFlingVelocity
        maxFlingVelocity = vc.scaledMaximumFlingVelocity
        // Integer division: only whole multiples of the baseline density are used.
        densityScale = (context.resources.displayMetrics.densityDpi / 160).coerceAtLeast(1).toFloat()
    }

    /**
     * Undoes the down handling: drops velocity samples, ends the nested scroll and lets the parent
     * intercept again.
     */
    private fun resetTouch() {
        if (velocityTracker != null) velocityTracker!!.clear()
        stopNestedScroll()
        requestDisallowInterceptTouchEvent(false)
    }

    /**
     * Passes the pre-scroll to the helper, which may fill consumed and offsetInWindow. A true
     * result means the parent consumed some of the distance.
     */
    override fun c(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        Timber.v("dispatchNestedPreScroll : $type, dx: $dx, dy: $dy, consumed: $consumed")
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * Called on down with the vertical axis, before any move is offered to the parent.
     */
    override fun g(axes: Int, type: Int): Boolean {
        Timber.v("startNestedScroll : $type, axes : $axes")
        return nestedScrollHelper.startNestedScroll(axes, type)
    }

    override fun getScrollExtent(): Int {
        return computeVerticalScrollExtent()
    }

    override fun getScrollOffset(): Int {
        return computeVerticalScrollOffset()
    }

    override fun getScrollRange(): Int {
        return computeVerticalScrollRange()
    }

    override fun h(type: Int) {
        Timber.v("stopNestedScroll : $type")
        nestedScrollHelper.t(type)
    }

    /**
     * Nulling the tracker makes the next touch event obtain a new one.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        nestedScrollHelper.n()
        velocityTracker?.recycle()
        velocityTracker = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Cover the content with the background colour until scrolling is ready.
        if (!scrollReady) {
            canvas.drawPaint(paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // When the view sits above its parent's top edge, scroll to the end of the content.
        if (top < 0) {
            // The scroll is deferred past the next animation frame and one more queued message
            // before range and extent are read. For example, a range of 5000 and an extent of 1200
            // scroll to y 3800.
            postOnAnimation {
                post {
                    scrollTo(scrollX, getScrollRange() - getScrollExtent())
                }
            }
        }
    }

    /**
     * Returns true for every event except a move whose active pointer is missing, so this view
     * keeps receiving the gesture. Velocity is tracked on an offset copy of each event.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var eventCompleted = false
        val action = event.actionMasked
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        val vtev = MotionEvent.obtain(event)
        if (action == MotionEvent.ACTION_DOWN) {
            // Clears the offsets so that shifts from an earlier gesture don't skew the new one.
            nestedOffset[1] = 0
            nestedOffset[0] = nestedOffset[1]
        }
        vtev.offsetLocation(nestedOffset[0].toFloat(), nestedOffset[1].toFloat())
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Adding 0.5 before truncating rounds to the nearest pixel, so 12.6 becomes 13.
                activePointerId = event.getPointerId(0)
                downY = (event.y + 0.5f).toInt()
                lastTouchY = downY
                lastTouchX = (event.x + 0.5f).toInt()

                g(ViewCompat.SCROLL_AXIS_VERTICAL, TYPE_TOUCH)
                flingScroll(0,0)
                // Stays in force until resetTouch runs on up or cancel.
                requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val index = event.findPointerIndex(activePointerId)
                if (index < 0) {
                    Timber.tag("ScrollTypeWebView")
                        .e("Error processing scroll; pointer index for id "
                                + activePointerId + " not found. Did any MotionEvents get skipped?")
                    vtev.recycle()
                    return false
                }

                val x = (event.getX(index) + 0.5f).toInt()
                val y = (event.getY(index) + 0.5f).toInt()
                // The delta is positive when the finger moves up. For example, a last y of 500 and
                // a new y of 470 give dy 30, which scrolls the content forward by 30.
                var dx = lastTouchX - x
                var dy = lastTouchY - y
                // Removes what the parent consumed and shifts the event copy and the running
                // offset by how far the view moved in the window.
                if (c(dx, dy, scrollConsumed, scrollOffset, TYPE_TOUCH)) {
                    dx -= scrollConsumed[0]
                    dy -= scrollConsumed[1]
                    vtev.offsetLocation(scrollOffset[0].toFloat(), scrollOffset[1].toFloat())
                    nestedOffset[0] += scrollOffset[0]
                    nestedOffset[1] += scrollOffset[1]
                }

                // The slop is taken off the first delta so scrolling starts from the slop edge
                // without a jump. For example, with a slop of 24, dy 30 becomes 6. dx only affects
                // whether dragging starts.
                if (!isDragging) {
                    if (abs(dx) >
                        ViewConfiguration.get(context).scaledTouchSlop) {
                        if (dx > 0) {
                            dx -= ViewConfiguration.get(context).scaledTouchSlop
                        } else {
                            dx += ViewConfiguration.get(context).scaledTouchSlop
                        }
                        isDragging = true
                    }
                    if (abs(dy) >
                        ViewConfiguration.get(context).scaledTouchSlop) {
                        if (dy > 0) {
                            dy -= ViewConfiguration.get(context).scaledTouchSlop
                        } else {
                            dy += ViewConfiguration.get(context).scaledTouchSlop
                        }
                        isDragging = true
                    }
                }

                if (isDragging) {
                    // Subtracting the window shift measures the next delta against the view's new
                    // position.
                    lastTouchX = x - scrollOffset[0]
                    lastTouchY = y - scrollOffset[1]

                    // Only vertical movement scrolls, and dx is never applied.
                    scrollBy(0, dy)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                resetTouch()
                isDragging = false
            }
            MotionEvent.ACTION_UP -> {
                // The up event is added here, before velocity is computed. eventCompleted keeps it
                // from being added a second time below.
                velocityTracker?.addMovement(vtev)
                eventCompleted = true
                velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                // Negated so the sign matches dy: an upward swipe gives a positive, forward fling.
                val yvel = -velocityTracker!!.getYVelocity(activePointerId)
                // Flings only when the speed exceeds the minimum and the parent declines the
                // pre-fling.
                if (abs(yvel) > minFlingVelocity && !dispatchNestedPreFling(0f, yvel)) {
                    val velocityY = yvel.toDouble()
                    // The velocity is clamped and then divided by densityScale. For example, 9000
                    // with a maximum of 8000 and a scale of 2 flings at 4000.
                    flingScroll(0, (Math.max(-maxFlingVelocity, min(velocityY.toInt(),
                        maxFlingVelocity)) / densityScale).toInt())
                }
                resetTouch()
                h(TYPE_TOUCH)
                isDragging = false
            }
        }
        if (!eventCompleted) {
            velocityTracker?.addMovement(vtev)
        }
        vtev.recycle()

        return true
    }

    /**
     * Keeps the cover paint equal to the background, so an unready view shows a plain background.
     */
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        paint.color = color
        invalidate()
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        Timber.v("setNestedScrollingEnabled : $enabled")
        nestedScrollHelper.setNestedScrollingEnabled(enabled)
    }

    override fun stopNestedScroll() {
        nestedScrollHelper.s()
    }

}
