package com.naver.ads.properties

import android.location.Location
import com.naver.ads.inspector.deviceevent.NetworkType
import java.util.Locale

/**
 * Most getters are nullable, so callers must handle missing values. Only isCharging and isRooted
 * always return a value.
 */
interface DeviceProperties {
    fun getDeviceModel(): String?
    fun getCarrierName(): String?
    fun getOsVersion(): String?
    fun getLanguage(): String?
    fun getCountry(): String?
    fun getAndroidId(): String?
    fun isCharging(): Boolean
    fun getBatteryLevel(): Int?
    fun getLocale(): Locale?
    fun getNetworkType(): NetworkType?
    fun getScreenWidth(): Int?
    fun getScreenHeight(): Int?
    fun getDensity(): Float?
    fun getDensityDpi(): Int?
    fun getTimezoneOffset(): Int?
    fun getRotation(): Int?
    fun isRooted(): Boolean
    fun getLocation(): Location?
}
