/*
 * Registers with AutoService as the IntentProvider for MULTI_PURCHASE_DETAIL. It returns an intent
 * for DetailMultiPurchaseInfoActivity that carries no extras, so callers must add their own.
 */
package com.naver.series.feature.purchasehistory.detail

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class MultiPurchaseDetailIntentProvider : IntentProvider {
    override val uniqueName = IntentProvider.UniqueName.MULTI_PURCHASE_DETAIL

    override fun getIntent(context: Context): Intent =
        Intent(context, DetailMultiPurchaseInfoActivity::class.java)
}
