/*
 * Builds a 46 by 13 badge image on the first read of APTIcon.KwWebtoonOwner, stores it in
 * kwWebtoonOwnerVector and returns that same ImageVector on later reads. The image is a stroked
 * pill-shaped outline plus one filled path of several closed shapes inside it, both in the same
 * color. A private composable renders the icon inside PreviewColumn.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn

/**
 * The Image gets a null contentDescription, so accessibility services treat it as decorative.
 */
@Composable
private fun Preview() {
    PreviewColumn {
        Image(
            imageVector = APTIcon.KwWebtoonOwner,
            contentDescription = null
        )
    }
}

private var kwWebtoonOwnerVector: ImageVector? = null

val APTIcon.KwWebtoonOwner: ImageVector
    get() {
        // The local copy lets the null check smart-cast, which a mutable top-level var does not
        // allow directly.
        val localKwWebtoonOwnerVector = kwWebtoonOwnerVector
        if (localKwWebtoonOwnerVector != null) {
            return localKwWebtoonOwnerVector
        }
        // Default size equals the viewport, so one path unit maps to one dp: the badge is 46 dp
        // wide and 13 dp tall unless resized.
        val imageVector = ImageVector.Builder(
            name = "KwWebtoonOwner",
            defaultWidth = 46.0.dp,
            defaultHeight = 13.0.dp,
            viewportWidth = 46.0f,
            viewportHeight = 13.0f
        ).apply {
            // Stroke only, 0.5 units wide and centred on the path, so 0.25 falls outside the
            // outline: with the outline spanning x 0.25 to 45.75 and y 1 to 12.5, the painted edge
            // reaches x 0 to 46, the full viewport width, and y 0.75 to 12.75.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF286AF6)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.5f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The top edge runs straight from (6,1) to (40,1); the pill's height, 12.5 - 1 =
                // 11.5, is twice the 5.75 arc radius, so each end is a half circle made of two
                // quarter arcs.
                moveTo(6.0f, 1.0f)
                lineTo(40.0f, 1.0f)
                arcTo(5.75f, 5.75f, 0.0f, false, true, 45.75f, 6.75f)
                // This repeats the point the arc just reached, so it adds no length, and the next
                // quarter arc continues from there to complete the right-hand half circle.
                lineTo(45.75f, 6.75f)
                arcTo(5.75f, 5.75f, 0.0f, false, true, 40.0f, 12.5f)
                lineTo(6.0f, 12.5f)
                arcTo(5.75f, 5.75f, 0.0f, false, true, 0.25f, 6.75f)
                lineTo(0.25f, 6.75f)
                arcTo(5.75f, 5.75f, 0.0f, false, true, 6.0f, 1.0f)
                close()
            }
            // Fill only, in the same color as the outline stroke, with the default non-zero rule;
            // every subpath below lies between x 3.618 and 42.388 and y 3.605 and 9.626, inside
            // the outline.
            path(
                fill = SolidColor(Color(0xFF286AF6)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(8.712f, 4.397f)
                lineTo(7.965f, 5.252f)
                curveTo(7.623f, 4.955f, 7.164f, 4.73f, 6.588f, 4.73f)
                curveTo(5.598f, 4.73f, 4.815f, 5.576f, 4.815f, 6.62f)
                curveTo(4.815f, 7.655f, 5.598f, 8.501f, 6.66f, 8.501f)
                curveTo(7.155f, 8.501f, 7.65f, 8.312f, 7.965f, 7.979f)
                lineTo(8.712f, 8.807f)
                curveTo(8.199f, 9.365f, 7.506f, 9.626f, 6.579f, 9.626f)
                curveTo(4.896f, 9.626f, 3.618f, 8.276f, 3.618f, 6.62f)
                curveTo(3.618f, 4.955f, 4.941f, 3.605f, 6.579f, 3.605f)
                curveTo(7.551f, 3.605f, 8.226f, 3.911f, 8.712f, 4.397f)
                close()
                moveTo(9.802f, 9.5f)
                verticalLineTo(3.731f)
                horizontalLineTo(11.854f)
                curveTo(13.213f, 3.731f, 14.113f, 4.451f, 14.113f, 5.549f)
                curveTo(14.113f, 6.341f, 13.654f, 6.926f, 12.898f, 7.205f)
                lineTo(14.239f, 9.5f)
                horizontalLineTo(12.934f)
                lineTo(11.755f, 7.376f)
                horizontalLineTo(10.927f)
                verticalLineTo(9.5f)
                horizontalLineTo(9.802f)
                close()
                // This counter lies inside the previous subpath but is wound the other way (left,
                // then down, where the outer goes up, then right), so under the non-zero rule the
                // windings cancel and its area stays unpainted; the other three inner subpaths
                // below work the same way.
                moveTo(11.944f, 4.721f)
                horizontalLineTo(10.927f)
                verticalLineTo(6.386f)
                horizontalLineTo(11.944f)
                curveTo(12.538f, 6.386f, 12.925f, 6.053f, 12.925f, 5.549f)
                curveTo(12.925f, 5.054f, 12.538f, 4.721f, 11.944f, 4.721f)
                close()
                moveTo(15.521f, 9.5f)
                verticalLineTo(3.731f)
                horizontalLineTo(19.256f)
                verticalLineTo(4.784f)
                horizontalLineTo(16.646f)
                verticalLineTo(6.062f)
                horizontalLineTo(18.896f)
                verticalLineTo(7.124f)
                horizontalLineTo(16.646f)
                verticalLineTo(8.438f)
                horizontalLineTo(19.256f)
                verticalLineTo(9.5f)
                horizontalLineTo(15.521f)
                close()
                moveTo(24.652f, 9.5f)
                lineTo(24.157f, 8.204f)
                horizontalLineTo(21.628f)
                lineTo(21.124f, 9.5f)
                horizontalLineTo(19.945f)
                lineTo(22.267f, 3.731f)
                horizontalLineTo(23.581f)
                lineTo(25.903f, 9.5f)
                horizontalLineTo(24.652f)
                close()
                moveTo(23.77f, 7.205f)
                lineTo(22.888f, 4.919f)
                lineTo(22.006f, 7.205f)
                horizontalLineTo(23.77f)
                close()
                moveTo(30.253f, 4.784f)
                horizontalLineTo(28.534f)
                verticalLineTo(9.5f)
                horizontalLineTo(27.409f)
                verticalLineTo(4.784f)
                horizontalLineTo(25.699f)
                verticalLineTo(3.731f)
                horizontalLineTo(30.253f)
                verticalLineTo(4.784f)
                close()
                // Four curves form a closed loop about (33.674, 6.62); the next subpath is a
                // smaller loop traced in reverse, which becomes its hole.
                moveTo(33.674f, 3.605f)
                curveTo(35.321f, 3.605f, 36.662f, 4.964f, 36.662f, 6.62f)
                curveTo(36.662f, 8.276f, 35.321f, 9.626f, 33.674f, 9.626f)
                curveTo(32.027f, 9.626f, 30.695f, 8.276f, 30.695f, 6.62f)
                curveTo(30.695f, 4.955f, 32.027f, 3.605f, 33.674f, 3.605f)
                close()
                moveTo(33.674f, 8.501f)
                curveTo(34.664f, 8.501f, 35.465f, 7.664f, 35.465f, 6.62f)
                curveTo(35.465f, 5.576f, 34.664f, 4.73f, 33.674f, 4.73f)
                curveTo(32.693f, 4.73f, 31.892f, 5.576f, 31.892f, 6.62f)
                curveTo(31.892f, 7.655f, 32.693f, 8.501f, 33.674f, 8.501f)
                close()
                moveTo(37.951f, 9.5f)
                verticalLineTo(3.731f)
                horizontalLineTo(40.003f)
                curveTo(41.362f, 3.731f, 42.262f, 4.451f, 42.262f, 5.549f)
                curveTo(42.262f, 6.341f, 41.803f, 6.926f, 41.047f, 7.205f)
                lineTo(42.388f, 9.5f)
                horizontalLineTo(41.083f)
                lineTo(39.904f, 7.376f)
                horizontalLineTo(39.076f)
                verticalLineTo(9.5f)
                horizontalLineTo(37.951f)
                close()
                moveTo(40.093f, 4.721f)
                horizontalLineTo(39.076f)
                verticalLineTo(6.386f)
                horizontalLineTo(40.093f)
                curveTo(40.687f, 6.386f, 41.074f, 6.053f, 41.074f, 5.549f)
                curveTo(41.074f, 5.054f, 40.687f, 4.721f, 40.093f, 4.721f)
                close()
            }
        }.build()
        // Once stored here, every later read takes the early return above.
        kwWebtoonOwnerVector = imageVector
        return imageVector
    }
