/*
 * Renders ContentsTicketDailyFree once with a fixed DailyFreePromotionModel. Its DailyIssue is in
 * the PARTICIPATED state for UseType.BUY and has an empty message list. Its DailySpecial was
 * neither issued nor participated.
 */
package com.naver.series.feature.contents.home.single.ui.ticket

import androidx.compose.runtime.Composable
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.contentshome.DailyFreePromotionModel
import com.naver.series.domain.model.contentshome.DailyIssue
import com.naver.series.domain.model.contentshome.DailyIssueStateType
import com.naver.series.domain.model.contentshome.DailySpecial
import com.naver.series.domain.model.contentshome.DailyWelcome

/**
 * Composable lambda singletons for ContentsTicketDailyFree.
 */

internal object ComposableSingletonsContentsTicketDailyFree {
  /**
   * The leading 3 and the unit label are passed to ContentsTicketDailyFreeProperties by position,
   * and both trailing callbacks are empty lambdas, so taps do nothing.
   */
  private val dailyFreeTicketLambda: @Composable () -> kotlin.Unit = {
    val dailyFree = DailyFreePromotionModel(DailyIssue(
        0,
        1,
        UseType.BUY,
        7,
        null,
        listOf(),
        true,
        3,
        DailyIssueStateType.PARTICIPATED
    ), DailyWelcome(
        0,
        1,
        UseType.BUY
    ), DailySpecial(
        issued = 0,
        participated = false
    ))
    val properties = ContentsTicketDailyFreeProperties(
      3,
      dailyFree,
      "권",
      {
      },
      {
      },
    ) 
    ContentsTicketDailyFree(properties)
  }
}
