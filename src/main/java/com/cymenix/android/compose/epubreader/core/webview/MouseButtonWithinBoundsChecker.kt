/*
 * Answers whether a point lies within the view by passing x and y unchanged to
 * EPubWebView.isPointInside.
 */
package com.cymenix.android.compose.epubreader.core.webview

internal class MouseButtonWithinBoundsChecker(
    private val view: EPubWebView,
) : (Float, Float) -> Boolean {
    override fun invoke(
        x: Float,
        y: Float,
    ): Boolean {
        return view.isPointInside(x = x, y = y)
    }
}
