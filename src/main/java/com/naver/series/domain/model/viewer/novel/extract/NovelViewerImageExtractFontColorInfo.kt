/*
 * Offers two fixed sets of body, info and dot color Ints to choose between.
 */
package com.naver.series.domain.model.viewer.novel.extract

enum class NovelViewerImageExtractFontColorInfo(
    val bodyTextColor: Int,
    val infoTextColor: Int,
    val dotColor: Int
) {
    /**
     * The 0xFF and 0xCC literals exceed Int range, so toInt() wraps them to negative Ints, while
     * the dot colors fit without it.
     */
    ON_LIGHT(
        bodyTextColor = 0xFF000000.toInt(),
        infoTextColor = 0xCC000000.toInt(),
        dotColor = 0x73121212
    ),
    ON_DARK(
        bodyTextColor = 0xFFFFFFFF.toInt(),
        infoTextColor = 0xCCFFFFFF.toInt(),
        dotColor = 0x73F8F8F8
    );
}
