/*
 * Handles pointer gestures on a paged viewer in the Initial pass, so it sees each event before
 * child handlers, and acts only on one pointer type. When pagerState.y() is nonzero, each drag is
 * handed to computeSwipeTargetPage, and the first target page it yields is scrolled to.
 * mouseSwipeActive records whether the current gesture has turned a page. Otherwise moves are
 * passed to the EPubWebView as synthetic mouse moves. A gesture ends when its pointer is missing
 * from an event or a check on the change or event fails.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEvent_androidKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import com.cymenix.android.compose.epubreader.EPubViewerConfig
import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.core.isMouseSelectionDrag
import com.cymenix.android.compose.epubreader.core.webview.EPubWebView
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageTransition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PageLayoutGestureHandler(
    private val pagerState: PagerState,
    private val viewerState: EPubViewerState,
    private val webView: EPubWebView,
    private val swipeThreshold: Int,
    private val scope: CoroutineScope,
    private val mouseSwipeActive: MutableState<Boolean>,
    private val config: EPubViewerConfig,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // requireUnconsumed = false lets a down that another handler already consumed still
            // start a gesture here.
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            val pointerType = down.type
            // Other pointer types end the gesture at once and are left untouched for other
            // handlers.
            if (pointerType != PointerType.b.b()) return@awaitEachGesture

            // This loop only exits by returning, so the forwarding loop below runs only when
            // pagerState.y() is 0.
            if (pagerState.y() != 0) {
                // Swipe mode: the first drag past the threshold turns the page, later moves are consumed
                var swipeHandled = false
                // Reset for every new gesture, so the flag never carries over from an earlier
                // swipe.
                writeMouseSwipeActive(mouseSwipeActive, false)
                while (true) {
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    // Only the pointer from the first down is followed; the gesture ends if it is
                    // absent.
                    val change = event.changes.find { it.id == down.id } ?: return@awaitEachGesture
                    if (!change.i()) return@awaitEachGesture
                    // After a page turn, later moves go to change.a() and are skipped, so one
                    // gesture turns at most one page.
                    if (swipeHandled) {
                        change.a()
                        continue
                    }
                    // Both points are measured from the gesture's first down, so the distance
                    // builds up over the whole drag rather than per event.
                    val sourceViewportX = down.h().x
                    val sourceViewportY = down.h().y
                    val viewportX = change.h().x
                    val viewportY = change.h().y
                    val targetPage = computeSwipeTargetPage(
                        currentPage = pagerState.y(),
                        pageCount = pagerState.K(),
                        sourceViewportX = sourceViewportX,
                        sourceViewportY = sourceViewportY,
                        viewportX = viewportX,
                        viewportY = viewportY,
                        swipeThreshold = swipeThreshold,
                        viewportWidth = viewerState.L(),
                        viewportHeight = viewerState.M(),
                    )
                    // A null result keeps the gesture open and the next event is checked again.
                    if (targetPage != null) {
                        swipeHandled = true
                        writeMouseSwipeActive(mouseSwipeActive, true)
                        change.a()
                        // Launched in the outer scope so the pointer loop keeps reading events
                        // while the pager moves.
                        scope.launch {
                            if (config.pageTransition == WebtoonEPubPageTransition.NONE) {
                                pagerState.scrollToPage(targetPage, 0f)
                            } else {
                                pagerState.animateScrollToPage(targetPage, 0f)
                            }
                        }
                    }
                }
            }

            // First page: forward drags to the web view for text selection
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                val change = event.changes.find { it.id == down.id } ?: return@awaitEachGesture
                if (!change.i()) return@awaitEachGesture
                // Forwarding stops for the rest of the gesture once this check on event.b() fails.
                if (!PointerEvent_androidKt.c(event.b())) {
                    return@awaitEachGesture
                }
                val viewportX = change.h().x
                val viewportY = change.h().y
                // Both in-viewport flags are fixed to true here, so the result depends only on the
                // viewport size.
                if (isMouseSelectionDrag(
                        viewportWidth = viewerState.L(),
                        viewportHeight = viewerState.M(),
                        sourceInViewport = true,
                        currentInViewport = true,
                    )
                ) {
                    // change.a() is called only when the web view reports that it took the move.
                    if (webView.dispatchSyntheticMouseMove(viewportX, viewportY)) {
                        change.a()
                    }
                }
            }
        }
    }
}
