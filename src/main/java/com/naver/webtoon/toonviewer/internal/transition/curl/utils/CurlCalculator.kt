package com.naver.webtoon.toonviewer.internal.transition.curl.utils

import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

object CurlCalculator {

    data class Param(
        val startY: Float,
        val moveX: Float,
        val moveY: Float,
        val viewerRect: RectF,
        val columnCount: Int,
    )

    data class Result(
        val translate: PointF,
        val degree: Double,
        val variables: Variable,
    )

    enum class Pivot {
        TOP,
        BOTTOM,
    }

    /**
     * Intermediate points of the curl calculation.
     *
     * @property ex x-coordinate of the first point.
     * @property ey y-coordinate of the first point.
     * @property fx x-coordinate of the second point.
     * @property fy y-coordinate of the second point.
     */
    data class Variable(
        val ex: Float = 0f,
        val ey: Float = 0f,
        val fx: Float = 0f,
        val fy: Float = 0f,
    )

    /**
     * Computes the curl transformation (translation and rotation angle) based on the touch [param].
     *
     * @param param The input parameters for calculation.
     * @return A [Result] containing the translation vector and rotation degree.
     */
    fun calculate(param: Param): Result {
        /**
         * With width 1000 and columnCount 2, the half width is 1000 and bookWidth is 500. A
         * columnCount of 0 gives Infinity, not an exception.
         */
        val halfBookWidth = computeHalfColumnWidth(param.viewerRect.width(), param.columnCount)
        val bookWidth = computeColumnWidth(param.viewerRect.width(), param.columnCount)

        val startY = param.startY
        // Touch position relative to the right edge and the top of the viewer.
        val moveX = min(param.moveX - param.viewerRect.width(), 0f)
        val moveY = param.moveY - param.viewerRect.top

        // Drag angle in degrees, see [computeAngle].
        val deg = computeAngle(moveX - 0f, moveY - startY)
        val rad = Math.toRadians(deg)

        // Derived from the midpoint of (0, startY) and (moveX, moveY).
        val foldY = (moveY + startY) / 2f + ((moveX + 0f) / 2f - 0f) / tan(rad)

        /**
         * A non-negative angle anchors the fold at the bottom edge of the viewer, and a negative
         * one at the top.
         */
        val ey = if (deg >= 0.0) {
            param.viewerRect.height()
        } else {
            0f
        }

        /**
         * limit is negative. It bounds how far left the fold points may travel.
         */
        val limit = -halfBookWidth
        /**
         * Projects limit onto the drag direction. At 0° this gives x = limit and y = ey.
         */
        val x = cos(rad) * limit.toDouble() * cos(rad)
        val y = cos(rad) * limit.toDouble() * sin(rad) + ey

        /**
         * At 0°, tan(rad) is zero and foldY is infinite, so this branch and the matching one for
         * by never read foldY.
         */
        val bx = if (deg == 0.0) {
            max(moveX, limit)
        } else {
            max((foldY - ey) * (0f - moveX) / (startY - foldY), x)
        }.toFloat()

        val by = if (deg == 0.0) {
            ey
        } else {
            (
                if (deg > 0.0) {
                    max((foldY - ey) * (startY - moveY) / (startY - foldY) + param.viewerRect.height(), y)
                } else {
                    min((foldY - ey) * (startY - moveY) / (startY - foldY), y)
                }
                ).toFloat()
        }

        val curlWidth = bookWidth.toDouble()

        /**
         * With curl width w, this is w·cos² − w: 0 at 0° and −w at 90°.
         */
        val rightPageEndX = cos(rad) * curlWidth * cos(rad) - curlWidth
        val rightPageEndY = curlWidth * cos(rad) * sin(rad)

        val halfXDistance = 0f - (bx + 0f) / 2f
        val halfYDistance = ey - (by + ey) / 2f

        val translateX = rightPageEndX - halfXDistance
        val translateY = rightPageEndY - halfYDistance

        return Result(
            translate = PointF(
                translateX.toFloat(),
                translateY.toFloat(),
            ),
            degree = deg,
            variables = Variable(
                ex = 0f,
                ey = ey,
                fx = bx,
                fy = by,
            ),
        )
    }

    /**
     * Returns -(atan2(cx, cy) in degrees + 90), wrapped into the range (-270, 90].
     */
    private fun computeAngle(cx: Float, cy: Float): Double {
        val angle = -(Math.toDegrees(atan2(cx.toDouble(), cy.toDouble())) + 90)
        // A straight-left drag (cx = -100, cy = 0) gives 0. A straight-up drag (cx = 0, cy = -100)
        // gives -270, which wraps to 90.
        return if (angle <= -270) angle + 360 else angle
    }

    // Width of a column when the viewer holds half as many columns.
    fun computeHalfColumnWidth(viewerWidth: Float, columnCount: Int): Float {
        // The count is divided as a float, so odd counts still work. For example, 3 columns over
        // width 1000 give about 666.7.
        return viewerWidth / (columnCount / 2f)
    }

    // Width of a single column.
    fun computeColumnWidth(viewerWidth: Float, columnCount: Int): Float {
        return viewerWidth / columnCount
    }
}
