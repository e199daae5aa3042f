/*
 * Turns a target size, offset and anchor bit flags into a Matrix that scales a view about an
 * anchor-chosen pivot, then shifts it.
 */
package com.naver.ads.video.player

import android.graphics.Matrix
import android.graphics.PointF

data class TransformOption(var size: PointF, var offset: PointF, var anchorType: Int) {

    /**
     * True only when every bit of anchor is set in anchorType.
     */
    fun hasAnchor(anchor: Int): Boolean = (anchorType and anchor) == anchor

    fun containsZero(vararg sides: Int): Boolean = sides.any { it == 0 }

    fun buildMatrix(viewWidth: Int, viewHeight: Int): Matrix = Matrix().apply {
        // A zero side yields an identity matrix, avoiding division by zero; e.g. width 200 with
        // size.x 100 gives scaleX 0.5.
        if (!containsZero(viewWidth, viewHeight)) {
            val fWidth = viewWidth.toFloat()
            val fHeight = viewHeight.toFloat()
            var pivotX = 0f
            var pivotY = 0f
            val scaleX = size.x / fWidth
            val scaleY = size.y / fHeight

            // The anchor flags decide the pivot of the scale
            if (hasAnchor(2)) pivotX = fWidth
            // Later checks win: with both 2 and 16 set, pivotX ends at the center.
            if (hasAnchor(16)) pivotX = fWidth / 2f
            if (hasAnchor(8)) pivotY = fHeight
            if (hasAnchor(32)) pivotY = fHeight / 2f

            setScale(scaleX, scaleY, pivotX, pivotY)
            postTranslate(offset.x, offset.y)
        }
    }
}
