/*
 * Draws the clipper's shadow along the vertical line x = 0, reaching one clipper-rect height above
 * and below the origin, and passes color and length to a LineShadowRenderer. updateEndpoints must
 * run before draw, or nothing appears.
 */
package com.naver.webtoon.toonviewer.internal.transition.curl.render

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import androidx.annotation.ColorInt
import androidx.core.graphics.withSave

internal class ClipperShadowDrawable {

    private var shadowLength: Int = 0
    private val lineRenderer = LineShadowRenderer()

    private var endpoints: Array<PointF> = arrayOf()

    fun draw(canvas: Canvas) {
        // Endpoints stay empty until updateEndpoints runs.
        if (endpoints.isEmpty()) return

        val point1 = endpoints[0]
        val point2 = endpoints[1]

        canvas.withSave {
            lineRenderer.draw(canvas, point1, point2, shadowLength)
            // Swapping the start and end points turns the renderer's frame by 180 degrees, so this
            // pass mirrors the first one across the line.
            lineRenderer.draw(canvas, point2, point1, shadowLength)
        }
    }

    fun updateEndpoints(updatedClipperRect: RectF) {
        // For example, a clipper rect of height 2400 gives the points (0, -2400) and (0, 2400).
        endpoints = arrayOf(
            PointF(0f, -updatedClipperRect.height()),
            PointF(0f, updatedClipperRect.height()),
        )
    }

    fun setColor(@ColorInt color: Int) {
        lineRenderer.setColor(color)
    }

    fun setShadowLength(length: Int) {
        this.shadowLength = length
    }
}
