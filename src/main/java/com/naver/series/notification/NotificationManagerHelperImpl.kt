/*
 * Posts the notifications that NotificationFactoryImpl builds and creates the channels they are
 * sent on. Purchase and contents notifications use fixed ids, so each new one replaces the
 * previous one of its kind. Push notifications get a time-based id and are paired with a group
 * summary under a separate id. createChannels must run first, because a notification posted to a
 * channel that does not exist is not shown.
 */
package com.naver.series.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.naver.series.R
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.notification.NotificationChannelType
import com.naver.series.core.notification.NotificationManagerHelper
import com.naver.series.data.model.network.purchase.PurchasePromotionResponse
import com.naver.series.data.model.network.push.PushPayloadResponse
import java.util.Date
import timber.log.Timber

object NotificationManagerHelperImpl : NotificationManagerHelper {

    override fun showPurchaseNotification(
        context: Context,
        purchase: PurchasePromotionResponse,
        activityIntent: Intent
    ) {
        // Purchase title and body must be non-null; !! throws a NullPointerException otherwise.
        NotificationManagerCompat.from(context).notify(
            500,
            NotificationFactoryImpl.createIntentNotification(
                context,
                purchase.title!!,
                purchase.body!!,
                activityIntent
            )
        )
    }

    override fun showContentNotification(
        context: Context,
        title: String,
        contentsNo: Int
    ) {
        NotificationManagerCompat.from(context).notify(
            1,
            NotificationFactoryImpl.createContentsNotification(
                context,
                title,
                contentsNo
            )
        )
    }

    fun createChannels(context: Context) {
        createChannel(context, NotificationChannelType.NORMAL)
        createChannel(context, NotificationChannelType.DOWNLOAD)
        createChannel(context, NotificationChannelType.INFO)
        // Logs only whether a push token is stored, never the token itself.
        Timber.d("fcm token : ${if (SeriesPreference.pushToken.isNullOrEmpty()) "empty" else "present"}")
    }

    private fun createChannel(context: Context, channelType: NotificationChannelType) {

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            channelType.id,
            context.getString(channelType.nameId),
            channelType.importance
        )
        // Descriptions appear in the system channel settings. Calling createNotificationChannel
        // again for an existing id updates the name and description but keeps the channel's
        // importance.
        when (channelType) {
            NotificationChannelType.NORMAL -> channel.description = "시리즈 푸시 알림 입니다."
            NotificationChannelType.DOWNLOAD -> channel.description = "다운로드 상태입니다."
            NotificationChannelType.INFO -> channel.description =
                context.getString(R.string.notification_channel_description)
        }
        notificationManager.createNotificationChannel(channel)
    }

    fun showPushNotification(context: Context, result: PushPayloadResponse) {
        NotificationManagerCompat.from(context).run {
            // The push is posted before its summary. Both take their group from result.advertise,
            // so pushes of the same kind collapse under one summary.
            notify(
                nextNotificationId(),
                NotificationFactoryImpl.createPushNotification(context, result, true)
            )
            notify(
                GroupType.resolveContainerId(result.advertise),
                NotificationFactoryImpl.createSummaryNotification(context, result)
            )
        }
    }

    private fun nextNotificationId(): Int {
        // For the positive clock, the remainder stays between 0 and Int.MAX_VALUE - 1, so toInt
        // never wraps.
        return (Date().time % Int.MAX_VALUE).toInt()
    }
}
