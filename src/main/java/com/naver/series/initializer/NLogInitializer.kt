/*
 * Configures the NTracker SDK for the release phase. When the SDK reports a collector URL, a
 * cookie handler built from that URL is registered.
 */
package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.naver.series.nlog.NTrackerCookieHandlerImpl
import com.navercorp.ntracker.ntrackersdk.NTracker
import com.navercorp.ntracker.ntrackersdk.NTrackerPhase
import timber.log.Timber

/**
 * NLog를 초기화합니다.
 */
class NLogInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        NTracker.configure(context, "YOUR_NTRACKER_SERVICE_ID", NTrackerPhase.RELEASE)

        val collectorUrl = NTracker.collectorUrl
        // A null URL only skips the cookie handler. The configuration stays in place and a warning
        // goes to Timber, which LoggerInitializer has already set up.
        if (collectorUrl != null) {
            val nTrackerCookieHandler = NTrackerCookieHandlerImpl(collectorUrl)
            NTracker.setCookieHandler(nTrackerCookieHandler)
        } else {
            Timber.w(
                "The cookie handler is not registered because the NLOG " +
                        "collector URL could not be obtained."
            )
        }

        Timber.d("Initialized : ${NLogInitializer::class.simpleName}")
    }

    override fun dependencies(): List<Class<LoggerInitializer>> = listOf(
        LoggerInitializer::class.java
    )
}
