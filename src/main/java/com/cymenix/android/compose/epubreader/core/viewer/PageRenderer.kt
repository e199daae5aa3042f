/*
 * Draws each pager page: page 0 holds the EPUB viewer with the shared web view, and later pages
 * show end-page content on the configured background colour. The viewer's click and over-scroll
 * callbacks are routed back into this class. Clicks go to dispatchViewerClick, and over-scrolls
 * become page turns or right-drawer drags. Whether the viewer allows horizontal page drags comes
 * from pagerAtEnd, and every bounds rect the viewer reports is written to the shared viewerBounds
 * state.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntRect
import com.cymenix.android.compose.epubreader.EPubViewerCallbacks
import com.cymenix.android.compose.epubreader.EPubViewerConfig
import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.core.EPubViewer
import com.cymenix.android.compose.epubreader.core.viewer.drawer.EPubRightDrawerState
import com.cymenix.android.compose.epubreader.core.webview.EPubWebView
import com.cymenix.android.compose.epubreader.model.WebtoonEPubClickLocation
import kotlinx.coroutines.CoroutineScope

private class PageRenderer(
    private val state: EPubViewerState,
    private val config: EPubViewerConfig,
    private val callbacks: EPubViewerCallbacks,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val rightDrawerState: EPubRightDrawerState,
    private val drawerOpen: State<Boolean>,
    private val webView: EPubWebView,
    private val pagerAtEnd: State<Boolean>,
    private val viewerBounds: MutableState<IntRect?>,
) {

    // Page 0 hosts the viewer itself; every later page is an end page.
    @Composable
    fun PagerScope.renderPage(page: Int) {
        when (page) {
            0 -> {
                // The callbacks are copied with only onClick and onWebViewOverScroll replaced, so
                // every other callback reaches the viewer unchanged.
                EPubViewer(
                    modifier = Modifier.fillMaxSize(),
                    state = state,
                    config = config,
                    callbacks =
                    callbacks.copy(
                        onClick = { onPageClick(location = it) },
                        onWebViewOverScroll = { deltaX, deltaY, completed ->
                            onPageDrag(
                                deltaX = deltaX,
                                deltaY = deltaY,
                                completed = completed,
                            )
                        },
                    ),
                    webView = webView,
                    allowPageHorizontalDrag = readPagerAtEnd(pagerAtEnd = pagerAtEnd),
                    onRectChanged = ::onRectChanged,
                )
            }

            else -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(config.color.toColor()),
                    contentAlignment = Alignment.a.e(),
                ) {
                    // pageIndex is the raw pager page, so the first end page arrives as 1, not 0.
                    renderEndPageContent(
                        pageIndex = page,
                        pagerState = pagerState,
                        config = config,
                        callbacks = callbacks,
                        scope = scope,
                    )
                }
            }
        }
    }

    private fun onPageClick(location: WebtoonEPubClickLocation) {
        // Hands the click, together with the viewer state, config and pager, to the shared
        // dispatcher, which decides what the click does.
        dispatchViewerClick(location, state, callbacks, scope, config, pagerState)
    }

    // An over-scroll either turns the page or, failing that, drags the right drawer.
    private fun onPageDrag(
        deltaX: Int,
        deltaY: Int,
        completed: Boolean,
    ) {
        // Horizontal swipes are checked first. The drawer counts as open here whenever its offset
        // is non-zero, unlike the drawerOpen state used further down.
        computeHorizontalSwipeStep(
            deltaX = deltaX,
            deltaY = deltaY,
            completed = completed,
            navigationEnabled = state.isNavigationEnabled(),
            isDrawerOpen = rightDrawerState.offset != 0f,
        )?.let { step ->
            if (step > 0) state.moveToNextPage() else state.moveToPreviousPage()
            // Returning right after a page turn means the same over-scroll event never also drags
            // or releases the drawer.
            return
        }

        // Vertical swipes are checked only when the horizontal check produced no step.
        computeVerticalSwipeStep(
            deltaX = deltaX,
            deltaY = deltaY,
            completed = completed,
            navigationEnabled = state.isNavigationEnabled(),
        )?.let { step ->
            if (step > 0) state.moveToNextPage() else state.moveToPreviousPage()
            return
        }

        when {
            // A positive delta drags the drawer only while its offset is already above zero.
            deltaX > 0 && rightDrawerState.offset > 0f -> {
                rightDrawerState.onDrag(delta = deltaX.toFloat())
            }

            // A negative delta drags only while drawerOpen reads true, so a closed drawer ignores
            // leftward over-scroll.
            deltaX < 0 && readDrawerOpen(drawerOpen = drawerOpen) -> {
                rightDrawerState.onDrag(delta = deltaX.toFloat())
            }
        }

        // Release happens on every completed gesture that turned no page, even when this call
        // moved nothing.
        if (completed) {
            rightDrawerState.onRelease()
        }
    }

    private fun onRectChanged(rect: IntRect) {
        // Every reported rect replaces the stored bounds, and other code reads them from the
        // shared state.
        writeViewerBounds(viewerBounds = viewerBounds, rect = rect)
    }
}
