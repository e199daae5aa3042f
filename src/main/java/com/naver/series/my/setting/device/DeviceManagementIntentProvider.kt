/*
 * Gives the intent that opens DeviceManagementActivity under the DEVICE_MANAGEMENT unique name.
 */
package com.naver.series.my.setting.device

import android.content.Context
import android.content.Intent

import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

/**
 * AutoService registers this class as an IntentProvider implementation, so a ServiceLoader lookup
 * finds it.
 */
@AutoService(IntentProvider::class)
class DeviceManagementIntentProvider : IntentProvider {
    override val uniqueName: IntentProvider.UniqueName
        get() = IntentProvider.UniqueName.DEVICE_MANAGEMENT

    override fun getIntent(context: Context): Intent {
        return Intent(context, DeviceManagementActivity::class.java)
    }
}
