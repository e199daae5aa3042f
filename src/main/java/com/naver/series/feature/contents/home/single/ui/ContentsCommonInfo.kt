/*
 * Renders the shared information block of a single content's home screen from one
 * ContentsCommonInfoProperties bundle. ContentsInfo is always drawn first. The section below it
 * depends on the UI state: an offline notice, a non-service notice for premium series, or else the
 * notice, price, time-deal and ticket sections in that order. Callbacks in the properties are
 * handed straight to the child composables, so all user actions go back to the caller.
 */
package com.naver.series.feature.contents.home.single.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.contents.home.common.contents.ContentsInfo
import com.naver.series.feature.contents.home.common.contents.ContentsInfoProperties
import com.naver.series.feature.contents.home.common.nonservice.ContentsNonServiceNotice
import com.naver.series.feature.contents.home.single.ui.notice.ContentsNotice
import com.naver.series.feature.contents.home.single.ui.notice.ContentsNoticeProperties
import com.naver.series.feature.contents.home.single.ui.offline.ContentsOfflineNotice
import com.naver.series.feature.contents.home.single.ui.offline.ContentsOfflineNoticeProperties
import com.naver.series.feature.contents.home.single.ui.price.ContentsPrice
import com.naver.series.feature.contents.home.single.ui.price.ContentsPriceProperties
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import com.naver.series.feature.contents.home.single.ui.ticket.ContentsTicket
import com.naver.series.feature.contents.home.single.ui.ticket.ContentsTicketProperties
import com.naver.series.feature.contents.home.single.ui.timedeal.ContentsTimeDeal
import com.naver.series.feature.contents.home.single.ui.timedeal.ContentsTimeDealProperties

/**
 * Draws nothing at all while uiState.contents is null; otherwise lays the sections out top to
 * bottom on the b11 background inside the large-screen item modifier.
 */
@Composable
fun ContentsCommonInfo(properties: ContentsCommonInfoProperties) {
    // The early return guards every later use of contents, so the children never receive a null
    // content model.
    val contents = properties.uiState.contents ?: return

    Column(
        modifier = SeriesLargeScreenDefaults.itemModifier()
            .background(LocalSeriesColor.current.b11),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = SeriesLargeScreenDefaults.horizontalStart,
    ) {
        // Comment count and its refresh callback are passed through, so ContentsInfo can ask the
        // caller to reload the count without holding its own state.
        ContentsInfo(
            ContentsInfoProperties(
                contents = contents,
                serviceType = properties.uiState.serviceType,
                commentCount = properties.uiState.commentCount,
                refreshCommentCount = properties.refreshCommentCount
            )
        )

        // Branches are checked in order, so offlineMode wins even when isPremiumSeries is also
        // true, and the price and ticket sections appear only when neither flag is set.
        when {
            properties.uiState.offlineMode -> {
                // Offline mode offers only the reload callback, so the user's one action here is
                // to retry loading.
                ContentsOfflineNotice(
                    ContentsOfflineNoticeProperties(
                        properties.reload
                    )
                )
            }
            properties.uiState.isPremiumSeries -> {
                ContentsNonServiceNotice()
            }
            else -> {
                // The notice and its divider are added only when a notice exists; the price,
                // time-deal and ticket sections still render without one.
                properties.uiState.notice?.let { notice ->
                    ContentsNotice(
                        ContentsNoticeProperties(
                            notice = notice,
                            hasMoreNotices = properties.uiState.contents!!.hasMultipleNotices,
                            onClickNoticeMore = { moveToContentsInfoTab(properties) }
                        )
                    )

                    // The divider's start inset is picked by getBySW600dp from 16.dp and 24.dp,
                    // which indents it from the leading edge.
                    Divider(
                        modifier = Modifier.padding(
                            start = getBySW600dp(16.dp, 24.dp),
                        ),
                        thickness = 0.5.dp,
                        color = LocalSeriesColor.current.l02
                    )
                }

                ContentsPrice(
                    ContentsPriceProperties(
                        contentsSaleType = contents.contentsSaleType,
                        contentsPriceTag = contents.contentsPriceTag,
                        isInService = contents.isServiceStateOpen,
                    )
                )
                // When contents has no timeDeal, timeDealEndDate is passed as null.
                ContentsTimeDeal(
                    ContentsTimeDealProperties(
                        freeVolumeCount = contents.freeVolumeCount,
                        volumeSuffix = contents.volumeSuffix,
                        timeDealEndDate = contents.timeDeal?.endDate,
                    )
                )
                // The ticket section gets the daily-free start and stop callbacks plus the generic
                // event trigger, so its actions go through the caller.
                ContentsTicket(
                    ContentsTicketProperties(
                        serviceType = properties.uiState.serviceType,
                        volumeSuffix = contents.volumeSuffix,
                        promotionModel = properties.uiState.promotionModel,
                        hourlyFreeNotice = properties.uiState.hourlyFreeNotice,
                        rewardedAdvertisementNotice = properties.uiState.rewardedAdvertisementGuide,
                        startDailyFree = properties.startDailyFree,
                        showStopDailyFreeDialog = properties.showStopDailyFreeDialog,
                        triggerEvent = properties.triggerEvent,
                    )
                )
            }
        }
    }
}

/**
 * The "more notices" click uses focusToTab with CONTENTS_INFO; it does not call moveToTab.
 */
private fun moveToContentsInfoTab(properties: ContentsCommonInfoProperties) {
    properties.focusToTab(ContentsHomeTabType.CONTENTS_INFO)
}
