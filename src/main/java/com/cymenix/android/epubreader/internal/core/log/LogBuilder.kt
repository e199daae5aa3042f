/*
 * Assembles one Nelo2Log record from a single log call plus device, locale, WebView and
 * reader-view details, which are read from EpubReaderContext each time build() runs. Nelo2Logger
 * creates one builder per message and serializes the result.
 */
package com.cymenix.android.epubreader.internal.core.log

import android.os.Build
import com.cymenix.android.epubreader.internal.core.EpubReaderContext
import com.cymenix.android.epubreader.internal.core.log.model.Nelo2Log
import java.util.Locale

internal class LogBuilder(
    private val readerContext: EpubReaderContext,
    private val logLevel: LogLevel,
    private val message: String,
    private val errorCode: String,
    private val location: String,
) {
    /**
     * Nullable context values fall back to "UNKNOWN". Locale is language-country, so en_US gives
     * "en-US", but a locale with no country gives "en-". The window size is width x height, e.g.
     * "1080x1920".
     */
    fun build() = Nelo2Log(
        projectName = "YOUR_NELO_PROJECT_NAME",
        projectVersion = "1.2.2-SNAPSHOT",
        platform = "Android${Build.VERSION.RELEASE}",
        locale = "${Locale.getDefault().language}-${Locale.getDefault().country}",
        deviceModel = Build.MODEL,
        webviewPackage = readerContext.webViewPackageName ?: "UNKNOWN",
        webviewVersion = readerContext.webViewVersion ?: "UNKNOWN",
        windowSize = "${readerContext.readerViewWidth}x${readerContext.readerViewHeight}",
        appId = readerContext.appId ?: "UNKNOWN",
        logLevel = logLevel.name,
        body = message,
        sessionId = readerContext.sessionId,
        errorCode = errorCode,
        location = location,
        deviceScreenSize = readerContext.displayScreenSize ?: "UNKNOWN",
        domSize = readerContext.domSize ?: "UNKNOWN",
    )

    companion object
}
