/*
 * Bridges the view model's promotion LiveData to a new PromotionNotificationCollector, skipping
 * null values so each non-null response reaches the notification guard.
 */
package com.naver.series.common.ui.purchase

import android.content.Context
import androidx.lifecycle.asFlow
import com.naver.series.core.notification.NotificationManagerHelper
import com.naver.series.navigator.Navigator
import kotlinx.coroutines.flow.filterNotNull

class PromotionNotificationObserver(
    private val viewModel: PurchaseViewModel,
    private val notificationManagerHelper: NotificationManagerHelper,
    private val context: Context,
    private val navigator: Navigator
) {
    /**
     * Does not return on its own, since asFlow keeps collecting until the calling coroutine is
     * cancelled.
     */
    suspend fun observe() {
        viewModel.promotionLiveData
            .asFlow()
            .filterNotNull()
            .collect(
                PromotionNotificationCollector(
                    notificationManagerHelper = notificationManagerHelper,
                    context = context,
                    navigator = navigator
                )
            )
    }
}
