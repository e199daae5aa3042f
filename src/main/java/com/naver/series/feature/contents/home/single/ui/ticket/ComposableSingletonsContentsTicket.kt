/*
 * Renders one fully populated ContentsTicket from hard-coded promotion data. A daily free model,
 * an hourly free model and an advertisement reward are packed into a ContentsHomePromotion. That
 * promotion then goes into ContentsTicketProperties together with two FreeBoxNotice entries and
 * three callbacks. Each callback forwards to a private function that just returns Unit, so no
 * interaction in this rendering has any effect. The object keeps no state beyond the lambda
 * itself.
 */
package com.naver.series.feature.contents.home.single.ui.ticket

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import com.naver.series.domain.model.contentshome.DailyFreePromotionModel
import com.naver.series.domain.model.contentshome.DailyIssue
import com.naver.series.domain.model.contentshome.DailyIssueStateType
import com.naver.series.domain.model.contentshome.DailyWelcome
import com.naver.series.domain.model.contentshome.HourlyFreePromotionModel
import com.naver.series.domain.model.freebox.FreeBoxNotice
import com.naver.series.feature.contents.home.uistate.ContentsHomeEventType

/**
 * Composable lambda singletons for ContentsTicket.
 */

internal object ComposableSingletonsContentsTicket {
  /**
   * All models are built anew each time the lambda runs. ContentsHomePromotion takes its arguments
   * by position, and only the first, fourth, sixth (10) and eleventh slots are filled, with the
   * rest null. The DailyIssue and DailyWelcome both use UseType.LEND, and the issue is STARTABLE.
   */
  private val ticketLambda: @Composable () -> kotlin.Unit = {
    val dailyFree = DailyFreePromotionModel(DailyIssue(
        0,
        1,
        UseType.LEND,
        85,
        null,
        listOf(
          "message1",
          "message2",
          "message3"
        ),
        false,
        13,
        DailyIssueStateType.STARTABLE
    ), DailyWelcome(
        0,
        1,
        UseType.LEND
    ), null)
    val hourlyFree = HourlyFreePromotionModel(
          comicTicketCount = 5,
          novelTicketCount = 6,
          remainTime = "",
          rewardFreeBoxTicketCountImmediately = 4,
          hour = 6,
          dayOfWeek = 0
    )
    val reward = ContentsHomePromotion.AdvertisementReward(
          advertisementRewardCount = 5,
          customMessage = null,
          tokenDailyLimitCount = 4
    )
    val promotion = ContentsHomePromotion(dailyFree, null, null, hourlyFree, null, 10, null, null, null, null, reward)
    val hourlyFreeNotice = FreeBoxNotice(
          title = "프리패스",
          messages = listOf(
              "message1",
              "message2",
              "message3"
    ))
    val adNotice = FreeBoxNotice(
          title = "광고보고무료",
          messages = listOf(
              "message1",
              "message2",
              "message3"
    ))
    val properties = ContentsTicketProperties(
      ServiceType.NOVEL,
      "권",
      promotion,
      hourlyFreeNotice,
      adNotice,
      { onPointSelected(it) },
      { onCloseClick() },
      { onEventReceived(it) },
    ) 
    ContentsTicket(properties)
  }
  /**
   * Receives the Long passed to the point-selection callback and discards it.
   */
  private fun onPointSelected(value: Long): kotlin.Unit {
  return kotlin.Unit
}
  /**
   * Close clicks from ContentsTicket end here and return Unit with no side effects.
   */
  private fun onCloseClick(): kotlin.Unit {
  return kotlin.Unit
}
  /**
   * Accepts any ContentsHomeEventType and ignores it, so events raised by ContentsTicket go
   * nowhere.
   */
  private fun onEventReceived(it: ContentsHomeEventType): kotlin.Unit {
  return kotlin.Unit
}
}
