/*
 * A RecyclerView that passes every touch event to a GestureDetector before its normal handling. A
 * single tap is reported to onBackgroundClickListener as a section, based on where it falls
 * relative to the view's size. verticalMode chooses whether the view is split top/center/bottom or
 * left/center/right.
 */
package com.naver.series.feature.viewer.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import com.naver.series.core.ui.recyclerview.DynamicPaddingRecyclerView

/**
 * 배경(빈 영역) 터치 위치를 구역별로 구분하여 알려주는 RecyclerView
 */
class EndViewRecyclerView(context: Context, attrs: AttributeSet?) :
    DynamicPaddingRecyclerView(
        context,
        attrs
    ) {

    enum class BackgroundClickSection {
        LEFT, RIGHT, TOP, BOTTOM, CENTER
    }

    /**
     * EndViewRecyclerView의 배경(빈 영역) 터치 이벤트를 구분하기 위한 리스너
     */
    fun interface OnBackgroundClickListener {
        fun onBackgroundClick(section: BackgroundClickSection)
    }

    /**
     * EndViewRecyclerView 배경 터치 이번트 리스너
     */
    var onBackgroundClickListener: OnBackgroundClickListener? = null

    /**
     * 스크롤 방향에 따른 배경 터치 이벤트 구분용 flag
     */
    var verticalMode = false

    companion object {
        const val DEFAULT_PADDING = 8
    }

    init {
        // Turns off the over-scroll edge effect.
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // The detector's result is ignored, so the RecyclerView's own scrolling and touch handling
        // still get every event.
        gestureDetector.onTouchEvent(e)
        return super.onTouchEvent(e)
    }

    /**
     * Initialized when the view is constructed, so it already exists before the first call to
     * onTouchEvent.
     */
    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // A view with zero width or height is skipped, which also avoids dividing by zero.
                if (width > 0 && height > 0) {
                    // Positions are relative to the view: on a view 1080 wide, a tap at x 300
                    // gives 0.28 (LEFT), and a tap at 800 gives 0.74 (RIGHT).
                    val x: Float = e.x / width
                    val y: Float = e.y / height
                    val backgroundClickSection =
                        if (verticalMode) {
                            when {
                                y <= 0.33 -> BackgroundClickSection.TOP
                                y >= 0.67 -> BackgroundClickSection.BOTTOM
                                else -> BackgroundClickSection.CENTER
                            }
                        } else {
                            when {
                                x <= 0.33 -> BackgroundClickSection.LEFT
                                x >= 0.67 -> BackgroundClickSection.RIGHT
                                else -> BackgroundClickSection.CENTER
                            }
                        }
                    // The tap counts as handled even when no listener is set.
                    onBackgroundClickListener?.onBackgroundClick(backgroundClickSection)
                    return true
                }
                return false
            }
        })

}
