/*
 * Registers an IntentProvider through AutoService, keyed as OPEN_SOURCE_LICENSE. Its getIntent
 * builds an explicit Intent for OpenSourceLicenseActivity from the given context.
 */
package com.naver.series.feature.my.setting.opensourcelicense

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class OpenSourceLicenseIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.OPEN_SOURCE_LICENSE

    override fun getIntent(context: Context): Intent = Intent(context, OpenSourceLicenseActivity::class.java)
}
