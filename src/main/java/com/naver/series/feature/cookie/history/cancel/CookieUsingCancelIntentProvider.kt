/*
 * Registers, via AutoService as an IntentProvider under COOKIE_CANCEL, a factory returning an
 * explicit intent that opens the cookie cancel activity.
 */
package com.naver.series.feature.cookie.history.cancel

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class CookieUsingCancelIntentProvider : IntentProvider {
    override fun getIntent(context: Context) =
        Intent(context, CookieUsingCancelActivity::class.java)

    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.COOKIE_CANCEL

}
