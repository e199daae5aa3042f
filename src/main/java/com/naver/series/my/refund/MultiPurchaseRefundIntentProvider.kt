/*
 * Registered through AutoService as the IntentProvider for MULTI_PURCHASE_REFUND, it builds an
 * explicit intent to the refund activity without extras; callers add the multiPurchaseSequence
 * extra themselves.
 */
package com.naver.series.my.refund

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class MultiPurchaseRefundIntentProvider : IntentProvider {

    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.MULTI_PURCHASE_REFUND

    override fun getIntent(context: Context): Intent {
        return Intent(context, MultiPurchaseRefundActivity::class.java)
    }

}
