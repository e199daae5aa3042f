/*
 * Lets code that Hilt does not inject pull singleton bindings: preferences, login state, API
 * access, use cases, logging and a few platform services. Dagger implements each member as an
 * accessor, and a val or a fun works the same way. As an @EarlyEntryPoint it is fetched with
 * EarlyEntryPoints.get. Under Hilt tests its bindings come from a singleton component separate
 * from the test's own, so instances read through it are not the ones a test injects.
 */
package com.naver.series.di

import android.app.ActivityManager
import android.os.PowerManager
import com.naver.series.SeriesApplicationLifecycleObserver
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.preferences.MaintenanceSharedPreferencesHelper
import com.naver.series.common.preferences.ScreenStyleSharedPreferencesHelper
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.environment.ApplicationInfo
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.core.preference.viewer.NovelViewerSettingsPreference
import com.naver.series.core.remote.SeriesApiRepository
import com.naver.series.core.secrets.SeriesKeybox
import com.naver.series.domain.common.usecase.UpdateDeepLinkUriUseCase
import com.naver.series.domain.common.usecase.UpdateUserEventUseCase
import com.naver.series.domain.member.GetCookieOvenExternalTermsAgreementUseCase
import com.naver.series.domain.repository.viewer.ComicViewerSettingsRepository
import com.naver.series.login.SeriesLoginManager
import com.naver.series.navigator.Navigator
import com.naver.webtoon.event.EventDispatcher
import dagger.hilt.InstallIn
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@EarlyEntryPoint
interface ApplicationEntryPoint {
    val applicationInfo: ApplicationInfo
    val navigator: Navigator
    fun defaultSharedPreference(): DefaultSharedPreference
    fun seriesLoginManager(): SeriesLoginManager
    fun deviceIDProvider(): DeviceIdProvider
    /**
     * Matched by its full generic type, so the graph needs a binding for exactly
     * SingleStateRepository<LoginControl, LoginState>.
     */
    val loginRepository: SingleStateRepository<LoginControl, LoginState>
    val seriesApiService: SeriesApiService
    val seriesApiRepository: SeriesApiRepository
    val serviceClock: ServiceClock
    val cookieOvenExternalTermsAgreementUseCase: GetCookieOvenExternalTermsAgreementUseCase
    fun updateDeepLinkUriUseCase(): UpdateDeepLinkUriUseCase
    val seriesKeybox: SeriesKeybox
    fun comicViewerSettingsRepository(): ComicViewerSettingsRepository

    fun screenStyleSharedPreferencesHelper(): ScreenStyleSharedPreferencesHelper
    fun novelViewerSettingsPreference(): NovelViewerSettingsPreference
    fun updateUserEventUseCase(): UpdateUserEventUseCase
    /**
     * PowerManager and ActivityManager, like every member here, need a binding in the singleton
     * graph or Hilt fails at compile time.
     */
    fun powerManager(): PowerManager
    fun eventDispatcher(): EventDispatcher
    fun appLifecycleObserver(): SeriesApplicationLifecycleObserver
    fun clientLogger(): ClientLogger
    fun activityManager(): ActivityManager
    fun maintenanceSharedPreferencesHelper(): MaintenanceSharedPreferencesHelper
}
