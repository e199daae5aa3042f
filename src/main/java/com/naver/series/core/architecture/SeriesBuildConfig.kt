/*
 * Declares the build settings as read-only properties plus three getter functions. Nothing here
 * holds a value; every answer comes from the implementing class.
 */
package com.naver.series.core.architecture

/**
 * Build-time settings of the app, bound to SeriesBuildConfigImpl.
 */
interface SeriesBuildConfig {
    val applicationId: String
    val fileProviderAuthority: String
    val baseUrl: String
    val isDebug: Boolean
    val isStaging: Boolean
    val platformName: String
    val serviceName: String
    val buildType: String
    val versionName: String
    val rewardAdUnitId: String
    val rewardAdPlacementId: String

    fun getStoreType(): String

    fun getPreferencesName(): String

    fun getBundledUpdateCheckEnabled(): Boolean
}
