/*
 * Exposes the view's vertical scroll check as an (Int) -> Boolean function and passes the
 * direction unchanged.
 */
package com.cymenix.android.compose.epubreader.core.webview

internal class WheelCanScrollVertically(
    private val view: EPubWebView,
) : (Int) -> Boolean {
    override fun invoke(direction: Int): Boolean {
        return view.canScrollVertically(direction)
    }
}
