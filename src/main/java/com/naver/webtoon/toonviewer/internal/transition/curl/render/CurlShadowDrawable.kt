package com.naver.webtoon.toonviewer.internal.transition.curl.render

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF

/**
 * Renders shadows along the edges and corners of a curl effect.
 *
 * This drawable simulates a soft shadow around the curling page to enhance the depth and realism of the curl
 * transition. It leverages the [LineShadowRenderer] for drawing linear shadows along the edges and the
 * [CornerShadowRenderer] for the corner shadows.
 */
internal class CurlShadowDrawable {

    private var edgeShadowLength: Int = 0
    private val lineRenderer = LineShadowRenderer()
    private val cornerRenderer = CornerShadowRenderer()

    private val scales = arrayOf(
        1f, // top
        -1f, // bottom
        1f, // left
    )

    private val curlRect = RectF()
    private var edges: Array<Array<PointF>> = arrayOf()
    private var corners: List<PointF> = listOf()

    // top-left (180°), bottom-left (90°)
    private val cornerAngles = arrayOf(180f, 90f)

    private fun createEdgePoints(rect: RectF): List<PointF> = listOf(
        PointF(rect.left, rect.top),
        PointF(rect.left, rect.top + rect.height()),
    )

    private fun createEdges(rect: RectF): Array<Array<PointF>> = arrayOf(
        // top
        arrayOf(
            PointF(rect.left, rect.top),
            PointF(rect.left + rect.width(), rect.top),
        ),

        // bottom
        arrayOf(
            PointF(rect.left, rect.top + rect.height()),
            PointF(rect.left + rect.width(), rect.top + rect.height()),
        ),

        // left
        arrayOf(
            PointF(rect.left, rect.top + rect.height()),
            PointF(rect.left, rect.top),
        ),
    )

    fun draw(canvas: Canvas) {
        for ((index, edgePoints) in edges.withIndex()) {
            val start = edgePoints[0]
            val end = edgePoints[1]
            val scaleY = scales[index]

            lineRenderer.draw(canvas, start, end, edgeShadowLength, scaleY = scaleY)
        }

        for ((index, cornerPosition) in corners.withIndex()) {
            cornerRenderer.draw(
                canvas = canvas,
                cornerPoint = cornerPosition,
                elevation = edgeShadowLength,
                startAngle = cornerAngles[index],
                sweepAngle = 90f,
            )
        }
    }

    fun update(updatedCurlRect: RectF, edgeShadowLength: Int) {
        curlRect.set(updatedCurlRect)
        edges = createEdges(curlRect)
        corners = createEdgePoints(curlRect)
        this.edgeShadowLength = edgeShadowLength
    }
}
