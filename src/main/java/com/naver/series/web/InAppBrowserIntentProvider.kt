/*
 * Registered through AutoService as the IntentProvider for IN_APP_BROWSER, returning a bare intent
 * for InAppBrowserActivity with no URL extra or data.
 */
package com.naver.series.web

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class InAppBrowserIntentProvider : IntentProvider {
    override val uniqueName = IntentProvider.UniqueName.IN_APP_BROWSER

    override fun getIntent(context: Context) = Intent(context, InAppBrowserActivity::class.java)
}
