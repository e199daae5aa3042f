/*
 * Turns pinch-zoom gesture events from EPubWebView into callbacks and zoom changes on
 * EPubViewerState. Every event first reports a ScaleChangeEvent to the scrap callback. Zoom out
 * and zoom in then either hand off to readyState or pageEndState when one is set, or step the
 * shared zoomScale by 0.1 within 0.5 to 3.0.
 */
package com.cymenix.android.compose.epubreader.core

import androidx.compose.runtime.State
import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.core.webview.EPubWebView
import com.cymenix.android.compose.epubreader.model.ScaleChangeEvent
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * [EPubWebView] 에 등록되는 줌 제스처 리스너.
 *
 * 제스처 이벤트마다 [ScaleChangeEvent] 콜백을 호출하고, 줌 인/아웃 시 대체 콜백이 있으면 그것을 호출하며
 * 없으면 [viewerState] 의 줌 배율을 0.1 씩 조정한다 (0.5 ~ 3.0).
 */
internal class EPubScaleGestureListener(
    private val scrapCallbackState: State<((ScaleChangeEvent) -> Unit)?>,
    private val viewerState: EPubViewerState,
    private val pageEndState: State<(() -> Unit)?>,
    private val readyState: State<(() -> Unit)?>,
) : EPubWebView.OnScaleGestureChangedListener {
    /**
     * The scrap callback fires even when readyState then takes over, so zoomScale stays unchanged
     * in that case.
     */
    override fun onZoomOut() {
        scrapCallbackState.value?.invoke(ScaleChangeEvent.SCALE_DOWN)
        if (readyState.value != null) {
            readyState.value?.invoke()
            return
        }
        val currentZoomScale = viewerState.zoomScale
        // Example: 0.55 minus 0.1 is 0.45, which is raised to the 0.5 floor; float steps may not
        // land exactly on tenths.
        val nextZoomScale = (currentZoomScale - 0.1f).coerceAtLeast(0.5f)
        viewerState.zoomScale = nextZoomScale
    }

    override fun onZoomIn() {
        scrapCallbackState.value?.invoke(ScaleChangeEvent.SCALE_UP)
        if (pageEndState.value != null) {
            pageEndState.value?.invoke()
            return
        }
        val currentZoomScale = viewerState.zoomScale
        val nextZoomScale = (currentZoomScale + 0.1f).coerceAtMost(3f)
        viewerState.zoomScale = nextZoomScale
    }

    override fun onScaleStarted() {
        scrapCallbackState.value?.invoke(ScaleChangeEvent.BEGIN)
    }

    override fun onScaleFinished() {
        scrapCallbackState.value?.invoke(ScaleChangeEvent.END)
    }
}
