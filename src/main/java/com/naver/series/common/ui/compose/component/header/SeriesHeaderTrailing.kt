/*
 * Lists the kinds of content a header's trailing area can hold: an icon that may open a text
 * dropdown, a text button, a list of header controls, or text paired with an icon. Where a
 * dropdown is used, its open state belongs to the caller and arrives as expanded together with
 * onExpandedChange.
 */
package com.naver.series.common.ui.compose.component.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList

/**
 * 헤더의 트레일링(오른쪽) 영역 콘텐츠 정의
 */
sealed class SeriesHeaderTrailing {
    /**
     * Every field is optional. tint is a composable lambda, so its color can be resolved from the
     * theme inside composition.
     */
    data class Icon(
        val iconRes: Int? = null,
        val iconSize: Dp = SeriesHeaderDefaults.iconSizeLarge,
        val tint: @Composable (() -> Color)? = null,
        val contentScale: ContentScale = ContentScale.Fit,
        val contentDescription: String? = null,
        val onClick: (() -> Unit)? = null,
        val dropdown: Dropdown? = null,
    ) : SeriesHeaderTrailing() {
        /**
         * onSelect receives an Int, not the chosen label string.
         */
        data class Dropdown(
            val expanded: Boolean,
            val onExpandedChange: (Boolean) -> Unit,
            val options: ImmutableList<String>,
            val onSelect: (Int) -> Unit,
        )
    }

    /**
     * enabled defaults to true, and onClick is required here, unlike Icon and TextWithIcon.
     */
    data class TextButton(
        val text: String,
        val enabled: Boolean = true,
        val onClick: () -> Unit,
    ) : SeriesHeaderTrailing()

    data class Control(
        val controls: ImmutableList<SeriesHeaderControl>
    ) : SeriesHeaderTrailing()

    /**
     * iconRes, iconTint and onClick may all be null, so plain text with no action is a valid
     * value.
     */
    data class TextWithIcon(
        val text: String,
        val iconRes: Int? = null,
        val iconTint: @Composable (() -> Color)? = null,
        val iconAfterText: Boolean = false,
        val contentDescription: String? = null,
        val onClick: (() -> Unit)? = null,
    ) : SeriesHeaderTrailing()
}
