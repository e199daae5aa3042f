/*
 * Helpers for the device list. One turns a device item into a Korean label by user agent and
 * device code. The other checks a string against this install's generated device ID.
 */
package com.naver.series.my.setting.device

import com.naver.series.SeriesApplication
import com.naver.series.core.device.id.DeviceIdGenerator
import com.naver.series.data.model.network.device.DeviceResponse

fun DeviceResponse.Item?.getDeviceTypeName(): String {
    if (this == null) return ""
    return when (userAgent) {
        "Android" -> {
            // Any deviceCode other than PHONE counts as a tablet, and unknown user agents give an
            // empty label.
            if (deviceCode == "PHONE") "안드로이드" else "태블릿"
        }
        "iPhone" -> {
            if (deviceCode == "PHONE") "아이폰" else "아이패드"
        }
        else -> ""
    }
}

fun String?.isCurrentDevice() : Boolean {
    val uuid = DeviceIdGenerator.generateDeviceId(SeriesApplication.context, "com.nhn.android.nbooks")
    return this.equals(uuid)
}
