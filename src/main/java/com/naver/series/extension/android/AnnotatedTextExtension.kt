package com.naver.series.extension.android

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp

/**
 * One line per entry, each led by a bullet and a gap of [bulletGapWidth]; styled entries
 * (AnnotatedString) keep their styles.
 */
@Composable
fun List<CharSequence>.bulletText(bulletGapWidth: Dp): AnnotatedString {
    val gap = with(LocalDensity.current) { bulletGapWidth.toSp() }
    return buildAnnotatedString {
        this@bulletText.forEachIndexed { index, line ->
            if (index > 0) append('\n')
            append('\u2022')
            withStyle(SpanStyle(letterSpacing = gap)) { append(' ') }
            if (line is AnnotatedString) append(line) else append(line.toString())
        }
    }
}

/**
 * Null-safe text for one-line display: runs of whitespace, line breaks included, become single
 * spaces and the ends are trimmed.
 */
fun String?.normalizeText(): AnnotatedString =
    AnnotatedString(orEmpty().trim().replace(Regex("\\s+"), " "))

/**
 * One entry per line, the lines [lineSpacing] apart (a blank line of that height between them);
 * with [bullet] each entry is led by a bullet, as in [bulletText]. Written from its callers, the
 * contents home footer's usage guides.
 */
@Composable
fun List<String>.toSpacedAnnotatedString(lineSpacing: Dp, bullet: Boolean = true): AnnotatedString {
    val spacing = with(LocalDensity.current) { lineSpacing.toSp() }
    return buildAnnotatedString {
        this@toSpacedAnnotatedString.forEachIndexed { index, line ->
            if (index > 0) {
                append('\n')
                withStyle(SpanStyle(fontSize = spacing)) { append('\n') }
            }
            if (bullet) append("\u2022 ")
            append(line)
        }
    }
}
