/*
 * Exposes the view's horizontal scroll check as an (Int) -> Boolean function and passes the
 * direction unchanged.
 */
package com.cymenix.android.compose.epubreader.core.webview

internal class WheelCanScrollHorizontally(
    private val view: EPubWebView,
) : (Int) -> Boolean {
    override fun invoke(direction: Int): Boolean {
        return view.canScrollHorizontally(direction)
    }
}
