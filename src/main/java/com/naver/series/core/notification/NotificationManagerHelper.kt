/*
 * Declares how notifications are posted: one for a purchase promotion, which also takes an
 * activity intent, and one for a content given its title and number.
 */
package com.naver.series.core.notification

import android.content.Context
import android.content.Intent
import com.naver.series.data.model.network.purchase.PurchasePromotionResponse

interface NotificationManagerHelper {

    fun showPurchaseNotification(context: Context, purchase: PurchasePromotionResponse, activityIntent: Intent)

    fun showContentNotification(context: Context, title: String, contentsNo: Int)
}
