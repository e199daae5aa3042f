/*
 * Registers, through AutoService, an IntentProvider under the SETTING unique name. Its intent
 * opens SettingActivity from whatever context is passed in.
 */
package com.naver.series.my.setting

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class SettingIntentProvider : IntentProvider {

    override val uniqueName = IntentProvider.UniqueName.SETTING

    override fun getIntent(context: Context) = Intent(context, SettingActivity::class.java)
}
