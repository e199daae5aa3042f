/*
 * Supplies the fixed option lists for novel viewer settings: font sizes, line and letter spacings,
 * and vertical and horizontal margins, with the margins chosen by a tablet flag.
 */
package com.naver.series.core.viewer.novel.setting.impl

import com.naver.series.core.viewer.novel.setting.NovelViewerSettableDataset

import javax.inject.Singleton

@Singleton
class NovelViewerSettableDatasetImpl : NovelViewerSettableDataset {
    /**
     * Ten steps in sp; the preference default is the sixth, 17.
     */
    override fun getFontSizes(): FloatArray = floatArrayOf(12f, 13f, 14f, 15f, 16f, 17f, 18f, 20f, 22f, 24f)

    /**
     * Returns the same stored array on every call, while getFontSizes and the margin getters build
     * a new array each time.
     */
    override fun getLineSpacings(): FloatArray {
        return lineSpacings
    }

    /**
     * Phone vertical and horizontal margins are identical. Tablet vertical margins step by 16 from
     * 32 to 128.
     */
    override fun getMargins(isTablet: Boolean): IntArray =
        when (isTablet) {
            true -> intArrayOf(32, 48, 64, 80, 96, 112, 128)
            false -> intArrayOf(16, 26, 36, 46, 56, 66, 76)
        }

    override fun getLetterSpacings(): FloatArray {
        return letterSpacings
    }

    override fun getHorizontalMargins(isTablet: Boolean): IntArray =
        when (isTablet) {
            true -> intArrayOf(16, 32, 48, 64, 80, 96, 112)
            false -> intArrayOf(16, 26, 36, 46, 56, 66, 76)
        }

    /**
     * Fifteen steps: 0.1 apart up to 1.9, then 0.2 apart up to 2.5.
     */
    private val lineSpacings: FloatArray = floatArrayOf(
        0.8f, 0.9f,
        1f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f,
        1.8f, 1.9f, 2.1f, 2.3f, 2.5f
    )

    private val letterSpacings: FloatArray = floatArrayOf(
        0.7f,
        0.8f,
        0.9f,
        1.0f,
        1.1f,
        1.2f,
        1.3f
    )
}
