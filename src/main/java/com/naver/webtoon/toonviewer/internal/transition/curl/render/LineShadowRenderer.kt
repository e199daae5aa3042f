package com.naver.webtoon.toonviewer.internal.transition.curl.render

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import androidx.annotation.ColorInt
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * A renderer that draws rectangular shadows using [ShadowRenderer].
 *
 * This renderer provides support for drawing a linear shadow effect along the edges of rectangles. It handles the
 * geometry of the rectangle, scaling, rotation, and translation to simulate a shadow effect along a specified edge.
 */
class LineShadowRenderer {

    private val lineRect = RectF()
    private val matrix = Matrix()
    private val shadowRenderer = ShadowRenderer()

    /**
     * Calculates the angle of a line between two points with respect to the horizontal axis.
     *
     * The angle is calculated using the arctangent function, and the result is returned in degrees.
     *
     * @param startX The starting x-coordinate of the line.
     * @param startY The starting y-coordinate of the line.
     * @param endX The ending x-coordinate of the line.
     * @param endY The ending y-coordinate of the line.
     * @return The angle of the line in degrees, relative to the horizontal axis.
     */
    private fun angleBetween(startX: Float, startY: Float, endX: Float, endY: Float): Float {
        val atan = atan2((endY - startY).toDouble(), (endX - startX).toDouble()).toFloat()
        return Math.toDegrees(atan.toDouble()).toFloat()
    }

    /**
     * Draws a shadow along the edges of a rectangle, scaled and rotated as specified.
     *
     * This method draws the shadow along the specified edges of a rectangle, with support for scaling and rotation. The
     * shadow's appearance is controlled by various parameters like `startPoint`, `endPoint`, `elevation`, and scaling
     * factors.
     *
     * @param canvas The canvas on which to draw the shadow.
     * @param startPoint The starting point of the rectangle's edge, representing where the shadow will start.
     * @param endPoint The ending point of the rectangle's edge, representing where the shadow will end.
     * @param elevation The elevation or depth of the shadow, indicating its intensity or depth.
     * @param scaleX The horizontal scaling factor for the shadow. Defaults to `1f` for no scaling.
     * @param scaleY The vertical scaling factor for the shadow. Defaults to `1f` for no scaling.
     */
    fun draw(
        canvas: Canvas,
        startPoint: PointF,
        endPoint: PointF,
        elevation: Int,
        scaleX: Float = 1f,
        scaleY: Float = 1f,
    ) {
        val x1 = startPoint.x
        val y1 = startPoint.y
        val x2 = endPoint.x
        val y2 = endPoint.y

        val left = 0f
        val top = 0f
        val distance = hypot(y2 - y1, x2 - x1)
        val right = left + distance
        val bottom = top

        lineRect.set(left, top, right, bottom)

        matrix.reset()
        matrix.preTranslate(x1, y1)

        val angle = angleBetween(x1, y1, x2, y2)
        matrix.preRotate(angle)
        matrix.preScale(scaleX, scaleY)

        shadowRenderer.drawLinearShadow(canvas, matrix, lineRect, elevation)
    }

    /**
     * Sets the color of the shadow.
     *
     * This method updates the color scheme used to render the shadow effect.
     *
     * @param color The color to set for the shadow.
     */
    fun setColor(@ColorInt color: Int) {
        shadowRenderer.updateColors(color)
    }
}
