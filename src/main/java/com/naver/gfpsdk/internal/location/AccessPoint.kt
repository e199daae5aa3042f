/*
 * Builds one access point record from a Wi-Fi scan result, with or without RTT ranging distances.
 * fromRangingResult builds the plain record through fromScanResult and then copies in the two
 * distance fields. Both paths therefore share the connected check, the security type rule and the
 * age calculation.
 */
package com.naver.gfpsdk.internal.location

import android.net.wifi.ScanResult
import android.net.wifi.rtt.RangingResult

/**
 * One Wi-Fi access point seen by a scan, with the measured distance when RTT ranging succeeded.
 */
internal data class AccessPoint(
    val bssid: String,
    val ssid: String?,
    val rssi: Int,
    val frequency: Int,
    val connected: Boolean,
    val securityType: Int?,
    val distanceMm: Int?,
    val distanceStdDevMm: Int?,
    val timestampMillis: Long,
    val ageMillis: Long
) {
    companion object {
        @Suppress("DEPRECATION")
        fun fromScanResult(
            scanResult: ScanResult,
            connectedBssid: String?,
            connectedSecurityType: Int,
            currentTimeMillis: Long,
            elapsedRealtimeMillis: Long
        ): AccessPoint {
            // BSSIDs are compared ignoring case. A null connectedBssid gives false, so no access
            // point is marked connected when the device is on no network.
            val connected = scanResult.BSSID.equals(connectedBssid, ignoreCase = true)
            // Only the connected access point gets a security type; all others get null.
            // scanResult.timestamp counts microseconds since boot, so dividing by 1000 puts it on
            // the same clock as elapsedRealtimeMillis. For example, 50 000 ms elapsed and a
            // timestamp of 48 000 000 µs give an age of 2 000 ms. A negative age is clamped to 0.
            return AccessPoint(
                bssid = scanResult.BSSID,
                ssid = scanResult.SSID,
                rssi = scanResult.level,
                frequency = scanResult.frequency,
                connected = connected,
                securityType = if (connected) connectedSecurityType else null,
                distanceMm = null,
                distanceStdDevMm = null,
                timestampMillis = currentTimeMillis,
                ageMillis = (elapsedRealtimeMillis - scanResult.timestamp / 1000).coerceAtLeast(0L)
            )
        }

        fun fromRangingResult(
            scanResult: ScanResult,
            rangingResult: RangingResult,
            connectedBssid: String?,
            connectedSecurityType: Int,
            currentTimeMillis: Long,
            elapsedRealtimeMillis: Long
        ): AccessPoint = fromScanResult(
            scanResult, connectedBssid, connectedSecurityType, currentTimeMillis, elapsedRealtimeMillis
        ).copy(distanceMm = rangingResult.distanceMm, distanceStdDevMm = rangingResult.distanceStdDevMm)
    }
}
