/*
 * buildNotification starts from a builder shared by every state: the download channel, small icon,
 * color and a tap that opens the download list. It then adds the part for the state: an ongoing
 * progress bar, an auto-cancelling completed title, or an incomplete title with a retry action
 * sent to DownloadNotificationBroadCastReceiver. navigator is field-injected after construction
 * and must be set before the first build.
 */
package com.naver.series.common.download.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.naver.series.common.ui.R
import com.naver.series.core.notification.NotificationChannelType
import com.naver.series.domain.model.download.DownloadNotificationState
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import javax.inject.Inject

/**
 * Builds the per-contents download notification: progress while volumes are left, a summary when
 * all succeeded, and a retry action when some failed.
 */
class DownloadNotificationFactory @Inject constructor() {

    /**
     * Reading this before injection throws, but downloadListIntent reads it inside runCatching, so
     * the notification then simply has no tap action.
     */
    @Inject
    lateinit var navigator: Navigator

    fun buildNotification(context: Context, state: DownloadNotificationState): Notification {
        val builder = NotificationCompat.Builder(context, NotificationChannelType.DOWNLOAD.id)
            .setSmallIcon(R.drawable.ic_noti_small)
            .setColor(ContextCompat.getColor(context, R.color.notification_color))
            .setContentIntent(downloadListIntent(context, state.contentsNo))

        // Example: succeed 3 of total 10 shows "3/10" with a determinate bar at 3 of 10;
        // setOngoing keeps it from being swiped away while running.
        when (state) {
            is DownloadNotificationState.OnGoingState -> builder
                .setContentTitle(context.getString(R.string.download_notification_in_progress))
                .setContentText("${state.succeed}/${state.total}")
                .setProgress(state.total, state.succeed, false)
                .setOngoing(true)

            is DownloadNotificationState.CompletedState -> builder
                .setContentTitle(context.getString(R.string.download_notification_completed, state.succeed))
                .setAutoCancel(true)

            is DownloadNotificationState.IncompleteState -> builder
                .setContentTitle(context.getString(R.string.download_notification_incomplete, state.succeed, state.failure))
                .setAutoCancel(true)
                .addAction(
                    0,
                    context.getString(R.string.download_notification_retry),
                    DownloadNotificationBroadCastReceiver.retryIntent(
                        context,
                        state.contentsNo,
                        state.sessionStartReqId,
                        state.sessionEndReqId,
                    ),
                )
        }
        return builder.build()
    }

    /**
     * Returns null when the navigator cannot give the download list intent; setContentIntent then
     * leaves the notification without a tap action.
     */
    private fun downloadListIntent(context: Context, contentsNo: Int): PendingIntent? =
        runCatching { navigator.getIntent(context, IntentProvider.UniqueName.DOWNLOAD_LIST) }
            .getOrNull()
            ?.let {
                // The activity is started from a notification, outside any activity task, so it
                // needs a new task.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Request code contentsNo keeps each contents' tap intent apart from the others.
                PendingIntent.getActivity(
                    context,
                    contentsNo,
                    it,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            }
}
