package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import device.DeviceIdHelper
import logging.Logger
import preferences.AppPrefs

class ChangedDeviceIDInitializer : Initializer<Unit> {
    override fun create(context: Context) = initialize(context)

    override fun dependencies() = listOf(LoggerInitializer::class.java)

    private fun initialize(context: Context) {
        val newDid = DeviceIdHelper.getDeviceId(context, "com.nhn.android.nbooks")
        val prefs = AppPrefs
        val oldDid = prefs.deviceId

        // Only logs when the ID differs; the stored ID is overwritten on every start either way.
        if (newDid != oldDid) {
            Logger.info("onChangedDeviceId. old:$oldDid, new:$newDid")
        }
        prefs.deviceId = newDid

        Logger.debug("fcm token : ${prefs.fcmToken}")

        Logger.debug("Initialized : ${ChangedDeviceIDInitializer::class.simpleName}")
    }
}
