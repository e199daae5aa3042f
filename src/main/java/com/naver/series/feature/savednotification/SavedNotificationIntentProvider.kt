/*
 * Registers through AutoService an IntentProvider that the navigator can look up by the
 * SAVED_NOTIFICATION name, and that builds an intent to open SavedNotificationActivity.
 */
package com.naver.series.feature.savednotification

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class SavedNotificationIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.SAVED_NOTIFICATION

    override fun getIntent(context: Context): Intent =
        Intent(context, SavedNotificationActivity::class.java).apply {
            // If the activity is already in the task, the activities above it are closed and that
            // instance receives the intent instead of a new one being created.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
}
