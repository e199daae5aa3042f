package com.naver.series.di

import android.os.Build
import com.naver.series.core.environment.ApplicationInfo
import com.naver.series.core.remote.interceptor.UserAgent
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class EnvironmentModule {

    @Provides
    @Reusable
    internal fun provideApplicationInfo(): ApplicationInfo {
        return object : ApplicationInfo {

            val flavor = "general"

            override val debug: Boolean = false
            override val userAgent: String = UserAgent.instance.getUserAgent()
            override val appVersion: String = "26.101.0"
            override val applicationId: String = "com.example.bookapp"
            // series.api.baseUrl points the app at another server (the local API stand-in on a
            // development machine or in tests).
            override val apiBaseUrl: String = System.getProperty("series.api.baseUrl") ?: "https://api.app.example/"
            override val onboardingUrl: String = "https://m.store.example/promotion/onboarding"
            override val buildType: String = "release"
            override val beta = false

            /**
             * True only when flavor is "full". With flavor fixed to "general" this is false, so
             * productId takes the general product id.
             */
            override val fullVersion: Boolean = flavor == "full"

            override val entry: String = "SERIES_NORMAL"
            override val osType: String = "app_and"
            override val clientId: String = "YOUR_CLIENT_ID"
            override val osVersion: String = Build.VERSION.RELEASE
            override val deviceModel: String = Build.MODEL
            override val productId = if (fullVersion) "series-android-app-full-product" else "series-android-app-general-product"
        }
    }
}
