/*
 * Turns a list of StyledTextSpan into Compose AnnotatedString text for list-style display.
 * splitByNewline first breaks spans into one span per line. toListText then styles each line as a
 * paragraph with an optional bullet and adds extra spacing between lines. Colors come from
 * LocalSeriesColor, with the BODY3 default text style as fallback.
 */
package com.naver.series.common.ui.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.getDefaultSeriesTextStyle
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.common.StyledTextSpan

/**
 * Each piece keeps the bold, ellipsis and color of its source span. For example, "a\n\nb" gives
 * two spans, "a" and "b", because empty pieces are dropped.
 */
fun List<StyledTextSpan>.splitByNewline(): List<StyledTextSpan> {
    val list = mutableListOf<StyledTextSpan>()
    this.forEach { span ->
        list.addAll(
            span.text.split("\n")
                .filter { it.isNotEmpty() }
                .map { StyledTextSpan(it, span.bold, span.ellipsis, span.color) }
        )
    }
    return list
}

@Composable
fun List<StyledTextSpan>.toListText(lineSpacing: Float, bullet: Boolean, color: Color? = null): AnnotatedString {

    val colors = LocalSeriesColor.current
    // The color argument overrides the theme's t01 as the base color.
    val initialColor = color ?: LocalSeriesColor.current.t01

    val textStyle = getDefaultSeriesTextStyle(
        color = initialColor,
        appearance = SeriesTextAppearance.BODY3
    )

    val builder = AnnotatedString.Builder()

    forEachIndexed { index, span ->
        val mergeColor = span.color?.let { colors.findColorByName(it) } ?: textStyle.color
        val mergeWeight = if (span.bold) FontWeight.Bold else textStyle.fontWeight

        builder.withStyle(style = SpanStyle(color = mergeColor, fontWeight = mergeWeight)) {
            if (bullet) append("\u00b7 ")
            append(span.text)
        }
        // Every span, including the last, ends with '\n', so each span is its own line.
        builder.append('\n')

        // Line spacing is applied to every line break except the last one
        if (index < lastIndex) {
            // The range covers only the '\n' just appended, at builder.length - 1. For three
            // spans, the first two breaks get the lineSpacing height, converted from pixels to sp
            // through LocalDensity.
            builder.addStyle(
                style = ParagraphStyle(lineHeight = with(LocalDensity.current) { lineSpacing.toSp() }),
                start = builder.length - 1,
                end = builder.length
            )
        }
    }

    return builder.toAnnotatedString()
}
