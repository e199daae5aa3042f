/*
 * AutoService registers this class as an IntentProvider service so it can be found at runtime. It
 * pairs the EVENT_DETAIL name with an explicit intent that opens EventDetailActivity.
 */
package com.naver.series.home.content.event.detail

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class EventDetailIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.EVENT_DETAIL
    override fun getIntent(context: Context): Intent {
        return Intent(context, EventDetailActivity::class.java)
    }
}
