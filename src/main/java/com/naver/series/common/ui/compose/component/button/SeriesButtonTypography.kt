/*
 * Maps a SeriesButtonSize to the padding, icon size and text styles that a button of that height
 * uses. Each function is a pure lookup written as an exhaustive when with no else branch, so
 * adding a size to the enum stops this file compiling until every table gets a row.
 */
package com.naver.series.common.ui.compose.component.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance

object SeriesButtonTypography {
    /**
     * Padding on each side is 16dp for H48 and H40 and 12dp for the three smaller sizes.
     */
    fun getHorizontalPadding(size: SeriesButtonSize): Dp {
        return when (size) {
            SeriesButtonSize.H48 -> 16.dp
            SeriesButtonSize.H40 -> 16.dp
            SeriesButtonSize.H38 -> 12.dp
            SeriesButtonSize.H32 -> 12.dp
            SeriesButtonSize.H24 -> 12.dp
        }
    }

    /**
     * These are regular-weight styles: H40 and H38 share TITLE_13_400, and H32 and H24 share
     * CAPTION_12_400.
     */
    fun getTextAppearance(size: SeriesButtonSize): SeriesTextAppearance {
        return when (size) {
            SeriesButtonSize.H48 -> SeriesTextAppearance.TITLE_16_500
            SeriesButtonSize.H40 -> SeriesTextAppearance.TITLE_13_400
            SeriesButtonSize.H38 -> SeriesTextAppearance.TITLE_13_400
            SeriesButtonSize.H32 -> SeriesTextAppearance.CAPTION_12_400
            SeriesButtonSize.H24 -> SeriesTextAppearance.CAPTION_12_400
        }
    }

    /**
     * This follows the same size steps as getTextAppearance but with a heavier weight per size, so
     * H48 goes from TITLE_16_500 to TITLE_16_700.
     */
    fun getBoldTextAppearance(size: SeriesButtonSize): SeriesTextAppearance {
        return when (size) {
            SeriesButtonSize.H48 -> SeriesTextAppearance.TITLE_16_700
            SeriesButtonSize.H40 -> SeriesTextAppearance.TITLE_13_500
            SeriesButtonSize.H38 -> SeriesTextAppearance.TITLE_13_500
            SeriesButtonSize.H32 -> SeriesTextAppearance.CAPTION_12_500
            SeriesButtonSize.H24 -> SeriesTextAppearance.CAPTION_12_500
        }
    }

    /**
     * Icon edge length in dp; only H40 and H38 share a value here, 20dp.
     */
    fun getIconSize(size: SeriesButtonSize): Dp {
        return when (size) {
            SeriesButtonSize.H48 -> 24.dp
            SeriesButtonSize.H40 -> 20.dp
            SeriesButtonSize.H38 -> 20.dp
            SeriesButtonSize.H32 -> 16.dp
            SeriesButtonSize.H24 -> 12.dp
        }
    }

    fun getSmallTextAppearance(size: SeriesButtonSize): SeriesTextAppearance {
        return when (size) {
            SeriesButtonSize.H48 -> SeriesTextAppearance.CAPTION_12_500
            SeriesButtonSize.H40 -> SeriesTextAppearance.CAPTION_10_400
            SeriesButtonSize.H38 -> SeriesTextAppearance.CAPTION_10_400
            SeriesButtonSize.H32 -> SeriesTextAppearance.CAPTION_9_400
            SeriesButtonSize.H24 -> SeriesTextAppearance.CAPTION_9_400
        }
    }

    /**
     * Unlike the other text tables, H32 and H24 differ here, with CAPTION_11_500 against
     * CAPTION_9_500.
     */
    fun getLabelTextAppearance(size: SeriesButtonSize): SeriesTextAppearance {
        return when (size) {
            SeriesButtonSize.H48 -> SeriesTextAppearance.TITLE_15_700
            SeriesButtonSize.H40 -> SeriesTextAppearance.CAPTION_12_500
            SeriesButtonSize.H38 -> SeriesTextAppearance.CAPTION_12_500
            SeriesButtonSize.H32 -> SeriesTextAppearance.CAPTION_11_500
            SeriesButtonSize.H24 -> SeriesTextAppearance.CAPTION_9_500
        }
    }
}
