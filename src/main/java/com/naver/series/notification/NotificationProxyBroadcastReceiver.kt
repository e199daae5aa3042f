/*
 * Handles a tap on the body of a push notification. onReceive records the click with analytics,
 * and with Adjust when tracking info is present, and returns early if the payload is missing.
 * Otherwise it builds a back stack of the recommend home plus a comic or novel home, adds a
 * content, event or URI target chosen by targetType, and starts the whole stack. An unhandled
 * target reopens the recommend home; other errors only show a toast.
 */
package com.naver.series.notification

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.naver.series.R
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.analytics.SeriesAnalyticsHelper
import com.naver.series.common.constants.ServiceType
import com.naver.series.common.log.ApplicationClock
import com.naver.series.end.EndActivity
import com.naver.series.extension.createUriIntent
import com.naver.series.extension.toast
import com.naver.series.home.comic.ComicHomeActivity
import com.naver.series.home.model.TargetType
import com.naver.series.home.novel.NovelHomeActivity
import com.naver.series.home.novel.event.detail.EventDetailActivity
import com.naver.series.notification.model.PushPayload
import com.naver.series.recommend.RecommendHomeActivity
import java.io.IOException
import timber.log.Timber

class NotificationProxyBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (ApplicationClock.isSuspectTrigger()) Timber.tag("Trigger").w("application start by NotificationProxyBroadcastReceiver")
        val payload = intent.getParcelableExtra<PushPayload>("pushPayLoad")
        payload?.also {
            SeriesAnalyticsHelper.track(
                    context,
                    SeriesAnalyticsHelper.Action.CLICK,
                    SeriesAnalyticsHelper.Category.PUSH,
                    it
            )

            it.adjustTrackingInfo?.let { adjustMap ->
                AdjustEventHelper.pushClick(adjustMap)
            }
        } ?: run {
            // Without a payload there is nothing to open, so the receiver returns after logging
            // and starts no activity.
            Timber.tag(NOTI_PROXY_TAG).e(PayloadException(null, NullPointerException("targetKey is null, payload")))
            return
        }

        try {
            // The home activities are queued first, so Back from the target passes through them.
            val backStack = buildBackStack(context, payload.serviceType)

            payload.targetType
                    ?.apply {
                        when(this) {
                            TargetType.CONTENTS -> {
                                // A targetKey that is null or not an Int, e.g. "abc", gives null
                                // and is logged, leaving only the home stack to start.
                                val contentsNo = payload.targetKey?.toIntOrNull()
                                contentsNo?.also { no ->
                                    if (backStack.addNextIntent(EndActivity.createActivityIntent(context, no)) == null) {
                                        Timber.tag(NOTI_PROXY_TAG).e(PayloadException(payload, IOException("contentsNo is 0")))
                                    }
                                } ?: run {
                                    Timber.tag(NOTI_PROXY_TAG).e(PayloadException(payload, IOException("contentsNo is 0")))
                                }
                            }
                            TargetType.EVENT -> {
                                // Event keys are parsed as Long, while content numbers are parsed
                                // as Int.
                                payload.targetKey?.toLongOrNull()?.also { pk ->
                                    if (backStack.addNextIntent(EventDetailActivity.createSingleEventIntent(context, pk, payload.userId)) == null) {
                                        Timber.tag(NOTI_PROXY_TAG).e(PayloadException(payload, IOException("eventNo is 0")))
                                    }
                                } ?: run {
                                    Timber.tag(NOTI_PROXY_TAG).e(PayloadException(payload, IOException("eventNo is 0")))
                                }
                            }
                            TargetType.URISCHEME -> {
                                // If no activity resolves this intent, startActivities throws
                                // ActivityNotFoundException and the first catch handles it.
                                backStack.addNextIntent(context.createUriIntent(payload.targetKey))
                            }
                            else -> {
                            }
                        }
                    }?:run {
                // A null targetType is logged, like an unlisted type in the else branch; either
                // way only the home stack is started.
                Timber.tag(NOTI_PROXY_TAG).e("targetType is NULL!!! ")
            }
            backStack.startActivities()

        } catch (activityNotFoundException: ActivityNotFoundException) {
            val activityIntent = RecommendHomeActivity.createActivityIntent(context)

            activityIntent.apply {
                // NEW_TASK is needed because a receiver's context is not an Activity; CLEAR_TOP
                // clears any activities above an existing recommend home.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            context.startActivity(activityIntent)

            context.toast(R.string.unknown_scheme_alert_message)
        } catch (e: Exception) {
            // Other errors are logged with the payload, and only a toast is shown.
            Timber.tag(NOTI_PROXY_TAG).e(PayloadException(payload, e))
            context.toast(R.string.unknown_scheme_alert_message)
        }
    }

    /**
     * The recommend home is always the bottom entry; COMIC or NOVEL adds its home above it, and
     * null or other types add nothing.
     */
    private fun buildBackStack(context: Context, type: ServiceType?): TaskStackBuilder =
            TaskStackBuilder.create(context)
                    .apply {
                        addNextIntent(RecommendHomeActivity.createActivityIntent(context))

                        type?.apply {
                            when(this) {
                                ServiceType.COMIC -> addNextIntent(ComicHomeActivity.createActivityIntent(context))
                                ServiceType.NOVEL -> addNextIntent(NovelHomeActivity.createActivityIntent(context))
                                else -> {
                                }
                            }
                        }
                    }

    companion object {

        fun createIntent(context: Context, pushPayload: PushPayload) =
                Intent(context, NotificationProxyBroadcastReceiver::class.java)
                        .putExtra("pushPayLoad", pushPayload)

        const val NOTI_PROXY_TAG = "Noti"
    }
}
