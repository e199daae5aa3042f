/*
 * Registers this provider through AutoService's service-loader entry, so the SETTING_ALARM name
 * resolves to an explicit Intent that opens SettingAlarmActivity in the given context.
 */
package com.naver.series.my.setting.alarm

import android.content.Context
import android.content.Intent

import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

@AutoService(IntentProvider::class)
class SettingAlarmIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.SETTING_ALARM

    override fun getIntent(context: Context): Intent = Intent(context, SettingAlarmActivity::class.java)
}
