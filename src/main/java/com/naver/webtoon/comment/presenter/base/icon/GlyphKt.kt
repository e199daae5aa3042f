/*
 * Builds a 32 by 32 vector icon on the first read of APTIcon.Glyph, keeps it in the private
 * glyphVector field and returns that same ImageVector on every later read. It stacks two paths: a
 * filled disc with a shape cut out of it by the even-odd rule, then a faint ring stroked over the
 * disc's edge.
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

private var glyphVector: ImageVector? = null

val APTIcon.Glyph: ImageVector
    get() {
        // Copying the mutable top-level var into a local lets the compiler smart-cast it to
        // non-null for the return, which it cannot do on the var itself.
        val localGlyphVector = glyphVector
        if (localGlyphVector != null) {
            return localGlyphVector
        }
        // Viewport and default size match, so one path unit is one dp at default size; drawn at
        // 64.dp, every coordinate doubles.
        val imageVector = ImageVector.Builder(
            name = "Glyph",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFBBBBBB)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Companion.Butt,
                strokeLineJoin = StrokeJoin.Companion.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.Companion.EvenOdd
            ) {
                // Four cubic curves trace a circle of radius 16 about (16,16); each control point
                // sits 16 - 7.1634 = 8.8366 from its end point, 0.5523 times the radius, the usual
                // cubic approximation of a quarter circle.
                moveTo(16.0f, 0.0f)
                curveTo(7.1634f, 0.0f, 0.0f, 7.1634f, 0.0f, 16.0f)
                curveTo(0.0f, 24.8366f, 7.1634f, 32.0f, 16.0f, 32.0f)
                curveTo(24.8366f, 32.0f, 32.0f, 24.8366f, 32.0f, 16.0f)
                curveTo(32.0f, 7.1634f, 24.8366f, 0.0f, 16.0f, 0.0f)
                close()
                // This second subpath lies wholly inside the disc, running from about (9,8) out to
                // (25,16) and back to (9,24) with an inward notch near x 17.8; EvenOdd counts the
                // overlap twice and leaves it unpainted, so it shows as a hole.
                moveTo(9.4453f, 8.003f)
                curveTo(9.541f, 7.9925f, 9.6378f, 8.0098f, 9.7239f, 8.0529f)
                lineTo(24.724f, 15.553f)
                curveTo(24.807f, 15.5946f, 24.8767f, 15.6584f, 24.9255f, 15.7373f)
                curveTo(24.9742f, 15.8163f, 25.0f, 15.9072f, 25.0f, 16.0f)
                curveTo(25.0f, 16.0928f, 24.9742f, 16.1837f, 24.9255f, 16.2627f)
                curveTo(24.8767f, 16.3416f, 24.807f, 16.4054f, 24.724f, 16.447f)
                lineTo(9.7239f, 23.9471f)
                curveTo(9.6378f, 23.9902f, 9.541f, 24.0075f, 9.4453f, 23.997f)
                curveTo(9.3495f, 23.9865f, 9.2589f, 23.9485f, 9.1842f, 23.8876f)
                curveTo(9.1095f, 23.8268f, 9.054f, 23.7457f, 9.0243f, 23.654f)
                curveTo(8.9946f, 23.5624f, 8.9921f, 23.4641f, 9.0169f, 23.3711f)
                lineTo(10.5149f, 17.753f)
                curveTo(10.5397f, 17.6602f, 10.5908f, 17.5766f, 10.6619f, 17.512f)
                curveTo(10.733f, 17.4475f, 10.8212f, 17.4048f, 10.9159f, 17.389f)
                lineTo(17.77f, 16.247f)
                curveTo(18.049f, 16.2f, 18.049f, 15.8f, 17.77f, 15.753f)
                lineTo(10.9149f, 14.611f)
                curveTo(10.8204f, 14.5951f, 10.7324f, 14.5523f, 10.6615f, 14.4877f)
                curveTo(10.5905f, 14.4232f, 10.5397f, 14.3396f, 10.5149f, 14.247f)
                lineTo(9.0169f, 8.6289f)
                curveTo(8.9921f, 8.5359f, 8.9946f, 8.4376f, 9.0243f, 8.346f)
                curveTo(9.054f, 8.2543f, 9.1095f, 8.1732f, 9.1842f, 8.1124f)
                curveTo(9.2589f, 8.0515f, 9.3495f, 8.0135f, 9.4453f, 8.003f)
                close()
            }
            // Transparent fill with a 1-unit stroke at 0.08 alpha, centred on radius 15.5, so the
            // stroke covers radii 15 to 16 and stays inside the 32-unit viewport.
            path(
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 0.08f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Companion.Butt,
                strokeLineJoin = StrokeJoin.Companion.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.Companion.NonZero
            ) {
                moveTo(16.0f, 16.0f)
                moveToRelative(-15.5f, 0.0f)
                // Two half-circle arcs are used because one arc ending at its own start point
                // draws nothing: the first runs from (0.5,16) to (31.5,16), and the second
                // returns.
                arcToRelative(15.5f, 15.5f, 0.0f, true, true, 31.0f, 0.0f)
                arcToRelative(15.5f, 15.5f, 0.0f, true, true, -31.0f, 0.0f)
            }
        }.build()
        glyphVector = imageVector
        return imageVector
    }
