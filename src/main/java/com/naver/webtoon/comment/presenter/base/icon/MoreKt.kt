/*
 * Builds a 2 by 12 image of three filled discs stacked vertically on the first read of
 * APTIcon.More, stores it in moreVector and returns that same ImageVector on later reads. Each
 * disc is its own path with identical fill settings, so changing the color means editing all
 * three.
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

private var moreVector: ImageVector? = null

val APTIcon.More: ImageVector
    get() {
        // The local copy lets the null check smart-cast the mutable top-level var.
        val localMoreVector = moreVector
        if (localMoreVector != null) {
            return localMoreVector
        }
        // The viewport is exactly two units wide, the diameter of each disc, so the discs touch
        // both side edges.
        val imageVector = ImageVector.Builder(
            name = "More",
            defaultWidth = 2.0.dp,
            defaultHeight = 12.0.dp,
            viewportWidth = 2.0f,
            viewportHeight = 12.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF8C8C8C)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Companion.Butt,
                strokeLineJoin = StrokeJoin.Companion.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.Companion.NonZero
            ) {
                // Each disc moves to its centre, steps left by the radius to (0,1), then draws two
                // half-circle arcs of radius 1 over and back, since one arc cannot end on its own
                // start point.
                moveTo(1.0f, 1.0f)
                moveToRelative(-1.0f, 0.0f)
                arcToRelative(1.0f, 1.0f, 0.0f, true, true, 2.0f, 0.0f)
                arcToRelative(1.0f, 1.0f, 0.0f, true, true, -2.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFF8C8C8C)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Companion.Butt,
                strokeLineJoin = StrokeJoin.Companion.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.Companion.NonZero
            ) {
                // With centres at y 1, 6 and 11, the discs span y 0 to 2, 5 to 7 and 10 to 12,
                // leaving 3-unit gaps and touching the top and bottom edges.
                moveTo(1.0f, 6.0f)
                moveToRelative(-1.0f, 0.0f)
                arcToRelative(1.0f, 1.0f, 0.0f, true, true, 2.0f, 0.0f)
                arcToRelative(1.0f, 1.0f, 0.0f, true, true, -2.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFF8C8C8C)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Companion.Butt,
                strokeLineJoin = StrokeJoin.Companion.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.Companion.NonZero
            ) {
                moveTo(1.0f, 11.0f)
                moveToRelative(-1.0f, 0.0f)
                arcToRelative(1.0f, 1.0f, 0.0f, true, true, 2.0f, 0.0f)
                arcToRelative(1.0f, 1.0f, 0.0f, true, true, -2.0f, 0.0f)
            }
        }.build()
        // Once cached here, the next read returns early with this instance.
        moreVector = imageVector
        return imageVector
    }
