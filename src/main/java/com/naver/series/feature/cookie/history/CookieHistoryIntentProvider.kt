/*
 * Registers with AutoService as an IntentProvider under the COOKIE_HISTORY unique name. getIntent
 * returns an explicit Intent that opens CookieHistoryActivity from the given context.
 */
package com.naver.series.feature.cookie.history

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class CookieHistoryIntentProvider : IntentProvider {
    override val uniqueName = IntentProvider.UniqueName.COOKIE_HISTORY
    override fun getIntent(context: Context): Intent {
        return Intent(context, CookieHistoryActivity::class.java)
    }
}
