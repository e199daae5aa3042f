/*
 * Defines the internal PopupClose1 icon, an X mark on a 14 by 14 viewport. It is an APTIcon
 * extension that builds one EvenOdd-filled path on first read, caches it in _popupClose1 and
 * returns the cached vector afterwards.
 */
package com.naver.webtoon.comment.presenter.base.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

internal val APTIcon.PopupClose1: ImageVector
    get() {
        if (_popupClose1 != null) {
            return _popupClose1!!
        }
        _popupClose1 = ImageVector.Builder(
            name = "Combined Shape",
            defaultWidth = 14.0.dp,
            defaultHeight = 14.0.dp,
            viewportWidth = 14f,
            viewportHeight = 14f,
        ).apply {
            // The whole X is one closed outline that never crosses itself, so EvenOdd fills it
            // exactly as NonZero would.
            path(
                fill = SolidColor(Color(0xFF8C8C8C)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // The arm edges from (1.01, 1.697) to (6.314, 7.0) and from (1.718, 0.99) to
                // (7.021, 6.293) are parallel and about 1.0 apart, so each arm is about 1 unit
                // thick. The short cubic curves round off the four arm tips.
                moveTo(1.01f, 0.99f)
                curveTo(0.815f, 1.185f, 0.815f, 1.501f, 1.01f, 1.697f)
                lineTo(6.314f, 7.0f)
                lineTo(1.01f, 12.303f)
                curveTo(0.815f, 12.499f, 0.815f, 12.815f, 1.01f, 13.01f)
                curveTo(1.206f, 13.206f, 1.522f, 13.206f, 1.718f, 13.01f)
                lineTo(7.021f, 7.707f)
                lineTo(12.324f, 13.01f)
                curveTo(12.519f, 13.206f, 12.836f, 13.206f, 13.031f, 13.01f)
                curveTo(13.226f, 12.815f, 13.226f, 12.499f, 13.031f, 12.303f)
                lineTo(7.728f, 7.0f)
                lineTo(13.031f, 1.697f)
                curveTo(13.226f, 1.501f, 13.226f, 1.185f, 13.031f, 0.99f)
                curveTo(12.836f, 0.794f, 12.519f, 0.794f, 12.324f, 0.99f)
                lineTo(7.021f, 6.293f)
                lineTo(1.718f, 0.99f)
                curveTo(1.522f, 0.794f, 1.206f, 0.794f, 1.01f, 0.99f)
                close()
            }
        }.build()
        return _popupClose1!!
    }

// Built on first access and reused afterwards.
private var _popupClose1: ImageVector? = null
