/*
 * Supplies the LoggerInfo that the analytics layer reads. It is built from the build config, the
 * device id provider, the login manager and the Flipper network interceptor qualified by
 * @FlipperOkhttpInterceptor. The provider has no scope, so Dagger runs it for each injection and
 * every LoggerInfo gets its own WebCookieJar.
 */
package com.naver.series.di

import com.naver.series.analytics.internal.data.repository.LoggerInfo
import com.naver.series.core.architecture.SeriesBuildConfig
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.network.di.qualfier.FlipperOkhttpInterceptor
import com.naver.series.core.network.okhttp.WebCookieJar
import com.naver.series.core.remote.interceptor.UserAgent
import com.naver.series.login.SeriesLoginManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.CookieJar
import okhttp3.Interceptor

@InstallIn(SingletonComponent::class)
@Module
class AnalyticsModule {

    @Provides
    fun providesDeviceId(
        @FlipperOkhttpInterceptor flipperOkhttpInterceptor: Interceptor,
        deviceIdProvider: DeviceIdProvider,
        seriesLoginManager: SeriesLoginManager,
        buildConfig: SeriesBuildConfig
    ): LoggerInfo {
        return object : LoggerInfo {
            override val isLoggingEnabled = buildConfig.isDebug
            override val cookieJar: CookieJar =
                WebCookieJar()
            override val networkInterceptor = flipperOkhttpInterceptor
            override val userAgent = UserAgent.userAgent
            /**
             * Read once, when the object is built, so later changes in the provider are not seen
             * here, unlike getUserId below.
             */
            override val deviceId = deviceIdProvider.deviceId
            override val baseUrl = buildConfig.baseUrl
            override val platform = buildConfig.platformName
            /**
             * A bound reference, so each call asks the login manager again and returns the user id
             * current at that moment, or null.
             */
            override val getUserId: () -> String? =
                seriesLoginManager::getUserId
        }
    }
}
