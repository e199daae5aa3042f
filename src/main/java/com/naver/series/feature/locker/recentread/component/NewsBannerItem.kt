/*
 * Draws one recent-read news banner card in Compose: a thumbnail beside three text lines for the
 * description with a banner-type icon, the title with optional badges, and the service type with
 * the author. Impressions and taps are both logged under area BANNER and element ITEM with the
 * item's integration logs. A tap then opens the contents home screen. The icon is chosen by
 * matching the banner type's name to a key in buildNewsIconInlineContentMap, which builds each
 * icon through newsIconInlineContent.
 */
package com.naver.series.feature.locker.recentread.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.mapper.toAgeRestrictionInlineContents
import com.naver.series.common.ui.compose.component.text.mapper.toStateBadgeInlineContents
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnail
import com.naver.series.common.ui.compose.component.thumbnail.thumbnailShape
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.extension.android.startActivity
import com.naver.series.feature.locker.R
import com.naver.series.navigator.IntentProvider

@Composable
fun NewsBannerItem(
    modifier: Modifier,
    properties: NewsBannerItemProperties,
) {
    // Theme colours, navigator, Android context and logger all come from composition locals rather
    // than from parameters.
    val colors = LocalSeriesColor.current
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    val clientLogger = LocalClientLogger.current
    // The tracker receives properties as its first argument and wraps the whole card; its log call
    // uses the same area, element and log list as the click handler, so impression and click
    // records line up.
    SeriesGlobalImpressionTrack(properties, onImpression = {
        clientLogger.onImpression(areaName = "BANNER",
                                  elementName = "ITEM",
                                  integrationLogList = properties.integrationLogList)
    }) {
        // The caller's modifier is chained last, after the 8.dp padding, so it acts on the content
        // area inside the rounded, bordered card rather than on the card's outer edge.
        Row(modifier = Modifier
            .clickable {
                // The click is logged first, and only then is the contents home screen started
                // with the item's contentsNo under the extra key contentsNo.
                clientLogger.onClick(areaName = "BANNER",
                                     elementName = "ITEM",
                                     integrationLogList = properties.integrationLogList)
                navigator
                    .getIntent(context, IntentProvider.UniqueName.CONTENTS_HOME)
                    .putExtra("contentsNo", properties.contentsNo)
                    .startActivity(context)
            }
            .clip(RoundedCornerShape(4.dp))
            .background(colors.b35)
            .border(1.dp, colors.l11, RoundedCornerShape(4.dp))
            .padding(8.dp)
            .then(modifier),
            verticalAlignment = Alignment.CenterVertically) {
            SeriesThumbnail(
                properties.thumbnailProperties,
                Modifier
                    .clip(thumbnailShape)
                    .width(48.dp)
                    .height(64.dp)
            )
            Column(
                modifier = Modifier.padding(start = 14.dp),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // Example: description Updated and subDescription 2 episodes give Updated 2
                // episodes, then a SPACE_3 slot, then the banner icon slot; with a null
                // subDescription the leading space and text are skipped.
                val textContent = buildAnnotatedString {
                    append(properties.description)
                    if (properties.subDescription != null) {
                        append(" ${properties.subDescription}")
                    }
                    appendInlineContent("SPACE_3")
                    // The icon for this slot is looked up by bannerType.name among the keys of the
                    // map passed to SeriesText below.
                    appendInlineContent(properties.bannerType.name)
                }
                SeriesText(textContent, appearance = SeriesTextAppearance.CAPTION2, inlineContent = buildNewsIconInlineContentMap())
                Spacer(modifier = Modifier.height(4.dp))
                val title = buildAnnotatedString {
                    // Each badge is added only when its mapper returns non-null, and each is
                    // followed by a SPACE_2 slot; with both present the line reads age badge,
                    // space, state badge, space, title.
                    val ageRestrictionContents = properties.ageRestriction.toAgeRestrictionInlineContents()
                    if (ageRestrictionContents != null) {
                        appendInlineContent(ageRestrictionContents.name)
                        appendInlineContent("SPACE_2")
                    }
                    val stateBadgeContents = properties.stateBadge.toStateBadgeInlineContents()
                    if (stateBadgeContents != null) {
                        appendInlineContent(stateBadgeContents.name)
                        appendInlineContent("SPACE_2")
                    }
                    append(properties.contentsTitle)
                }
                SeriesText(title,
                           maxLines = 1,
                           appearance = SeriesTextAppearance.BODY3,
                           weight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(4.dp))
                // The separator and author are added only for a non-empty author; service text
                // Novel with author A gives Novel ･ A, and an empty author gives just Novel.
                val sub = buildAnnotatedString {
                    append(properties.serviceType.displayText)
                    if (properties.authorName.isNotEmpty()) {
                        append(" ･ ")
                        append(properties.authorName)
                    }
                }
                SeriesText(sub,
                           color = colors.t03,
                           appearance = SeriesTextAppearance.CAPTION2)
            }
        }
    }
}

// Inline icons keyed by banner type name
@Composable
fun buildNewsIconInlineContentMap(): Map<String, InlineTextContent> {
    // Keys are compared with NewsContentsBanner.Type names on the description line, so each must
    // be spelled exactly like its enum constant.
    return buildMap {
        put("NEW", newsIconInlineContent(R.drawable.ic_recomm_book))
        put("COMEBACK", newsIconInlineContent(R.drawable.ic_recomm_new))
        put("TERMINATION", newsIconInlineContent(R.drawable.ic_recomm_binge))
        put("TIME_DEAL", newsIconInlineContent(R.drawable.ic_recomm_timedeal))
        put("GIFT", newsIconInlineContent(R.drawable.ic_recomm_giftbox))
    }
}

/**
 * It is composable because ImageVector.vectorResource reads resources during composition; the
 * placeholder reserves a 14.sp square centred on the text line, and the image is drawn in it at
 * 14.dp.
 */
@Composable
fun newsIconInlineContent(@DrawableRes id: Int) : InlineTextContent {
    return InlineTextContent(Placeholder(14.sp, 14.sp, PlaceholderVerticalAlign.Center)) {
        Image(imageVector = ImageVector.vectorResource(id = id), contentDescription = null, modifier = Modifier.size(14.dp))
    }
}
