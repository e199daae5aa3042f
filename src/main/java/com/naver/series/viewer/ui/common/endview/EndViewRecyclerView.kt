/*
 * Reports single taps on the list as left, center or right background clicks and leaves scrolling
 * to the base class. Each touch event goes to a GestureDetector first and then to super, whose
 * result is returned.
 */
package com.naver.series.viewer.ui.common.endview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.naver.series.core.ui.recyclerview.DynamicPaddingRecyclerView
import kotlin.math.floor

class EndViewRecyclerView : DynamicPaddingRecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        overScrollMode = OVER_SCROLL_NEVER
    }

    interface OnBackgroundClickListener {
        fun onBackgroundClick(alignment: Alignment)
    }

    enum class Alignment {
        LEFT, CENTER, RIGHT
    }

    private var backgroundClickListener: OnBackgroundClickListener? = null
    private val gestureDetector = GestureDetector(context, EndViewGestureListener())

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // The detector's result is ignored, so a tap never stops the list from handling the same
        // event.
        gestureDetector.onTouchEvent(e)
        return super.onTouchEvent(e)
    }

    fun setOnBackgroundClickListener(listener: OnBackgroundClickListener?) {
        backgroundClickListener = listener
    }

    // Maps a tap to the left quarter, middle half or right quarter of the screen width
    private inner class EndViewGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // With no listener set, the tap is not consumed.
            backgroundClickListener ?: return false

            val x = e.x
            val deviceWidth = Resources.getSystem().displayMetrics.widthPixels
            val startRate = 0.25
            val endRate = 0.75
            // The bounds come from the screen width, not this view's width. On a 1080px screen
            // leftRate is 270 and rightRate is 810, so x = 500 maps to CENTER and x = 900 maps to
            // RIGHT.
            val leftRate = floor(deviceWidth * startRate)
            val rightRate = floor(deviceWidth * endRate)

            when {
                x < leftRate -> backgroundClickListener?.onBackgroundClick(Alignment.LEFT)
                x < rightRate -> backgroundClickListener?.onBackgroundClick(Alignment.CENTER)
                else -> backgroundClickListener?.onBackgroundClick(Alignment.RIGHT)
            }
            return true
        }
    }

    companion object
}
