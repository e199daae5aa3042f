/*
 * Draws a full-width, tappable strip for a content's related ranking or event info. It shows a
 * badge icon, the description, and then either a participation label or a "more" arrow. The badge,
 * the log area name, the colors and the border width all follow from the banner type and the
 * participation status. The row sits inside an impression tracker keyed on the related info.
 * Impressions and taps both send integration logs under one area name, and a tap also opens the
 * related deeplink.
 */
package com.naver.series.feature.contents.home.single.ui.banner

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.a11y.withA11ySemantics
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.extension.openUriString
import com.naver.series.domain.model.common.EventInfo
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.domain.model.contents.BannerType
import com.naver.series.domain.model.contents.RelatedInfo
import com.naver.series.domain.model.log.integration.IntegrationLogAreaName
import com.naver.series.feature.contents.home.R

@Composable
fun EventBanner(
    modifier: Modifier = Modifier,
    properties: EventBannerProperties
) {
    // With no related info the composable emits nothing, so callers can pass properties without
    // checking them first.
    properties.relatedInfo ?: return
    // Only RANKING and EVENT get a badge; any other type returns here before any UI is emitted.
    val iconRes = when (properties.relatedInfo.type) {
        BannerType.RANKING -> R.drawable.ic_textbadge_rank
        BannerType.EVENT -> R.drawable.ic_textbadge_event
        else -> return
    }
    // This has the same branches as the icon selection, so impressions and clicks for a banner are
    // always logged under the area that matches its badge.
    val logName = when (properties.relatedInfo.type) {
        BannerType.RANKING -> IntegrationLogAreaName.RANKING
        BannerType.EVENT -> IntegrationLogAreaName.EVENT
        else -> return
    }
    val context = LocalContext.current
    val color = LocalSeriesColor.current
    val logger = LocalClientLogger.current
    // The pair is (fill, border). AVAILABLE gives a b40 fill with an l12 border. A missing
    // eventInfo or any other status gives b11/l02, the same b11 as the outer Box, so only the
    // border sets the row apart.
    val (bgColor, strokeColor) = when (properties.relatedInfo.eventInfo?.participationStatus) {
        ParticipationStatus.AVAILABLE -> color.b40 to color.l12
        ParticipationStatus.PARTICIPATED -> color.b35 to color.p03
        else -> color.b11 to color.l02
    }
    // This must stay in step with the color selection above: the two tinted statuses get a 0.5dp
    // border, and every other case, including null eventInfo, gets 1dp.
    val strokeWidth = if (properties.relatedInfo.eventInfo?.participationStatus == ParticipationStatus.AVAILABLE || properties.relatedInfo.eventInfo?.participationStatus == ParticipationStatus.PARTICIPATED) {
        0.5.dp
    } else {
        1.dp
    }

    // The side padding is 16dp by default and 24dp in the overSW600dp case.
    val horizontalPadding = legacyGetBySW600dp(
        general = 16.dp,
        overSW600dp = 24.dp
    )

    // The tracker is keyed on the related info, and its callback logs under the same area name
    // that clicks use.
    SeriesGlobalImpressionTrack(
        key = properties.relatedInfo,
        onImpression = { logImpression(logger, logName, properties) }
    ) {
        // The caller's modifier is chained after the shared large-screen modifier and before the
        // b11 background and padding added here.
        Box(
            modifier = SeriesLargeScreenDefaults.itemModifier()
                .then(modifier)
                .fillMaxWidth()
                .background(color.b11)
                .padding(
                    start = horizontalPadding,
                    end = horizontalPadding,
                    bottom = 8.dp
                ),
            contentAlignment = Alignment.Center
        ) {
            // This text only feeds the accessibility label; the visible trailing label below reads
            // the same string resources on its own.
            val participationText = when (properties.relatedInfo.eventInfo?.participationStatus) {
                ParticipationStatus.AVAILABLE -> stringResource(id = R.string.event_participate)
                ParticipationStatus.PARTICIPATED -> stringResource(id = R.string.event_participated)
                else -> null
            }
            // The description is wrapped in a type-specific format string, so screen readers hear
            // the banner kind as well as its text.
            val logContentDescription = when (properties.relatedInfo.type) {
                BannerType.RANKING -> context.getString(R.string.contents_home_rank_badge_content_description, properties.relatedInfo.description)
                BannerType.EVENT -> context.getString(R.string.contents_home_event_badge_content_description, properties.relatedInfo.description)
                else -> properties.relatedInfo.description
            }

            // Clip comes before background so the fill keeps the 4dp rounded corners. Clickable
            // comes before padding, so the horizontal padding is also part of the touch target.
            Row(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(4.dp))
                    .background(color = bgColor)
                    .clickable(
                        onClick = { logClick(logger, logName, properties, context) }
                    )
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 36.dp)
                    .border(strokeWidth, strokeColor, shape = RoundedCornerShape(4.dp))
                    .padding(horizontal = 12.dp)
                    .withA11ySemantics(
                        label = participationText?.let {
                            // Example: a RANKING banner with description "ranking description" and
                            // PARTICIPATED status is read as the formatted rank description, then
                            // ", ", then the participated string.
                            logContentDescription + ", " + participationText
                        } ?: logContentDescription
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge is decorative because the row's semantics label already names the
                // banner type.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 4.dp)
                )
                // A weight with fill = false lets a long description shrink inside the leftover
                // width instead of pushing the trailing label or arrow out of the row.
                SeriesText(
                    text = properties.relatedInfo.description,
                    modifier = Modifier.weight(weight = 1f, fill = false),
                    appearance = SeriesTextAppearance.BODY4
                )
                // The trailing element follows the status: AVAILABLE shows the participate label
                // in p04, PARTICIPATED shows the participated label in p03 (its border color), and
                // any other case shows an arrow tinted t01.
                when (properties.relatedInfo.eventInfo?.participationStatus) {
                    ParticipationStatus.AVAILABLE -> {
                        SeriesText(
                            text = stringResource(id = R.string.event_participate),
                            modifier = Modifier
                                .padding(start = 4.dp),
                            color = color.p04,
                            appearance = SeriesTextAppearance.BODY4,
                            weight = FontWeight.Bold
                        )
                    }
                    ParticipationStatus.PARTICIPATED -> {
                        SeriesText(
                            text = stringResource(id = R.string.event_participated),
                            modifier = Modifier
                                .padding(start = 4.dp),
                            color = color.p03,
                            appearance = SeriesTextAppearance.BODY4,
                            weight = FontWeight.Bold
                        )
                    }
                    else -> {
                        Image(
                            painter = painterResource(id = R.drawable.ic_arrow_more_12),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 2.dp),
                            colorFilter = ColorFilter.tint(color.t01)
                        )
                    }
                }
            }
        }
    }
}

/**
 * This logs the area name with the fixed element "ITEM". Because of the safe call, a null
 * relatedInfo sends a null integration log list.
 */
private fun logImpression(
    clientLogger: ClientLogger,
    areaName: IntegrationLogAreaName,
    properties: EventBannerProperties
) {
    clientLogger.onImpression(
        areaName = areaName.name,
        elementName = "ITEM",
        integrationLogList = properties.relatedInfo?.integrationLogList
    )
}

/**
 * The click is logged before navigation, so the log call is made before the deeplink is opened.
 */
private fun logClick(
    clientLogger: ClientLogger,
    areaName: IntegrationLogAreaName,
    properties: EventBannerProperties,
    context: Context,
) {
    clientLogger.onClick(
        areaName = areaName.name,
        elementName = "ITEM",
        integrationLogList = properties.relatedInfo?.integrationLogList
    )
    // A null relatedInfo or deeplink is passed to openUriString as null.
    context.openUriString(uri = properties.relatedInfo?.deeplink)
}

// Sample content: a ranking banner whose event has already been joined.
private val eventBannerPreviewContent: @Composable () -> Unit = {
    EventBanner(
        properties = EventBannerProperties(
            relatedInfo = RelatedInfo(
                category = "신작",
                description = "ranking description",
                deeplink = "sampleapp://ranking?type=NEW&serviceType=COMIC",
                type = BannerType.RANKING,
                eventInfo = EventInfo(0L, ParticipationStatus.PARTICIPATED),
                integrationLogList = emptyList()
            )
        )
    )
}
