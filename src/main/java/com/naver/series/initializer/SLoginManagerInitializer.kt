/*
 * Brings up login at startup. First the Series login manager from the Hilt entry point is
 * initialized, then the NAVER login SDK with a migration callback, then the web cookie sync
 * manager. Its dependencies make the server time refresh, and with it MAC setup, finish before any
 * of this runs.
 */
package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.naver.series.SeriesApplication
import com.naver.series.common.coroutine.AppScope
import com.naver.series.di.ApplicationEntryPoint
import com.naver.series.domain.model.login.LoginControl
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.ext.initialize
import com.nhn.webkit.CookieSyncManager
import dagger.hilt.android.EarlyEntryPoints
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * [SeriesLoginManager]를 초기화합니다.
 */
class SLoginManagerInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val entryPoint = EarlyEntryPoints.get(context, ApplicationEntryPoint::class.java)

        SeriesApplication.initialize(context.applicationContext)
        var user = entryPoint.seriesLoginManager()
        user.initialize(context)

        NaverLoginSdk.initialize(context, "YOUR_LOGIN_SERVICE_ID", "009", true, object : NaverLoginSdk.MigrationCallback {
            override fun onFinish() {
                // onFinish only launches the report on AppScope. MigrationCompleted therefore
                // reaches the login repository asynchronously, possibly after create has returned.
                AppScope.launch {
                    entryPoint.loginRepository.handle(LoginControl.MigrationCompleted)
                }
            }
        })
        CookieSyncManager.initialize(context)

        Timber.d("Initialized : ${SLoginManagerInitializer::class.simpleName}")
    }

    override fun dependencies(): List<Class<out Initializer<Unit>>> =
        listOf(
            StaticContextInitializer::class.java,
            LoggerInitializer::class.java,
            ServerTimeManagerInitializer::class.java
        )

    companion object
}
