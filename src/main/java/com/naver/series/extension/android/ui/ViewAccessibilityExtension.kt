package com.naver.series.extension.android.ui

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/**
 * Screen readers move from this view straight to [next]. A [next] without an id gets a generated
 * one.
 */
fun View.linkTo(next: View) {
    if (next.id == View.NO_ID) {
        next.id = View.generateViewId()
    }
    accessibilityTraversalBefore = next.id
}

/**
 * Widens the touch area of this view by [extraPx] on each side once its parent is laid out. Several
 * views of one parent can be widened: the parent's delegate hands a touch to the first widened view
 * whose area holds it.
 */
fun View.expandTouchArea(extraPx: Int = (12 * resources.displayMetrics.density).toInt()) {
    val parentView = parent as? View ?: return
    parentView.post {
        val area = Rect()
        getHitRect(area)
        area.inset(-extraPx, -extraPx)
        val delegate = parentView.touchDelegate as? ExpandedTouchAreas
            ?: ExpandedTouchAreas(parentView).also { parentView.touchDelegate = it }
        delegate.put(this, area)
    }
}

/**
 * Touch delegate of a parent holding the widened areas of its children.
 */
private class ExpandedTouchAreas(parentView: View) : TouchDelegate(Rect(), parentView) {

    private val delegates = LinkedHashMap<View, TouchDelegate>()

    private var target: TouchDelegate? = null

    fun put(view: View, area: Rect) {
        delegates[view] = TouchDelegate(area, view)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            target = delegates.values.firstOrNull { it.onTouchEvent(event) }
            return target != null
        }
        val current = target ?: return false
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            target = null
        }
        return current.onTouchEvent(event)
    }
}
