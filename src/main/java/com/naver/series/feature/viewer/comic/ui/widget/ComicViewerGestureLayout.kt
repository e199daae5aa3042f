/*
 * A ConstraintLayout that feeds each touch passing through it to a ComicViewerGestureDetector and
 * forwards the classified taps and swipes to onClickListener. The detector reads the measured size
 * and verticalMode through lambdas at event time, so a change made with setVerticalMode applies to
 * the next gesture. Touches still reach the children through normal dispatch; the detector only
 * observes them, and its result never changes what dispatchTouchEvent returns.
 */
package com.naver.series.feature.viewer.comic.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class ComicViewerGestureLayout : ConstraintLayout {

    private var verticalMode: Boolean = false
    var onClickListener: OnClickListener? = null
    /**
     * Touches with y greater than this value skip the detector; at the default 0, only touches at
     * y <= 0 reach it.
     */
    var touchAvailableHeight = 0
    var gestureDetectionChecker: GestureDetectionChecker? = null

    private var gestureDetectorEnabled = true

    private val gestureDetector: ComicViewerGestureDetector

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        gestureDetector = ComicViewerGestureDetector(
            this.context,
            { gestureDirection ->
                dispatchClick(gestureDirection)
            },
            { measuredWidth.toFloat() },
            { measuredHeight.toFloat() },
            { verticalMode }
        )
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        gestureDetector = ComicViewerGestureDetector(
            this.context,
            { gestureDirection ->
                dispatchClick(gestureDirection)
            },
            { measuredWidth.toFloat() },
            { measuredHeight.toFloat() },
            { verticalMode }
        )
    }

    private fun dispatchClick(gestureDirection: GestureDirection): Boolean {
        // With no listener set, the gesture counts as unhandled.
        return onClickListener?.onGesture(gestureDirection) ?: false
    }

    fun setGestureDetectorEnabled(enabled: Boolean) {
        gestureDetectorEnabled = enabled
    }

    fun setVerticalMode(isVertical: Boolean) {
        verticalMode = isVertical
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The checker is asked only on ACTION_DOWN; later events of the same gesture are not
        // checked again, and a missing checker allows the gesture.
        val isGestureAllowed = if (ev.action == MotionEvent.ACTION_DOWN) {
            gestureDetectionChecker?.isGestureAllowed() ?: true
        } else {
            true
        }
        val isTouchAvailable = gestureDetectorEnabled && (ev.y <= touchAvailableHeight)
        if (isGestureAllowed && isTouchAvailable) {
            gestureDetector.onTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    interface OnClickListener {
        fun onGesture(gestureDirection: GestureDirection): Boolean
    }

    interface GestureDetectionChecker {
        fun isGestureAllowed(): Boolean
    }
}
