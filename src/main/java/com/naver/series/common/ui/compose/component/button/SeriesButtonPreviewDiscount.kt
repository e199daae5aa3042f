/*
 * Shows a full-width button whose label mixes styles. An AnnotatedString colors its first span
 * with the theme's p07 and leaves the rest unstyled, and filledOutline receives the theme's b01 as
 * its fill.
 */
package com.naver.series.common.ui.compose.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

private object SeriesButtonPreviewDiscount {

    @Composable
    fun renderPreview() {
        val colors = LocalSeriesColor.current
        // Inline span highlighting the "40% 할인" portion.
        val highlighted = buildAnnotatedString {
            // The trailing space is inside the styled span, so the gap before the plain text also
            // carries p07 and the two segments stay apart once joined.
            withStyle(SpanStyle(color = colors.p07)) { append("40% 할인 ") }
            append("세트상품 구매하기")
        }
        SeriesButton(
            content = SeriesButtonContent.TextOnly(highlighted),
            colors = SeriesButtonDefaults.filledOutline(fill = colors.b01),
            width = SeriesButtonWidth.Fill,
            onClick = ::onDiscountClick,
        )
    }

    private fun onDiscountClick() { /* noop */ }
}
