/*
 * Converts multi-touch MotionEvents into incremental scale factors for one OnScaleListener. The
 * span is the diagonal of twice the mean absolute distance of the active pointers from their
 * centroid. Scaling starts when the span reaches spanThreshold and has moved past the touch slop.
 * It ends when the span drops below the threshold, when a pointer goes down or up, or when the
 * gesture ends. Each ACTION_MOVE while scaling reports the current span divided by the previous
 * one.
 */
package com.naver.webtoon.toonviewer.internal

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.hypot

internal class CustomScaleDetector(context: Context) {

    interface OnScaleListener {
        fun onScale(scaleFactor: Float)
    }

    /**
     * Minimum span in raw pixels needed to start or keep scaling; it is not scaled by density.
     */
    private val spanThreshold = 100
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var currentSpan = 0f
    private var previousSpan = 0f

    private var startSpan: Float = 0f
    private var scaling: Boolean = false
    private var scaleListener: OnScaleListener? = null

    private fun endScale() {
        scaling = false
    }

    private fun beginScale() {
        scaling = true
    }

    fun onTouchEvent(event: MotionEvent) {
        if (scaleListener == null) {
            return
        }

        val action = event.actionMasked
        val count = event.pointerCount

        val up = action == MotionEvent.ACTION_UP
        val endScale = up || action == MotionEvent.ACTION_CANCEL
        // An ongoing scale ends at UP, CANCEL or a new DOWN, and startSpan is reset so the next
        // gesture measures its slop from 0.
        if (scaling && (action == MotionEvent.ACTION_DOWN || endScale)) {
            endScale()
            startSpan = 0f
            return
        }

        val anyDown = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_DOWN
        // On ACTION_POINTER_UP the lifting pointer is still in the event, so it is skipped and the
        // divisor is one less than the pointer count.
        val beginScale = action == MotionEvent.ACTION_POINTER_UP
        val skipIndex = if (beginScale) event.actionIndex else -1

        // Determine focal point
        var sumX = 0f
        var sumY = 0f
        val div = if (beginScale) count - 1 else count
        for (i in 0 until count) {
            if (skipIndex == i) {
                continue
            }

            val x = event.getX(i)
            val y = event.getY(i)
            sumX += x
            sumY += y
        }

        val pivotX = sumX / div
        val pivotY = sumY / div

        // Determine average deviation from focal point
        var devSumX = 0f
        var devSumY = 0f
        for (i in 0 until count) {
            if (skipIndex == i) {
                continue
            }

            devSumX += abs(event.getX(i) - pivotX)
            devSumY += abs(event.getY(i) - pivotY)
        }

        val devX = devSumX / div
        val devY = devSumY / div
        val spanX = devX * 2
        val spanY = devY * 2
        // Example: pointers at (100, 500) and (300, 500) give a pivot of (200, 500), mean
        // deviations of 100 and 0, spans of 200 and 0, so span 200.
        val span = hypot(spanX.toDouble(), spanY.toDouble()).toFloat()

        // Dispatch begin/end events as needed.
        // On a pointer change, restart from the current span.
        val wasInProgress = scaling
        // If it was in progress, check to see if it should end.
        if (wasInProgress && (span < spanThreshold || anyDown)) {
            endScale()
            startSpan = span
        }
        if (anyDown) {
            previousSpan = span
            currentSpan = previousSpan
            startSpan = currentSpan
        }

        // Start scaling once the span is large enough and has moved past the touch slop.
        if (!scaling && span >= spanThreshold && (wasInProgress || abs(span - startSpan) > touchSlop)) {
            // A scale that ended only because a pointer went down or up restarts here at once if
            // the span is still large enough, because wasInProgress bypasses the slop check.
            previousSpan = span
            currentSpan = previousSpan
            beginScale()
        }

        when (action) {
            MotionEvent.ACTION_MOVE -> {
                currentSpan = span
                if (scaling) {
                    // Factors are incremental: previousSpan 200 and currentSpan 220 give 1.1, and
                    // 220 then becomes the base for the next move.
                    val scaleFactor = if (previousSpan > 0) currentSpan / previousSpan else 1f
                    scaleListener?.onScale(scaleFactor)
                    previousSpan = currentSpan
                }
            }
        }
    }

    fun setScaleListener(scaleListener: OnScaleListener?) {
        this.scaleListener = scaleListener
    }
}
