/*
 * Bundles what a ticket section receives: service type, volume suffix, optional promotion and
 * free-box notices, and three callbacks for daily-free start, stop dialog and events.
 */
package com.naver.series.feature.contents.home.single.ui.ticket

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import com.naver.series.domain.model.freebox.FreeBoxNotice

data class ContentsTicketProperties(
    val serviceType: ServiceType,
    val volumeSuffix: String,
    val promotionModel: ContentsHomePromotion?,
    val hourlyFreeNotice: FreeBoxNotice?,
    val rewardedAdvertisementNotice: FreeBoxNotice?,
    val startDailyFree: (Any) -> Unit,
    val showStopDailyFreeDialog: () -> Unit,
    val triggerEvent: (Any) -> Unit
)
