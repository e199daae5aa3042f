/*
 * Lets scrollable children inside a ViewPager2 page keep drags along the pager's axis. On each
 * intercepted event it finds the nearest ancestor ViewPager2. If a child under the touch can
 * scroll along that axis, it blocks ancestors from intercepting on ACTION_DOWN. Once the move
 * passes the touch slop, it releases the block if the drag runs across the pager's axis or the
 * child cannot scroll further that way. The intercept result itself always comes from
 * ConstraintLayout.
 */
package com.naver.series.core.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedHostConstraintLayout : ConstraintLayout {
    private val tag = "NestedHost"

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Property initializers, including touchSlop = 0, run before a secondary constructor's
        // body, so this assignment is the value that stays.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun getParentViewPager(): ViewPager2? {
        // Starts at the parent and climbs until it reaches a ViewPager2 or a parent that is not a
        // View; null means there is no pager above, and no touch handling changes.
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    private fun canChildScroll(event: MotionEvent, orientation: Int, delta: Float): Boolean {
        // Moving a finger by a positive delta scrolls content toward its start, hence the negated
        // sign: a delta of 40 checks direction −1.
        val direction = -sign(delta).toInt()
        // Children are checked from last to first, and only those whose hit rect contains the
        // touch point count; any such child that can scroll makes the result true.
        return (childCount - 1 downTo 0)
            .map { getChildAt(it) }
            .any { touchedView ->
                Rect().apply {
                    touchedView.getHitRect(this)
                }.let {
                    it.contains(event.x.toInt(), event.y.toInt())
                        .takeIf { it }
                        ?: return@let false

                    when (orientation) {
                        ViewPager2.ORIENTATION_HORIZONTAL -> touchedView.canScrollHorizontally(direction)
                        ViewPager2.ORIENTATION_VERTICAL -> touchedView.canScrollVertically(direction)
                        else -> false
                    }
                }
            }
    }

    private var touchSlop = 0
    private var startX = 0f
    private var startY = 0f

    private fun resolveParentIntercept(event: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return
        val orientation = parentViewPager.orientation

        // Probing both −1 and 1 asks whether a touched child scrolls along the pager's axis in
        // either direction; if none does, the pager is left alone.
        val canScrollParent =
            canChildScroll(event, orientation, -1f) || canChildScroll(event, orientation, 1f)

        if (canScrollParent.not()) return

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                // Blocking at ACTION_DOWN stops the pager from taking the gesture before the move
                // direction is known; the request passes up through every ancestor.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val offsetX = event.x - startX
                val offsetY = event.y - startY
                val isOrientationHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Movement along the pager's own axis counts half
                val touchSlopX = abs(offsetX) * (if (isOrientationHorizontal) 0.5f else 1f)
                val touchSlopY = abs(offsetY) * (if (isOrientationHorizontal) 1f else 0.5f)

                // Example: horizontal pager, touch slop 16, offset (40, 10). The scaled values are
                // 20 and 10, so the slop is passed. Since X dominates, the child's ability to
                // scroll by 40 (direction −1) decides whether the block stays.
                if (touchSlopX > touchSlop || touchSlopY > touchSlop) {
                    // If the dominant movement runs across the pager's axis, the block is released
                    // so that ancestors may take the gesture.
                    if (isOrientationHorizontal == (touchSlopY > touchSlopX)) parent.requestDisallowInterceptTouchEvent(
                        false
                    )
                    else if (canChildScroll(
                            event,
                            orientation,
                            if (isOrientationHorizontal) offsetX else offsetY
                        )
                    ) parent.requestDisallowInterceptTouchEvent(true)
                    else parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        resolveParentIntercept(e)
        return super.onInterceptTouchEvent(e)
    }
}
