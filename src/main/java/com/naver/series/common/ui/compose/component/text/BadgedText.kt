/*
 * Builds an AnnotatedString that places an inline-content placeholder for each non-null badge,
 * each followed by a spacing placeholder, ahead of the text.
 */
package com.naver.series.common.ui.compose.component.text

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

fun buildBadgedText(
    text: String,
    vararg badges: SeriesTextInlineContents?,
    spacing: SeriesTextInlineContents = SeriesTextInlineContents.SPACE_2
): AnnotatedString = buildAnnotatedString {
    // Null badges are skipped entirely. For example, badges (A, null) yield A, spacing, then the
    // text, and no badges yield plain text.
    badges.forEach {
        if (it != null) {
            appendInlineContent(it.name)
            appendInlineContent(spacing.name)
        }
    }
    append(text)
}
