/*
 * Initializes the cookie oven SDK during startup and connects its events and the offerwall
 * lifecycle to app code. The API ID comes from the key box held by the Hilt early entry point.
 * After initialize and setApiGwConsumer, SDK events are routed to a CookieOvenEventHandler. A
 * lifecycle listener then logs a page view each time the offerwall launches.
 */
package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import co.vellezo.cookieoven.series.CookieOven
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.LifeCycleListener
import com.naver.series.SeriesApplication
import com.naver.series.common.analytics.integration.onPageView
import com.naver.series.di.ApplicationEntryPoint
import com.naver.series.oven.CookieOvenEventHandler
import dagger.hilt.android.EarlyEntryPoints
import timber.log.Timber

class CookieOvenSDKInitializer : Initializer<Unit> {

    /**
     * KeyboxInitializer is listed so Keybox.init has run before the cookie oven API id is read below.
     */
    override fun dependencies(): List<Class<out Initializer<Unit>>> {
        return listOf(
            MacManagerInitializer::class.java,
            StaticContextInitializer::class.java,
            LoggerInitializer::class.java,
            KeyboxInitializer::class.java,
        )
    }

    override fun create(context: Context) {
        initializeSdk(context)
    }

    private fun initializeSdk(context: Context) {
        val entryPoint = EarlyEntryPoints.get(context, ApplicationEntryPoint::class.java)
        val seriesKeybox = entryPoint.seriesKeybox
        CookieOven.initialize(
            SeriesApplication.context,
            seriesKeybox.cookieOvenApiId,
        )
        CookieOven.setApiGwConsumer("series-app")

        // SDK events go to this handler, which is built from the entry point's terms-agreement use
        // case and navigator.
        CookieOven.setCookieOvenListener(
            CookieOvenEventHandler(
                externalTermsUseCase = entryPoint.cookieOvenExternalTermsAgreementUseCase,
                navigator = entryPoint.navigator,
            ),
        )
        // The lifecycle listener below captures this logger and uses it for every offerwall
        // launch.
        val logger = entryPoint.clientLogger()

        Vellezo.setLifeCycleListener(
            object : LifeCycleListener {
                // This is a no-op. Only onOfferwallLaunched() sends a log.
                override fun onFinishOfwActivity() = Unit

                // 쿠키오븐 페이지뷰 로그
                override fun onOfferwallLaunched() {
                    logger.onPageView("COOKIEOVEN", null)
                }
            },
        )
        // This line runs only when every call above returns without throwing.
        Timber.d("Initialized : ${CookieOvenSDKInitializer::class.simpleName}")
    }
}
