/*
 * Handles download notification actions. It reads a content number and an action code from the
 * intent, asks the injected download manager to start or cancel that content's downloads, and then
 * dismisses the matching notification. Manual and cancel actions dismiss the notification whose id
 * is the negated content number. The auto action dismisses the one with the positive id.
 */
package com.naver.series.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.naver.series.SeriesApplication
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DownloadNotificationBroadCastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var downloadManager: DownloadManager
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra reads as 0, which the check below treats as no request, so an intent
        // lacking either extra does nothing.
        val contentsNo = intent.getIntExtra(DOWNLOAD_NOTIFICATION_CONTENTSNO, 0)
        val action = intent.getIntExtra(DOWNLOAD_NOTIFICATION_ACTION, 0)
        if (contentsNo != 0 && action != 0) {
            when (action) {
                MANUAL_DOWNLOAD_ACTION -> {
                    downloadManager.addContentsDownloads(contentsNo)
                    // For contentsNo 42 this cancels notification id -42, the id used for manual
                    // and cancel notifications.
                    NotificationManagerCompat.from(SeriesApplication.get()).cancel(-contentsNo)
                }
                AUTO_DOWNLOAD_ACTION -> {
                    downloadManager.addContentsDownloads(contentsNo)
                    // Auto-download notifications use the positive content number as id, so
                    // contentsNo 42 cancels id 42.
                    NotificationManagerCompat.from(SeriesApplication.get()).cancel(contentsNo)
                }
                CANCEL_DOWNLOAD_ACTION -> {
                    downloadManager.cancelContentsDownloads(contentsNo)
                    NotificationManagerCompat.from(SeriesApplication.get()).cancel(-contentsNo)
                }
            }
        }
    }

    companion object {
        /**
         * These are intent extra keys, and the codes 1 to 3 below are the action values; any other
         * value falls through the when without effect.
         */
        const val DOWNLOAD_NOTIFICATION_CONTENTSNO = "DOWNLOAD_NOTIFICATION_CONTENTSNO"
        const val DOWNLOAD_NOTIFICATION_ACTION = "DOWNLOAD_NOTIFICATION_ACTION"
        const val MANUAL_DOWNLOAD_ACTION = 1
        const val AUTO_DOWNLOAD_ACTION = 2
        const val CANCEL_DOWNLOAD_ACTION = 3
    }
}
