/*
 * Tells whether a purchase event counts as completed for the viewer.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.extension.android.livedata.Event

/**
 * A null event returns true, as does an event whose peeked state is PURCHASE_STATE_COMPLETED.
 */
internal fun isContentPurchaseCompleted(
    event: Event<PurchaseViewModel.PurchasingContext>?
): Boolean = event?.peekContent()?.state == PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED
    || event == null
