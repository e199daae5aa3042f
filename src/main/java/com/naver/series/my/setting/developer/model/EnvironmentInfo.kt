/*
 * Value holder for a push token and an installer package origin, both non-null.
 */
package com.naver.series.my.setting.developer.model

data class EnvironmentInfo(val fcmToken: String, val installerPackageOrigin: String)
