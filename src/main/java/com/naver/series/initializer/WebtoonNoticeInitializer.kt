/*
 * Registers an App Startup step that sets up the notice library after ServerTimeManagerInitializer
 * and LoggerInitializer have run. create passes the context to initializeNotice, which takes a
 * clock and a key holder from the Hilt early entry point. It then routes library logging to Timber
 * and calls WebtoonNotice.init with a config built from fixed values, that clock and a URL opener.
 */
package com.naver.series.initializer

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.startup.Initializer
import com.naver.series.di.ApplicationEntryPoint
import com.telribex.notice.WebtoonNotice
import com.telribex.notice.WebtoonNoticeConfig
import com.telribex.notice.WebtoonNoticeLogger
import com.telribex.notice.api.WebtoonNoticeCurrentTimeProvider
import com.telribex.notice.model.HeaderAlignment
import dagger.hilt.android.EarlyEntryPoints
import timber.log.Timber
import java.util.Locale

/**
 * WebtoonNotice 초기화 클래스
 *
 * Hilt 기반의 DI를 사용하기 위해 EarlyEntryPoint를 통해 초기화
 */
internal class WebtoonNoticeInitializer : Initializer<Unit> {
    /**
     * @param context The context for initialization.
     */
    override fun create(context: Context) {
        initializeNotice(context)
    }

    /**
     * 서버 시간과 로거가 먼저 초기화되어야 한다.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        ServerTimeManagerInitializer::class.java,
        LoggerInitializer::class.java,
    )

    private fun initializeNotice(context: Context) {
        // An early entry point is used because App Startup can run before the Hilt application
        // component is injected. ApplicationEntryPoint must carry @EarlyEntryPoint for this lookup
        // to work.
        val hiltEntryPoint = EarlyEntryPoints.get(context, ApplicationEntryPoint::class.java)
        val serviceClock = hiltEntryPoint.serviceClock
        val seriesKeybox = hiltEntryPoint.seriesKeybox

        // Library log calls go to Timber under the "WNM" tag. Info logs at debug, errors at error and
        // warnings at warning.
        WebtoonNotice.setLogger(object : WebtoonNoticeLogger {
            override fun logInfo(throwable: Throwable?, message: String) {
                Timber.tag("WNM").d(throwable, message)
            }

            override fun logError(throwable: Throwable?, message: String) {
                Timber.tag("WNM").e(throwable, message)
            }

            override fun logWarning(throwable: Throwable?, message: String) {
                Timber.tag("WNM").w(throwable, message)
            }
        })

        // The logger is set first so that messages from init itself can already reach Timber. The
        // cast throws ClassCastException if applicationContext is not an Application.
        WebtoonNotice.init(
            application = context.applicationContext as Application,
            config = WebtoonNoticeConfig(
                applicationId = "YOUR_NOTICE_APP_ID",
                networkConfig = WebtoonNoticeConfig.NetworkConfig(
                    // notice.api.baseUrl points it at another server (the API stand-in in tests).
                    host = System.getProperty("notice.api.baseUrl") ?: "https://api.notice.example",
                    linkHost = "https://notice.example",
                    currentTimeProvider = object : WebtoonNoticeCurrentTimeProvider {
                        // The library calls this each time it needs the time, so it reads
                        // serviceClock fresh instead of using a value captured at startup.
                        override fun getCurrentTime(): Long {
                            return serviceClock.getCurrentTimeMillis()
                        }
                    },
                    key = "YOUR_NOTICE_API_KEY",
                    secret = seriesKeybox.noticeHmacKey,
                ),
                channel = getChannel("general"),
                language = Locale.KOREA.language,
                country = Locale.KOREA.country,
                onLaunchLink = { openUrl(context, it) },
                headerAlignment = HeaderAlignment.START,
                showBadge = true,
            ),
        )
    }

    /**
     * url을 외부 앱으로 열고, 실패는 무시한다.
     */
    private fun openUrl(context: Context, url: String) {
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // The captured context may be the application context, and starting an activity
                // from a non-activity context without FLAG_ACTIVITY_NEW_TASK throws.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * With the "general" argument used above, the result is "android". Only the exact string
     * "full" selects the secondary channel.
     */
    private fun getChannel(flavor: String): String {
        return if (flavor == "full") {
            "android_secondary"
        } else {
            "android"
        }
    }
}
