/*
 * Turns mouse wheel events into viewer scrolls. Every pointer event is inspected in the Initial
 * pass, and only Scroll events with a mouse change carrying a non-zero delta are kept. That delta
 * is converted with the platform scroll factors and the viewer's step sizes, and the amount is
 * passed to scrollViewerByDelta. The event is consumed only when that call returns true, so wheel
 * events it does not handle stay available to other handlers.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import android.view.ViewConfiguration
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import com.cymenix.android.compose.epubreader.EPubViewerConfig
import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.core.viewer.drawer.EPubBottomDrawerState
import com.cymenix.android.compose.epubreader.core.webview.EPubWebView

internal class WheelScrollInputHandler(
  private val viewConfiguration: ViewConfiguration,
  private val viewerState: EPubViewerState,
  private val lazyListState: LazyListState,
  private val webView: EPubWebView,
  private val config: EPubViewerConfig,
  private val drawerState: EPubBottomDrawerState,
) : PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    awaitPointerEventScope {
      // The loop has no exit of its own and runs until the pointer input coroutine is cancelled.
      while (true) {
        val event = awaitPointerEvent(pass = PointerEventPass.Initial)
        if (event.type != PointerEventType.Scroll) continue
        val scrollChange = event.changes.find {
          it.type == PointerType.Mouse &&
            (it.scrollDelta.x != 0f || it.scrollDelta.y != 0f)
        } ?: continue
        // A null result skips the event and leaves it unconsumed.
        val scrollDelta = computeWheelScrollDelta(
          scrollDeltaX = scrollChange.scrollDelta.x,
          scrollDeltaY = scrollChange.scrollDelta.y,
          scaledHorizontalScrollFactor = viewConfiguration.scaledHorizontalScrollFactor,
          scaledVerticalScrollFactor = viewConfiguration.scaledVerticalScrollFactor,
          horizontalStepPx = viewerState.horizontalStep(),
          verticalStepPx = viewerState.verticalStep(),
        ) ?: continue
        if (scrollViewerByDelta(
            listState = lazyListState,
            webView = webView,
            config = config,
            drawerState = drawerState,
            delta = scrollDelta.amount,
            throughEPub = false,
          )
        ) {
          // Every change in the event is consumed, not only the mouse change used for the delta.
          event.changes.forEach { it.consume() }
        }
      }
    }
  }
}
