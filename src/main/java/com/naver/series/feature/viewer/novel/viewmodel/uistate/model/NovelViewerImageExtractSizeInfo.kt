/*
 * Describes the pixel geometry of an extracted image for each aspect ratio, and ratios is the
 * ordered list whose positions are the stored size indexes. Each ratio derives its content, column
 * and crop sizes from a few base constants. Only a square 1200 by 1200 layout is defined.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate.model

import android.graphics.Rect

sealed interface NovelViewerImageExtractSizeInfo {
    val imageWidth: Int
    val imageHeight: Int
    val horizontalPadding: Int
    val contentWidth: Int
    val contentHeight: Int

    val titleTopMargin: Int
    val gap: Int

    val maxBodyHeight: Int
    val lineSpacing: Float
    val dotSpacing: Int

    val infoWidth: Int
    val bodyWidth: Int
    val cropRect: Rect

    data object Ratio_1_1 : NovelViewerImageExtractSizeInfo {
        override val imageWidth: Int = 1200
        override val imageHeight: Int = 1200
        override val horizontalPadding: Int = 76
        /**
         * With padding 76 on each side, content is 1200 - 152 = 1048 in both directions.
         */
        override val contentWidth: Int = imageWidth - 2 * horizontalPadding
        override val contentHeight: Int = imageHeight - 2 * horizontalPadding

        override val titleTopMargin: Int = 102
        val innerMargin: Int = 82
        /**
         * Gives 82 - 76 = 6.
         */
        override val gap: Int = innerMargin - horizontalPadding

        override val maxBodyHeight: Int = 580
        const val minLineCount: Int = 8
        val sideColumnWidth: Int = 300
        val rightColumnWidth: Int = 215
        override val lineSpacing: Float = 46f
        override val dotSpacing: Int = 20

        /**
         * infoWidth = 1200 - 82 - 215 = 903, and bodyWidth = 1200 - 82 - 300 = 818.
         */
        override val infoWidth: Int = imageWidth - innerMargin - rightColumnWidth
        override val bodyWidth: Int = imageWidth - innerMargin - sideColumnWidth

        val rightOffset = 64
        val bottomOffset = 55
        val rectWidth = 200
        val rectHeight = 50
        /**
         * Gives left 936, top 1095, right 1136 and bottom 1145: a 200 by 50 box set 64 from the
         * right edge and 55 from the bottom.
         */
        override val cropRect: Rect = Rect(
            imageWidth - rightOffset - rectWidth,
            imageHeight - bottomOffset - rectHeight,
            imageWidth - rightOffset,
            imageHeight - bottomOffset
        )
    }

    companion object {
        val ratios = listOf(Ratio_1_1)

        /**
         * indexOf returns -1 for an unlisted entry; coercing it to 0 keeps the result inside
         * ratios.
         */
        fun indexOfSizeInfo(sizeInfo: NovelViewerImageExtractSizeInfo): Int = ratios.indexOf(sizeInfo).coerceAtLeast(0)
    }
}
