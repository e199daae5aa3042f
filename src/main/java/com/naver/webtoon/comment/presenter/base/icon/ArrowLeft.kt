/*
 * Lazily builds and caches a 10 by 20 dp left-pointing chevron, and provides a tooling preview
 * that shows it. The vector uses the same cache-on-first-read getter as the other icons, and the
 * preview reads it through APTIcon.ArrowLeft like any other caller.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn

val APTIcon.ArrowLeft: ImageVector
    get() {
        if (_arrowLeft != null) {
            return _arrowLeft!!
        }
        _arrowLeft = Builder(
            name = "BtnBack",
            defaultWidth = 10.dp,
            defaultHeight = 20.dp,
            viewportWidth = 10f,
            viewportHeight = 20f,

        ).apply {
            // Round caps and joins soften the ends and the tip. Because the join is round, the
            // miter limit of 4 has no effect.
            path(
                stroke = SolidColor(Color(0xFFFFFFFF)),
                strokeLineWidth = 1.2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Runs from near the bottom right to the tip at the left edge and back up, with
                // each leg spanning about 8 units across and 8.5 units vertically.
                moveTo(9.001f, 18.5f)
                lineTo(1f, 9.999f)
                lineTo(9.001f, 1.5f)
            }
        }.build()
        return _arrowLeft!!
    }

private var _arrowLeft: ImageVector? = null

@Preview
@Composable
private fun Preview() {
    PreviewColumn {
        Image(
            imageVector = APTIcon.ArrowLeft,
            contentDescription = "ic_arrow_left_default",
        )
    }
}
