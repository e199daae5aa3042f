/*
 * Builds a title string in which each match of a search query is recolored with t16. Title and
 * query both go through the same non-breaking conversion before matching, so match indexes point
 * into the text that was appended.
 */
package com.naver.series.common.ui.compose.component.contents.textarea.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.extension.kotlin.indexesOf
import com.naver.series.extension.kotlin.toNonBreakingText

object TitleHighlighter {
    @Composable
    fun buildTitleHighlight(title: String, query: String): AnnotatedString {
        return buildAnnotatedString {
            val nonBreakingTitle = title.toNonBreakingText()
            val nonBreakingQuery = query.toNonBreakingText()
            append(nonBreakingTitle)

            // An empty query is skipped, and the title comes back unstyled.
            if (nonBreakingQuery.isNotEmpty()) {
                nonBreakingTitle.indexesOf(nonBreakingQuery).forEach {
                    // A match at index 5 of a 3-character query styles offsets 5 to 8, with the
                    // end exclusive.
                    addStyle(
                        SpanStyle(
                            color = LocalSeriesColor.current.t16
                        ),
                        start = it,
                        end = it + nonBreakingQuery.length
                    )
                }
            }
        }
    }
}
