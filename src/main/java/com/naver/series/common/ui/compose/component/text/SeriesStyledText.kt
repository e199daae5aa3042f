/*
 * Draws a list of styled spans as text, taking each span's color from the palette by name and
 * applying bold per span. When a span marked for ellipsis sits before the end, a SubcomposeLayout
 * measures the text before it, the span itself and the text after it at their natural single-line
 * widths. It then splits the width among the three, measures them again at those widths, and
 * places them in one row. Otherwise a single Text draws every span, and it adds a trailing
 * ellipsis only when the last span carries the ellipsis flag.
 */
package com.naver.series.common.ui.compose.component.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.domain.model.common.StyledTextSpan

/**
 * 채색/볼드 정보를 따라 텍스트를 그려주는 Compose.
 *
 * 채색 semantic 은 [StyledTextSpan] / [SeriesColor.findColorByName] 사용.
 * 생략 span 이 중간에 있으면 앞/뒤 span 과 함께 한 줄에 배치하고, 남는 폭에 맞춰 생략 span 을 줄임.
 */
@Composable
fun SeriesStyledText(
    spans: List<StyledTextSpan>,
    modifier: Modifier = Modifier,
    color: Color = LocalSeriesColor.current.t01,
    appearance: SeriesTextAppearance = SeriesTextAppearance.BODY3,
    maxLines: Int = 1,
    gap: Dp = 48.dp,
    horizontal: Alignment.Horizontal = Alignment.Start,
) {
    val colorPalette = LocalSeriesColor.current
    val baseStyle = getDefaultSeriesTextStyle(color = color, appearance = appearance)
    // Only the first ellipsis span is used (-1 if none); any later ellipsis span is drawn as plain
    // text inside `after`.
    val ellipsisIndex = spans.indexOfFirst { it.ellipsis }
    // A trailing ellipsis span needs no split, since the single Text's TextOverflow.Ellipsis
    // already cuts at the end. The split path is always one line and does not use maxLines.
    if (ellipsisIndex >= 0 && ellipsisIndex < spans.size - 1) {
        val beforeSpans = spans.subList(0, ellipsisIndex)
        val ellipsisSpan = spans[ellipsisIndex]
        val afterSpans = spans.subList(ellipsisIndex + 1, spans.size)
        val before = buildStyledSpans(baseStyle, colorPalette, beforeSpans)
        val ellipsis = buildStyledSpans(baseStyle, colorPalette, listOf(ellipsisSpan))
        val after = buildStyledSpans(baseStyle, colorPalette, afterSpans)
        SubcomposeLayout(modifier = modifier.fillMaxWidth()) { constraints ->
            measureStyledText(
                gap = gap,
                before = before,
                ellipsis = ellipsis,
                after = after,
                baseStyle = baseStyle,
                horizontal = horizontal,
                constraints = constraints,
            )
        }
        // Returning here keeps the single-Text fallback below from also being emitted.
        return
    }
    val annotated = buildStyledSpans(baseStyle, colorPalette, spans)
    // With maxLines == 1, wrapping is off, so long text is cut on one line rather than broken.
    val multiline = maxLines != 1
    Text(
        text = annotated,
        style = baseStyle,
        maxLines = maxLines,
        softWrap = multiline,
        overflow = if (spans.lastOrNull()?.ellipsis == true) TextOverflow.Ellipsis else TextOverflow.Clip,
        textAlign = when (horizontal) {
            Alignment.CenterHorizontally -> TextAlign.Center
            Alignment.End -> TextAlign.End
            else -> TextAlign.Start
        },
        modifier = modifier,
    )
}

private fun buildStyledSpans(
    baseStyle: TextStyle,
    colorPalette: SeriesColor,
    spans: List<StyledTextSpan>,
): AnnotatedString = buildAnnotatedString {
    spans.forEach { span ->
        val spanColor = span.color?.let { colorPalette.findColorByName(it) } ?: baseStyle.color
        // Non-bold spans keep the base weight instead of being forced to normal.
        val spanWeight = if (span.bold) FontWeight.Bold else baseStyle.fontWeight
        withStyle(
            SpanStyle(
                color = spanColor,
                fontWeight = spanWeight,
            ),
        ) {
            // Spans are appended in order with no separator, so any spacing must be in the span
            // text itself.
            append(span.text)
        }
    }
}

private fun SubcomposeMeasureScope.measureStyledText(
    gap: Dp,
    before: AnnotatedString,
    ellipsis: AnnotatedString,
    after: AnnotatedString,
    baseStyle: TextStyle,
    horizontal: Alignment.Horizontal,
    constraints: Constraints,
): MeasureResult {
    val maxWidth = constraints.maxWidth
    val gapPx = gap.roundToPx()

    // Measuring with unbounded max width gives each part's natural one-line width. Each subcompose
    // call needs its own slot key, which is why the probe and final tags all differ.
    val beforeWidth = subcompose("probe_before") {
        Text(
            text = before,
            style = baseStyle,
            overflow = TextOverflow.Clip,
            softWrap = false,
            maxLines = 1,
        )
    }.first().measure(constraints.copy(minWidth = 0, maxWidth = Constraints.Infinity)).width

    val ellipsisWidth = subcompose("probe_target") {
        Text(
            text = ellipsis,
            style = baseStyle,
            overflow = TextOverflow.Clip,
            softWrap = false,
            maxLines = 1,
        )
    }.first().measure(constraints.copy(minWidth = 0, maxWidth = Constraints.Infinity)).width

    val afterWidth = subcompose("probe_after") {
        Text(
            text = after,
            style = baseStyle,
            overflow = TextOverflow.Clip,
            softWrap = false,
            maxLines = 1,
        )
    }.first().measure(constraints.copy(minWidth = 0, maxWidth = Constraints.Infinity)).width

    // The leading text may take the whole width; whatever is left goes to the ellipsis span and
    // the trailing text.
    val beforeMax = beforeWidth.coerceAtMost(maxWidth)
    val remaining = (maxWidth - beforeMax).coerceAtLeast(0)

    // 남는 폭을 생략 span 과 뒤 span 에 나눔: 뒤 span 을 우선 살리고, 생략 span 은 최소 gap 만큼 확보
    val ellipsisMax: Int
    val afterMax: Int
    // Example with maxWidth 300, gapPx 48, before 100, so remaining 200. With ellipsis 150 and
    // after 80, the total 230 does not fit, but 80+48 does, so after is 80 and ellipsis is 120.
    // With after 170, ellipsis gets 48 and after gets min(152,170)=152. With remaining 40 (not
    // above gapPx), ellipsis gets 40 and after gets 0. In every case ellipsisMax+afterMax ≤
    // remaining.
    when {
        ellipsisWidth + afterWidth <= remaining -> {
            ellipsisMax = ellipsisWidth
            afterMax = afterWidth
        }
        afterWidth + gapPx <= remaining -> {
            afterMax = afterWidth
            ellipsisMax = (remaining - afterWidth).coerceAtLeast(0).coerceAtMost(ellipsisWidth)
        }
        gapPx < remaining -> {
            ellipsisMax = gapPx.coerceAtMost(ellipsisWidth)
            afterMax = (remaining - ellipsisMax).coerceAtLeast(0).coerceAtMost(afterWidth)
        }
        else -> {
            ellipsisMax = remaining.coerceAtMost(ellipsisWidth)
            afterMax = 0
        }
    }

    // Measured with max width beforeMax and min 0, so the leading text keeps its natural width and
    // is clipped only when it alone exceeds the row.
    val beforePlaceables = measureEllipsisOrClip(
        tag = "final_before",
        text = before,
        maxWidth = beforeMax,
        overflow = TextOverflow.Clip,
        baseStyle = baseStyle,
        constraints = constraints,
    )
    // An exact width makes the span fill its slot and show an ellipsis wherever the slot is
    // narrower than its text.
    val ellipsisPlaceables = measureFixed(
        tag = "final_target",
        text = ellipsis,
        width = ellipsisMax,
        overflow = TextOverflow.Ellipsis,
        baseStyle = baseStyle,
        constraints = constraints,
    )
    val afterPlaceables = measureFixed(
        tag = "final_after",
        text = after,
        width = afterMax,
        overflow = if (afterMax < afterWidth) TextOverflow.Ellipsis else TextOverflow.Clip,
        baseStyle = baseStyle,
        constraints = constraints,
    )

    // The row height is the tallest piece; maxOfOrNull yields 0 if subcompose returned no
    // placeables.
    val totalHeight = (beforePlaceables + ellipsisPlaceables + afterPlaceables).maxOfOrNull { it.height } ?: 0
    val contentWidth = beforePlaceables.sumOf { it.width } +
        ellipsisPlaceables.sumOf { it.width } +
        afterPlaceables.sumOf { it.width }

    // The layout always reports the full max width, so alignment is handled here rather than by
    // the parent.
    return layout(maxWidth, totalHeight) {
        val pieces = listOf(beforePlaceables, ellipsisPlaceables, afterPlaceables)
        var startX = when (horizontal) {
            // The split above keeps contentWidth ≤ maxWidth, so these offsets are never negative.
            Alignment.CenterHorizontally -> (maxWidth - contentWidth) / 2
            Alignment.End -> maxWidth - contentWidth
            else -> 0
        }
        for (piece in pieces) {
            for (placeable in piece) {
                // Pieces are placed left to right and each one is vertically centered in the row.
                placeable.place(startX, (totalHeight - placeable.height) / 2)
                startX += placeable.width
            }
        }
    }
}

/**
 * Caps the text at maxWidth with min width 0, so shorter text keeps its natural width.
 */
private fun SubcomposeMeasureScope.measureEllipsisOrClip(
    tag: String,
    text: AnnotatedString,
    maxWidth: Int,
    overflow: TextOverflow,
    baseStyle: TextStyle,
    constraints: Constraints,
): List<Placeable> = subcompose(tag) {
    Text(
        text = text,
        style = baseStyle,
        overflow = overflow,
        softWrap = false,
        maxLines = 1,
    )
}.map { it.measure(constraints.copy(minWidth = 0, maxWidth = maxWidth)) }

/**
 * Forces min and max width to the same value, so the text takes exactly `width` pixels; a width of
 * 0 gives an empty, zero-width piece.
 */
private fun SubcomposeMeasureScope.measureFixed(
    tag: String,
    text: AnnotatedString,
    width: Int,
    overflow: TextOverflow,
    baseStyle: TextStyle,
    constraints: Constraints,
): List<Placeable> = subcompose(tag) {
    Text(
        text = text,
        style = baseStyle,
        overflow = overflow,
        softWrap = false,
        maxLines = 1,
    )
}.map { it.measure(constraints.copy(minWidth = width, maxWidth = width)) }
