/*
 * Builds the scrollable body of a contents home info tab from a ContentsInfoTabContentProperties
 * bundle plus two footer property objects. An inner column with the b11 background holds either a
 * network error screen, when offlineMode is set, or, in this order, the event banner, the synopsis
 * with tags, an optional deep exploration card, the introduction and optional notices. The two
 * footers and a weighted spacer follow the inner column in both cases, so they also appear in
 * offline mode. The deep exploration card is wrapped in an impression tracker that logs through
 * the client logger read from composition.
 */
package com.naver.series.feature.contents.home.single.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.footer.SeriesFooter
import com.naver.series.common.ui.compose.component.footer.SeriesFooterProperties
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.contents.home.common.footer.ContentsHomeFooter
import com.naver.series.feature.contents.home.common.footer.ContentsHomeFooterProperties
import com.naver.series.feature.contents.home.single.deepexploration.DeepExplorationContentsInfoCard
import com.naver.series.feature.contents.home.single.error.ContentsHomeErrorScreen
import com.naver.series.feature.contents.home.single.recommend.ContentsHomeErrorType
import com.naver.series.feature.contents.home.single.ui.banner.EventBanner
import com.naver.series.feature.contents.home.single.ui.banner.EventBannerProperties

internal @Composable
fun ContentsInfoTabContent(
    contentsInfoTabContentProperties: ContentsInfoTabContentProperties,
    seriesFooterProperties: SeriesFooterProperties,
    contentsHomeFooterProperties: ContentsHomeFooterProperties,
) {
    val seriesColor = LocalSeriesColor.current
    val logger = LocalClientLogger.current

    // The outer column fills the screen and scrolls vertically, so the inner content and the
    // footers below it scroll together as one block.
    Column(
        modifier = SeriesLargeScreenDefaults.containerModifier()
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = SeriesLargeScreenDefaults.horizontalStart
    ) {
        Column(
            modifier = SeriesLargeScreenDefaults
                .itemModifier()
                .background(color = seriesColor.b11),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Offline mode replaces the whole inner content with the network error screen, so no
            // banner, synopsis, card, introduction or notices are composed.
            if (contentsInfoTabContentProperties.offlineMode) {
                ContentsHomeErrorScreen(
                    errorType = ContentsHomeErrorType.NETWORK_ERROR,
                )
            } else {
                EventBanner(
                    modifier = Modifier.padding(top = 12.dp),
                    properties = EventBannerProperties(relatedInfo = contentsInfoTabContentProperties.relatedInfo)
                )
                ContentsInfoSynopsis(
                    tags = contentsInfoTabContentProperties.tags,
                    synopsis = contentsInfoTabContentProperties.synopsis,
                    onClickTag = contentsInfoTabContentProperties.onClickTag
                )
                // Only the flag decides whether the card shows; a null deepInsightList still
                // renders the card, with an empty list.
                if (contentsInfoTabContentProperties.showDeepExplorationContentsInfoCard) {
                    // Unit is passed as the tracker's first argument, a value that never changes.
                    // The impression is logged under area DEEP_EXPLORATION and element ITEM, with
                    // the same integrationLogList that the card receives.
                    SeriesGlobalImpressionTrack(
                        Unit,
                        onImpression = {
                            logger.onImpression(
                                areaName = "DEEP_EXPLORATION",
                                elementName = "ITEM",
                                integrationLogList = contentsInfoTabContentProperties.integrationLogList,
                            )
                        }
                    ) {
                        DeepExplorationContentsInfoCard(
                            deepInsightList = contentsInfoTabContentProperties.deepInsightList ?: emptyList(),
                            integrationLogList = contentsInfoTabContentProperties.integrationLogList,
                        )
                    }
                }
                // The arguments are positional: publisher, then author, then the age restriction
                // text, which falls back to an empty string when it is null.
                ContentsIntroduction(
                    contentsInfoTabContentProperties.displayPublisher,
                    contentsInfoTabContentProperties.displayAuthor,
                    contentsInfoTabContentProperties.ageRestrictionDescription ?: "",
                )
                // Null notices drop the section entirely, but an empty list is still passed on.
                contentsInfoTabContentProperties.notices?.let {
                    ContentsFullNotices(
                        notices = it,
                    )
                }
            }
        }
        // The footers sit outside the inner column, so its b11 background does not apply to them.
        ContentsHomeFooter(contentsHomeFooterProperties = contentsHomeFooterProperties)
        SeriesFooter(properties = seriesFooterProperties)
        // When the content is shorter than the screen, the weighted spacer takes the remaining
        // height and extends the b11 background to the bottom.
        Spacer(
            modifier = SeriesLargeScreenDefaults.itemModifier()
                .weight(1f)
                .background(color = seriesColor.b11)
        )
    }
}
