/*
 * Adapts an ImageView for edge checks, using its measured width as the view, the drawable's
 * intrinsic width as the content (0 without a drawable) and its image matrix.
 */
package com.naver.webtoon.toonviewer.internal.scroll

import android.graphics.Matrix
import android.widget.ImageView

internal class ImageViewStopperTarget(
    private val imageView: ImageView,
) : EdgeScrollStopperTarget {

    override val viewWidth: Int
        get() = imageView.measuredWidth

    override val contentWidth: Int
        get() {
            val drawable = imageView.drawable ?: return 0
            return drawable.intrinsicWidth
        }

    override val transformMatrix: Matrix
        get() = imageView.imageMatrix

}
