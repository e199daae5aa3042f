/*
 * A LinearLayout that, while enabled, asks its parent on every touch event not to intercept. On
 * the first move past touch slop in a gesture, it keeps that request for horizontal drags and
 * releases it for vertical ones, so a vertically scrolling parent can take over. The release holds
 * only until the next event dispatched here requests disallow again.
 */
package com.naver.series.common.ui.compose

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.LinearLayout
import kotlin.math.abs

class DisallowHorizontalScrollInterceptView : LinearLayout {
    /**
     * When false, touches pass through with no requests made to the parent.
     */
    var disallowInterceptEnabled: Boolean = true

    constructor(context: Context) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /** 뷰 컨피겨에서 사용하는 스크롤 인식 여부를 판단하기 위한 최소 픽셀 거리 */
    private val touchSlop: Int by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * While true, moves never reach the direction decision, so the parent stays blocked.
     */
    var scrolling = false

    private var downX = 0f
    private var downY = 0f
    private var hasDragged = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (!disallowInterceptEnabled) {
            return super.dispatchTouchEvent(ev)
        }

        // Runs before the action switch, so interception is already blocked from ACTION_DOWN
        // onward.
        parent.requestDisallowInterceptTouchEvent(true)

        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                hasDragged = false
            }

            MotionEvent.ACTION_MOVE -> {
                // The direction is decided once per gesture, and ACTION_DOWN resets it.
                if (!hasDragged && !scrolling) {
                    val deltaX = ev.x - downX
                    val deltaY = ev.y - downY

                    // With a slop of 16, a move of dx=20, dy=5 counts as horizontal and keeps the
                    // block. A move of dx=5, dy=30 counts as vertical and releases it.
                    if (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop) {
                        hasDragged = true
                        if (abs(deltaX) > abs(deltaY)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }
}
