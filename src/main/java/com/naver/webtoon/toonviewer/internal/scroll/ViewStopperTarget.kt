/*
 * Adapts a plain View for edge checks, using its measured width as both view and content width,
 * together with the view's own transform matrix.
 */
package com.naver.webtoon.toonviewer.internal.scroll

import android.graphics.Matrix
import android.view.View

internal class ViewStopperTarget(
    private val view: View,
) : EdgeScrollStopperTarget {

    override val viewWidth: Int
        get() = view.measuredWidth

    override val contentWidth: Int
        get() = view.measuredWidth

    override val transformMatrix: Matrix
        get() = view.matrix

}
