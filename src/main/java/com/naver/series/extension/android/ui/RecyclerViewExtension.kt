/*
 * Extensions for RecyclerView touch handling, scrolling, grid spacing and span sizes. Both touch
 * helpers add an OnItemTouchListener that never claims events and only toggles whether the parent
 * may intercept. Span helpers replace the GridLayoutManager's SpanSizeLookup, so the last call
 * wins.
 */
package com.naver.series.extension.android.ui

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.tan

fun ConcatAdapter.removeAllAdapters() {
    for (adapter in adapters) {
        removeAdapter(adapter)
    }
}


fun RecyclerView.removeItemAnimator() {
    this.itemAnimator = null
}


fun RecyclerView.disallowInterceptOnVerticalScroll() {
    addOnItemTouchListener(object: RecyclerView.OnItemTouchListener {
        private var lastY = 0

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Runs on every intercepted event, so the parent is blocked first and the slop check
            // below may then release it.
            rv.parent.requestDisallowInterceptTouchEvent(true)
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 100.6 becomes
                    // 101.
                    lastY = (e.y + 0.5f).toInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    if (rv.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                        val y = (e.y + 0.5f).toInt()
                        val dx = abs(lastY - y)
                        // Once vertical travel passes the touch slop before the list starts
                        // dragging, the parent may take over, e.g. down at 100, move to 112, slop
                        // 8.
                        if (dx > ViewConfiguration.get(context).scaledTouchSlop) {
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
            // Returning false means onTouchEvent below is never called for this listener.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    })
}


fun RecyclerView.scrollToTop(): Boolean {
    // At offset 0 nothing scrolls and false is returned; otherwise a smooth scroll starts and true
    // is returned.
    return when(computeVerticalScrollOffset()) {
        0 -> false
        else -> {
            smoothScrollToPosition(0)
            true
        }
    }
}


/**
 * Ids of 0 or less mean no margin. Columns come from position modulo spanCount, so each item is
 * assumed to take one span, and every item gets outerMargin at the bottom.
 */
fun RecyclerView.addGridSpacing(
    outerMarginId: Int, innerMarginId: Int, spanCount: Int
) {
    val resources = context.resources
    val outerMargin =
        if (outerMarginId > 0) resources.getDimensionPixelOffset(outerMarginId)
        else 0
    val innerMargin =
        if (innerMarginId > 0) resources.getDimensionPixelOffset(innerMarginId)
        else 0
    addItemDecoration(object: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            if (spanCount == 1) {
                outRect.left = outerMargin
                outRect.right = outerMargin
                outRect.bottom = outerMargin
            } else {
                val position = parent.getChildAdapterPosition(view)
                // With spanCount 3, position 4 gives 1 (middle column, half the inner margin on
                // each side) and position 5 gives 2 (last column, outer margin on the right).
                when (position % spanCount) {
                    0 -> {
                        outRect.left = outerMargin
                        outRect.right = innerMargin / 2
                        outRect.bottom = outerMargin
                    }
                    spanCount - 1 -> {
                        outRect.left = innerMargin / 2
                        outRect.bottom = outerMargin
                        outRect.right = outerMargin
                    }
                    else -> {
                        outRect.left = innerMargin / 2
                        outRect.right = innerMargin / 2
                        outRect.bottom = outerMargin
                    }
                }
            }
        }
    })
}


fun RecyclerView.disallowInterceptOnAngle(thresholdDegree: Double) {
    // The threshold is a slope: 30 degrees gives about 0.577.
    val threshold = tan(Math.toRadians(thresholdDegree))
    // Read once, so the layout manager must be set first; other managers give null and take the
    // vertical branch.
    val orientation = (layoutManager as? LinearLayoutManager)?.orientation
    addOnItemTouchListener(object: RecyclerView.OnItemTouchListener {
        private var startX = 0f
        private var startY = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.x - startX
                    val dy = event.y - startY
                    // When dx is 0 the ratio is infinite, or NaN if dy is also 0, which makes both
                    // comparisons false and lets the parent intercept.
                    val result = abs(dy.toDouble() / dx)
                    // A horizontal list keeps shallow drags, e.g. dx 100 and dy 30 give 0.3 <
                    // 0.577; a vertical list keeps drags steeper than the threshold.
                    if (orientation == LinearLayoutManager.HORIZONTAL) {
                        parent.requestDisallowInterceptTouchEvent(result < threshold)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(result > threshold)
                    }
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    })
}


/**
 * Only fullSpanPosition spans all columns; every other position takes one.
 */
fun GridLayoutManager.setFullSpanAt(fullSpanPosition: Int) {
    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            if (position == fullSpanPosition) {
                return spanCount
            }
            return 1
        }
    }
}


/**
 * The lambda's result is used directly as the span size for that adapter position.
 */
fun GridLayoutManager.setSpanSizeFunction(spanPosition: (Int) -> Int) {
    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return spanPosition(position)
        }
    }
}
