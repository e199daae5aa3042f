/*
 * Registers an IntentProvider under the COOKIE_POLICY name through AutoService; it builds an
 * explicit intent that opens CookiePolicyAgreeActivity with no extras, so that screen starts in
 * its default agreement mode.
 */
package com.naver.series.cookie

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class CookiePolicyIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.COOKIE_POLICY

    override fun getIntent(context: Context): Intent {
        return Intent(context, CookiePolicyAgreeActivity::class.java)
    }
}
