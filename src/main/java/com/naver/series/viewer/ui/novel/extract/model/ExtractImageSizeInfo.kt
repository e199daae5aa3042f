/*
 * Holds the pixel layout of an exported image: the canvas size, the content margins, where the
 * title, author and logo sit and how wide they are, and the text size. The sealed interface names
 * the measurements, and each object fixes one canvas size and derives its widths and logo
 * rectangle from base constants. The companion keeps the known sizes in a list, and their
 * positions there act as stored indexes.
 */
package com.naver.series.viewer.ui.novel.extract.model

import android.graphics.Rect

sealed interface ExtractImageSizeInfo {
    val imageWidth: Int
    val imageHeight: Int
    val contentMargin: Int
    val contentWidth: Int
    val contentMaxHeight: Int

    val infoMarginTop: Int
    val infoMarginLeft: Int
    val marginLeftGap: Int
    val titleMaxWidth: Int
    val titleMarginRight: Int
    val titleDotVolumeMaxWidth: Int
    val authorMarginTop: Int
    val authorMarginRight: Int
    val authorWidth: Int
    val logoMarginRight: Int
    val logoMarginBottom: Int
    val logoWidth: Int
    val logoHeight: Int
    val logoRect: Rect
    val infoTextSize: Float

    /**
     * Derived values read properties declared above them, so the declaration order must stay as it
     * is.
     */
    object Ratio_1_1 : ExtractImageSizeInfo {
        override val imageWidth = 1200
        override val imageHeight = 1200
        override val contentMargin = 76
        /**
         * 1200 - 76 * 2 = 1048 pixels, and the height works out the same way.
         */
        override val contentWidth = imageWidth - contentMargin * 2
        override val contentMaxHeight = imageHeight - contentMargin * 2
        override val infoMarginTop = 102
        override val infoMarginLeft = 82
        /**
         * 82 - 76 = 6, the extra indent of the info text inside the content area.
         */
        override val marginLeftGap = infoMarginLeft - contentMargin
        override val titleMaxWidth = 580
        override val titleMarginRight = 215
        /**
         * 1200 - 82 - 215 = 903.
         */
        override val titleDotVolumeMaxWidth = imageWidth - infoMarginLeft - titleMarginRight
        override val authorMarginTop = 20
        override val authorMarginRight = 300
        /**
         * 1200 - 82 - 300 = 818.
         */
        override val authorWidth = imageWidth - infoMarginLeft - authorMarginRight
        override val logoMarginRight = 64
        override val logoMarginBottom = 55
        override val logoWidth = 200
        override val logoHeight = 50
        /**
         * Anchored to the bottom-right corner: left 936, top 1095, right 1136, bottom 1145.
         */
        override val logoRect = Rect(
            imageWidth - logoMarginRight - logoWidth,
            imageHeight - logoMarginBottom - logoHeight,
            imageWidth - logoMarginRight,
            imageHeight - logoMarginBottom
        )
        override val infoTextSize = 46F
    }

    companion object {
        val SIZE_INFO_LIST: List<ExtractImageSizeInfo> = listOf(Ratio_1_1)
        fun indexOf(sizeInfo: ExtractImageSizeInfo): Int {
            // A size that is not in the list gives 0 instead of -1, so the first entry serves as
            // the fallback.
            return SIZE_INFO_LIST.indexOf(sizeInfo).coerceAtLeast(minimumValue = 0)
        }
    }
}
