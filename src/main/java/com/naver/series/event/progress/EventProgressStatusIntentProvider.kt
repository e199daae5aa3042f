/*
 * Registered through AutoService as an IntentProvider, it maps EVENT_PROGRESS_STATUS to an
 * explicit intent for EventProgressStatusActivity, so the internal activity can be opened by that
 * name.
 */
package com.naver.series.event.progress

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
internal class EventProgressStatusIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.EVENT_PROGRESS_STATUS

    /**
     * No extras are attached, since the activity reads none.
     */
    override fun getIntent(context: Context): Intent {
        return Intent(context, EventProgressStatusActivity::class.java)
    }
}
