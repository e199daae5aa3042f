/*
 * Shows the ticket section of the contents home, but only when promotionModel is present: a
 * summary ticket row that toggles an expandable list of detail rows, then a divider. Expansion is
 * local saveable state flipped by tapping the summary row. While expanded, one detail row appears
 * for each non-null promotion, in the order daily free, hourly free, rewarded video. Clicks are
 * passed up through callbacks and triggerEvent calls; this composable takes no action itself
 * beyond toggling expansion.
 */
package com.naver.series.feature.contents.home.single.ui.ticket

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.extension.kotlin.intOrZero
import com.naver.series.feature.contents.home.uistate.ContentsHomeEventType

@Composable
fun ContentsTicket(
    properties: ContentsTicketProperties,
) =
    properties.run {
        // A null promotionModel ends the run block early, so nothing is drawn at all, not even the
        // divider.
        val promotion = properties.promotionModel ?: return@run
        val dailyFreePromotion = promotion.dailyFree
        // Any null along dailyFree, dailyIssue or isStartable counts as not startable.
        val isDailyIssueStartable = dailyFreePromotion?.dailyIssue?.isStartable ?: false
        val hourlyFreePromotion = promotion.hourlyFree
        val rewardedVideoState = promotion.advertisementReward

        // Starts collapsed, and rememberSaveable keeps the toggle across recomposition and
        // saved-state restoration.
        val isExpanded = rememberSaveable { mutableStateOf(false) }

        Column {
            // hasTicketDetails is true when at least one of the three promotions exists. The start
            // callback reaches startDailyFree only when the whole chain down to ticketSequence is
            // non-null; otherwise the click does nothing.
            ContentsDefaultTicket(
                properties = ContentsDefaultTicketProperties(
                    showTicketDetails = isExpanded.value,
                    hasTicketDetails = listOf(
                        dailyFreePromotion,
                        hourlyFreePromotion,
                        rewardedVideoState
                    ).any { it != null },
                    totalTicketCount = (promotion.totalTicketCount).intOrZero(),
                    canStartDailyFree = isDailyIssueStartable,
                    onClickTicket = { isExpanded.value = !isExpanded.value },
                    onClickStartDailyFree = {
                        dailyFreePromotion?.dailyIssue?.ticketSequence?.let { ticketSequence ->
                            startDailyFree(
                                ticketSequence
                            )
                        }
                    }
                )
            )
            // Detail rows exist only while expanded, and each one also requires its own promotion
            // to be non-null.
            if (isExpanded.value) {
                Spacer(modifier = Modifier.height(2.dp))
                dailyFreePromotion?.let { dailyFree ->
                    ContentsTicketDailyFree(
                        properties = ContentsTicketDailyFreeProperties(
                            userDailyFreeTicketCount = (promotion.userDailyFreeTicketCount).intOrZero(),
                            dailyFree = dailyFree,
                            volumeSuffix = volumeSuffix,
                            onClickStopDailyFree = showStopDailyFreeDialog,
                            onClickInfo = {
                                dailyFree.dailyIssue?.let {
                                    // The dialog event carries the dailyIssue itself. If
                                    // dailyIssue is null, the info tap does nothing.
                                    triggerEvent(
                                        ContentsHomeEventType.ShowDailyFreeInfoDialog(it)
                                    )
                                }
                            }
                        )
                    )
                }
                hourlyFreePromotion?.let { hourlyFreePromotionModel ->
                    ContentsTicketHourlyFree(
                        properties = ContentsTicketHourlyFreeProperties(
                            hourlyFreeState = hourlyFreePromotionModel,
                            serviceType = serviceType,
                            onClickInfo = {
                                hourlyFreeNotice?.let {
                                    // Unqualified names such as hourlyFreeNotice and triggerEvent
                                    // are resolved on properties first, because properties is the
                                    // run receiver. A null notice means the tap opens no dialog.
                                    triggerEvent(
                                        ContentsHomeEventType.ShowHourlyFreeInfoDialog(it)
                                    )
                                }
                            }
                        )
                    )
                }
                // Same pattern as the hourly row: the info tap raises an event only when
                // rewardedAdvertisementNotice is non-null.
                rewardedVideoState?.let {
                    ContentsTicketRewardedVideo(
                        ContentsTicketRewardedVideoProperties(
                            rewardedVideo = it,
                            onClickInfo = {
                                rewardedAdvertisementNotice?.let { notice ->
                                    triggerEvent(
                                        ContentsHomeEventType.ShowRewardedAdvertisementInfoDialog(
                                            notice
                                        )
                                    )
                                }
                            }
                        )
                    )
                }
            }
            // Drawn whether the section is collapsed or expanded, as long as promotionModel was
            // present.
            Divider(
                thickness = 5.dp,
                color = LocalSeriesColor.current.b10
            )
        }
    }
