package com.cymenix.android.compose.epubreader.core.viewer.input

import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInteropFilter

/**
 * Compose content 전체에 터치패드/스타일러스 등 하드웨어 이벤트를 [androidx.compose.ui.input.pointer.pointerInteropFilter]
 * 기반으로 수신하고, [EPubHardwareTouchHandler]로 전달하거나 원본 이벤트를 직접 dispatch합니다.
 *
 * - [targetView] : 원본 motion event를 view에 전달할 때 사용하는 대상 루트 뷰
 *   - 예: `Activity` 최상위 뷰 또는 EPub 컨테이너 뷰
 */
fun Modifier.hardwareTouchInterop(
    targetView: () -> View?,
    enabled: Boolean = true,
    handledToolTypes: Set<Int> = setOf(MotionEvent.TOOL_TYPE_STYLUS),
    onGesture: EPubHardwareTouchHandler = EPubHardwareTouchHandler.defaultHandler,
): Modifier = composed {
    // One buffer per composition, kept across recompositions and shared by every event this filter receives.
    val last = remember { LastPosition() }
    pointerInteropFilter { event ->
        dispatchMotionEvent(
            enabled = enabled,
            handledToolTypes = handledToolTypes,
            last = last,
            targetView = targetView,
            handler = onGesture,
            motionEvent = event
        )
    }
}

/**
 * 이동량 및 last 위치를 기억하기 위한 buffer
 */
private class LastPosition {
    var x = 0f
    var y = 0f
}

/**
 * 이벤트 type, 좌표 정보를 [EPubHardwareTouchHandler]로 전송하고, return 값에 따라 처리
 */
private fun dispatchMotionEvent(
    enabled: Boolean,
    handledToolTypes: Set<Int>,
    last: LastPosition,
    targetView: () -> View?,
    handler: EPubHardwareTouchHandler,
    motionEvent: MotionEvent,
): Boolean {
    // Returning false leaves the event to Compose's normal handling.
    if (!enabled || motionEvent.pointerCount == 0) return false
    // Only the first pointer's tool type decides whether the whole event is handled.
    val toolType = motionEvent.getToolType(0)
    if (toolType !in handledToolTypes) return false

    val gesture = when (motionEvent.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
            last.x = motionEvent.x
            last.y = motionEvent.y
            EPubHardwareTouchEvent.Down(motionEvent.x, motionEvent.y)
        }
        MotionEvent.ACTION_MOVE -> {
            // Down at (10, 20) then Move at (15, 18) gives dx 5, dy -2. A Move without a prior
            // Down measures from (0, 0) or an old position.
            val dx = motionEvent.x - last.x
            val dy = motionEvent.y - last.y
            last.x = motionEvent.x
            last.y = motionEvent.y
            EPubHardwareTouchEvent.Move(motionEvent.x, motionEvent.y, dx, dy)
        }
        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> EPubHardwareTouchEvent.Up(
            x = motionEvent.x,
            y = motionEvent.y,
            cancelled = motionEvent.actionMasked == MotionEvent.ACTION_CANCEL,
        )
        else -> {
            // Other actions skip the handler and are always forwarded and consumed.
            targetView()?.dispatchTouchEvent(motionEvent)
            return true
        }
    }

    // true consumes the event in Compose; false lets it continue.
    return when (handler.handle(gesture)) {
        EPubHardwareTouchHandleResult.DISPATCH_TO_VIEW -> {
            targetView()?.dispatchTouchEvent(motionEvent)
            true
        }
        EPubHardwareTouchHandleResult.CONSUMED -> true
        EPubHardwareTouchHandleResult.PASS_THROUGH -> false
    }
}
