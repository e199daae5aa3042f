/*
 * Defines the app's notification channels, each pairing a channel id with a string resource for
 * its name and a NotificationManager importance level.
 */
package com.naver.series.notification

import android.app.NotificationManager
import com.naver.series.R

enum class NotificationChannelType(
    val id: String,
    val nameId: Int,
    val importance: Int
) {
    NORMAL(
        id = "series_push_channel",
        nameId = R.string.notification_channel_normal,
        importance = NotificationManager.IMPORTANCE_DEFAULT
    ),
    /**
     * Notifications on this low-importance channel make no sound, unlike NORMAL and INFO.
     */
    DOWNLOAD(
        id = "series_download_channel",
        nameId = R.string.notification_channel_download,
        importance = NotificationManager.IMPORTANCE_LOW
    ),
    INFO(
        id = "series_info_channel",
        nameId = R.string.notification_channel_info,
        importance = NotificationManager.IMPORTANCE_HIGH
    )
}
