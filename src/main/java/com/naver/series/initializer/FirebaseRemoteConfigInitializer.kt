package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.naver.series.extension.fetchIntervalSeconds
import com.nhn.android.nbooks.R
import logging.Logger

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
            .setMinimumFetchIntervalInSeconds(fetchIntervalSeconds())
            .build()

        with(FirebaseRemoteConfig.getInstance()) {
            // Both calls return tasks that are not awaited, so startup does not block on them.
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.remote_config_defaults)
        }

        Logger.debug("Initialized : ${FirebaseRemoteConfigInitializer::class.simpleName}")
    }
}
