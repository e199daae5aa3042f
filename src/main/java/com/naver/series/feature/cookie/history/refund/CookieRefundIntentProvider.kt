/*
 * Registers through AutoService a provider under the COOKIE_REFUND name that builds an explicit
 * intent opening the cookie refund screen.
 */
package com.naver.series.feature.cookie.history.refund

import android.content.Context
import android.content.Intent

import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class CookieRefundIntentProvider : IntentProvider {
    override val uniqueName = IntentProvider.UniqueName.COOKIE_REFUND

    override fun getIntent(context: Context) = Intent(context, CookieRefundActivity::class.java)
}
