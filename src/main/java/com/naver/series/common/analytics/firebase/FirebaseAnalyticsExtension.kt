/*
 * Logs a push notification event to Firebase Analytics with the push title, message and sequence
 * number, under an event name built from the FirebaseAction.
 */
package com.naver.series.common.analytics.firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsExtension {
    companion object {
        fun trackPush(
            context: Context,
            action: FirebaseAction,
            title: String,
            message: String,
            messageSequence: Long?
        ) {
            Bundle().apply {
                putString("title", title)
                putString("message", message)
                // A null sequence is logged as 0, so a missing sequence cannot be told apart from
                // a real 0; with CLICK the event is named pushTrack_CLICK.
                putLong("sequence", messageSequence ?: 0)
            }.let { param ->
                FirebaseAnalytics.getInstance(context).logEvent(
                    "pushTrack_${action.name}",
                    param
                )
            }
        }
    }
}
