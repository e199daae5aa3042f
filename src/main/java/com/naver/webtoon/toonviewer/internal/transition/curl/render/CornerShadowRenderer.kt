package com.naver.webtoon.toonviewer.internal.transition.curl.render

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF

/**
 * A renderer that draws quarter-circle shadow effects for curl corners.
 *
 * This renderer uses the [ShadowRenderer.drawArcShadow] method to draw an arc shadow at a corner
 * position. It is used during curl animations to simulate a subtle shadow effect, indicating depth and
 * dimension.
 *
 * The shadow's size and direction are configurable through the `elevation`, `startAngle`, and `sweepAngle` parameters.
 */
internal class CornerShadowRenderer {

    private val shadowRenderer = ShadowRenderer()
    private val cornerRect = RectF()
    private val matrix = Matrix()

    /**
     * Draws an arc shadow effect at the specified position on the canvas.
     *
     * The shadow is drawn using an arc between the provided `startAngle` and the swept angle
     * (`sweepAngle`). The `elevation` parameter controls the intensity or depth of the shadow.
     *
     * @param canvas The canvas to draw the shadow on.
     * @param cornerPoint The point on the canvas where the shadow should be drawn.
     * @param elevation The elevation or depth of the shadow effect.
     * @param startAngle The angle (in degrees) to start the shadow drawing.
     * @param sweepAngle The angle (in degrees) to sweep the shadow arc.
     */
    fun draw(canvas: Canvas, cornerPoint: PointF, elevation: Int, startAngle: Float, sweepAngle: Float) {
        val left = cornerPoint.x
        val top = cornerPoint.y
        val right = left
        val bottom = top

        cornerRect.set(left, top, right, bottom)

        shadowRenderer.drawArcShadow(canvas, matrix, cornerRect, elevation, startAngle, sweepAngle)
    }
}
