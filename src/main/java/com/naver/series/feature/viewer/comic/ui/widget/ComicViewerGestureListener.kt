/*
 * Turns single taps and flings into GestureDirection values and hands them to onClick, whose
 * Boolean becomes the listener's result. Taps are sorted by which third of the view they hit:
 * along y in vertical mode and along x otherwise. The sizes are read when each event arrives.
 */
package com.naver.series.feature.viewer.comic.ui.widget

import android.view.GestureDetector
import android.view.MotionEvent

import kotlin.math.abs

class ComicViewerGestureListener(
    private val onClick: (GestureDirection) -> Boolean,
    private val getMeasureWidth: () -> Float,
    private val getMeasureHeight: () -> Float,
    private val isVerticalMode: () -> Boolean,
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Example: a width of 900 gives a dWidth of 300, so x 250 is LEFT, 450 is CENTER and 600 is
     * RIGHT; a point exactly on a boundary goes to the edge.
     */
    private fun classifyEdge(motionEvent: MotionEvent): GestureDirection {
        val dWidth = getMeasureWidth() / 3f
        val dHeight = getMeasureHeight() / 3f
        return if (isVerticalMode()) {
            when {
                motionEvent.y <= dHeight -> GestureDirection.PAGE_EDGE_TOP
                motionEvent.y >= dHeight * 2 -> GestureDirection.PAGE_EDGE_BOTTOM
                else -> GestureDirection.PAGE_EDGE_CENTER
            }
        } else {
            when {
                motionEvent.x <= dWidth -> GestureDirection.PAGE_EDGE_LEFT
                motionEvent.x >= dWidth * 2 -> GestureDirection.PAGE_EDGE_RIGHT
                else -> GestureDirection.PAGE_EDGE_CENTER
            }
        }
    }

    /**
     * Returning true claims the gesture, so later taps and flings are reported.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        e1?.let {
            val distanceX = e2.x - e1.x
            val distanceY = e2.y - e1.y
            // A horizontal swipe needs more x than y movement, over 100 px of travel and over 100
            // px/s of velocity along x. A vertical swipe is reported only when it moves upward;
            // downward ones return false.
            if (abs(distanceX) > abs(distanceY) && abs(distanceX) > 100 && abs(velocityX) > 100) {
                if (distanceX < 0) {
                    return onClick(GestureDirection.SWIPE_RIGHT_TO_LEFT)
                } else if (distanceX > 0) {
                    return onClick(GestureDirection.SWIPE_LEFT_TO_RIGHT)
                }
            } else if (abs(distanceX) <= abs(distanceY) && abs(distanceY) > 100 && abs(velocityY) > 100) {
                if (distanceY < 0) {
                    return onClick(GestureDirection.SWIPE_BOTTOM_TO_TOP)
                }
            }
        }
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return onClick(classifyEdge(e))
    }

    companion object
}
