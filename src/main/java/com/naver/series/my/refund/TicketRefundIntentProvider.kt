/*
 * Registered through AutoService, this maps the TICKET_REFUND unique name to an intent that opens
 * TicketUseRefundActivity.
 */
package com.naver.series.my.refund

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class TicketRefundIntentProvider : IntentProvider {
  override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.TICKET_REFUND

  override fun getIntent(context: Context) = Intent(context, TicketUseRefundActivity::class.java)
}
