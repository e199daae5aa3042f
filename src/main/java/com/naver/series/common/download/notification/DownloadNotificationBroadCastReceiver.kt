/*
 * The retry broadcast in both directions: retryIntent packs the contents number and the session's
 * request id range into an explicit intent. onReceive unpacks it, clears that contents'
 * notification and asks DrmDownloadService to download the range again.
 */
package com.naver.series.common.download.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.naver.series.common.download.DrmDownloadService
import dagger.hilt.android.AndroidEntryPoint

/**
 * Handles the download notification's retry action: the notification (posted under the contents
 * number) is removed and the failed range of the session is downloaded again.
 */
@AndroidEntryPoint
class DownloadNotificationBroadCastReceiver : Hilt_DownloadNotificationBroadCastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class does its injection in onReceive, so super is called before anything
        // else.
        super.onReceive(context, intent)
        val contentsNo = intent.getIntExtra(EXTRA_CONTENTS_NO, 0)
        // 0 is the default for a missing extra, so an intent without a contents number, or with
        // any other action, is ignored.
        if (contentsNo == 0 || intent.action != ACTION_RETRY_SESSION) return
        // The notification was posted under the contents number, so the same id removes it.
        NotificationManagerCompat.from(context).cancel(contentsNo)
        // Missing range extras arrive as 0L and are passed on unchanged.
        DrmDownloadService.startRetrySessionDownload(
            context,
            contentsNo,
            intent.getLongExtra(EXTRA_REQ_ID_START, 0L),
            intent.getLongExtra(EXTRA_REQ_ID_END, 0L),
        )
    }

    companion object {
        private const val ACTION_RETRY_SESSION = "com.naver.series.download.RETRY_SESSION"
        private const val EXTRA_CONTENTS_NO = "contentsNo"
        private const val EXTRA_REQ_ID_START = "startReqId"
        private const val EXTRA_REQ_ID_END = "endReqId"

        /**
         * contentsNo is also the request code, so each contents has its own PendingIntent.
         * FLAG_UPDATE_CURRENT replaces the range extras of an earlier one for the same contents.
         */
        fun retryIntent(context: Context, contentsNo: Int, startReqId: Long, endReqId: Long): PendingIntent =
            PendingIntent.getBroadcast(
                context,
                contentsNo,
                Intent(context, DownloadNotificationBroadCastReceiver::class.java)
                    .setAction(ACTION_RETRY_SESSION)
                    .putExtra(EXTRA_CONTENTS_NO, contentsNo)
                    .putExtra(EXTRA_REQ_ID_START, startReqId)
                    .putExtra(EXTRA_REQ_ID_END, endReqId),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
    }
}
