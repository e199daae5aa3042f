/*
 * Shows the contents title in bold body text on up to two lines. When the age restriction maps to
 * inline content, the title is prefixed with that content's name as an inline placeholder,
 * followed by a "SPACE_2" placeholder. SeriesText is expected to supply both placeholders.
 */
package com.naver.series.feature.contents.home.common.contents

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.mapper.toAgeRestrictionInlineContents
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.extension.kotlin.toNonBreakingText

@Composable
fun ContentsName(
    title: String,
    ageRestriction: AgeRestriction
) {
    SeriesText(
        text = buildAnnotatedString {
            (
                ageRestriction.toAgeRestrictionInlineContents()?.let {
                    appendInlineContent(it.name)
                    appendInlineContent("SPACE_2")
                }
            )
            // The title is converted with toNonBreakingText before it is appended.
            append(title.toNonBreakingText())
        },
        maxLines = 2,
        appearance = SeriesTextAppearance.BODY2,
        weight = FontWeight.Bold
    )
}
