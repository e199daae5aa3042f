/*
 * Strokes a stored path with an antialiased, round-joined paint whose width and color start from
 * the constructor and can be changed later. setBorderPath copies the given path's contents, so
 * later edits to the caller's Path do not reach the border.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View

class RoundCornerViewBorderDecorator constructor(
    view: View,
    private val borderWidth: Float,
    private val borderColor: Int,
) : ViewDecorator(view) {
    private val borderPath = Path()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = borderWidth
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = borderColor
    }

    fun drawBorder(canvas: Canvas) {
        // Nothing is drawn until a non-empty path has been set.
        if (!borderPath.isEmpty) {
            canvas.drawPath(borderPath, borderPaint)
        }
    }

    fun setPaintColor(borderColor: Int) {
        borderPaint.color = borderColor
    }

    fun setPaintWidth(borderWidth: Float) {
        borderPaint.strokeWidth = borderWidth
    }

    fun setBorderPath(path: Path) {
        borderPath.set(path)
    }
}
