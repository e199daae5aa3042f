/*
 * Suspends for delayMillis, then asks the view to load content if needed, passing the requestedAt
 * value fixed at construction.
 */
package com.cymenix.android.compose.epubreader.core.webview

import kotlinx.coroutines.delay

internal class LoadContentInternalDelay(
    private val delayMillis: Long,
    private val view: EPubWebView,
    private val requestedAt: Long,
) {
    suspend fun execute() {
        delay(delayMillis)
        view.loadContentIfNeeded(requestedAt)
    }
}
