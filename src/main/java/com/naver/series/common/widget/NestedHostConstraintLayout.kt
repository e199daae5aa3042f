/*
 * Lets a scrollable child keep a drag inside an enclosing ViewPager2 until the child can scroll no
 * further that way. On every intercept call it finds the nearest ancestor pager and hit-tests the
 * children under the finger against the pager's orientation. It then toggles
 * requestDisallowInterceptTouchEvent, which travels up to that pager. The down position is stored,
 * and later move events are measured from it.
 */
package com.naver.series.common.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedHostConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val TAG = "NestedHost"
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Down position; it is not updated on moves, so move deltas add up from the down event.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private fun getParentViewPager(): ViewPager2? {
        var v: View? = this
        var viewPager: ViewPager2? = null
        // Climbs the ancestors until a ViewPager2 is found or the parent is not a View, such as
        // the window root.
        while (v?.parent != null && viewPager == null) {
            v = v.parent as? View ?: break
            viewPager = v as? ViewPager2
        }
        return viewPager
    }

    private fun canChildScroll(
        ev: MotionEvent,
        scrollOrientation: Int,
        direction: Float
    ): Boolean {
        // Turns the finger's direction into the content's: a finger moving right (positive) asks
        // whether the child can scroll toward the start (-1).
        val dir = -direction.sign.toInt()

        // Walks the children from last to first and reports true if any child under the touch
        // point can scroll that way.
        val scrollableChild = (childCount - 1 downTo 0)
            .map { getChildAt(it) }
            .find {
                val r = Rect()
                it.getHitRect(r)
                if (r.contains(ev.x.toInt(), ev.y.toInt())) {
                    when (scrollOrientation) {
                        ViewPager2.ORIENTATION_HORIZONTAL -> it.canScrollHorizontally(dir)
                        ViewPager2.ORIENTATION_VERTICAL -> it.canScrollVertically(dir)
                        else -> false
                    }
                } else {
                    false
                }
            }
        return scrollableChild != null
    }

    private fun dispatchParentIntercept(ev: MotionEvent) {
        val parentVp = getParentViewPager() ?: return
        val scrollOrientation = parentVp.orientation
        val canChildLeftScroll = canChildScroll(
            ev,
            scrollOrientation,
            -1f
        )
        val canChildRightScroll = canChildScroll(
            ev,
            scrollOrientation,
            1f
        )
        // When nothing under the finger scrolls either way, the pager's own interception is left
        // untouched.
        if (!canChildLeftScroll && !canChildRightScroll) {
            return
        }
        if (ev.action == MotionEvent.ACTION_DOWN) {
            lastTouchX = ev.x
            lastTouchY = ev.y

            //  일단 자식뷰쪽을 우선으로,
            //   자식뷰가 더이상 스크롤 불가능한 경우에 vp가 스크롤
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val xDiff = ev.x - lastTouchX
            val yDiff = ev.y - lastTouchY

            val isVp2Horizontal = scrollOrientation == ViewPager2.ORIENTATION_HORIZONTAL
            // Halving the delta along the pager means a horizontal pager counts a drag as its own
            // only when dx is at least twice dy. Example: dx 40 and dy 30 give 20 against 30,
            // which is a perpendicular gesture.
            val scaledDx = (xDiff * if (isVp2Horizontal) 0.5f else 1f).absoluteValue
            val scaledDy = (yDiff * if (isVp2Horizontal) 1f else 0.5f).absoluteValue
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                val canChildScroll: Boolean = if (isVp2Horizontal == scaledDy > scaledDx) {
                    // Gesture is perpendicular, allow all parents to intercept
                    false
                } else {
                    // Gesture is predominantly along the Vp orientation.
                    // Convert it back to an absolute direction and see if the
                    // child ViewPager can consume it or not.
                    val orientedDirection =
                        if (isVp2Horizontal) xDiff else yDiff
                    canChildScroll(ev, scrollOrientation, orientedDirection)
                }
                // canChildScroll true 라는 얘기는 이 제스쳐에 대해서 자식이 우선이라는 얘기
                if (canChildScroll) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }

            }

        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        dispatchParentIntercept(e)
        // Only steers the ancestors; whether this layout intercepts is left to the base class.
        return super.onInterceptTouchEvent(e)
    }
}
