/*
 * Supplies the fixed tables of step values the novel viewer chooses from: font and line-spacing
 * scales, and horizontal and vertical padding amounts. The padding tables have two versions, and
 * the choice depends on whether the device is a tablet. Callers turn a 1-based level into an index
 * by subtracting one.
 */
package com.naver.series.viewer.data.datasource.local.impl

import android.content.Context
import com.naver.series.extension.isTablet
import com.naver.series.viewer.data.datasource.local.NovelViewerSettableDataset
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class NovelViewerSettableDatasetImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : NovelViewerSettableDataset {

    /**
     * Has 15 steps of 0.10F up to 1.90F, and after that the steps are 0.20F.
     */
    override val fontScales: FloatArray = floatArrayOf(
            0.80F,
            0.90F,
            1.00F,
            1.10F,
            1.20F,
            1.30F,
            1.40F,
            1.50F,
            1.60F,
            1.70F,
            1.80F,
            1.90F,
            2.10F,
            2.30F,
            2.50F
        )

    override val lineSpaceScales: FloatArray = floatArrayOf(
            0.70F,
            0.80F,
            0.90F,
            1.00F,
            1.10F,
            1.20F,
            1.30F
        )

    /**
     * This is a getter, so isTablet is checked and a new array is built on every access.
     */
    override val horizontalPaddings: IntArray
        get() = if (!context.isTablet()) {
            intArrayOf(16, 26, 36, 46, 56, 66, 76)
        } else {
            intArrayOf(16, 32, 48, 64, 80, 96, 112)
        }

    /**
     * Tablet values start at 32 rather than 16, unlike the horizontal table, so level 1 already
     * differs by device.
     */
    override val verticalPaddings: IntArray
        get() = if (!context.isTablet()) {
            intArrayOf(16, 26, 36, 46, 56, 66, 76)
        } else {
            intArrayOf(32, 48, 64, 80, 96, 112, 128)
        }
}
