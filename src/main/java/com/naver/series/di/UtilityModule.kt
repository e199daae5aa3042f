/*
 * Supplies app-wide utilities as singletons: notification and logging objects, an event
 * dispatcher, a download network helper, and a crash-log HTTP client. It reads device and app
 * details from ApplicationInfo.
 */
package com.naver.series.di

import android.os.Build
import com.naver.series.common.ui.dialog.DownloadNetworkUtils
import com.naver.series.core.environment.ApplicationInfo
import com.naver.series.core.log.LoggingHelper
import com.naver.series.core.notification.NotificationManagerHelper
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.nelo.http.NeloHttpClient
import com.naver.series.nelo.http.NeloProperties
import com.naver.series.notification.NotificationManagerHelperImpl
import com.naver.webtoon.event.EventDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class UtilityModule {

    @Provides
    @Singleton
    fun provideNotificationManagerHelper(): NotificationManagerHelper =
        NotificationManagerHelperImpl

    /**
     * NetworkStateChecker comes from RepositoryModule and DefaultSharedPreference from
     * SharedPreferencesModule, so those modules must be installed in the same component.
     */
    @Provides
    @Singleton
    fun provideDownloadNetworkUtils(
        networkStateChecker: NetworkStateChecker,
        defaultSharedPreference: DefaultSharedPreference,
    ): DownloadNetworkUtils = DownloadNetworkUtils(networkStateChecker, defaultSharedPreference)

    @Provides
    @Singleton
    fun provideLoggingHelper(): LoggingHelper = LoggingHelper

    /**
     * Marked singleton, so all injection sites share one dispatcher instance rather than each
     * getting a new one.
     */
    @Provides
    @Singleton
    fun provideEventDispatcher(): EventDispatcher = EventDispatcher()

    @Provides
    @Singleton
    fun provideNeloHttpClient(applicationInfo: ApplicationInfo): NeloHttpClient {
        // Joins the platform name and release with no separator; release 14 gives "Android14".
        val neloProperties = NeloProperties(
            projectName = applicationInfo.applicationId,
            projectVersion = applicationInfo.appVersion,
            platform = "Android" + Build.VERSION.RELEASE,
            deviceModel = applicationInfo.deviceModel
        )
        // Built once per process, so changes to ApplicationInfo after creation are not reflected.
        return NeloHttpClient(neloProperties)
    }
}
