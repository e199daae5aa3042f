/*
 * Forwards the analytics events carried in a receipt validation result to Braze and AppsFlyer,
 * switching to the main dispatcher before sending any of them.
 */
package com.naver.series.common.billing

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.naver.series.common.ui.extension.sendBrazeCustomEvents
import com.naver.series.domain.model.cookie.GoogleBillingReceiptValidationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseAnalyticsSender(private val context: Context) {
    suspend fun send(validationResult: GoogleBillingReceiptValidationResult) =
        withContext(Dispatchers.Main.immediate) {
            // A null Braze list sends nothing; otherwise the whole list goes out in a single call.
            validationResult.brazeEventList?.let {
                context.sendBrazeCustomEvents(it)
            }
            // Only AppsFlyer events named af_spent_credits are logged, one call each; other events
            // in the list are dropped, and a null list logs nothing.
            validationResult.appsFlyerEventList?.filter { it.eventName == "af_spent_credits" }
                ?.forEach {
                    AppsFlyerLib.getInstance().logEvent(context, it.eventName, it.properties)
                }
        }
}
