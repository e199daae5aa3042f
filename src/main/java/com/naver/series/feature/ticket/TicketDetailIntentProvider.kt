/*
 * Registered as an IntentProvider service. Under TICKET_DETAIL it builds a plain Intent for
 * TicketDetailActivity with no extras.
 */
package com.naver.series.feature.ticket

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class TicketDetailIntentProvider : IntentProvider {
    override val uniqueName = IntentProvider.UniqueName.TICKET_DETAIL

    override fun getIntent(context: Context) = Intent(context, TicketDetailActivity::class.java)
}
