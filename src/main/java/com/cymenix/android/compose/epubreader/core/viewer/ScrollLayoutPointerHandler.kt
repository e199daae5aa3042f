/*
 * Installs pointer-input handling for the scroll layout. Each call builds one ScrollGestureHandler
 * from the list, web view, drawer and binge-reading setting. It then hands that handler, with the
 * fling holder, coroutine scope and decay spec, to one ScrollGestureLoop that forEachGesture runs
 * for every gesture. Because the same FlingJobHolder is passed in from outside, fling state can
 * outlive a single gesture and a single invocation.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.input.pointer.PointerInputScope

import com.cymenix.android.compose.epubreader.EPubViewerConfig
import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.core.viewer.drawer.EPubBottomDrawerState
import com.cymenix.android.compose.epubreader.core.webview.EPubWebView

import kotlinx.coroutines.CoroutineScope

internal class ScrollLayoutPointerHandler(
    private val lazyListState: LazyListState,
    private val webView: EPubWebView,
    private val drawerState: EPubBottomDrawerState,
    private val config: EPubViewerConfig,
    private val viewerState: EPubViewerState,
    private val flingJobHolder: FlingJobHolder,
    private val coroutineScope: CoroutineScope,
    private val decaySpec: DecayAnimationSpec<Float>,
) {
    /**
     * Reads the viewer state at call time, so enabling or disabling scrolling takes effect during
     * gestures already in progress.
     */
    private fun canScroll(state: EPubViewerState): Boolean =
        state.isScrollEnabled()

    /**
     * Suspends for as long as forEachGesture keeps looping. The binge-reading flag and the touch
     * slop are read once, when this is called.
     */
    suspend operator fun invoke(pointerScope: PointerInputScope) {
        val scrollHandler =
            ScrollGestureHandler(
                lazyListState = lazyListState,
                webView = webView,
                drawerState = drawerState,
                bingeReadingEnabled = config.isBingeReadingEnabled,
                canTriggerPageChange = { canScroll(viewerState) },
                touchSlop = pointerScope.viewConfiguration.touchSlop,
            )
        // One loop instance serves every gesture, so anything it stores carries from one gesture
        // to the next.
        pointerScope.forEachGesture(
            ScrollGestureLoop(
                viewerState = viewerState,
                flingJobHolder = flingJobHolder,
                lazyListState = lazyListState,
                webView = webView,
                scrollHandler = scrollHandler,
                coroutineScope = coroutineScope,
                decaySpec = decaySpec,
            ),
        )
    }
}
