/*
 * Renders recommended AirsCrm cards as a horizontal pager inside a width-measuring box, choosing a
 * fixed page width so that one card fills the row or several cards share it. Each page picks its
 * composable by AirsCrm variant. Pass payback cards go to PassPaybackContents. Item-to-item cards
 * go to CardContents, with click and impression handlers that log through the client logger and,
 * on click, open the contents home screen. The page count is read through updated state, so a new
 * list changes the pager without recreating its state.
 */
package com.naver.series.feature.home.recommend.airscrm

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.card.CardContents
import com.naver.series.common.ui.compose.component.card.CardContentsProperties
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomRightBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomLeftBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.extension.consumeNestedScroll
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.domain.model.contents.agerestriction.isAppointedRestriction
import com.naver.series.domain.model.recommend.AirsCrm
import com.naver.series.extension.android.startActivity
import com.naver.series.navigator.IntentProvider

@Composable
fun AirsCrmCardList(
    properties: AirsCrmCardListProperties,
) {
    // Navigator and logger come from composition locals, and the click and impression lambdas
    // below capture them.
    val navigator = LocalNavigator.current
    val clientLogger = LocalClientLogger.current
    // Padding and peek width each pick between two dp values via legacyGetBySW600dp. The pager's
    // content padding is built from the same two values, so the width math below subtracts this
    // padding.
    val paddingHorizontal = legacyGetBySW600dp(16.dp, 24.dp)
    val nextContentsWidth = legacyGetBySW600dp(22.dp, 14.dp)
    val dividerWidth = 8.dp
    // Sets how many cards share a row when there is more than one card. It comes from a resource,
    // so it can differ by configuration.
    val spanCount = integerResource(R.integer.event_item_span_count)
    // One divider width is reserved per span. For example, with a 360dp width, 16dp padding, 22dp
    // peek and spanCount 2, this is 16dp and each page is (360 - 16 - 22 - 16) / 2 = 153dp. With a
    // single card the page is 360 - 32 = 328dp.
    val totalDividerWidth = spanCount * dividerWidth

    // rememberUpdatedState keeps this pointing at the latest properties.list across
    // recompositions, while the pager state below is remembered only once.
    val cardList by rememberUpdatedState(properties.list)

    // The pager reads pageCount as a lambda, so it sees the current cardList size each time. An
    // empty list gives zero pages.
    val pagerState = rememberPagerState(
        pageCount = { cardList.size },
    )

    // BoxWithConstraints exposes maxWidth, the incoming width from which the page width is
    // derived.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .consumeNestedScroll(),
    ) {

        // A single card fills the width; otherwise spanCount cards share it, leaving a peek of the next one.
        val cardListPagerWidth =
            if (cardList.size == 1) maxWidth - (paddingHorizontal * 2)
            else (maxWidth - paddingHorizontal - nextContentsWidth - totalDividerWidth) / spanCount

        // The multi-card formula subtracts this padding only once, because the next card's peek
        // width stands in for the trailing side.
        val cardListPaddingValues = PaddingValues(
            horizontal = legacyGetBySW600dp(16.dp, 24.dp),
            vertical = 0.dp
        )

        // Pages have a fixed width and 8dp spacing, and two pages beyond the viewport stay
        // composed. The pager is at least 108dp tall even if a page draws nothing.
        HorizontalPager(
            modifier = Modifier.defaultMinSize(minHeight = 108.dp),
            state = pagerState,
            contentPadding = cardListPaddingValues,
            pageSize = PageSize.Fixed(cardListPagerWidth),
            pageSpacing = dividerWidth,
            beyondViewportPageCount = 2
        ) { page ->
            val uiState = cardList[page]
            // Only the two handled variants draw anything; any other AirsCrm leaves its page
            // empty.
            when (val airsCrm = uiState.airsCrm) {
                is AirsCrm.PassPayback -> {
                    // The thumbnail's second argument is true only when the user is not adult
                    // certified and the contents has an appointed age restriction. The
                    // item-to-item branch builds it the same way.
                    val contents = airsCrm.contents
                    // Contents fields plus the AirsCrm texts, participation status and reward type
                    // are passed positionally. No click or impression lambdas are given here, only
                    // the integration log list.
                    PassPaybackContents(
                        PassPaybackContentsProperties(
                            contents.contentsNo,
                            contents.title,
                            airsCrm.title,
                            airsCrm.description,
                            airsCrm.body,
                            contents.ageRestriction,
                            contents.stateBadge,
                            SeriesThumbnailProperties(
                                contents.thumbnail,
                                !uiState.isAdultCertified && contents.ageRestriction.isAppointedRestriction,
                                contents.propertyBadgeList.toThumbnailTopLeftBadge(),
                                bottomLeftBadge = contents.extraBadgeList.toThumbnailBottomLeftBadge(),
                                bottomRightBadge = contents.rightBottomBadgeList.toThumbnailBottomRightBadge(),
                            ),
                            airsCrm.participationStatus,
                            airsCrm.mlCrmRewardType,
                            contents.integrationLogList,
                        ),
                    )
                }
                is AirsCrm.ResponsiveItemToItem -> {
                    val contents = airsCrm.contents
                    // Context is read inside the page so the click handler can build and start the
                    // intent.
                    val context = LocalContext.current
                    CardContents(
                        CardContentsProperties(
                            contents.contentsNo,
                            contents.title,
                            airsCrm.title,
                            airsCrm.description,
                            contents.ageRestriction,
                            contents.stateBadge,
                            contents.serviceType,
                            contents.displayAuthorName,
                            SeriesThumbnailProperties(
                                contents.thumbnail,
                                !uiState.isAdultCertified && contents.ageRestriction.isAppointedRestriction,
                                contents.propertyBadgeList.toThumbnailTopLeftBadge(),
                                bottomLeftBadge = contents.extraBadgeList.toThumbnailBottomLeftBadge(),
                                bottomRightBadge = contents.rightBottomBadgeList.toThumbnailBottomRightBadge(),
                            ),
                            {
                                // The click is logged before navigation, using the same area and
                                // element names as the impression.
                                clientLogger.onClick(
                                    areaName = "RESPONSIVE_ITEM_TO_ITEM",
                                    elementName = "ITEM",
                                    integrationLogList = contents.integrationLogList,
                                )
                                // Opens the contents home screen, passing the contents number
                                // under the contentsNo extra.
                                navigator.getIntent(context, IntentProvider.UniqueName.CONTENTS_HOME)
                                    .putExtra("contentsNo", contents.contentsNo)
                                    .startActivity(context)
                            },
                            {
                                // Runs whenever CardContents invokes its impression callback; it
                                // only logs and does not navigate.
                                clientLogger.onImpression(
                                    areaName = "RESPONSIVE_ITEM_TO_ITEM",
                                    elementName = "ITEM",
                                    integrationLogList = contents.integrationLogList,
                                )
                            },
                        ),
                    )
                }
                else -> Unit
            }
        }
    }
}
