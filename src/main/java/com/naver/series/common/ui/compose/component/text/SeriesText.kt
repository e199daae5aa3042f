/*
 * Renders app text with BasicText, using a TextStyle built from a SeriesTextAppearance plus
 * per-call overrides. The String overload applies toNonBreakingText, wraps the result in an
 * AnnotatedString and passes it to the AnnotatedString overload. That overload gets its style from
 * getDefaultSeriesTextStyle and merges an inline icon map with any caller entries before drawing.
 * The icon map has one entry per SeriesTextInlineContents value, keyed by the entry's name, and is
 * rebuilt on every composition.
 */
package com.naver.series.common.ui.compose.component.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.extension.dpToSp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.extension.kotlin.toNonBreakingText

@Composable
fun SeriesText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalSeriesColor.current.t01,
    maxLines: Int = 1,
    appearance: SeriesTextAppearance = SeriesTextAppearance.BODY3,
    textAlign: TextAlign = TextAlign.Start,
    weight: FontWeight? = null,
    decoration: TextDecoration = TextDecoration.None,
    family: FontFamily? = null,
    size: TextAutoSize? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    lineHeight: TextUnit = TextUnit.Unspecified,
    minLines: Int = 1
) {
    val nonBreakingStyleText = text.toNonBreakingText()

    // inlineContent is passed as null because an AnnotatedString built with a plain append has no
    // inline-content annotations, so no icon placeholder can be referenced here.
    SeriesText(
        text = buildAnnotatedString { append(nonBreakingStyleText) },
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        appearance = appearance,
        textAlign = textAlign,
        decoration = decoration,
        weight = weight,
        family = family,
        inlineContent = null,
        size = size,
        overflow = overflow,
        lineHeight = lineHeight,
        minLines = minLines
    )
}

/**
 * By default maxLines is 1 and overflow is Clip, so text past the first line is cut off rather
 * than shown with an ellipsis unless the caller changes these.
 */
@Composable
fun SeriesText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = LocalSeriesColor.current.t01,
    maxLines: Int = 1,
    appearance: SeriesTextAppearance = SeriesTextAppearance.BODY3,
    textAlign: TextAlign = TextAlign.Start,
    decoration: TextDecoration = TextDecoration.None,
    weight: FontWeight? = null,
    family: FontFamily? = null,
    inlineContent: Map<String, InlineTextContent>? = null,
    size: TextAutoSize? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    lineHeight: TextUnit = TextUnit.Unspecified,
    minLines: Int = 1
) {
    val style = getDefaultSeriesTextStyle(
        color = color,
        weight = weight,
        textAlign = textAlign,
        appearance = appearance,
        decoration = decoration,
        family = family,
        lineHeight = lineHeight
    )

    // Built-in inline icons keyed by enum name; caller-supplied entries take precedence.
    val contentProviderOption = getSeriesTextInlineContent() + (inlineContent ?: emptyMap())
    // remember(color) keeps the same ColorProducer instance across recompositions while the color
    // is unchanged, so BasicText receives an equal producer instead of a new one each time.
    val colorProducer = remember(color) { ColorProducer { color } }

    // With softWrap true, text wraps at the width limit as well as at explicit newlines, up to
    // maxLines.
    BasicText(
        modifier = modifier,
        text = text,
        style = style,
        softWrap = true,
        color = colorProducer,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = contentProviderOption,
        autoSize = size
    )
}

@Composable
fun getDefaultSeriesTextStyle(
    color: Color = LocalSeriesColor.current.t01,
    weight: FontWeight? = null,
    textAlign: TextAlign = TextAlign.Start,
    appearance: SeriesTextAppearance = SeriesTextAppearance.BODY3,
    decoration: TextDecoration = TextDecoration.None,
    family: FontFamily? = null,
    lineHeight: TextUnit = TextUnit.Unspecified
): TextStyle {
    // Caller values win when given, otherwise the appearance supplies them: a null weight falls
    // back to appearance.fontWeight, and a lineHeight of Unspecified falls back to
    // appearance.lineHeight. A null family leaves the font family unspecified in the style.
    return TextStyle(
        color = color,
        fontSize = appearance.fontSize,
        fontWeight = weight ?: appearance.fontWeight,
        fontFamily = family,
        textDecoration = decoration,
        textAlign = textAlign,
        lineHeight = if (lineHeight == TextUnit.Unspecified) appearance.lineHeight else lineHeight,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )
}

@Composable
private fun getInlineTextContentBuilder(contents: SeriesTextInlineContents): @Composable () -> InlineTextContent {
    // The returned composable builds the InlineTextContent when it is invoked. Its placeholder
    // width and height come from the entry's dp values passed through dpToSp, and the placeholder
    // is vertically centered on the text line.
    return {
        InlineTextContent(
            placeholder = Placeholder(
                width = dpToSp(contents.width.value),
                height = dpToSp(contents.height.value),
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            SeriesImage(
                model = contents.resId,
                colorFilter = contents.getTintColor?.let { ColorFilter.tint(it()) }
            )
        }
    }
}

@Composable
private fun getSeriesTextInlineContent(): Map<String, InlineTextContent> {
    // The keys are enum names, so an annotated string must use one of those names as its
    // inline-content id to show the matching icon.
    return SeriesTextInlineContents.entries.associate { seriesTextInlineContent ->
        seriesTextInlineContent.name to getInlineTextContentBuilder(seriesTextInlineContent)()
    }
}
