/*
 * Supplies the app's build settings as one injectable singleton SeriesBuildConfig, made of fixed
 * identifiers, flags and ad unit names. Only baseUrl can vary, read from the series.api.baseUrl
 * system property when it is set. Every other value is a constant, so isDebug and isStaging are
 * always false and the store type is always GOOGLE.
 */
package com.naver.series.core

import com.naver.series.core.architecture.SeriesBuildConfig

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SeriesBuildConfigImpl @Inject constructor() : SeriesBuildConfig {
    override val applicationId = "com.nhn.android.nbooks"
    override val fileProviderAuthority = "com.nhn.android.nbooks.FileProviderAuthority"
    // series.api.baseUrl points it at another server (the API stand-in), as it does the API clients.
    override val baseUrl = System.getProperty("series.api.baseUrl") ?: "https://api.example/"
    override val isDebug = false
    override val isStaging = false
    override val platformName = "app_android"
    override val serviceName = "series_android"
    override val buildType = "SERIES_NORMAL"
    override val versionName = "26.101.0"
    override val rewardAdUnitId = "aos_series_rv"
    override val rewardAdPlacementId = "aos_series_rv"

    override fun getStoreType() = "GOOGLE"

    /**
     * Reuses serviceName, so changing serviceName also changes which preferences store is opened.
     */
    override fun getPreferencesName() = serviceName

    override fun getBundledUpdateCheckEnabled() = true
}
