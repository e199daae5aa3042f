/*
 * Logs every page console message at debug level. Error-level messages are also reported with the
 * most recent load and style requests attached.
 */
package com.cymenix.android.epubreader.internal.core.view.webview.client

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.cymenix.android.epubreader.internal.core.EPubReaderLogger
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger
import com.cymenix.android.epubreader.internal.data.repository.BridgeRepository

/**
 * 뷰어 콘솔 메시지 처리 클래스
 */
internal class EPubReaderWebChromeClient(
    private val logger: EPubReaderLogger,
    private val nelo2Logger: Nelo2Logger
) : WebChromeClient() {

    override fun onConsoleMessage(
        consoleMessage: ConsoleMessage?,
    ): Boolean {
        consoleMessage?.apply { logger.d("[CONSOLE] ${message()}") }

        if (consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            val consoleError = consoleMessage.message()
            // The latest requests are attached so the report shows which load and style requests
            // came before the error.
            val latestLoadRequest = BridgeRepository.latestLoadRequest
            val latestStyleRequest = BridgeRepository.latestStyleRequest
            nelo2Logger.e(
                "[CONSOLE ERROR] : $consoleError \n\n latestLoad: $latestLoadRequest \n\n latestStyle: $latestStyleRequest"
            )
            logger.e(
                IllegalStateException("[CONSOLE ERROR] ${consoleMessage.message()}")
            )
        }
        // Returning true marks the message as handled, so WebView does not log it again itself.
        return true
    }
}
