/*
 * A null event counts as completed; otherwise the result is true only if getContentIfNotHandled
 * returns a context in PURCHASE_STATE_COMPLETED, and false when it returns null.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.extension.android.livedata.Event

internal fun isPurchaseEventCompleted(event: Event<PurchaseViewModel.PurchasingContext>?) =
    event == null ||
            event.getContentIfNotHandled()
                ?.state == PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED
