/*
 * Defines the Profile icon, a 54 by 54 placeholder avatar, as an APTIcon extension that is built
 * on first read, cached in _profile and returned from the cache afterwards. The first path cuts a
 * head and a body out of a filled disc. The second path strokes a faint ring around the disc's
 * edge.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val APTIcon.Profile: ImageVector
    get() {
        if (_profile != null) {
            return _profile!!
        }
        _profile = ImageVector.Builder(
            name = "Profile",
            defaultWidth = 54.0.dp,
            defaultHeight = 54.0.dp,
            viewportWidth = 54f,
            viewportHeight = 54f,
        ).apply {
            // EvenOdd is what shapes the figure. The head and body subpaths lie inside the disc,
            // so the points they cover fall inside two subpaths and stay unfilled, whichever
            // direction each one is traced.
            path(
                fill = SolidColor(Color(0xFFEBEBEB)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // A disc of radius 27 built from four cubic curves. Each control point sits 14.912
                // from its endpoint, which is 0.5523 times the radius, the usual factor for
                // approximating a quarter circle.
                moveTo(27.0f, 54.0f)
                curveTo(41.912f, 54.0f, 54.0f, 41.912f, 54.0f, 27.0f)
                curveTo(54.0f, 12.088f, 41.912f, 0.0f, 27.0f, 0.0f)
                curveTo(12.088f, 0.0f, 0.0f, 12.088f, 0.0f, 27.0f)
                curveTo(0.0f, 41.912f, 12.088f, 54.0f, 27.0f, 54.0f)
                close()
                // The head is a circle centred at (27, 20.25) with a radius of about 5.712.
                moveTo(32.711f, 20.25f)
                curveTo(32.711f, 23.404f, 30.154f, 25.962f, 27.0f, 25.962f)
                curveTo(23.846f, 25.962f, 21.288f, 23.404f, 21.288f, 20.25f)
                curveTo(21.288f, 17.096f, 23.846f, 14.538f, 27.0f, 14.538f)
                curveTo(30.154f, 14.538f, 32.711f, 17.096f, 32.711f, 20.25f)
                close()
                // The body spans x 16.615 to 37.385 and y 28.038 to 37.385, with a rounded top and
                // 1.558-unit curves at the bottom corners.
                moveTo(16.615f, 35.827f)
                curveTo(16.615f, 31.525f, 20.102f, 28.038f, 24.404f, 28.038f)
                horizontalLineTo(29.596f)
                curveTo(33.898f, 28.038f, 37.385f, 31.525f, 37.385f, 35.827f)
                curveTo(37.385f, 36.687f, 36.687f, 37.385f, 35.827f, 37.385f)
                horizontalLineTo(18.173f)
                curveTo(17.313f, 37.385f, 16.615f, 36.687f, 16.615f, 35.827f)
                close()
            }
            // A black stroke at 0.1 alpha with no fill. Its 0.5 width is centred on radius 26.75,
            // so it covers 26.5 to 27.0 from the centre and ends exactly at the viewport edge.
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 0.1f,
                strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Starts at the centre only to step left to (0.25, 27). The two half-circle arcs
                // of +53.5 and -53.5 then return to that point, completing the circle.
                moveTo(27.0f, 27.0f)
                moveToRelative(-26.75f, 0.0f)
                arcToRelative(
                    26.75f,
                    26.75f,
                    0.0f,
                    isMoreThanHalf = true,
                    isPositiveArc = true,
                    53.5f,
                    0.0f
                )
                arcToRelative(
                    26.75f,
                    26.75f,
                    0.0f,
                    isMoreThanHalf = true,
                    isPositiveArc = true,
                    -53.5f,
                    0.0f
                )
            }
        }.build()
        return _profile!!
    }

// Built on first access and reused afterwards.
private var _profile: ImageVector? = null
