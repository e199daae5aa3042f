/*
 * Pairs light and dark backgrounds with ARGB colours for the body text, the info text and the
 * dots.
 */
package com.naver.series.viewer.ui.novel.extract.model

enum class FontColorInfo(
    val bodyTextColor: Int,
    val infoTextColor: Int,
    val dotColor: Int
) {
    ON_LIGHT(0xFF000000.toInt(), 0xCC000000.toInt(), 0x73121212),
    ON_DARK(0xFFFFFFFF.toInt(), 0xCCFFFFFF.toInt(), 0x73F8F8F8);
}
