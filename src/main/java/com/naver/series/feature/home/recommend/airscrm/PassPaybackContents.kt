/*
 * Draws one pass-payback recommendation card as a Compose row, with a thumbnail on the left and
 * three stacked lines on the right: a label line, a title line with optional badges, and a reward
 * line. The look of the reward line depends on isAfterParticipation. The impression and the click
 * are both logged with the same area name, element name and integration log list, so the two
 * events line up per item. A tap opens the contents home screen with the contents number and
 * reward type as intent extras. All card data comes from one PassPaybackContentsProperties value,
 * and colors, navigator, context and logger come from composition locals.
 */
package com.naver.series.feature.home.recommend.airscrm

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.image.SeriesAnimatedImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.mapper.toAgeRestrictionInlineContents
import com.naver.series.common.ui.compose.component.text.mapper.toStateBadgeInlineContents
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnail
import com.naver.series.common.ui.compose.component.thumbnail.thumbnailShape
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.extension.android.startActivity
import com.naver.series.feature.home.R
import com.naver.series.navigator.IntentProvider

@Composable
fun PassPaybackContents(
    properties: PassPaybackContentsProperties,
) {
    // CompositionLocal values can only be read during composition, so they are read here and the
    // click lambda below uses these captured values instead of reading the locals itself.
    val theme = LocalSeriesColor.current
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    val clientLogger = clientLoggerLocal.current

    // The properties value is passed through to the tracker, and the impression callback logs the
    // same identifiers that the click handler logs.
    SeriesGlobalImpressionTrack(
        properties,
        onImpression = {
            clientLogger.onImpression(
                areaName = "PASS_PAYBACK",
                elementName = "ITEM",
                integrationLogList = properties.integrationLogList,
            )
        },
    ) {
        // Modifier order matters here: clickable comes before border, background and padding, so
        // the whole card reacts to taps, including its 8dp inset, while padding applied last keeps
        // the content inside the border.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The click is logged before navigation starts, so the log call runs even if
                    // starting the activity fails.
                    clientLogger.onClick(
                        areaName = "PASS_PAYBACK",
                        elementName = "ITEM",
                        integrationLogList = properties.integrationLogList,
                    )
                    // The extra keys are plain strings, so they must match the keys the contents
                    // home screen reads. passPaybackType carries the reward type value unchanged.
                    navigator.getIntent(context, IntentProvider.UniqueName.CONTENTS_HOME)
                        .putExtra("contentsNo", properties.contentsNo)
                        .putExtra("passPaybackType", properties.mlCrmRewardType)
                        .startActivity(context)
                }
                .border(
                    width = 1.dp,
                    color = theme.l11,
                    shape = RoundedCornerShape(4.dp),
                )
                .background(
                    color = theme.b39,
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // thumbnail
            SeriesThumbnail(
                properties = properties.thumbnailProperties,
                modifier = Modifier
                    .clip(thumbnailShape)
                    .width(65.dp)
                    .height(93.dp),
            )

            // The start padding puts the text column 11dp after the 65dp-wide thumbnail, and
            // fillMaxWidth lets it take the rest of the row.
            Column(
                modifier = Modifier
                    .padding(start = 11.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title and the description share this line, and the description is laid out
                // directly after the title.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Because the weight uses fill = false, the description is measured first and
                    // the title only gets the space left over. For example, in a 200dp row with a
                    // 60dp description, the title can use up to 140dp and is cut off with an
                    // ellipsis after that.
                    SeriesText(
                        text = properties.title,
                        appearance = SeriesTextAppearance.CAPTION2,
                        weight = FontWeight.Bold,
                        modifier = Modifier.weight(1f, fill = false),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The description has no weight and no line limit, so it always keeps its full
                    // measured width.
                    SeriesText(
                        text = properties.description,
                        appearance = SeriesTextAppearance.CAPTION2,
                    )
                }

                Spacer(
                    modifier = Modifier.height(4.dp),
                )

                // Only inline-content placeholders are added here. Each id, including SPACE_2,
                // needs a matching inline content entry where the text is drawn, or the badge will
                // not show.
                SeriesText(
                    text = buildAnnotatedString {
                        // A null from the mapper means no badge, and then neither the badge nor
                        // its SPACE_2 gap is added. With both badges present the text reads age,
                        // gap, state, gap, title; with neither, it is just contentsTitle.
                        properties.ageRestriction
                            .toAgeRestrictionInlineContents()
                            ?.let { inlineContent ->
                                appendInlineContent(
                                    id = inlineContent.name,
                                )
                                appendInlineContent(
                                    id = "SPACE_2",
                                )
                            }
                        properties.stateBadge
                            .toStateBadgeInlineContents()
                            ?.let { inlineContent ->
                                appendInlineContent(
                                    id = inlineContent.name,
                                )
                                appendInlineContent(
                                    id = "SPACE_2",
                                )
                            }
                        // The title comes after any badges and shares the two-line limit with
                        // them.
                        append(properties.contentsTitle)
                    },
                    maxLines = 2,
                    appearance = SeriesTextAppearance.BODY3,
                    weight = FontWeight.Bold,
                )

                Spacer(
                    modifier = Modifier.height(4.dp),
                )

                // The two branches show the same body text in different styles. The participated
                // branch has a static cookie, plain body text and a tinted arrow; the other branch
                // has an animated cookie inside a filled pill.
                if (properties.isAfterParticipation) {
                    Row(
                        modifier = Modifier.wrapContentWidth(align = Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // contentDescription is null here, so accessibility services skip this
                        // decorative cookie icon.
                        Image(
                            painter = painterResource(id = R.drawable.ic_cookie_64),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                        )

                        Spacer(modifier = Modifier.width(3.dp))

                        SeriesText(
                            text = properties.body,
                            appearance = SeriesTextAppearance.CAPTION2,
                            weight = FontWeight.Bold,
                        )

                        // The arrow drawable is tinted with theme.t01, so its color follows the
                        // current theme.
                        Image(
                            painter = painterResource(id = R.drawable.ic_arrow_more_12),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            colorFilter = ColorFilter.tint(theme.t01),
                        )
                    }
                } else {
                    // The 100dp clip is larger than this row's height, so the row is cut to a full
                    // pill. Because clip is applied first, it also trims the background, which
                    // asks for a smaller 4dp corner radius.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth(align = Alignment.Start)
                            .clip(RoundedCornerShape(100.dp))
                            .background(
                                color = theme.b01,
                                shape = RoundedCornerShape(4.dp),
                            ).padding(start = 8.dp, top = 5.dp, end = 11.dp, bottom = 5.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // SeriesAnimatedImage replaces the static cookie used in the participated
                        // branch and keeps the same 14dp size.
                        SeriesAnimatedImage(
                            resId = R.drawable.ic_cookie_animated_64,
                            modifier = Modifier.size(14.dp),
                            contentDescription = null,
                        )

                        Spacer(modifier = Modifier.width(2.dp))

                        // In this branch the body text is colored with theme.t05 so it stands out
                        // on the theme.b01 pill.
                        SeriesText(
                            text = properties.body,
                            color = theme.t05,
                            appearance = SeriesTextAppearance.CAPTION2,
                            weight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
    }
}
