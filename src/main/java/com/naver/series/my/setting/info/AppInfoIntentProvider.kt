/*
 * Maps the APP_INFO name to an explicit Intent for AppInformationActivity, and AutoService lists
 * this class as an IntentProvider implementation so ServiceLoader can discover it.
 */
package com.naver.series.my.setting.info

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@StabilityInferred(parameters = 0)
@AutoService(IntentProvider::class)
class AppInfoIntentProvider :
    IntentProvider {
    override val uniqueName = IntentProvider.UniqueName.APP_INFO

    override fun getIntent(context: Context) = Intent(context, AppInformationActivity::class.java)
}
