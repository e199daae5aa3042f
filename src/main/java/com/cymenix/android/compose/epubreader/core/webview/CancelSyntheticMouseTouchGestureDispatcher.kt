/*
 * Adapts a four-argument touch callback to EPubWebView.dispatchSyntheticMouseTouch and keeps no
 * state of its own.
 */
package com.cymenix.android.compose.epubreader.core.webview

internal class CancelSyntheticMouseTouchGestureDispatcher(
    private val view: EPubWebView,
) : (Int, Long, Float, Float) -> Boolean {
    override fun invoke(
        action: Int,
        eventTime: Long,
        x: Float,
        y: Float,
    ): Boolean {
        // eventTime is passed as downTime, and the view's Boolean result is returned unchanged.
        return view.dispatchSyntheticMouseTouch(
            action = action,
            downTime = eventTime,
            x = x,
            y = y,
        )
    }
}
