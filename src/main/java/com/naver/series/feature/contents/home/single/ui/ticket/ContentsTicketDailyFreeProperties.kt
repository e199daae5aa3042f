/*
 * Holds the inputs ContentsTicketDailyFree reads: the user's ticket count, the nullable promotion,
 * the volume suffix and two tap callbacks.
 */
package com.naver.series.feature.contents.home.single.ui.ticket

import com.naver.series.domain.model.contentshome.DailyFreePromotionModel

data class ContentsTicketDailyFreeProperties(
    val userDailyFreeTicketCount: Int,
    val dailyFree: DailyFreePromotionModel?,
    val volumeSuffix: String,
    val onClickStopDailyFree: () -> Unit,
    val onClickInfo: () -> Unit,
)
