/*
 * Draws one clickable card row: a fixed-size thumbnail on the left and, beside it, three stacked
 * text lines. The lines are a title with an optional description, a bold contents title led by
 * optional inline age and state badges, and the service type followed by the author name. All data
 * and both callbacks come from a single CardContentsProperties. That value is also the key passed
 * to SeriesGlobalImpressionTrack. Colors are read from localSeriesColor at the start of
 * composition.
 */
package com.naver.series.common.ui.compose.component.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.mapper.toAgeRestrictionInlineContents
import com.naver.series.common.ui.compose.component.text.mapper.toStateBadgeInlineContents
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnail
import com.naver.series.common.ui.compose.component.thumbnail.thumbnailShape
import com.naver.series.common.ui.compose.theme.localSeriesColor

@Composable
fun CardContents(properties: CardContentsProperties) {
    val seriesColor = localSeriesColor.current

    // The whole properties object is the tracking key, and the callback forwards to its
    // onImpression.
    SeriesGlobalImpressionTrack(
        key = properties,
        onImpression = { properties.onImpression() }
    ) {
        // Inside this block, names such as title, description, onClick and ageRestriction resolve
        // to members of properties.
        with(properties) {
            // Background and padding come after the clip, so the b12 fill gets 4dp rounded corners
            // and the 8dp padding sits inside that fill.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = { onClick() }
                    )
                    .clip(RoundedCornerShape(4.dp))
                    .background(color = seriesColor.b12)
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The badges are always dropped here, whatever thumbnailProperties holds. The
                // image is fixed at 65x93dp.
                SeriesThumbnail(
                    properties = properties.thumbnailProperties.copy(
                        topLeftBadge = null,
                        topRightBadge = null,
                        bottomLeftBadge = null,
                        bottomRightBadge = null,
                    ),
                    modifier = Modifier
                        .clip(thumbnailShape)
                        .width(65.dp)
                        .height(93.dp)
                )

                // The text column starts 14dp after the thumbnail and takes the remaining row
                // width.
                Column(
                    modifier = Modifier
                        .padding(start = 14.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // CAPTION2 is shared by the title row and the bottom service line, while the
                    // middle line uses BODY3.
                    val textAppearance = SeriesTextAppearance.CAPTION2
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // weight(1f, fill = false) lets a long title shrink and ellipsize so the
                        // description after it stays visible, while a short title keeps its
                        // natural width instead of stretching.
                        SeriesText(
                            text = title,
                            appearance = textAppearance,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            color = seriesColor.t16,
                            modifier = Modifier.weight(1f, fill = false)
                        )
                        // The description gets a leading space as its separator and is left out
                        // entirely when empty.
                        if (description.isNotEmpty()) {
                            SeriesText(
                                text = " $description",
                                appearance = textAppearance
                            )
                        }
                    }

                    // A 5dp gap separates each of the three text lines.
                    Spacer(Modifier.height(5.dp))

                    SeriesText(
                        buildAnnotatedString {
                            // Each mapper returns null when there is no badge, and then neither
                            // the badge id nor its trailing SPACE_2 gap is appended. With both
                            // badges present, the text runs age badge, gap, state badge, gap, then
                            // the contents title.
                            ageRestriction.toAgeRestrictionInlineContents()?.let {
                                appendInlineContent(it.name)
                                appendInlineContent("SPACE_2")
                            }
                            stateBadge.toStateBadgeInlineContents()?.let {
                                appendInlineContent(it.name)
                                appendInlineContent("SPACE_2")
                            }
                            // The contents title is bold BODY3 and wraps to at most two lines,
                            // badges included.
                            append(contentsTitle)
                        },
                        maxLines = 2,
                        appearance = SeriesTextAppearance.BODY3,
                        weight = FontWeight.Bold
                    )

                    Spacer(Modifier.height(5.dp))

                    SeriesText(
                        buildAnnotatedString {
                            // For example, a service type text X and author Y give "X ･ Y". With
                            // an empty authorName only X shows, with no trailing separator.
                            append(serviceType.displayText)
                            if (authorName.isNotEmpty()) {
                                append(" ･ ")
                                append(authorName)
                            }
                        },
                        appearance = textAppearance,
                        color = seriesColor.t03
                    )
                }
            }
        }
    }
}
