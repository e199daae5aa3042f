/*
 * Sets up app-wide logging at startup. Nelo2 is started with the user id. A per-install token and
 * device details are logged. Timber gets Nelo2 and Crashlytics trees, RxJava's undeliverable
 * errors go into Timber, and the NDS event logger is started. It runs after
 * StaticContextInitializer and PreferenceInitializer, so SeriesPreference is ready before its last
 * login id is read. Several other initializers list this one as a dependency, so their Timber.d
 * lines reach both planted trees.
 */
package com.naver.series.initializer

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.startup.Initializer
import com.naver.series.common.download.DownloadStoragePreference
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.log.CrashlyticsLogTree
import com.naver.series.core.log.LoggingHelper
import com.naver.series.core.log.Nelo2LogTree
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.di.ApplicationEntryPoint
import com.navercorp.nid.login.NidLoginManager
import com.nhncorp.nelo2.android.NeloLog
import dagger.hilt.android.EarlyEntryPoints
import io.reactivex.plugins.RxJavaPlugins
import java.util.UUID
import timber.log.Timber

/**
 * Nelo2를 초기화합니다.
 */
class LoggerInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val entryPoint = EarlyEntryPoints.get(context, ApplicationEntryPoint::class.java)
        val maintenanceSharedPreferencesHelper = entryPoint.maintenanceSharedPreferencesHelper()
        val powerManager = entryPoint.powerManager()
        val activityManager = entryPoint.activityManager()

        // The user id is the login SDK's effective id, or the stored last login id when that is
        // null or empty.
        NeloLog.R(
            context.applicationContext as Application, // context 객체
            "log-collector.example", // 셀렉터 주소
            10006, // 포트 번호
            "YOUR_NELO_PROJECT", // 프로젝트 이름
            "26.101.0", // 프로젝트 버전
            NidLoginManager.getEffectiveId()?.takeIf { it.isNotEmpty() } ?: SeriesPreference.lastLoginId
        )

        // The token is made once and saved, so later launches reuse it and all logs from one
        // install carry the same token.
        val userToken = maintenanceSharedPreferencesHelper.loggerToken
            ?: generateInstallId().also { maintenanceSharedPreferencesHelper.loggerToken = it }

        LoggingHelper.apply {
            logExternalUserToken(userToken)
            logLastLoginId(SeriesPreference.lastLoginId)
            logDownloadStorage(DownloadStoragePreference.getStorage(context).name)
        }

        // One UI 버전을 조회할 수 없는 기기는 "UnSupported Device"로 기록합니다.
        val oneVersionStr = try {
            // The field is static, so getInt takes null. On devices without the field,
            // getDeclaredField throws and the catch turns that into null. Example: 130500 gives
            // (130500-90000)/10000 = 4 and (130500%10000)/100 = 5, so the result is "4.5".
            val semPlatformIntField = Build.VERSION::class.java.getDeclaredField("SEM_PLATFORM_INT")
            val platformVersionCode = semPlatformIntField.getInt(null)
            if (platformVersionCode >= 100000) {
                val majorVersion = (platformVersionCode - 90000) / 10000
                val minorVersion = (platformVersionCode % 10000) / 100
                "${majorVersion}.${minorVersion}"
            } else null
        } catch (e: Exception) {
            null
        }
        NeloLog.V("OneUI", oneVersionStr ?: "UnSupported Device")

        Timber.plant(Nelo2LogTree(context, powerManager, activityManager))
        Timber.plant(CrashlyticsLogTree())

        // This replaces RxJava's global error handler. Errors RxJava cannot deliver are then
        // logged as warnings through the trees planted just above.
        RxJavaPlugins.setErrorHandler(::onUndeliverableException)

        // nds.host points the statistics log at another server (the API stand-in in tests).
        NdsEventLogger.initialize(context, "YOUR_NDS_SERVICE_ID", System.getProperty("nds.host") ?: "https://analytics.example")

        Timber.d("Initialized : ${LoggerInitializer::class.simpleName}")
    }

    private fun onUndeliverableException(exception: Throwable) {
        Timber.w(exception, "UndeliverableException")
    }

    override fun dependencies(): List<Class<out Initializer<Unit>>> = listOf(
        StaticContextInitializer::class.java,
        PreferenceInitializer::class.java
    )

    private fun generateInstallId(): String {
        return UUID.randomUUID().toString()
    }

    companion object
}
