/*
 * A Compose-hosting layout that watches touch events before its children get them and toggles
 * whether its parent may intercept. Each gesture starts claimed by this view, and then the
 * direction of travel decides. Mostly vertical drags go back to the parent, and mostly horizontal
 * drags stay here.
 */
package com.naver.series.common.ui.compose.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * 스크롤할 경우 Parent 가 Touch 이벤트를 가로채는 현상 방지
 */
open class SeriesNestedScrollableLayout : SeriesComposeLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    /**
     * This is the platform's scaled minimum distance before movement counts as a drag.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    private fun handleInterceptTouch(e: MotionEvent) {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                // Claims the gesture at once so the parent cannot take it before the direction is
                // known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Horizontal distance is halved, so it must pass twice the slop, and vertical wins
                // once it exceeds half the horizontal travel. For example, dx=40 and dy=25 give 20
                // against 25, so the parent may intercept.
                val absDiffX = abs(e.x - downX) * 0.5f
                val absDiffY = abs(e.y - downY) * 1f
                if (absDiffX > touchSlop || absDiffY > touchSlop) {
                    if (absDiffY > absDiffX) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouch(e)
        // Only the parent's permission changes here; whether this view intercepts is left to the
        // superclass.
        return super.onInterceptTouchEvent(e)
    }
}
