/*
 * Posts the app's system notifications, each built by NotificationFactory and handed to
 * NotificationManagerCompat. init registers the channels, which on Android 8.0 and later must
 * exist before a notification posted to them can be shown. For a push, remote config decides two
 * things: whether the title is tracked, which sends an analytics impression and is passed to the
 * factory, and whether content is hidden. On Android 7.0 and later, a group container notification
 * is posted after each push.
 */
package com.naver.series.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.R
import com.naver.series.analytics.sendImpTrackingPush
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.data.model.purchase.PurchasePromotionResult
import com.naver.series.extension.getNotificationContentType
import com.naver.series.extension.getTrackingNotificationList
import com.naver.series.notification.model.PushPayload
import java.util.Date
import java.util.concurrent.ExecutionException
import timber.log.Timber

class NotificationManagerHelper {

    companion object {

        /**
         * Only runs on API 26 and later; earlier versions do nothing. The channel takes its id,
         * name resource and importance from the type. NORMAL, DOWNLOAD and INFO get a description,
         * and any other type is created without one. Creating an id that already exists only
         * updates its name and description, so repeated calls do not fail.
         */
        fun createChannel(context: Context, type: NotificationChannelType) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                val channel = NotificationChannel(type.id, context.getString(type.nameId), type.importance)

                when (type) {
                    NotificationChannelType.NORMAL -> channel.description = "시리즈 푸시 알림 입니다."
                    NotificationChannelType.DOWNLOAD -> channel.description = "다운로드 상태입니다."
                    NotificationChannelType.INFO -> channel.description = context.getString(R.string.notification_channel_description)
                    else -> {}
                }

                manager.createNotificationChannel(channel)
            }
        }

        /**
         * The current time in milliseconds modulo Int.MAX_VALUE, so the result fits in an Int: a
         * time of 2,147,483,650 gives 3. Two pushes in the same millisecond get the same id, and
         * the later one replaces the earlier.
         */
        val notificationId: Int
            get() = when(val id = Date().time % Int.MAX_VALUE) {
                in Int.MIN_VALUE..Int.MAX_VALUE -> id.toInt()
                else -> 0
            }

        /**
         * Read from remote config on every access; true only when the content type value is
         * exactly "hidden".
         */
        private val isHiddenContentType: Boolean
            get() {
                val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                return firebaseRemoteConfig.getNotificationContentType() == "hidden"
            }

        /**
         * The title is trimmed before the lookup, so surrounding spaces do not affect the match
         * against the remote-config list.
         */
        private fun isTrackingNotification(result: PushPayload): Boolean {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            return firebaseRemoteConfig.getTrackingNotificationList().contains(result.title.trim())
        }

        /**
         * Creates all three channels and logs only whether a push token is stored, never the token
         * itself.
         */
        fun init(context: Context) {
            createChannel(context, NotificationChannelType.NORMAL)
            createChannel(context, NotificationChannelType.DOWNLOAD)
            createChannel(context, NotificationChannelType.INFO)
            Timber.d("fcm token : ${if (SeriesPreference.getPushToken().isNullOrEmpty()) "none" else "present"}")
        }

        /**
         * The order is fixed. A tracked title first sends an impression event with the current
         * content type. Next, the item notification is posted under a new time-based id. On API 24
         * and later, the group container is then posted under an id chosen by the advertise flag,
         * so each new push reposts the container for its kind.
         */
        @Throws(InterruptedException::class, ExecutionException::class)
        fun notifyPushMessage(context: Context, result: PushPayload) {
            val notificationManager = NotificationManagerCompat.from(context)
            val isGroupedForGreaterThanApiLevel = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

            val isTrackingNotification = isTrackingNotification(result)
            if (isTrackingNotification) {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                firebaseAnalytics.sendImpTrackingPush(result.title, firebaseRemoteConfig.getNotificationContentType())
            }

            val notificationId = notificationId

            notificationManager.notify(
                notificationId,
                NotificationFactory.createNormalNotification(
                    context,
                    result,
                    isGroupedForGreaterThanApiLevel,
                    isTrackingNotification,
                    isHiddenContentType
                )
            )

            if (isGroupedForGreaterThanApiLevel) {
                notificationManager.notify(
                    GroupType.groupContainerId(result.advertise),
                    NotificationFactory.createGroupContainerNotification(context, result)
                )
            }
        }

        /**
         * Uses fixed id 1, the same as notifyLackOfStorageSpace, so a newer notification from
         * either method replaces the one showing under that id.
         */
        fun notifyMultiPurchaseComplete(context: Context, title: String, contentsNo: Int) {
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.notify(
                1,
                NotificationFactory.createMultiPurchaseLocalNoti(
                    context,
                    title,
                    contentsNo
                )
            )
        }

        /**
         * Posts under fixed id 500, so a new promotion replaces the previous one. Title and body
         * must both be non-null, or the !! throws NullPointerException before anything is posted.
         */
        fun notifyPurchaseNotification(context: Context, purchase: PurchasePromotionResult) {
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.notify(
                500,
                NotificationFactory.createPurchasePromotionLocalNoti(
                    context,
                    purchase.title!!,
                    purchase.body!!
                )
            )
        }

        /**
         * Fixed id 1, shared with notifyMultiPurchaseComplete.
         */
        fun notifyLackOfStorageSpace(context: Context) {
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.notify(
                1,
                NotificationFactory.createLackOfStorageNotification(context)
            )
        }
    }
}
