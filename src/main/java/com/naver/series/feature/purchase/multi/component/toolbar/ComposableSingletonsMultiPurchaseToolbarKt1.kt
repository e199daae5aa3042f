package com.naver.series.feature.purchase.multi.component.toolbar

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource

internal object ComposableSingletonsMultiPurchaseToolbarKt1 {
  /**
   * Stacks both toolbars in one Column so they render together.
   */
  val toolbars: @Composable () -> Unit = {
    Column {
      // The paid toolbar pairs the true flag with a non-null onClickAction.
      MultiPurchaseToolbar(
        stringResource(com.naver.series.feature.purchase.multi.R.string.title_paid_multi_purchase),
        onClickBack = { },
        stringResource(com.naver.series.feature.purchase.multi.R.string.dialog_multi_purchase_info_title),
        stringArrayResource(com.naver.series.feature.purchase.multi.R.array.dialog_multi_purchase_info_message).toList(),
        true,
        onClickAction = { },
      )
      // The free toolbar passes false and a null onClickAction, the opposite pairing to the paid
      // toolbar above.
      MultiPurchaseToolbar(
        stringResource(com.naver.series.feature.purchase.multi.R.string.title_free_multi_purchase),
        onClickBack = { },
        stringResource(com.naver.series.feature.purchase.multi.R.string.dialog_free_multi_purchase_info_title),
        stringArrayResource(com.naver.series.feature.purchase.multi.R.array.dialog_free_multi_purchase_info_message).toList(),
        false,
        onClickAction = null,
      )
    }
  }
}
