package com.naver.ads.properties

import android.location.Location
import com.naver.ads.inspector.deviceevent.NetworkType
import java.util.Locale

/**
 * Most properties are nullable, so callers must handle missing values. Only networkType,
 * isEmulator and isRooted always have a value.
 */
interface DeviceProperties {
    val deviceModel: String?
    val manufacturer: String?
    val carrierName: String?
    val osVersion: String?
    val language: String?
    val country: String?
    val locale: Locale?
    val networkType: NetworkType
    val screenWidthInPixels: Int?
    val screenHeightInPixels: Int?
    val density: Float?
    val location: Location?
    val isEmulator: Boolean
    val isRooted: Boolean
}
