/*
 * Holds the push token and the installer package origin, both as non-null strings.
 */
package com.naver.series.domain.model.developer

data class EnvironmentInfo(
    val fcmToken : String ,
    val installerPackageOrigin : String
)
