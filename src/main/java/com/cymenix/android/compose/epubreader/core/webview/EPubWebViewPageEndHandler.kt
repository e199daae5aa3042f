package com.cymenix.android.compose.epubreader.core.webview

/**
 * Handles the auto-read page-end notification.
 *
 * If the host registers an auto-read page-end listener, it decides what to do
 * next; otherwise, the EPubWebView falls back to moving to the next page.
 */
internal class EPubWebViewPageEndHandler(
    private val view: EPubWebView,
) {
    suspend fun handle() {
        val listener = view.onAutoReadPageEndListener
        // A registered listener fully replaces the default page turn; moveToNextPage runs only
        // when none is set.
        if (listener != null) {
            listener.onAutoReadPageEnd()
        } else {
            view.next()
        }
    }
}
