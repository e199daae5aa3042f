/*
 * Registered through AutoService as the IntentProvider for ADVERTISE_IN_APP_WEB_VIEW, it returns
 * an explicit intent for AdvertiseInAppWebViewActivity. Callers must add the URL extra, or the
 * activity finishes at once.
 */
package com.naver.series.feature.inappwebview.advertise

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class AdvertiseInAppWebViewIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName =
        IntentProvider.UniqueName.ADVERTISE_IN_APP_WEB_VIEW

    override fun getIntent(context: Context): Intent {
        return Intent(context, AdvertiseInAppWebViewActivity::class.java)
    }
}
