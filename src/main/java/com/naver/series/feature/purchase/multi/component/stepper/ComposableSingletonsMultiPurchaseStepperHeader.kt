/*
 * Holds a preview lambda that renders the stepper header disabled and then enabled, with no-op
 * callbacks.
 */
package com.naver.series.feature.purchase.multi.component.stepper

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMultiPurchaseStepperHeader {
  /**
   * Both calls share identical callbacks, so only the enabled flag differs.
   */
  private var previewContent: @Composable () -> Unit = {
	MultiPurchaseStepperHeader(
	  enabled = false,
	  onQuantityChanged = {},
	  onMinusClicked = {},
	  onPlusClicked = {}
	)
	MultiPurchaseStepperHeader(
	  enabled = true,
	  onQuantityChanged = {},
	  onMinusClicked = {},
	  onPlusClicked = {}
	)
  }
}
