/*
 * Builds a 12 by 12 filled image on the first read of APTIcon.Like, caches it in likeVector and
 * returns that same ImageVector on every later read.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var likeVector: ImageVector? = null

val APTIcon.Like: ImageVector
    get() {
        // The local copy lets the null check smart-cast the mutable top-level var.
        val localLikeVector = likeVector
        if (localLikeVector != null) {
            return localLikeVector
        }
        val imageVector = ImageVector.Builder(
            name = "Like",
            defaultWidth = 12.0.dp,
            defaultHeight = 12.0.dp,
            viewportWidth = 12.0f,
            viewportHeight = 12.0f
        ).apply {
            // One EvenOdd path with two closed subpaths that do not overlap, so the fill rule cuts
            // no holes here, and non-zero would paint the same area.
            path(
                fill = SolidColor(Color(0xFFC9C9C9)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Companion.Butt,
                strokeLineJoin = StrokeJoin.Companion.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.Companion.EvenOdd
            ) {
                // The first subpath spans x 3.5 to about 11.5 and y 1 to 11; the bar below sits to
                // its left across a 1.2-unit gap (3.5 - 2.3).
                moveTo(10.1522f, 9.8776f)
                lineTo(11.4841f, 5.7372f)
                curveTo(11.5986f, 5.0121f, 11.0815f, 4.3343f, 10.3252f, 4.2181f)
                curveTo(10.2519f, 4.2036f, 10.1777f, 4.1947f, 10.103f, 4.1915f)
                horizontalLineTo(6.7729f)
                lineTo(7.1803f, 2.5514f)
                lineTo(7.1804f, 2.5407f)
                curveTo(7.2912f, 1.6799f, 6.9049f, 1.0034f, 5.8888f, 1.0f)
                curveTo(5.7313f, 1.0002f, 5.6421f, 1.0878f, 5.5343f, 1.234f)
                lineTo(3.5865f, 4.2157f)
                curveTo(3.5476f, 4.2649f, 3.5183f, 4.3203f, 3.5f, 4.3795f)
                verticalLineTo(10.5989f)
                curveTo(3.5f, 10.8223f, 3.7899f, 11.0f, 4.0233f, 11.0f)
                horizontalLineTo(8.7877f)
                curveTo(9.4699f, 11.0005f, 9.933f, 10.5359f, 10.1522f, 9.8776f)
                close()
                // The second subpath is a bar 1.8 units wide (0.5 to 2.3) and 6.5 tall (4.3008 to
                // 10.8008) with corners of radius 0.5; each corner's control points sit 0.2761
                // from its end points, 0.5523 times the radius, approximating a quarter circle.
                moveTo(1.0f, 4.3008f)
                curveTo(0.7239f, 4.3008f, 0.5f, 4.5246f, 0.5f, 4.8008f)
                verticalLineTo(10.3008f)
                curveTo(0.5f, 10.5769f, 0.7239f, 10.8008f, 1.0f, 10.8008f)
                horizontalLineTo(1.8f)
                curveTo(2.0761f, 10.8008f, 2.3f, 10.5769f, 2.3f, 10.3008f)
                verticalLineTo(4.8008f)
                curveTo(2.3f, 4.5246f, 2.0761f, 4.3008f, 1.8f, 4.3008f)
                horizontalLineTo(1.0f)
                close()
            }
        }.build()
        likeVector = imageVector
        return imageVector
    }
