package com.cymenix.android.compose.epubreader.core.webview

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.cymenix.android.compose.epubreader.core.logger.EPubLogger

/**
 * Console messages of the reader page go to [EPubLogger]; errors are logged as errors. Written from
 * its caller (EPubWebView); found nowhere in the tree.
 */
internal class EPubWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        val message = consoleMessage?.message() ?: return true
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            EPubLogger.error("[CONSOLE ERROR] $message")
        } else {
            EPubLogger.debug("[CONSOLE] $message")
        }
        return true
    }
}
