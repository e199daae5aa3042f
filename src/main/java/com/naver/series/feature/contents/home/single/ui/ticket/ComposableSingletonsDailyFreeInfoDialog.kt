/*
 * Keeps two lambdas that open DailyFreeInfoDialog with the same dailyFreeMessages, one with
 * dialogType 2 and one with dialogType 1. Confirming either dialog calls a private function that
 * does nothing.
 */
package com.naver.series.feature.contents.home.single.ui.ticket

import androidx.compose.runtime.Composable

/**
 * Composable lambda singletons for DailyFreeInfoDialog.
 */

internal object ComposableSingletonsDailyFreeInfoDialog {
  private val dailyFreeInfoLambdaAt71: @Composable () -> kotlin.Unit = {
    DailyFreeInfoDialog(
      messages = dailyFreeMessages,
      dialogType = 2,
      
      onConfirmClick = { onConfirmClick() }
      
    )
  }
  private val dailyFreeInfoLambdaAt83: @Composable () -> kotlin.Unit = {
    DailyFreeInfoDialog(
      messages = dailyFreeMessages,
      dialogType = 1,
      
      onConfirmClick = { onConfirmClick() }
      
    )
  }
  /**
   * Both dialogs share this confirm handler, which only returns Unit.
   */
  private fun onConfirmClick(): kotlin.Unit {
  return kotlin.Unit
}
}
