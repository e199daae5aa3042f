/*
 * Touch and scroll helpers for RecyclerView: one listener keeps the parent from taking the gesture
 * until the finger moves vertically past the touch slop, and another toggles a header view's
 * elevation depending on whether the first item is fully visible.
 */
package com.naver.series.extension

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

fun RecyclerView.disallowInterceptHorizontalTouchEvent() {
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        var initTouch = 0
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Runs on every intercepted event, so each new gesture starts with the parent blocked.
            rv.parent.requestDisallowInterceptTouchEvent(true)
            when (e.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Hand the gesture back to the parent once the vertical move exceeds the touch slop
                    if (rv.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Y is rounded to the nearest pixel; for example, with initTouch 100, y
                        // 109.4 gives 109, and with a slop of 8 the 9px gap releases the parent.
                        val touch = (e.y + 0.5f).toInt()
                        if (abs(initTouch - touch) > ViewConfiguration.get(context).scaledTouchSlop) {
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    initTouch = (e.y + 0.5f).toInt()
                }
            }
            // Returning false lets the RecyclerView keep handling the events itself.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    })
}

fun RecyclerView.setHeaderElevation(
    target: View,
    headerElevation: Float
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val currentElevation = ViewCompat.getElevation(target)
            // Throws ClassCastException unless the layout manager is a LinearLayoutManager.
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val completelyVisibleItemPosition =
                linearLayoutManager.findFirstCompletelyVisibleItemPosition()

            // Position -1, where nothing is fully visible, counts as not at the top; the
            // current-elevation checks avoid setting the same value on every scroll.
            when {
                completelyVisibleItemPosition == 0 && currentElevation != 0f -> {
                    ViewCompat.setElevation(target, 0f)
                }

                completelyVisibleItemPosition != 0 && currentElevation == 0f -> {
                    ViewCompat.setElevation(
                        target,
                        recyclerView.context.dpToPx(headerElevation).toFloat()
                    )
                }
            }
        }
    })
}
