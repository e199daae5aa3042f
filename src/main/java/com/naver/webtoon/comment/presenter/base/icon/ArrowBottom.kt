/*
 * Lazily builds and caches an 11 by 6 dp downward chevron drawn as a single open stroke.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val APTIcon.ArrowBottom: ImageVector
    get() {
        if (_arrowBottom != null) {
            return _arrowBottom!!
        }
        _arrowBottom = Builder(
            name = "Vector 405",
            defaultWidth = 11.dp,
            defaultHeight = 6.dp,
            viewportWidth = 11f,
            viewportHeight = 6f
        ).apply {
            path(
                stroke = SolidColor(Color(0xFF3C3C3C)),
                strokeLineWidth = 1f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The two segments each move 4.5 units horizontally and vertically and meet at the
                // tip (5.5, 5.25) on the viewport's vertical centerline. The 0.75 margin at top
                // and bottom leaves room for the half-width of the 1-unit stroke.
                moveTo(10f, 0.75f)
                lineTo(5.5f, 5.25f)
                lineTo(1f, 0.75f)
            }
        }.build()
        return _arrowBottom!!
    }

private var _arrowBottom: ImageVector? = null
