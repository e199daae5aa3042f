/*
 * Turns promotion responses into a purchase notification: emit hands each response to a guard that
 * drops incomplete ones and ones missing text, then asks the helper to post it with an activity
 * intent built by the navigator for the MAIN destination.
 */
package com.naver.series.common.ui.purchase

import android.content.Context
import com.naver.series.core.notification.NotificationManagerHelper
import com.naver.series.data.model.network.purchase.PurchasePromotionResponse
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import kotlinx.coroutines.flow.FlowCollector

class PromotionNotificationCollector(
    private val notificationManagerHelper: NotificationManagerHelper,
    private val context: Context,
    private val navigator: Navigator
) : FlowCollector<PurchasePromotionResponse> {
    override suspend fun emit(value: PurchasePromotionResponse) {
        showPromotionNotification(value)
    }

    private suspend fun showPromotionNotification(response: PurchasePromotionResponse) {
        // Both checks must pass; for example, complete = true with an empty title still returns
        // without a notification.
        if (response.complete.not()) return
        if (response.title.isNullOrEmpty() || response.body.isNullOrEmpty()) return

        notificationManagerHelper.showPurchaseNotification(
            context = context,
            purchase = response,
            activityIntent = navigator.getIntent(
                context = context,
                uniqueName = IntentProvider.UniqueName.MAIN
            )
        )
    }
}
