/*
 * Handles a tap on a notification's footer action. The intent built by createIntent carries an
 * action type string and a PushPayload. onReceive records a push click when the payload is
 * present, then maps the action type to a Locker, Settings or in-app browser intent and launches
 * it with its parent stack through TaskStackBuilder.
 */
package com.naver.series.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.naver.series.analytics.SeriesAnalyticsHelper
import com.naver.series.common.log.ApplicationClock
import com.naver.series.common.preferences.SeriesPreferences
import com.naver.series.locker.LockerActivity
import com.naver.series.my.setting.SettingActivity
import com.naver.series.notification.model.PushPayload
import com.naver.series.web.InAppBrowserActivity
import java.io.IOException
import timber.log.Timber

class NotificationFooterActionProxyBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (ApplicationClock.isSuspectTrigger()) Timber.tag("Trigger").w("application start by NotificationFooterActionProxyBroadcastReceiver")
        // The type arrives as the string createIntent wrote with actionType.toString(), and
        // getType turns it back into an ActionType.
        val type = ActionType.getType(intent.getStringExtra(ACTION_TYPE))
        val payload = intent.getParcelableExtra<PushPayload>("pushPayLoad")
        // A missing payload is only logged, and navigation still goes ahead, because it depends
        // only on the action type.
        payload?.also {
            SeriesAnalyticsHelper.track(
                    context,
                    SeriesAnalyticsHelper.Action.CLICK,
                    SeriesAnalyticsHelper.Category.PUSH,
                    it
            )
        } ?: run { Timber.tag("Noti").e(IOException("payload is null")) }
        // This is a when expression with no else, so every ActionType value needs a branch here.
        val backIntent = when (type) {
            ActionType.FAVORITE -> {
                LockerActivity.createActivityIntent(context, FAVORITE_PAGE_NO)
            }
            ActionType.SETTINGS -> {
                SettingActivity.createActivityIntent(context)
            }
            ActionType.CUSTOMER_CENTER -> {
                Intent(context, InAppBrowserActivity::class.java).putExtra("url", SeriesPreferences.getCustomerCenterUrl())
            }
        }
        TaskStackBuilder.create(context)
                .apply {
                    // addNextIntentWithParentStack also queues the parent activities declared for
                    // the target, so Back from it leads to them.
                    addNextIntentWithParentStack(backIntent)
                }.startActivities()
    }

    companion object {

        const val FAVORITE_PAGE_NO = 2

        fun createIntent(context: Context, actionType: ActionType, pushPayload: PushPayload) =
                Intent(context, NotificationFooterActionProxyBroadcastReceiver::class.java)
                        .putExtra(ACTION_TYPE, actionType.toString())
                        .putExtra("pushPayLoad", pushPayload)

        /**
         * Extra key shared by createIntent and onReceive; the literal "pushPayLoad" key must also
         * match in both places.
         */
        const val ACTION_TYPE = "action_type"
    }
}
