/*
 * Enumerates the notification channels, each pairing a fixed channel id with a string resource for
 * its visible name and a NotificationManager importance; download uses low importance, info high.
 */
package com.naver.series.core.notification

import android.app.NotificationManager
import androidx.annotation.StringRes

enum class NotificationChannelType(
    val id: String,
    @StringRes val nameId: Int,
    val importance: Int
) {
    NORMAL("series_push_channel", R.string.notification_channel_normal, NotificationManager.IMPORTANCE_DEFAULT),
    DOWNLOAD("series_download_channel", R.string.notification_channel_download, NotificationManager.IMPORTANCE_LOW),
    INFO("series_info_channel", R.string.notification_channel_info, NotificationManager.IMPORTANCE_HIGH)
}
