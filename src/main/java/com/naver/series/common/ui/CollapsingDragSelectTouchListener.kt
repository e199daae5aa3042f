/*
 * Wraps a DragSelectTouchListener and forwards the RecyclerView's touch callbacks to it. Before
 * each intercept, it keeps the wrapped listener's bottom hotspot offset in step with the mutable
 * collapsing height plus offset. ACTION_UP or ACTION_CANCEL in either the intercept or touch path
 * calls dragCompleted. Other touch events record their coordinates.
 */
package com.naver.series.common.ui

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.afollestad.dragselectrecyclerview.DragSelectTouchListener

import timber.log.Timber

class CollapsingDragSelectTouchListener(
    var collapsingHeight: Int,
    var offset: Int,
    private val originListener: DragSelectTouchListener,
    val dragCompleted: () -> Unit
) : RecyclerView.OnItemTouchListener {

    /**
     * Last position seen in onTouchEvent for an event that did not end the gesture; -1 until one
     * arrives.
     */
    var touchX: Float = -1f
    var touchY: Float = -1f

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        originListener.onRequestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        Timber.tag("DOWNLOAD_SELECT").d("collapsingHeight=$collapsingHeight, offset=$offset")
        // Recomputed on every intercept so later changes to either property take effect; for
        // example, 100 and 20 give 120.
        originListener.hotspotOffsetBottom = collapsingHeight + offset
        val ret = originListener.onInterceptTouchEvent(rv, e)

        // The gesture end is checked after delegation, whatever the wrapped listener returned.
        when (e.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragCompleted()
            }
        }
        return ret
    }

    fun setIsActive(active: Boolean, initialSelection: Int): Boolean {
        return originListener.setIsActive(active, initialSelection)
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        originListener.onTouchEvent(rv, e)

        when (e.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragCompleted()
            }
            else -> {
                touchX = e.x
                touchY = e.y
            }
        }
    }


}
