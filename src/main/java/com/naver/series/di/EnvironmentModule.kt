/*
 * Builds the ApplicationInfo that describes the app and the device. The fixed fields are set once
 * when the object is created. The getters for tablet, device id, root, locale, country and carrier
 * recompute on each read, so they follow configuration and locale changes.
 */
package com.naver.series.di

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.environment.ApplicationInfo
import com.naver.series.core.remote.interceptor.UserAgent
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.util.Locale

@Module
@InstallIn(SingletonComponent::class)
class EnvironmentModule {

    @Provides
    @Reusable
    internal fun provideApplicationInfo(
        @ApplicationContext context: Context,
        deviceIdProvider: Lazy<DeviceIdProvider>
    ): ApplicationInfo {
        return object : ApplicationInfo {

            override val isDebugBuild: Boolean = false
            override val userAgent: String = UserAgent.userAgent
            override val appVersion: String = "26.101.0"
            override val applicationId: String = "com.example.bookapp"
            // series.api.baseUrl points the app at another server (the local API stand-in on a
            // development machine or in tests).
            override val apiBaseUrl: String = System.getProperty("series.api.baseUrl") ?: "https://api.app.example/"
            override val buildType: String = "release"
            override val osVersion: String = Build.VERSION.RELEASE
            override val deviceModel: String = Build.MODEL

            /**
             * A smallest width of 600dp or more counts as a tablet, as the sw600dp layouts do.
             */
            override val isTablet: Boolean
                get() = context.resources.configuration.smallestScreenWidthDp >= 600

            /**
             * Lazy defers creating DeviceIdProvider until the first read, and later reads reuse
             * that instance.
             */
            override val deviceId: String?
                get() = deviceIdProvider.get().deviceId

            /**
             * Rooted when an su binary sits in one of the usual system paths.
             */
            override val isRooted: Boolean
                get() = SU_PATHS.any { File(it).exists() }

            /**
             * Language code only, for example "en" for the en_US locale.
             */
            override val locale: String?
                get() = Locale.getDefault().language

            /**
             * An empty country, as in a locale built from a language alone, becomes null.
             */
            override val countryCode: String?
                get() = Locale.getDefault().country.takeIf { it.isNotEmpty() }

            /**
             * Null when getSystemService returns null or when the operator name is empty.
             */
            override val carrierName: String?
                get() = context.getSystemService(TelephonyManager::class.java)
                    ?.networkOperatorName
                    ?.takeIf { it.isNotEmpty() }
        }
    }

    private companion object {
        /**
         * any() checks these paths in list order and stops at the first one that exists.
         */
        val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su")
    }
}
