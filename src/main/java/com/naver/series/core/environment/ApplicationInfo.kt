/*
 * Declares read-only app, build and device facts plus the API base URL; nullable members may be
 * absent, and the others must always be supplied.
 */
package com.naver.series.core.environment

interface ApplicationInfo {
    val appVersion: String
    val isDebugBuild: Boolean
    val osVersion: String?
    val isTablet: Boolean
    val deviceId: String?
    val isRooted: Boolean
    val locale: String?
    val applicationId: String
    val deviceModel: String
    val userAgent: String
    val countryCode: String?
    val carrierName: String?
    val buildType: String?
    val apiBaseUrl: String
}
