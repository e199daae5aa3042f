/*
 * Runs during AndroidX Startup, after LoggerInitializer, to recompute the device ID and save it in
 * SeriesPreferences, logging when it differs from the stored value.
 */
package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.naver.series.common.preferences.SeriesPreferences
import com.naver.series.core.device.id.DeviceIdGenerator
import com.naver.series.logging.Logger

class ChangedDeviceIDInitializer : Initializer<Unit> {
    override fun create(context: Context) = initialize(context)

    override fun dependencies() = listOf(LoggerInitializer::class.java)

    private fun initialize(context: Context) {
        val newDid = DeviceIdGenerator.generateDeviceId(context, "com.nhn.android.nbooks")
        val prefs = SeriesPreferences
        val oldDid = prefs.deviceId

        // The comparison only affects logging. The stored ID is overwritten with the new one
        // whether or not they match.
        if (newDid != oldDid) {
            Logger.info("onChangedDeviceId. old:$oldDid, new:$newDid")
        }
        prefs.deviceId = newDid

        Logger.debug("fcm token : ${prefs.pushToken}")

        Logger.debug("Initialized : ${ChangedDeviceIDInitializer::class.simpleName}")
    }
}
