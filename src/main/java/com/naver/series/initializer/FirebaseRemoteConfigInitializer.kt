/*
 * Configures Firebase Remote Config during AndroidX Startup, once the static context and logger
 * initializers have run. It applies a minimum fetch interval taken from FETCH_INTERVAL_SECS and
 * registers the in-app defaults from an XML resource.
 */
package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.naver.series.extension.FETCH_INTERVAL_SECS
import com.nhn.android.nbooks.R
import com.naver.series.logging.Logger

/**
 * Firebase Remote Config 초기화
 */
class FirebaseRemoteConfigInitializer : Initializer<Unit> {
    override fun create(context: Context) = initialize(context)

    override fun dependencies() = listOf(
        StaticContextInitializer::class.java,
        LoggerInitializer::class.java
    )

    private fun initialize(context: Context) {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(FETCH_INTERVAL_SECS)
            .build()

        // Both setters start asynchronous tasks that are not awaited. The debug log below can
        // therefore print before the settings and defaults have actually been applied.
        with(FirebaseRemoteConfig.getInstance()) {
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.remote_config_defaults)
        }

        Logger.debug("Initialized : ${FirebaseRemoteConfigInitializer::class.simpleName}")
    }
}
