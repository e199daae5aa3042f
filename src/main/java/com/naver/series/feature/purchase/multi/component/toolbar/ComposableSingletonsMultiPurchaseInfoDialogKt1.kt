/*
 * Holds a composable lambda that shows the multi-purchase info dialog with the paid title and a
 * fixed first line placed ahead of the paid message array; its dismiss callback does nothing.
 */
package com.naver.series.feature.purchase.multi.component.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource

internal object ComposableSingletonsMultiPurchaseInfoDialogKt1 {
  /**
   * The dialog puts spacing between entries, so the literal appears as its own paragraph above the
   * resource lines.
   */
  val paidInfoDialog: @Composable () -> Unit = {
    DownloadSelectInfoDialog(
      stringResource(com.naver.series.feature.purchase.multi.R.string.dialog_multi_purchase_info_title),
      listOf("remote text") +
        stringArrayResource(com.naver.series.feature.purchase.multi.R.array.dialog_multi_purchase_info_message).toList(),
      onDismiss = { },
    )
  }
}
