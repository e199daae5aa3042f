/*
 * Lazily builds a 17 by 17 dp vector icon and caches it in a private top-level variable, so the
 * getter runs the Builder only on a read that finds the cache null and returns that same
 * ImageVector afterwards. The drawing has three layers in paint order: a stroked full circle, a
 * stroked open curve inside it, and a filled triangle at the curve's open end that acts as an
 * arrowhead.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val APTIcon.AppendRefreshOff: ImageVector
    get() {
        // A non-null cache means the vector was already built, and returning it avoids rebuilding
        // the paths on every read.
        if (_appendRefreshOff != null) {
            return _appendRefreshOff!!
        }
        _appendRefreshOff = Builder(
            name = "AppendRefreshOff",
            defaultWidth = 17.dp,
            defaultHeight = 17.dp,
            viewportWidth = 17f,
            viewportHeight = 17f
        ).apply {
            path(
                stroke = SolidColor(Color(0xFFE0E0E0)),
                strokeLineWidth = 1.00063f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Starts at the center and steps 7.505 left to the circle's edge at x 1.0. Two
                // half-circle arcs of radius 7.505 then each travel 15.009 right and back, which
                // closes a full ring around the center.
                moveTo(8.505f, 8.505f)
                lineToRelative(-7.505f, 0f)
                arcToRelative(7.505f, 7.505f, 0f, isMoreThanHalf = true, isPositiveArc = true, 15.009f, 0f)
                arcToRelative(7.505f, 7.505f, 0f, isMoreThanHalf = true, isPositiveArc = true, -15.009f, 0f)
            }
            path(
                stroke = SolidColor(Color(0xFF8C8C8C)),
                strokeLineWidth = 0.8f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(11.373f, 6.09f)
                curveTo(10.896f, 5.521f, 10.261f, 5.107f, 9.549f, 4.9f)
                curveTo(8.837f, 4.692f, 8.08f, 4.701f, 7.372f, 4.924f)
                curveTo(6.665f, 5.147f, 6.04f, 5.574f, 5.575f, 6.153f)
                curveTo(5.111f, 6.731f, 4.829f, 7.434f, 4.764f, 8.173f)
                curveTo(4.7f, 8.912f, 4.856f, 9.653f, 5.212f, 10.304f)
                curveTo(5.569f, 10.954f, 6.111f, 11.484f, 6.768f, 11.826f)
                curveTo(7.426f, 12.169f, 8.171f, 12.309f, 8.908f, 12.228f)
                curveTo(9.646f, 12.147f, 10.342f, 11.849f, 10.91f, 11.373f)
            }
            path(
                fill = SolidColor(Color(0xFF8C8C8C)),
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(9.45f, 6.4f)
                lineTo(12.1f, 7.5f)
                lineTo(12f, 4.65f)
                lineTo(9.45f, 6.4f)
                close()
            }
        }.build()
        return _appendRefreshOff!!
    }

private var _appendRefreshOff: ImageVector? = null
