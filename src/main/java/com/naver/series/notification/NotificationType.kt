/*
 * Declares the two notification channels, each with its channel ID, a string resource for its name
 * and a NotificationManager importance level.
 */
package com.naver.series.notification

import android.app.NotificationManager
import com.naver.series.R

enum class NotificationType(val channelId: String, val channelNameId: Int, val importance: Int) {
    NORMAL("series_push_channel", R.string.notification_channel_normal, NotificationManager.IMPORTANCE_DEFAULT),
    /**
     * Download notifications use the lower importance level.
     */
    DOWNLOAD("series_download_channel", R.string.notification_channel_download, NotificationManager.IMPORTANCE_LOW)
}
