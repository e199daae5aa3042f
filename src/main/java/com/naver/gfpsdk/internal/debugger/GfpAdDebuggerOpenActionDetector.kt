/*
 * Touch listener for an ad view that consumes every touch and, while the debugger is enabled,
 * opens the debugger popup once three or more fingers have stayed down and moving for more than
 * two seconds. Timing is kept in touchStartTime and is driven only by MOVE events. UP and CANCEL
 * reset it. After showing the popup, a synthetic cancel is dispatched to the ad view.
 */
package com.naver.gfpsdk.internal.debugger

import android.view.MotionEvent
import android.view.View
import com.naver.ads.NasLogger
import com.naver.gfpsdk.GfpAd
import com.naver.gfpsdk.GfpAdDebugger

/**
 * 광고 3개 손가락(3-finger) 롱프레스 감지기.
 * 3개 손가락으로 2초 이상 누르면 GfpAdDebugger 팝업을 표시합니다.
 */
internal open class GfpAdDebuggerOpenActionDetector(private val adView: View) :
    View.OnTouchListener {

    /**
     * -1 means no gesture is being timed; otherwise it holds the eventTime of the first qualifying
     * MOVE.
     */
    private var touchStartTime: Long = -1

    @Suppress("TooGenericExceptionCaught")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        try {
            // DOWN events do not start the timer; timing begins at the first MOVE with enough
            // fingers.
            if (GfpAdDebugger.isEnabled() && event.actionMasked == MotionEvent.ACTION_MOVE) {
                checkDebugGesture(event)
            } else if (event.actionMasked == MotionEvent.ACTION_UP ||
                event.actionMasked == MotionEvent.ACTION_CANCEL
            ) {
                touchStartTime = -1
            }
        } catch (t: Throwable) {
            // Exceptions are logged and swallowed, so the touch is still consumed.
            NasLogger.d(TAG, "exception in onTouch: %s", t)
        }
        // true: 이벤트 소비 — ad view 클릭 차단
        return true
    }

    private fun checkDebugGesture(event: MotionEvent) {
        if (DEBUG_GESTURE_POINTER_COUNT <= event.pointerCount) {
            if (touchStartTime < 0) {
                touchStartTime = event.eventTime
            }
            // The check needs strictly more than 2000 ms: a start at 1000 triggers at 3001, not at
            // 3000. It also only runs when a new MOVE arrives.
            if (DEBUG_GESTURE_REQUIRED_TIME < event.eventTime - touchStartTime) {
                showDebugger()
                cancelTouchEvent()
                // Resetting means another full two seconds must pass before the popup can open
                // again during the same touch.
                touchStartTime = -1
            }
        } else {
            // Dropping below three fingers restarts the timing from the next qualifying MOVE.
            touchStartTime = -1
        }
    }

    /** 디버거 팝업 표시. */
    protected open fun showDebugger() {
        val adCallId = resolveAdCallId(adView)
        GfpAdDebugger.show(adView.context, adCallId)
    }

    /** 클릭 무효화: ad view 로 클릭 이벤트 전파 방지 */
    private fun cancelTouchEvent(view: View = adView) {
        val event = MotionEvent.obtain(
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            MotionEvent.ACTION_CANCEL,
            0f,
            0f,
            0
        )
        view.dispatchTouchEvent(event)
        // The obtained event is recycled right after dispatch, so it must not be kept.
        event.recycle()
    }

    /**
     * adView에서 adCallId를 역추적.
     * 1순위: GfpAdDebuggerAdCallIdProvider 구현 (내부 컴포넌트)
     * 2순위: GfpAd 인터페이스
     * 3순위: null
     */
    private fun resolveAdCallId(view: View): String? {
        // The provider is checked first; a view that implements both returns the provider's value
        // even when that is null.
        if (view is GfpAdDebuggerAdCallIdProvider) return view.adCallIdForDebugger
        if (view is GfpAd) return view.adCallId
        return null
    }

    companion object {
        private const val TAG = "GfpAdDebuggerOpenActionDetector"
        private const val DEBUG_GESTURE_REQUIRED_TIME = 2000L
        private const val DEBUG_GESTURE_POINTER_COUNT = 3
    }
}
