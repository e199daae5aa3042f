/*
 * Wraps one child view so that it can scroll sideways inside a HorizontalScrollView ancestor. On
 * each intercepted touch event, onInterceptTouchEvent calls updateParentIntercept before the
 * default handling. When a HorizontalScrollView ancestor exists and the child can scroll either
 * way horizontally, that method tells the direct parent whether it may intercept. touchStartY is
 * recorded on ACTION_DOWN and read on ACTION_MOVE, so a gesture must start with DOWN for the slop
 * check to mean anything.
 */
package com.cymenix.epubviewer.extension.nestedscrollablehost

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var touchSlop = 0
    private var touchStartY = 0f

    private fun canChildScrollHorizontally(delta: Float): Boolean {
        // The direction is the opposite sign of delta, so delta 1f asks about direction -1, and
        // delta 0f would ask about direction 0.
        val direction = -sign(delta).toInt()
        // With no child this returns false, so updateParentIntercept changes nothing.
        return getChild()?.canScrollHorizontally(direction) ?: false
    }

    // Keeps the parent from intercepting until the touch has moved vertically beyond the slop.
    private fun updateParentIntercept(e: MotionEvent) {
        // The body ignores the ancestor it is given, so it runs once per ancestor found with the
        // same effect, and not at all when there is none.
        getAncestorHorizontalScrollView().forEach {
            // Checking both directions means a child that can scroll only one way still qualifies.
            if (canChildScrollHorizontally(-1f) || canChildScrollHorizontally(1f)) {
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartY = e.y
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Example: with slop 8, a start at y 100 and a move to y 109, delta is 9
                        // and the parent may intercept again.
                        val delta = abs(touchStartY - e.y)
                        if (delta >= touchSlop) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Climbs parent links from the nearest ancestor outward, keeping that order, and stops at the
     * first parent that is not a View.
     */
    private fun getAncestorHorizontalScrollView() : List<HorizontalScrollView> {
        val horizontalScrollViewList = ArrayList<HorizontalScrollView>()

        var view: View? = parent as? View
        while (view != null) {
            if (view is HorizontalScrollView) {
                horizontalScrollViewList.add(view)
            }
            view = view.parent as? View
        }

        return horizontalScrollViewList
    }

    /**
     * Only the first child is ever checked.
     */
    private fun getChild(): View? {
        if (childCount > 0) {
            return getChildAt(0)
        }
        return null
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        updateParentIntercept(e)
        return super.onInterceptTouchEvent(e)
    }

    init {
        // The slop comes from ViewConfiguration, which scales it for screen density.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }
}
