/*
 * Holds four fixed composable lambdas that each call PreviewTicket with a different mix of its two
 * leading flags, ticket count and last flag, so that several ticket states can be rendered without
 * live data.
 */
package com.naver.series.feature.contents.home.single.ui.ticket

import androidx.compose.runtime.Composable

/**
 * Composable lambda singletons for ContentsDefaultTicket.
 */

internal object ComposableSingletonsContentsDefaultTicket {
  private val ticketLambdaWithDefaults: @Composable () -> kotlin.Unit = {
    PreviewTicket(false, true, 3, true)
  }
  private val ticketLambdaAt140: @Composable () -> kotlin.Unit = {
    PreviewTicket(true, true, 3, true)
  }
  /**
   * This is the only case here with a total ticket count of zero, and it also turns the second
   * flag off.
   */
  private val ticketLambdaAt153: @Composable () -> kotlin.Unit = {
    PreviewTicket(false, false, totalTicketCount = 0, true)
  }
  private val ticketLambdaAt166: @Composable () -> kotlin.Unit = {
    PreviewTicket(false, true, totalTicketCount = 3, false)
  }
}
