/*
 * Registered through AutoService as an IntentProvider under COOKIE_CHARGE, so service loading can
 * find it. It builds an explicit intent to CookieChargeActivity with no extras.
 */
package com.naver.series.feature.cookie.charge

import android.content.Context
import android.content.Intent

import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class CookieChargeIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName
        get() = IntentProvider.UniqueName.COOKIE_CHARGE

    override fun getIntent(context: Context): Intent {
        return Intent(context, CookieChargeActivity::class.java)
    }
}
