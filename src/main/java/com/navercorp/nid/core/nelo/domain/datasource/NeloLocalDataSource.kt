/*
 * Read-only values an implementation supplies for each Nelo log entry, from build mode and device
 * state to the account's idNo; customField adds free-form key/value pairs beyond the fixed fields.
 */
package com.navercorp.nid.core.nelo.domain.datasource

/** Device, app and login values that every Nelo log entry carries. */
interface NeloLocalDataSource {
    val isDebugMode: Boolean
    val isReleaseMode: Boolean
    val deviceId: String
    val applicationId: String
    val applicationVersion: String
    val deviceModel: String
    val serviceCode: String
    val projectToken: String
    val projectVersion: String
    val idNo: String
    val platformInfo: String
    val fontScale: Float
    val networkType: String
    val isDozeMode: Boolean
    val isPowerSaveMode: Boolean
    val isDeviceLocked: Boolean
    val isBiometricEnrolled: Boolean
    val isSystemDarkMode: Boolean
    val isAppNightMode: Boolean
    val customField: Map<String, String>
}
