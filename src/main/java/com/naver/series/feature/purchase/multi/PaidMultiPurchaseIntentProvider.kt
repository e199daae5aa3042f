/*
 * Registers an IntentProvider for PAID_MULTI_PURCHASE that opens PaidMultiPurchaseActivity with
 * the paid purchase type.
 */
package com.naver.series.feature.purchase.multi

import android.content.Context
import android.content.Intent

import com.google.auto.service.AutoService
import com.naver.series.domain.model.download.MultiPurchaseType
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class PaidMultiPurchaseIntentProvider : IntentProvider {
    override val uniqueName = IntentProvider.UniqueName.PAID_MULTI_PURCHASE

    override fun getIntent(context: Context): Intent {
        // Unlike the free provider, this one sets no volumeOrderBy extra; only the purchase type
        // is passed.
        return Intent(context, PaidMultiPurchaseActivity::class.java)
            .putExtra("multiPurchaseType", MultiPurchaseType.FOR_PAID)
    }
}
