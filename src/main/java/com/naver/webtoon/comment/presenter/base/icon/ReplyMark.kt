/*
 * Defines the ReplyMark icon, an 8 by 8 L-shaped line drawn only by stroke, as an APTIcon
 * extension. It is built on first read, cached in _replyMark and returned from the cache
 * afterwards.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val APTIcon.ReplyMark: ImageVector
    get() {
        if (_replyMark != null) {
            return _replyMark!!
        }
        _replyMark = ImageVector.Builder(
            name = "Reply icon",
            defaultWidth = 8.0.dp,
            defaultHeight = 8.0.dp,
            viewportWidth = 8f,
            viewportHeight = 8f,
        ).apply {
            // The fill colour has alpha 0, so only the 1-unit stroke shows, and the path is left
            // open without a closing edge.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF8C8C8C)),
                strokeAlpha = 1f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The stroke is centred on the line, so the vertical arm covers x 0.5 to 1.5 and
                // the horizontal arm covers y 6.5 to 7.5. Butt caps end the stroke flush at y 0
                // and x 8.
                moveTo(1.0f, 0.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(8.0f)
            }
        }.build()
        return _replyMark!!
    }

// Built on first access and reused afterwards.
private var _replyMark: ImageVector? = null
