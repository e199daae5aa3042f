/*
 * Renders a vertical stack of title, description and spacer rows, in the order of the properties'
 * item list. Title rows put badge placeholders before the text and, when any badge exists, expose
 * one joined accessibility label. Description rows use a smaller caption style with optional
 * step-based auto-sizing. The column fills the width and takes its minimum height from the
 * properties.
 */
package com.naver.series.common.ui.compose.component.contents.textarea

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Composable
fun SeriesContentsTextArea(
    modifier: Modifier = Modifier,
    properties: SeriesContentsTextAreaProperties,
    descriptionModifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after fillMaxWidth and the minimum height, so those two
    // defaults apply first.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = properties.getDefaultTextAreaMinHeight())
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        properties.itemList.forEach { item ->
            when (item) {
                is SeriesContentsTextAreaProperties.Item.Title -> {
                    val adultBadgeDescription = item.adultBadge?.let { stringResource(it.contentDescriptionRes) }
                    val extraBadgeDescription = item.extraBadge?.let { stringResource(it.contentDescriptionRes) }
                    // listOfNotNull drops absent badges, so this list is empty when the title has
                    // neither badge.
                    val contentDescription = listOfNotNull(adultBadgeDescription, extraBadgeDescription)
                    // Without badges the title keeps its own semantics. Otherwise
                    // clearAndSetSemantics replaces them with the title text followed by each
                    // badge description. For example, title "Foo" with both badges reads "Foo,
                    // adult description, extra description".
                    val semanticsModifier = if (contentDescription.isEmpty()) {
                        Modifier
                    } else {
                        val joinedDescription = (listOf(item.annotatedString.text) + contentDescription)
                            .joinToString(", ")
                        Modifier.clearAndSetSemantics {
                            this.contentDescription = joinedDescription
                        }
                    }
                    // Badges are rendered as inline content placeholders ahead of the title text
                    val inlineContent = buildAnnotatedString {
                        // The adult badge always precedes the extra badge. Each present badge adds
                        // a placeholder keyed by its name, then a "SPACE_3" placeholder.
                        item.adultBadge?.also { badge ->
                            appendInlineContent(badge.seriesTextBadge.name)
                            appendInlineContent("SPACE_3")
                        }
                        item.extraBadge?.also { badge ->
                            appendInlineContent(badge.seriesTextBadge.name)
                            appendInlineContent("SPACE_3")
                        }
                        append(item.annotatedString)
                    }
                    SeriesText(
                        modifier = semanticsModifier,
                        text = inlineContent,
                        appearance = SeriesTextAppearance.TITLE_13_500,
                        maxLines = 2,
                    )
                    // Adds a fixed 1dp gap after every title row.
                    Spacer(modifier = Modifier.height(1.dp))
                }
                is SeriesContentsTextAreaProperties.Item.Description -> {
                    // A description with a null annotatedString emits nothing at all.
                    item.annotatedString?.also { annotatedString ->
                        val semanticsModifier = item.contentDescription?.let { contentDescription ->
                            descriptionModifier.clearAndSetSemantics {
                                this.contentDescription = contentDescription
                            }
                        } ?: descriptionModifier
                        SeriesText(
                            modifier = semanticsModifier,
                            text = annotatedString,
                            appearance = SeriesTextAppearance.CAPTION_11_500,
                            color = LocalSeriesColor.current.t03,
                            maxLines = item.maxLine,
                            size = if (item.enableDescriptionAutoSize) {
                                // The minimum is 12sp × 0.9 = 10.8sp, so the font can shrink from
                                // 12sp in 0.5sp steps: 12, 11.5, 11, then 10.8 as the floor.
                                TextAutoSize.StepBased(
                                    minFontSize = 12.sp * 0.9f,
                                    maxFontSize = 12.sp,
                                    stepSize = 0.5.sp,
                                )
                            } else {
                                // When auto-size is disabled, null is passed as size.
                                null
                            },
                        )
                    }
                }
                is SeriesContentsTextAreaProperties.Item.Spacer -> {
                    // The height comes from the item itself, so callers control vertical spacing
                    // between rows.
                    Spacer(modifier = Modifier.height(item.height))
                }
            }
        }
    }
}
