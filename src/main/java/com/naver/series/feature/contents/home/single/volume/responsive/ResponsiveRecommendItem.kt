/*
 * Draws one recommendation card: a thumbnail beside a seed description, a bold title led by
 * optional inline badges, and a line with the service type and author. The item's type picks an
 * analytics area name that both the impression log and the click log use, each sent with the
 * item's integrationLogList. A click is logged first and then opens the contents home screen for
 * the item's contentsNo.
 */
package com.naver.series.feature.contents.home.single.volume.responsive

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.mapper.toAgeRestrictionInlineContents
import com.naver.series.common.ui.compose.component.text.mapper.toStateBadgeInlineContents
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnail
import com.naver.series.common.ui.compose.component.thumbnail.thumbnailShape
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.domain.model.log.integration.IntegrationLogAreaName
import com.naver.series.extension.android.startActivity
import com.naver.series.navigator.IntentProvider

/**
 * The body runs with the item as receiver, so bare names such as type, title, authorName and
 * contentsNo are the item's properties.
 */
@Composable
fun ResponsiveRecommendItem(
    modifier: Modifier = Modifier,
    item: ResponsiveRecommendPresentationData,
) = with(item) {
    val localColor = localSeriesColor.current
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    val clientLogger = clientLoggerLocal.current
    // This when is used as a value and has no else branch, so it must cover every ItemType; a new
    // type needs its own area name here.
    val logAreaName = when (type) {
        ResponsiveRecommendPresentationData.ItemType.UserToItem -> IntegrationLogAreaName.RESPONSIVE_USER_TO_ITEM
        ResponsiveRecommendPresentationData.ItemType.AuthorOther -> IntegrationLogAreaName.RESPONSIVE_AUTHOR
        is ResponsiveRecommendPresentationData.ItemType.ItemToItem -> IntegrationLogAreaName.RESPONSIVE_ITEM_TO_ITEM
        is ResponsiveRecommendPresentationData.ItemType.ReadingToItem -> IntegrationLogAreaName.RESPONSIVE_REMIND
    }
    // Impressions are tracked with the item object itself as the key, and are reported under the
    // same area and ITEM element name as clicks.
    SeriesGlobalImpressionTrack(
        key = this,
        onImpression = {
            clientLogger.onImpression(
                areaName = logAreaName.name,
                elementName = "ITEM",
                integrationLogList = integrationLogList
            )
        },
    ) {
        // The 108dp minimum height matches the pager's minimum in ResponsiveRecommend; clickable
        // comes before padding, so taps on the padded edge of the card also count.
        Row(
            modifier = modifier
                .defaultMinSize(minHeight = 108.dp)
                .clickable {
                    // The click is logged before navigation, so it is recorded even if starting
                    // the activity fails.
                    clientLogger.onClick(
                        areaName = logAreaName.name,
                        elementName = "ITEM",
                        integrationLogList = integrationLogList
                    )
                    // The screen is resolved by its unique name, and the item's number is passed
                    // under the extra key contentsNo.
                    navigator.getIntent(context, IntentProvider.UniqueName.CONTENTS_HOME)
                        .putExtra("contentsNo", contentsNo)
                        .startActivity(context)
                }
                .background(localColor.b35)
                .border(width = 1.dp, color = localColor.l11, shape = RoundedCornerShape(4.dp))
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The thumbnail has a fixed size of 68 by 92dp and is clipped to the shared thumbnail
            // shape.
            SeriesThumbnail(
                properties = thumbnailProperties,
                modifier = Modifier
                    .clip(thumbnailShape)
                    .width(68.dp)
                    .height(92.dp)
            )
            Column(
                modifier = Modifier.padding(
                    bottom = 1.dp,
                    start = 14.dp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                RecommendSeedDescription(item)
                Spacer(modifier = Modifier.height(3.dp))
                // 제목 영역
                val ageRestrictionInlineContents = ageRestriction.toAgeRestrictionInlineContents()
                // Either mapped value may be null; only non-null ones become badges in front of
                // the title.
                val stateBadgeInlineContents = stateBadge.toStateBadgeInlineContents()
                SeriesText(
                    text = buildAnnotatedString {
                        // Each badge goes in as an inline placeholder named after it, followed by
                        // a SPACE_2 placeholder, so with both present the order is age badge,
                        // space, state badge, space, title.
                        if (ageRestrictionInlineContents != null) {
                            appendInlineContent(ageRestrictionInlineContents.name)
                            appendInlineContent("SPACE_2")
                        }
                        if (stateBadgeInlineContents != null) {
                            appendInlineContent(stateBadgeInlineContents.name)
                            appendInlineContent("SPACE_2")
                        }
                        // The title comes after any badges, and together they are capped at two
                        // lines.
                        append(title)
                    },
                    appearance = SeriesTextAppearance.BODY3,
                    weight = FontWeight.Bold,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.height(2.dp))
                // 작가 영역
                SeriesText(
                    text = buildAnnotatedString {
                        // When authorName is empty, only the service type text shows; otherwise "
                        // ･ " joins the service type to the author name.
                        append(serviceType.displayText)
                        if (authorName.isNotEmpty()) {
                            append(" ･ ")
                            append(authorName)
                        }
                    },
                    appearance = SeriesTextAppearance.CAPTION2,
                    color = localColor.t03,
                )
            }
        }
    }
}
