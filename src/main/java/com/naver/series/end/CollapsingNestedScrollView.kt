/*
 * Scrolls a single tall child so that, when an inner nested-scrolling view drags content upward,
 * this view first scrolls itself to its end and only then lets the inner view scroll.
 * onScrollChanged turns the scroll offset into a collapsed flag and reports each change to the
 * listener; while collapsed, a child relayout scrolls back to the anchor. The anchor comes from a
 * ContentsEndNestedScrollContainer child during measuring and also limits which drags this view
 * intercepts. nestedFling, set on pre-fling and cleared when a non-touch nested scroll stops,
 * keeps flings from scrolling this view.
 */
package com.naver.series.end

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

import kotlin.math.min

import com.naver.series.logging.Logger

class CollapsingNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle) {
    /**
     * Refreshed from the ContentsEndNestedScrollContainer child on every measure; stays null for
     * any other child type, and then the touch check and scrollToAnchor use 0.
     */
    private var anchorView: View? = null
    /**
     * Y of the last ACTION_DOWN in view coordinates, later shifted by scrollY to compare with the
     * anchor in content coordinates.
     */
    private var touchStartY: Float = 0f
    /**
     * True while a fling goes to a target that can still scroll its way; blocks passing leftover
     * nested scroll to super.
     */
    private var nestedFling: Boolean = false
    /**
     * Whether scrollY has reached the child's overflow height; changed only in onScrollChanged.
     */
    private var collapsed = false
    private var collapsingListener: CollapsingChangedListener? = null

    private fun onChildLayoutChanged(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Relayout can change the child's height, so while collapsed the view re-scrolls to put
        // the anchor's top at its top.
        if (collapsed) scrollToAnchor()
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        Logger.debug("onNestedPreScroll() dy=$dy, type=$type, nestedFling=$nestedFling")
        // Positive dy moves content up; this view scrolls first, up to maxHeight. Example: child
        // 3000, view 2000, scrollY 900, dy 150 gives delta min(100, 150) = 100, consumed[1] = 100,
        // leaving 50 for the target.
        if (dy > 0) {
            // With no child the limit is 0, so nothing is consumed here.
            val maxHeight = getChildAt(0)?.let { it.height - height } ?: 0
            if (scrollY < maxHeight) {
                val delta = min(maxHeight - scrollY, dy)
                scrollBy(0, delta)
                consumed[1] = delta
            }
        }
        // Super still runs, with consumed already holding this view's share.
        super.onNestedPreScroll(target, dx, dy, consumed, type)
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
        dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        Logger.debug("onNestedScroll() consumed=$consumed, type=$type")
        // During such a fling, leftover scroll is dropped instead of scrolling this view.
        if (!nestedFling) super.onNestedScroll(
            target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed
        )
    }

    override fun stopNestedScroll(type: Int) {
        Logger.debug("stopNestedScroll() type=$type")
        // Only the end of a non-touch (fling) nested scroll clears the flag; touch-phase stops
        // leave it set.
        if (type == ViewCompat.TYPE_NON_TOUCH) nestedFling = false
        super.stopNestedScroll(type)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The listener goes on the first child only, and only if it exists when inflation
        // finishes.
        getChildAt(0)?.addOnLayoutChangeListener { view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                                                   oldTop: Int, oldRight: Int, oldBottom: Int ->
            onChildLayoutChanged(
                view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom
            )
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        Logger.debug("onInterceptTouchEvent() ev=$ev")
        var consumed = false
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                // Drags are intercepted only when the touch began at or above the anchor's bottom
                // in content coordinates. Example: anchor bottom 1200, scrollY 400, touchStartY
                // 700 gives 1100 <= 1200, so super decides; starts below the anchor stay with the
                // children.
                if ((anchorView?.bottom ?: 0) >= touchStartY + scrollY) {
                    consumed = super.onInterceptTouchEvent(ev)
                }
            }

            MotionEvent.ACTION_DOWN -> {
                // Saved for the ACTION_MOVE check; down itself is always handed to super.
                touchStartY = ev.y
                consumed = super.onInterceptTouchEvent(ev)
            }

            else -> consumed = super.onInterceptTouchEvent(ev)
        }
        return consumed
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Read after super.onMeasure has measured the child, which is when the container finds its
        // anchor.
        anchorView = (getChildAt(0) as? ContentsEndNestedScrollContainer)?.anchorView
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        Logger.debug("onNestedPreFling")
        // The flag is true when the target can still scroll in the direction given by velocityY's
        // sign.
        nestedFling = target.canScrollVertically(velocityY.toInt())
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val maxHeight = getChildAt(0)?.let { it.height - height } ?: 0
        // The listener fires only on transitions, not on every scroll; with no child maxHeight is
        // 0, so any offset counts as collapsed.
        when {
            !collapsed && t >= maxHeight -> {
                collapsed = true
                collapsingListener?.onChangedCollapsing(true)
            }
            collapsed && t < maxHeight -> {
                collapsed = false
                collapsingListener?.onChangedCollapsing(false)
            }
        }
    }

    fun scrollToAnchor() {
        scrollTo(0, anchorView?.top ?: 0)
    }

    /**
     * Only one listener is held; a new call replaces the previous one.
     */
    fun setCollapsingChangedListener(listener: CollapsingChangedListener) {
        collapsingListener = listener
    }
}
