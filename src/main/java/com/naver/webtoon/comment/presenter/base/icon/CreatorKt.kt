/*
 * Builds the creator icon as an ImageVector from two filled paths, keeps it in a file-private
 * cache, and adds an IDE preview of it. The getter returns the cached vector when there is one.
 * Otherwise it runs the builder, stores the result and returns it. The white path is added second,
 * so it paints over the colored base.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn

/**
 * File-private, so it does not clash with the same-named caches in other icon files; it stays null
 * until the first read of getCreatorIcon.
 */
private var cachedIcon: ImageVector? = null

public val APTIcon.getCreatorIcon: ImageVector
    get() {
        val currentCachedIcon = cachedIcon
        if (currentCachedIcon != null) {
            return currentCachedIcon
        }
        // Viewport and default size are both 12, so one path unit maps to one dp at the default
        // size; for example, x = 6.0 lands 6 dp from the left edge.
        return ImageVector.Builder(
            name = "Creator",
            defaultWidth = 12.0.dp,
            defaultHeight = 12.0.dp,
            viewportWidth = 12.0f,
            viewportHeight = 12.0f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(x = 0.0f, y = 1.438f)
                    verticalLineTo(y = 9.475f)
                    curveTo(
                        x1 = 0.0f,
                        y1 = 9.727f,
                        x2 = 0.216f,
                        y2 = 9.926f,
                        x3 = 0.47f,
                        y3 = 9.908f
                    )
                    // Along the bottom edge the outline steps to x = 5.829 and drops to y = 11.5.
                    // This forms a point below the body before the outline rises to the right edge
                    // at y = 9.075.
                    lineTo(x = 5.829f, y = 9.539f)
                    verticalLineTo(y = 11.5f)
                    lineTo(x = 11.654f, y = 9.075f)
                    curveTo(
                        x1 = 11.863f,
                        y1 = 8.988f,
                        x2 = 12.0f,
                        y2 = 8.785f,
                        x3 = 12.0f,
                        y3 = 8.561f
                    )
                    verticalLineTo(y = 0.934f)
                    curveTo(
                        x1 = 12.0f,
                        y1 = 0.686f,
                        x2 = 11.79f,
                        y2 = 0.489f,
                        x3 = 11.54f,
                        y3 = 0.501f
                    )
                    // The last curve ends exactly at the start point (0.0, 1.438), so close() adds
                    // no visible segment.
                    lineTo(x = 0.42f, y = 1.005f)
                    curveTo(
                        x1 = 0.185f,
                        y1 = 1.016f,
                        x2 = 0.0f,
                        y2 = 1.206f,
                        x3 = 0.0f,
                        y3 = 1.438f
                    )
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF00DC64)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            )
            // Stroke is null, so the stroke alpha, width, cap, join and miter values in this call
            // have no effect on what is drawn.
            addPath(
                pathData = PathBuilder().apply {
                    // A single six-point polygon: the final lineTo returns to (4.771, 8.034), the
                    // moveTo point, just before close().
                    moveTo(x = 4.771f, y = 8.034f)
                    lineTo(x = 2.245f, y = 5.544f)
                    lineTo(x = 3.306f, y = 4.498f)
                    lineTo(x = 4.771f, y = 5.943f)
                    lineTo(x = 8.696f, y = 2.076f)
                    lineTo(x = 9.756f, y = 3.122f)
                    lineTo(x = 4.771f, y = 8.034f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            )
        }.build().also {
            cachedIcon = it
        }
    }

/**
 * It is private and nothing in this file calls it, so it exists only for the IDE preview renderer,
 * which shows the icon inside PreviewColumn.
 */
@Preview
@Composable
private fun CreatorIconPreview() {
    PreviewColumn {
        Image(
            imageVector = APTIcon.getCreatorIcon,
            contentDescription = null
        )
    }
}
