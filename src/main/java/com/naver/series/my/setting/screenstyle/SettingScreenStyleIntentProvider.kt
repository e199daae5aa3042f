/*
 * Maps SETTING_SCREEN_STYLE to an explicit Intent for ScreenStyleSettingActivity, and AutoService
 * registers it as an IntentProvider implementation so service loading can find it.
 */
package com.naver.series.my.setting.screenstyle

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@StabilityInferred(parameters = 0)
@AutoService(IntentProvider::class)

class SettingScreenStyleIntentProvider :
    IntentProvider {
    override val uniqueName = IntentProvider.UniqueName.SETTING_SCREEN_STYLE

    override fun getIntent(context: Context) =
        Intent(context, ScreenStyleSettingActivity::class.java)
}
