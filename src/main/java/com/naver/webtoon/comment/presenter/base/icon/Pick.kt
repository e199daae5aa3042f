/*
 * Defines the Pick icon as a lazily built ImageVector on APTIcon, along with a preview that shows
 * it. The getter builds the vector from two filled paths, stores it in the file-private _pick and
 * returns that same instance on later reads. The first path is a 34 by 16 rounded pill. The second
 * is a set of white shapes, and it paints over the pill only because it is added after it.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn

/**
 * Puts the single icon in a list so it can go through the list extension IconAndName inside
 * PreviewColumn.
 */
@Composable
private fun Preview() {
    PreviewColumn {
        listOf(
            APTIcon.Pick,
        ).IconAndName()
    }
}

/**
 * Builds only while _pick is still null. Later reads return the cached vector without rebuilding
 * any path.
 */
val APTIcon.Pick: ImageVector
    get() {
        if (_pick != null) {
            return _pick!!
        }
        // Viewport units equal the default size in dp, so one path unit is one dp at 34 by 16 dp.
        // At any other size, every coordinate below scales by the same factor.
        _pick = ImageVector.Builder(
            name = "Property 1Pick",
            defaultWidth = 34.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 34f,
            viewportHeight = 16f,
        ).apply {
            // The pill's height is 15.5, not 16, so a 0.5 unit strip along the bottom of the
            // viewport stays empty.
            path(
                fill = SolidColor(Color(0xFF286AF6)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The outline runs clockwise on screen. Each arcTo of radius 7.75 turns a quarter
                // circle, around (26.25, 7.75) on the right and (7.75, 7.75) on the left. For
                // example, it goes (26.25, 0) to (34, 7.75) to (26.25, 15.5), so each end is a
                // half circle whose diameter equals the 15.5 height.
                moveTo(7.75f, 0.0f)
                lineTo(26.25f, 0.0f)
                arcTo(
                    7.75f,
                    7.75f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    34.0f,
                    7.75f
                )
                lineTo(34.0f, 7.75f)
                arcTo(
                    7.75f,
                    7.75f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    26.25f,
                    15.5f
                )
                lineTo(7.75f, 15.5f)
                arcTo(
                    7.75f,
                    7.75f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    0.0f,
                    7.75f
                )
                lineTo(0.0f, 7.75f)
                arcTo(
                    7.75f,
                    7.75f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    7.75f,
                    0.0f
                )
                close()
            }
            // All subpaths span y 4.5 to 11.158, whose midpoint 7.829 sits close to the pill's
            // centre line at 7.75.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // A closed band from x 7.622 to 11.744 and y 4.659 to 8.904, traced along its
                // inner edge first and its outer edge second.
                moveTo(7.622f, 8.904f)
                verticalLineTo(7.99f)
                horizontalLineTo(9.31f)
                curveTo(9.717f, 7.99f, 10.033f, 7.886f, 10.259f, 7.678f)
                curveTo(10.484f, 7.467f, 10.597f, 7.171f, 10.597f, 6.79f)
                verticalLineTo(6.781f)
                curveTo(10.597f, 6.397f, 10.484f, 6.102f, 10.259f, 5.894f)
                curveTo(10.033f, 5.686f, 9.717f, 5.582f, 9.31f, 5.582f)
                horizontalLineTo(7.622f)
                verticalLineTo(4.659f)
                horizontalLineTo(9.586f)
                curveTo(10.017f, 4.659f, 10.394f, 4.747f, 10.716f, 4.922f)
                curveTo(11.038f, 5.098f, 11.29f, 5.346f, 11.472f, 5.665f)
                curveTo(11.653f, 5.981f, 11.744f, 6.352f, 11.744f, 6.777f)
                verticalLineTo(6.786f)
                curveTo(11.744f, 7.208f, 11.653f, 7.578f, 11.472f, 7.897f)
                curveTo(11.29f, 8.214f, 11.038f, 8.461f, 10.716f, 8.64f)
                curveTo(10.394f, 8.816f, 10.017f, 8.904f, 9.586f, 8.904f)
                horizontalLineTo(7.622f)
                close()
                // A bar 1.134 wide and 6.341 tall that overlaps the band above over x 7.622 to
                // 8.189. Both are traced clockwise, so the overlap has winding number 2. NonZero
                // fills that overlap, whereas EvenOdd would leave it empty.
                moveTo(7.055f, 11.0f)
                verticalLineTo(4.659f)
                horizontalLineTo(8.189f)
                verticalLineTo(11.0f)
                horizontalLineTo(7.055f)
                close()
                moveTo(12.997f, 11.0f)
                verticalLineTo(4.659f)
                horizontalLineTo(14.13f)
                verticalLineTo(11.0f)
                horizontalLineTo(12.997f)
                close()
                // One outline around an open ring. The right side stays open between y 6.746 and
                // 9.009, where the outer and inner curves are joined by short horizontal edges.
                moveTo(18.34f, 11.158f)
                curveTo(17.74f, 11.158f, 17.221f, 11.023f, 16.785f, 10.754f)
                curveTo(16.351f, 10.484f, 16.016f, 10.102f, 15.778f, 9.607f)
                curveTo(15.544f, 9.109f, 15.427f, 8.519f, 15.427f, 7.836f)
                verticalLineTo(7.827f)
                curveTo(15.427f, 7.142f, 15.544f, 6.551f, 15.778f, 6.056f)
                curveTo(16.016f, 5.558f, 16.351f, 5.174f, 16.785f, 4.905f)
                curveTo(17.218f, 4.635f, 17.735f, 4.5f, 18.336f, 4.5f)
                curveTo(18.816f, 4.5f, 19.25f, 4.596f, 19.637f, 4.786f)
                curveTo(20.023f, 4.974f, 20.338f, 5.234f, 20.581f, 5.568f)
                curveTo(20.825f, 5.899f, 20.971f, 6.28f, 21.021f, 6.711f)
                lineTo(21.017f, 6.746f)
                horizontalLineTo(19.909f)
                lineTo(19.905f, 6.724f)
                curveTo(19.852f, 6.475f, 19.752f, 6.258f, 19.606f, 6.074f)
                curveTo(19.459f, 5.886f, 19.278f, 5.741f, 19.061f, 5.639f)
                curveTo(18.844f, 5.533f, 18.603f, 5.48f, 18.336f, 5.48f)
                curveTo(17.979f, 5.48f, 17.668f, 5.576f, 17.404f, 5.766f)
                curveTo(17.141f, 5.957f, 16.937f, 6.228f, 16.794f, 6.579f)
                curveTo(16.653f, 6.928f, 16.583f, 7.342f, 16.583f, 7.823f)
                verticalLineTo(7.832f)
                curveTo(16.583f, 8.312f, 16.653f, 8.728f, 16.794f, 9.08f)
                curveTo(16.937f, 9.431f, 17.141f, 9.702f, 17.404f, 9.893f)
                curveTo(17.668f, 10.083f, 17.98f, 10.178f, 18.34f, 10.178f)
                curveTo(18.61f, 10.178f, 18.852f, 10.131f, 19.065f, 10.038f)
                curveTo(19.282f, 9.944f, 19.462f, 9.812f, 19.606f, 9.642f)
                curveTo(19.752f, 9.469f, 19.852f, 9.267f, 19.905f, 9.036f)
                lineTo(19.914f, 9.009f)
                horizontalLineTo(21.021f)
                verticalLineTo(9.044f)
                curveTo(20.965f, 9.466f, 20.817f, 9.835f, 20.577f, 10.152f)
                curveTo(20.337f, 10.468f, 20.026f, 10.716f, 19.646f, 10.894f)
                curveTo(19.265f, 11.07f, 18.83f, 11.158f, 18.34f, 11.158f)
                close()
                // This diagonal piece reaches left to x 23.289, inside the bar that follows
                // (22.287 to 23.42). It is traced in the same direction as that bar, so NonZero
                // keeps their overlap filled.
                moveTo(23.333f, 9.062f)
                lineTo(23.289f, 7.59f)
                horizontalLineTo(23.495f)
                lineTo(25.996f, 4.659f)
                horizontalLineTo(27.292f)
                lineTo(24.813f, 7.52f)
                lineTo(24.181f, 8.078f)
                lineTo(23.333f, 9.062f)
                close()
                moveTo(22.287f, 11.0f)
                verticalLineTo(4.659f)
                horizontalLineTo(23.42f)
                verticalLineTo(11.0f)
                horizontalLineTo(22.287f)
                close()
                // This piece's upper end, x 24.022 to 24.822, crosses the first diagonal piece.
                // Both are clockwise, so the crossing stays filled.
                moveTo(26.101f, 11.0f)
                lineTo(24.022f, 8.069f)
                lineTo(24.822f, 7.313f)
                lineTo(27.485f, 11.0f)
                horizontalLineTo(26.101f)
                close()
            }
        }.build()
        return _pick!!
    }

// Built on first access and reused afterwards.
private var _pick: ImageVector? = null
