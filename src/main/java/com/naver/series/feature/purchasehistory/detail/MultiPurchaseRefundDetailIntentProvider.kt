/*
 * Registers with AutoService as the IntentProvider for MULTI_PURCHASE_REFUND_DETAIL and returns a
 * bare intent for DetailMultiPurchaseRefundInfoActivity. Callers must add the "purchaseSequence"
 * extra, or that screen shows an error message and closes.
 */
package com.naver.series.feature.purchasehistory.detail

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class MultiPurchaseRefundDetailIntentProvider : IntentProvider {
    override val uniqueName = IntentProvider.UniqueName.MULTI_PURCHASE_REFUND_DETAIL

    override fun getIntent(context: Context): Intent =
        Intent(context, DetailMultiPurchaseRefundInfoActivity::class.java)
}
