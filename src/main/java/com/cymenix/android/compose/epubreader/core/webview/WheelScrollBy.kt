/*
 * Exposes the view's scrollBy as a (dx, dy) function and forwards both offsets unchanged.
 */
package com.cymenix.android.compose.epubreader.core.webview

internal class WheelScrollBy(
    private val view: EPubWebView,
) : (Int, Int) -> Unit {
    override fun invoke(
        dx: Int,
        dy: Int,
    ) {
        view.scrollBy(dx, dy)
    }
}
