/*
 * Holds a composable lambda that shows the multi-purchase info dialog with the free title and the
 * free message array, in resource order. Its dismiss callback is empty, so dismissing runs no
 * code.
 */
package com.naver.series.feature.purchase.multi.component.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource

internal object ComposableSingletonsMultiPurchaseInfoDialogKt2 {
  val freeInfoDialog: @Composable () -> Unit = {
    DownloadSelectInfoDialog(
      stringResource(com.naver.series.feature.purchase.multi.R.string.dialog_free_multi_purchase_info_title),
      stringArrayResource(com.naver.series.feature.purchase.multi.R.array.dialog_free_multi_purchase_info_message).toList(),
      onDismiss = { },
    )
  }
}
