/*
 * Turns one touch gesture into scroll handling and, on release, a decaying fling of the lazy list.
 * On the first down it tells the viewer state whether the touch landed during a fling or scroll,
 * cancels any running fling and resets the gesture handler; mouse pointers stop there. Each move
 * is fed to a velocity tracker, and its delta goes to ScrollGestureHandler, whose result decides
 * whether the move is consumed. On release, unless the gesture was horizontal or closed the
 * drawer, a fast enough vertical velocity launches a fling job kept in FlingJobHolder so the next
 * touch can cancel it.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.core.webview.EPubWebView
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FlingInputHandler(
  private val viewerState: EPubViewerState,
  private val flingJobHolder: FlingJobHolder,
  private val lazyListState: LazyListState,
  private val webView: EPubWebView,
  private val handler: ScrollGestureHandler,
  private val scope: CoroutineScope,
  private val spec: DecayAnimationSpec<Float>,
) {
  suspend fun AwaitPointerEventScope.handleFling() {
    // requireUnconsumed = false lets the down be seen even when a child already consumed it.
    val down = awaitFirstDown(requireUnconsumed = false)

    viewerState.applyTouchResult(
      buildTouchResult(
        isFlinging = flingJobHolder.job?.isActive == true,
        isWebViewScrolling = lazyListState.isScrollInProgress,
        lastScrollTimeMs = webView.lastScrollChangedUptimeMs,
        eventTimeMs = down.uptimeMillis,
      )
    )

    // Cancelling only after building the touch result keeps isFlinging true for a touch that
    // interrupts a fling.
    flingJobHolder.job?.cancel()
    flingJobHolder.job = null

    handler.reset()
    if (down.type == PointerType.Mouse) return

    var previousPosition = down.position
    val tracker = VelocityTracker()
    var gestureMoved = false

    while (true) {
      // The Initial pass lets this handler see and consume moves before descendants do.
      val event = awaitPointerEvent(PointerEventPass.Initial)
      // The gesture ends if an event no longer carries the original pointer.
      val change = event.changes.firstOrNull { it.id == down.id } ?: break

      if (change.pressed) {
        tracker.addPointerInputChange(change)

        val dx = change.position.x - previousPosition.x
        val dy = change.position.y - previousPosition.y
        previousPosition = change.position

        if (handler.onScroll(dx, dy)) {
          change.consume()
        }
        continue
      }

      // pointer released
      gestureMoved = handler.state == ScrollGestureHandler.State.DETECTING
      // A horizontal gesture, or a release that closed the drawer, never starts a fling.
      if (handler.state != ScrollGestureHandler.State.HORIZONTAL && !handler.closeDrawer()) {
        val velocityY = tracker.calculateVelocity().y
        if (handler.shouldFling(velocityY)) {
          webView.flingScroll(0, 0)
          flingJobHolder.job = scope.launch {
            lazyListState.scroll {
              var lastValue = 0f
              // The velocity is negated so a downward finger flick of 2000 px/s scrolls the list
              // by negative deltas, toward its start.
              AnimationState(
                initialValue = 0f,
                initialVelocity = -velocityY,
              ).animateDecay(spec) {
                // value is the total offset from 0, so the step is the difference; values -30 then
                // -55 give deltas -30 then -25.
                val delta = value - lastValue
                lastValue = value
                val consumed = scrollBy(delta)
                // Stop the decay once the list can no longer take the scroll.
                if (abs(delta - consumed) > 0.5f) cancelAnimation()
              }
            }
          }
        }
      }
      break
    }
    // Reached only for touch pointers, after release or loss of the pointer, because mouse downs
    // return early.
    viewerState.applyTouchResult(
      isStartedDuringScrollAndEndedAsTap(viewerState.isScrolling, gestureMoved)
    )
  }
}
