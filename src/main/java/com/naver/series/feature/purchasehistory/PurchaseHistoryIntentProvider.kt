/*
 * Registered as an IntentProvider service under the PURCHASE_HISTORY unique name. It builds an
 * explicit Intent that opens PurchaseHistoryActivity from the given context.
 */
package com.naver.series.feature.purchasehistory

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class PurchaseHistoryIntentProvider : IntentProvider {
    override val uniqueName = IntentProvider.UniqueName.PURCHASE_HISTORY

    override fun getIntent(context: Context): Intent {
        return Intent(context, PurchaseHistoryActivity::class.java)
    }
}
