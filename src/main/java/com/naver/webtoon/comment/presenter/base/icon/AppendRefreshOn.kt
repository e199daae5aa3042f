/*
 * Builds and caches a 16 by 17 dp version of the same three-layer refresh drawing, using the same
 * null-check-then-build pattern on its own private variable. Each x coordinate sits 0.5 units left
 * of the 17-wide variant, so the circle center moves from 8.505 to 8.0 and fits the narrower
 * viewport.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val APTIcon.AppendRefreshOn: ImageVector
    get() {
        if (_appendRefreshOn != null) {
            return _appendRefreshOn!!
        }
        _appendRefreshOn = Builder(
            name = "Icon",
            defaultWidth = 16.dp,
            defaultHeight = 17.dp,
            viewportWidth = 16f,
            viewportHeight = 17f
        ).apply {
            path(
                stroke = SolidColor(Color(0xFFE0E0E0)),
                strokeLineWidth = 1f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // With radius 7.5 around (8, 8.5), the ring spans x 0.5 to 15.5. That leaves half
                // a unit on each side of the 16-wide viewport for the half-width of the 1-unit
                // stroke.
                moveTo(8f, 8.5f)
                lineToRelative(-7.5f, 0f)
                arcToRelative(7.5f, 7.5f, 0f, isMoreThanHalf = true, isPositiveArc = true, 15f, 0f)
                arcToRelative(7.5f, 7.5f, 0f, isMoreThanHalf = true, isPositiveArc = true, -15f, 0f)
            }
            path(
                stroke = SolidColor(Color(0xFF00DC64)),
                strokeLineWidth = 0.8f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(10.873f, 6.09f)
                curveTo(10.396f, 5.521f, 9.761f, 5.107f, 9.049f, 4.9f)
                curveTo(8.337f, 4.692f, 7.58f, 4.701f, 6.872f, 4.924f)
                curveTo(6.165f, 5.147f, 5.54f, 5.574f, 5.075f, 6.153f)
                curveTo(4.611f, 6.731f, 4.329f, 7.434f, 4.264f, 8.173f)
                curveTo(4.2f, 8.912f, 4.356f, 9.653f, 4.712f, 10.304f)
                curveTo(5.069f, 10.954f, 5.611f, 11.484f, 6.268f, 11.826f)
                curveTo(6.926f, 12.169f, 7.671f, 12.309f, 8.408f, 12.228f)
                curveTo(9.146f, 12.147f, 9.842f, 11.849f, 10.41f, 11.373f)
            }
            // Unlike the other variant's even-odd fill, this arrowhead is both filled and stroked
            // in the same color, so the 0.5 stroke slightly enlarges the triangle's outline.
            path(
                fill = SolidColor(Color(0xFF00DC64)),
                stroke = SolidColor(Color(0xFF00DC64)),
                strokeLineWidth = 0.5f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(11.266f, 5.114f)
                lineTo(11.337f, 7.12f)
                lineTo(9.471f, 6.346f)
                lineTo(11.266f, 5.114f)
                close()
            }
        }.build()
        return _appendRefreshOn!!
    }

/**
 * Null until the first read of AppendRefreshOn, and never reset in this file.
 */
private var _appendRefreshOn: ImageVector? = null
