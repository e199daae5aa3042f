/*
 * Registered as an IntentProvider service. Under TICKET it builds a plain Intent for
 * TicketActivity with no extras.
 */
package com.naver.series.feature.ticket

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class TicketIntentProvider : IntentProvider {
    override val uniqueName = IntentProvider.UniqueName.TICKET

    override fun getIntent(context: Context) = Intent(context, TicketActivity::class.java)
}
