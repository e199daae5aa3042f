/*
 * Registers an IntentProvider through AutoService that maps the NPAYMENT unique name to an
 * explicit intent for NPaymentActivity, so the payment screen can be opened by that name.
 */
package com.naver.series.cookie.charge.npayment

import android.content.Context
import android.content.Intent

import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.IntentProvider.UniqueName

@AutoService(IntentProvider::class)
class NPaymentIntentProvider : IntentProvider {
    override val uniqueName: UniqueName
        get() = UniqueName.NPAYMENT

    /**
     * The intent carries no extras, so the caller must add the nPayUrl extra that the activity
     * reads.
     */
    override fun getIntent(context: Context): Intent {
        return Intent(context, NPaymentActivity::class.java)
    }
}
