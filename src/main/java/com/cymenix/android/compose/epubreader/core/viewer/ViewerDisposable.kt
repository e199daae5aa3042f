/*
 * Cleanup that runs when the viewer's effect is disposed. It cancels any pending viewer-end job.
 * If the handoff flag reads true, it tells the viewer state to keep its page on preload and passes
 * false for that same flag to writeSelectionSuppressedPublic. In every case it then removes the
 * web view's touch listener.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.core.webview.EPubWebView
import kotlinx.coroutines.Job

private class ViewerDisposable(
    private val state: EPubViewerState,
    private val webView: EPubWebView,
    private val endJobState: MutableState<Job?>,
    private val handoffState: MutableState<Boolean>,
) : DisposableEffectResult {

    override fun dispose() {
        getViewerEndJob(endJob = endJobState)?.cancel()
        if (readViewerEndHandoffState(state = handoffState)) {
            state.setKeepPageOnPreload(keepPageOnPreload = true)
            writeSelectionSuppressedPublic(selectionSuppressed = handoffState, value = false)
        }
        webView.setOnTouchListener(null)
    }
}
