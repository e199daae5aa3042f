/*
 * Renders one lazy-list item that hosts the EPub viewer in the scroll layout, passing it a copy of
 * the caller's callbacks with three hooks rewired. Clicks go through onPageClick, so a visible
 * overlay is hidden before any click reaches the caller. Web view over-scroll deltas go to
 * onScrollDelta, which scrolls the LazyListState and, when binge reading is on, drags and releases
 * the bottom drawer. Container rectangles reported by the viewer are written into the shared
 * containerBounds state, and completedFlag decides whether over-scroll deltas are acted on at all.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntRect

import com.cymenix.android.compose.epubreader.EPubViewerCallbacks
import com.cymenix.android.compose.epubreader.EPubViewerConfig
import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.core.EPubViewer
import com.cymenix.android.compose.epubreader.core.viewer.drawer.EPubBottomDrawerState
import com.cymenix.android.compose.epubreader.core.webview.EPubWebView
import com.cymenix.android.compose.epubreader.model.WebtoonEPubClickLocation

/**
 * All state is supplied by the caller, and the MutableState fields are read or written from the
 * callbacks built in renderItem.
 */
private class ScrollLayoutItemContent(
    private val viewerState: EPubViewerState,
    private val config: EPubViewerConfig,
    private val callbacks: EPubViewerCallbacks,
    private val lazyListState: LazyListState,
    private val drawerState: EPubBottomDrawerState,
    private val webView: EPubWebView,
    private val completedFlag: MutableState<Boolean>,
    private val containerBounds: MutableState<IntRect>,
) {
    /**
     * The caller's click handler is never invoked for a click that dismisses the overlay.
     */
    private fun onPageClick(
        state: EPubViewerState,
        function: (WebtoonEPubClickLocation) -> Unit,
        location: WebtoonEPubClickLocation,
    ) {
        // A click while the overlay is shown only hides it.
        if (state.isOverlayVisible()) {
            state.setOverlayVisible(false)
        } else {
            function.invoke(location)
        }
    }

    /**
     * Handles one vertical over-scroll step. dx is accepted but not read, and end marks the last
     * step of the gesture.
     */
    private fun onScrollDelta(
        lazyListState: LazyListState,
        config: EPubViewerConfig,
        drawerState: EPubBottomDrawerState,
        completedFlag: MutableState<Boolean>,
        dx: Int,
        dy: Int,
        end: Boolean,
    ) {
        // Nothing happens, including the drawer release, unless the check on the completed flag
        // allows this delta.
        if (
            getCompletedFlag(completedFlag).shouldDispatchStylusScroll(
                dy = dy,
                end = end,
            )
        ) {
            // The list is at its very top only when item 0 is first and its offset is 0.
            val canScrollBackward =
                lazyListState.firstVisibleItemIndex > 0 ||
                    lazyListState.firstVisibleItemScrollOffset > 0
            when {
                // An upward delta with the drawer partly open closes the drawer first. For
                // example, dy = -30 calls onDrag(30).
                dy < 0 &&
                    config.isBingeReadingEnabled &&
                    drawerState.dragOffset > 0f ->
                    drawerState.onDrag(-dy.toFloat())

                // Otherwise the list scrolls. Any downward delta the list cannot absorb at its end
                // moves into the drawer. For example, dy = 50 with 20 consumed leaves 30 and calls
                // onDrag(-30).
                dy.shouldScrollTowardDelta(
                    canScrollForward = lazyListState.canScrollForward,
                    canScrollBackward = canScrollBackward,
                ) -> {
                    val deltaFloat = dy.toFloat()
                    val consumed = lazyListState.dispatchRawDelta(deltaFloat)
                    val remaining = deltaFloat - consumed
                    if (
                        config.isBingeReadingEnabled &&
                        remaining > 0f &&
                        !lazyListState.canScrollForward
                    ) {
                        drawerState.onDrag(-remaining)
                    }
                }

                // Reached when the list would not scroll: a downward delta at the list end opens
                // the drawer directly.
                config.isBingeReadingEnabled &&
                    dy > 0 &&
                    !lazyListState.canScrollForward ->
                    drawerState.onDrag(-dy.toFloat())

                else -> Unit
            }
            // The drawer is released on the final step whichever branch ran, so it can settle
            // after the gesture.
            if (config.isBingeReadingEnabled && end) {
                drawerState.onRelease()
            }
        }
    }

    /**
     * Delegates to setContainerBounds so the rectangle lands in the shared containerBounds state.
     */
    private fun updateVisibleRect(
        state: MutableState<IntRect>,
        rect: IntRect,
    ) {
        setContainerBounds(
            state = state,
            rect = rect,
        )
    }

    @Composable
    fun LazyItemScope.renderItem() {
        val modifier =
            Modifier.fillParentMaxWidth()
        // Stays null when the caller has no onClick, so the viewer gets no click handler. It is
        // re-created only when the viewer state or the caller's handler changes.
        val function: ((WebtoonEPubClickLocation) -> Unit)? =
            callbacks.onClick?.let {
                remember(viewerState, it) {
                    { loc: WebtoonEPubClickLocation ->
                        onPageClick(
                            state = viewerState,
                            function = it,
                            location = loc,
                        )
                    }
                }
            }
        // All other callbacks are kept from the caller's copy. The over-scroll lambda is rebuilt
        // only when the list state, config or drawer state changes.
        val callbacks1 =
            callbacks.copy(
                onClick = function,
                onWebViewOverScroll =
                    remember(
                        lazyListState,
                        config,
                        drawerState,
                    ) {
                        { dx: Int, dy: Int, end: Boolean ->
                            onScrollDelta(
                                lazyListState = lazyListState,
                                config = config,
                                drawerState = drawerState,
                                completedFlag = completedFlag,
                                dx = dx,
                                dy = dy,
                                end = end,
                            )
                        }
                    },
            )
        // Remembered without keys, so the same lambda is kept for the life of this item's
        // composition.
        val function3 =
            remember {
                { rect: IntRect ->
                    updateVisibleRect(
                        state = containerBounds,
                        rect = rect,
                    )
                }
            }
        EPubViewer(
            modifier = modifier,
            state = viewerState,
            config = config,
            callbacks = callbacks1,
            webView = webView,
            onContainerReady = function3,
        )
    }
}
