/*
 * Builds the dislike icon as a 12 by 10 ImageVector from one filled path made of two closed
 * subpaths, and keeps it in a file-private cache. Reading APTIcon.getDislikeIcon returns the
 * cached vector if one exists. Otherwise it runs the builder, stores the result and returns it, so
 * later reads all get the same instance.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * File-private and independent of the caches in other icon files; it stays null until the getter
 * first runs.
 */
private var cachedIcon: ImageVector? = null

public val APTIcon.getDislikeIcon: ImageVector
    get() {
        val currentCachedIcon = cachedIcon
        if (currentCachedIcon != null) {
            return currentCachedIcon
        }
        // The viewport is 12 by 10 rather than square, matching the 12 dp by 10 dp default size,
        // so one unit equals one dp on both axes at that size.
        return ImageVector.Builder(
            name = "Dislike",
            defaultWidth = 12.0.dp,
            defaultHeight = 10.0.dp,
            viewportWidth = 12.0f,
            viewportHeight = 10.0f
        ).apply {
            // Both subpaths go into one addPath, so they share the fill and the EvenOdd rule.
            // Every point of the first subpath, control points included, stays at x ≤ 8.5, and the
            // bar starts at x = 9.7. The two never overlap, so EvenOdd fills them exactly as
            // NonZero would.
            addPath(
                pathData = PathBuilder().apply {
                    // The first subpath reaches the bottom of the viewport at (6.1112, 10.0) and
                    // the top at y = 0.
                    moveTo(x = 1.8478f, y = 1.1224f)
                    lineTo(x = 0.5159f, y = 5.2628f)
                    curveTo(
                        x1 = 0.4014f,
                        y1 = 5.9879f,
                        x2 = 0.9185f,
                        y2 = 6.6657f,
                        x3 = 1.6748f,
                        y3 = 6.7819f
                    )
                    curveTo(
                        x1 = 1.748f,
                        y1 = 6.7964f,
                        x2 = 1.8223f,
                        y2 = 6.8053f,
                        x3 = 1.897f,
                        y3 = 6.8085f
                    )
                    horizontalLineTo(x = 5.2271f)
                    lineTo(x = 4.8197f, y = 8.4486f)
                    lineTo(x = 4.8196f, y = 8.4593f)
                    curveTo(
                        x1 = 4.7088f,
                        y1 = 9.3201f,
                        x2 = 5.0951f,
                        y2 = 9.9966f,
                        x3 = 6.1112f,
                        y3 = 10.0f
                    )
                    curveTo(
                        x1 = 6.2686f,
                        y1 = 9.9998f,
                        x2 = 6.3579f,
                        y2 = 9.9122f,
                        x3 = 6.4656f,
                        y3 = 9.766f
                    )
                    lineTo(x = 8.4135f, y = 6.7843f)
                    curveTo(
                        x1 = 8.4523f,
                        y1 = 6.7351f,
                        x2 = 8.4817f,
                        y2 = 6.6797f,
                        x3 = 8.5f,
                        y3 = 6.6205f
                    )
                    // The right side runs straight along x = 8.5 from y = 6.6205 up to 0.4011,
                    // then curves into the top edge at y = 0.
                    verticalLineTo(y = 0.4011f)
                    curveTo(
                        x1 = 8.5f,
                        y1 = 0.1777f,
                        x2 = 8.2101f,
                        y2 = 0.0f,
                        x3 = 7.9767f,
                        y3 = 0.0f
                    )
                    horizontalLineTo(x = 3.2123f)
                    curveTo(
                        x1 = 2.5301f,
                        y1 = -0.0005f,
                        x2 = 2.067f,
                        y2 = 0.4641f,
                        x3 = 1.8478f,
                        y3 = 1.1224f
                    )
                    close()
                    // The second subpath is a separate bar from x = 9.7 to 11.5 and y = 0.1992 to
                    // 6.6992, so it is 1.8 wide and 6.5 tall, with corners of radius 0.5.
                    moveTo(x = 11.0f, y = 6.6992f)
                    // Each corner's control points sit 0.2761 from its ends, about 0.5523 times
                    // the 0.5 radius, the usual cubic approximation of a quarter circle; here that
                    // takes the curve from (11.0, 6.6992) to (11.5, 6.1992).
                    curveTo(
                        x1 = 11.2761f,
                        y1 = 6.6992f,
                        x2 = 11.5f,
                        y2 = 6.4754f,
                        x3 = 11.5f,
                        y3 = 6.1992f
                    )
                    verticalLineTo(y = 0.6992f)
                    curveTo(
                        x1 = 11.5f,
                        y1 = 0.4231f,
                        x2 = 11.2761f,
                        y2 = 0.1992f,
                        x3 = 11.0f,
                        y3 = 0.1992f
                    )
                    horizontalLineTo(x = 10.2f)
                    curveTo(
                        x1 = 9.9239f,
                        y1 = 0.1992f,
                        x2 = 9.7f,
                        y2 = 0.4231f,
                        x3 = 9.7f,
                        y3 = 0.6992f
                    )
                    verticalLineTo(y = 6.1992f)
                    curveTo(
                        x1 = 9.7f,
                        y1 = 6.4754f,
                        x2 = 9.9239f,
                        y2 = 6.6992f,
                        x3 = 10.2f,
                        y3 = 6.6992f
                    )
                    horizontalLineTo(x = 11.0f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFFC9C9C9)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            )
        }.build().also {
            // Stores the vector before returning it, so the builder runs only on reads that find
            // the cache empty.
            cachedIcon = it
        }
    }
