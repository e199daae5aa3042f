/*
 * Tracks one finger through a touch gesture and forwards its movement to the optional end
 * indicator once that movement passes the system touch slop. Calls must follow gesture order:
 * onTouchDown sets the start point and clears the drag flag, onTouchMove reports offsets through
 * onDrag, and onTouchUp sends the final offset through onRelease. A second finger ends any active
 * drag.
 */
package com.cymenix.android.epubreader.internal.core.view.renderer

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.cymenix.android.epubreader.external.indicator.EPubEndIndicator
import kotlin.math.abs

/**
 * End indicator가 활성 상태로 드래그되었는지 또는 drag 제스처가 통과되어야 하는지를 중재하는 단일 책임 유틸.
 */
internal class DragGestureHandler(context: Context) {

    /**
     * Distance in pixels the finger must travel on either axis before a drag begins.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var currentX = 0f
    private var currentY = 0f
    private var pointerId = 0
    private var dragStarted = false
    private var endIndicator: EPubEndIndicator? = null
    var enabled = false

    /**
     * Offsets are start minus current, so moving left or up gives positive values: a start x of
     * 300 and a current x of 250 give a dx of 50.
     */
    val dx: Float get() = startX - currentX
    val dy: Float get() = startY - currentY

    // 인디케이터 drag 종료를 알림
    private fun releaseEndIndicator() {
        endIndicator?.onRelease(dx.toInt(), dy.toInt())
    }

    private fun findPointerX(event: MotionEvent, pointerId: Int) =
        if (pointerId == MotionEvent.INVALID_POINTER_ID) null
        else {
            val index = event.findPointerIndex(pointerId)
            if (index < 0) null else event.getX(index)
        }

    private fun findPointerY(event: MotionEvent, pointerId: Int) =
        if (pointerId == MotionEvent.INVALID_POINTER_ID) null
        else {
            val index = event.findPointerIndex(pointerId)
            if (index < 0) null else event.getY(index)
        }

    private fun dispatchDrag(dx: Int, dy: Int): Boolean {
        return endIndicator?.onDrag(dx, dy) ?: false
    }

    // 시작점 좌표 추적
    internal fun onTouchDown(event: MotionEvent) {
        if (event.pointerCount > 1) return

        pointerId = event.getPointerId(0)
        if (event.findPointerIndex(pointerId) < 0) {
            return
        }
        startX = findPointerX(event, pointerId) ?: 0f
        currentX = startX
        startY = findPointerY(event, pointerId) ?: 0f
        currentY = startY
        dragStarted = false
    }

    // 활성 indicator가 drag를 소비하면 true를 반환
    internal fun onTouchMove(event: MotionEvent): Boolean {
        if (event.pointerCount > 1) {
            if (dragStarted) {
                releaseEndIndicator()
                dragStarted = false
                // With the pointer invalid, later moves find no coordinates and return false until
                // onTouchDown picks a new pointer.
                pointerId = MotionEvent.INVALID_POINTER_ID
            }
            return false
        }
        currentX = findPointerX(event, pointerId) ?: return false
        currentY = findPointerY(event, pointerId) ?: return false

        // With a slop of 16, a dx of 10 and a dy of 20 start the drag. Once started, the drag
        // stays on for the rest of the gesture even if the finger moves back.
        if (!dragStarted && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
            dragStarted = true
        }
        if (!dragStarted) return false
        return dispatchDrag(dx.toInt(), dy.toInt())
    }

    // drag 종료 시 최종 이동량을 indicator에 전달
    internal fun onTouchUp(event: MotionEvent) {
        if (event.pointerCount > 1) {
            releaseEndIndicator()
            return
        }
        if (!dragStarted) return

        // The release offset comes from the up event's own coordinates, not from the last move.
        val x = findPointerX(event, pointerId) ?: return
        val y = findPointerY(event, pointerId) ?: return
        endIndicator?.onRelease((startX - x).toInt(), (startY - y).toInt())
    }

    fun setEndIndicator(indicator: EPubEndIndicator?) {
        endIndicator = indicator
    }
}
