/*
 * Applies the stored screen style as AppCompat's default night mode when the app starts.
 */
package com.naver.series.initializer

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.Initializer
import com.naver.series.di.ApplicationEntryPoint
import dagger.hilt.android.EarlyEntryPoints
import timber.log.Timber

class ScreenStyleInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val entryPoint = EarlyEntryPoints.get(context, ApplicationEntryPoint::class.java)
        val screenStyleShardPreferencesHelper = entryPoint.screenStyleSharedPreferencesHelper()

        // This is set before any activity exists, so AppCompat activities start in the saved mode.
        // The value is read only after PreferenceInitializer has run.
        AppCompatDelegate.setDefaultNightMode(screenStyleShardPreferencesHelper.getScreenStyleValue())

        Timber.d("Initialized : ${ScreenStyleInitializer::class.simpleName}")
    }

    override fun dependencies(): List<Class<out Initializer<Unit>>> =
        listOf(
            LoggerInitializer::class.java,
            PreferenceInitializer::class.java
        )
}
