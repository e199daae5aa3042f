/*
 * Places the landscape dialog body centred horizontally, and vertically centred when it fits,
 * otherwise bottom-aligned.
 */
package com.naver.series.common.ui.compose.component.dialog

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * 弹窗内容在横屏时的对齐：水平居中，内容高于可用空间时底部对齐，否则垂直居中
 */
internal object SeriesDialogLandscapeAlignment : Alignment {
    override fun align(
        size: IntSize,
        space: IntSize,
        layoutDirection: LayoutDirection
    ): IntOffset {
        // 处理水平方向对齐
        val alignWidth = (space.width - size.width) / 2
        // 处理垂直方向，内容超出可用高度时底部对齐
        val alignHeight = if (size.height > space.height) {
            // The offset is negative when the body is too tall. A space height of 300 and a body
            // height of 360 give y = -60, so the top 60px extend above the space.
            space.height - size.height
        } else {
            (space.height - size.height) / 2
        }
        return IntOffset(alignWidth, alignHeight)
    }
}
