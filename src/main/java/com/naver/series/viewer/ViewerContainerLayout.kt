/*
 * A frame layout that passes touch events to an optional GestureDetector and can take over
 * horizontal moves from its children when interceptChildScroll is set.
 */
package com.naver.series.viewer

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class ViewerContainerLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val viewConfiguration = ViewConfiguration.get(context)
    private val touchSlop = viewConfiguration.scaledTouchSlop

    private var lastTouchX = 0

    var gestureDetector: GestureDetector? = null
    var interceptChildScroll = false

    /**
     * Left empty so that children can never stop this layout from intercepting, and the request is
     * not passed on to the parent.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Don't request to parent.
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The delta is measured against the previous event's x, not the down point, so only a fast
        // horizontal step passes, such as 100 to 110 with a slop of 8.
        val deltaX = abs(event.x - lastTouchX)
        lastTouchX = event.x.toInt()

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                gestureDetector?.onTouchEvent(event)
                false
            }
            MotionEvent.ACTION_MOVE -> {
                gestureDetector?.onTouchEvent(event)
                // Intercept only once the horizontal move exceeds the touch slop.
                interceptChildScroll.takeIf { deltaX > touchSlop }
                    ?: false
            }
            MotionEvent.ACTION_UP -> {
                gestureDetector?.onTouchEvent(event) ?: false
            }
            else -> false
        }
    }

    /**
     * Always returns true so the layout keeps getting the rest of any gesture that reaches it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(event)

        return true
    }
}
