/*
 * Both overloads measure how large a text renders on one line and return that size in dp. Each
 * overload builds a TextStyle from the appearance's font size and line height, centres the text
 * inside the line height with no trimming, and measures it with a remembered TextMeasurer. The
 * pixel IntSize is then converted to dp through the current density. The two overloads differ only
 * in taking an AnnotatedString or a plain String, so a change to one style setting must be made in
 * both.
 */
package com.naver.series.common.ui.compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize

import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance

/**
 * The measurer is remembered, but the measurement itself runs again on every recomposition,
 * because measure is called directly in the body. Trim.None keeps the full line height in the
 * height, so at BODY3 the result is at least one line height tall, even for an empty string.
 */
@Composable
fun measureTextDpSize(
    annotatedString: AnnotatedString,
    appearance: SeriesTextAppearance = SeriesTextAppearance.BODY3,
    textAlign: TextAlign = TextAlign.Center,
    weight: FontWeight = FontWeight.Normal
) = rememberTextMeasurer().measure(
    text = annotatedString,
    style = TextStyle(
        fontSize = appearance.fontSize,
        fontWeight = weight,
        textAlign = textAlign,
        lineHeight = appearance.lineHeight,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    ),
    maxLines = 1
).size.run { with(LocalDensity.current) { DpSize(width.toDp(), height.toDp()) } }

/**
 * The String form must keep its TextStyle identical to the AnnotatedString overload above, so that
 * both report the same size for the same text.
 */
@Composable
fun measureTextDpSize(
    text: String,
    appearance: SeriesTextAppearance = SeriesTextAppearance.BODY3,
    textAlign: TextAlign = TextAlign.Center,
    weight: FontWeight = FontWeight.Normal
) = rememberTextMeasurer().measure(
    text = text,
    style = TextStyle(
        fontSize = appearance.fontSize,
        fontWeight = weight,
        textAlign = textAlign,
        lineHeight = appearance.lineHeight,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    ),
    maxLines = 1
).size.run { with(LocalDensity.current) { DpSize(width.toDp(), height.toDp()) } }
