/*
 * Hosts an EPUB reader in a vertical scroll layout: a LazyColumn whose first item is the shared
 * WebView and whose remaining items are end items built by callbacks, all inside a bottom drawer.
 * The list's own user scrolling is off; touch drags with decay flings, stylus drags, mouse drags
 * and the mouse wheel are each turned into integer deltas and passed to applyWebViewScrollDelta.
 * That routine scrolls the WebView while the list sits at its top, gives the rest to the list, and
 * can hand leftover forward delta at the list's end to the drawer when binge reading is on.
 * Launched effects keep the viewer state in step with the list, restore a saved position once
 * content loads, and serve scroll-to-top, jump and previous-item requests, while a flag stops
 * position writes during programmatic scrolls. Small top-level functions hold the selection, slop
 * and overscroll decisions.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import android.view.InputDevice
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.cymenix.android.compose.epubreader.EPubViewerCallbacks
import com.cymenix.android.compose.epubreader.EPubViewerConfig
import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.core.isMouseSelectionDrag
import com.cymenix.android.compose.epubreader.core.EPubViewer
import com.cymenix.android.compose.epubreader.core.viewer.drawer.DefaultDrawerContent
import com.cymenix.android.compose.epubreader.core.viewer.drawer.EPubBottomDrawer
import com.cymenix.android.compose.epubreader.core.viewer.drawer.EPubBottomDrawerState
import com.cymenix.android.compose.epubreader.core.viewer.drawer.toEPubDrawerStyle
import com.cymenix.android.compose.epubreader.core.viewer.drawer.rememberEPubBottomDrawerState
import com.cymenix.android.compose.epubreader.core.viewer.input.EPubHardwareTouchEvent
import com.cymenix.android.compose.epubreader.core.viewer.input.EPubHardwareTouchHandleResult
import com.cymenix.android.compose.epubreader.core.viewer.input.EPubHardwareTouchHandler
import com.cymenix.android.compose.epubreader.core.viewer.input.hardwareTouchInterop
import com.cymenix.android.compose.epubreader.core.webview.EPubWebView
import com.cymenix.android.compose.epubreader.core.webview.WheelScrollDelta
import com.cymenix.android.compose.epubreader.core.webview.toWheelScrollDelta
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Every scroll source below feeds applyWebViewScrollDelta with a positive delta meaning forward
 * (towards later content) and a negative delta meaning back, so the WebView and the list always
 * move as one chain.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
internal fun ScrollLayoutViewer(
    modifier: Modifier,
    state: EPubViewerState,
    config: EPubViewerConfig,
    callbacks: EPubViewerCallbacks,
    talkbackDescription: String,
    sharedWebView: EPubWebView,
) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val scrollViewConfig =
        remember(context) {
            ViewConfiguration.get(context)
        }
    // A configured threshold wins; otherwise the drawer height is 15% of the screen height, e.g.
    // an 800dp tall screen gives 120dp.
    val configuredBottomDrawerOutsideTapHandleHeight = config.drawerTriggerThresholdDp
    val bottomDrawerOutsideTapHandleHeight =
        configuredBottomDrawerOutsideTapHandleHeight ?: (configuration.screenHeightDp * 0.15f).dp

    // Fling coroutines run in this composition-bound scope, so they are cancelled when the viewer
    // leaves composition.
    val scrollCoroutineScope = rememberCoroutineScope()
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    // A plain remembered holder rather than Compose state, so replacing the job does not
    // recompose; it lets the next drag start cancel a fling launched by an earlier gesture.
    val flingJobHolder =
        remember {
            object {
                var job: Job? = null
            }
        }

    // Lazy list index to restore once (item 0 is the WebView, so the state's index is shifted by one).
    val restoreTargetIndexState = remember { mutableStateOf(state.selectedIndex?.let { it + 1 }) }
    // Read only on first composition, so later changes to the restore target do not move the
    // list's initial index.
    val initialFirstVisibleItemIndex = remember { restoreTargetIndexState.value ?: 0 }
    val cacheWindow = remember { scrollLayoutCacheWindow() }
    val lazyListState = rememberLazyListState(cacheWindow, initialFirstVisibleItemIndex)

    // The drawer state receives the computed handle height for both of its first two parameters,
    // and its trailing lambda forwards to onBingeReadingNextWork when that callback is set.
    val drawerState =
        rememberEPubBottomDrawerState(
            bottomDrawerOutsideTapHandleHeight.value,
            bottomDrawerOutsideTapHandleHeight.value,
        ) { callbacks.onBingeReadingNextWork?.invoke() }

    var isFingerDown by remember { mutableStateOf(false) }
    // Mouse drag state shared by the interop filter across separate MotionEvents: whether the
    // primary button went down here, whether the drag has passed the slop, the down point, the
    // last applied y and whether a selection existed at the down.
    var isMousePrimaryButtonDown by remember { mutableStateOf(false) }
    var isMouseDragScrolling by remember { mutableStateOf(false) }
    var mouseDownX by remember { mutableStateOf(0f) }
    var mouseDownY by remember { mutableStateOf(0f) }
    var lastMouseDragY by remember { mutableStateOf(0f) }
    var wasSelectionActiveOnMouseDown by remember { mutableStateOf(false) }
    var contextMenuBounds by remember { mutableStateOf<IntRect?>(null) }
    // Starts true when a target index is pending, so the position collectors below write nothing
    // until the restore or jump has finished.
    var isProgrammaticScrollInProgress by remember { mutableStateOf(state.selectedIndex != null) }

    LaunchedEffect(Unit) {
        snapshotFlow { lazyListState.firstVisibleItemIndex }
            .collect { firstVisibleItemIndex ->
                if (!isProgrammaticScrollInProgress) {
                    // The value written is the raw list index, where 0 is the WebView item and
                    // later indices are the end items.
                    state.currentItemIndex = firstVisibleItemIndex
                }
            }
    }

    // After a size change while a later item is visible, keep the WebView anchored at its end.
    LaunchedEffect(configuration.screenWidthDp, configuration.screenHeightDp, sharedWebView) {
        // Only when some item after the WebView is on screen; if only the WebView is visible
        // nothing is changed.
        if (lazyListState.layoutInfo.visibleItemsInfo.any { it.index > 0 }) {
            sharedWebView.shouldMoveToEndAfterResize = true
            state.moveProgress(1f, false)
        }
    }

    LaunchedEffect(Unit) {
        // collectLatest drops a pending update when a newer index/offset pair arrives, and writes
        // are skipped while a programmatic scroll runs.
        snapshotFlow { lazyListState.firstVisibleItemIndex to lazyListState.firstVisibleItemScrollOffset }
            .collectLatest { (index, offset) ->
                if (!isProgrammaticScrollInProgress) {
                    state.updateScrollPosition(index, offset)
                }
            }
    }

    // rememberUpdatedState lets the long-lived collector below read the newest config and
    // callbacks without restarting it.
    val currentConfig by rememberUpdatedState(config)
    val currentCallbacks by rememberUpdatedState(callbacks)
    LaunchedEffect(Unit) {
        snapshotFlow {
            Triple(
                lazyListState.firstVisibleItemIndex,
                lazyListState.firstVisibleItemScrollOffset,
                lazyListState.layoutInfo,
            )
        }
            .collect { (_, _, layoutInfo) ->
                val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@collect
                // Fires on every emission while the last item is visible, so onReachEnd can be
                // called many times as the offset or layout keeps changing; with no end items the
                // WebView itself is the last item.
                if (currentConfig.bingeReadingEnabled && lastVisibleIndex >= layoutInfo.totalItemsCount - 1) {
                    currentCallbacks.onReachEnd?.invoke()
                }
            }
    }

    // Restores the saved position once the content has loaded.
    LaunchedEffect(config.contentsFile) {
        // After the first successful restore the target is nulled, so later runs for a new
        // contents file aim at item 0 with the state's scroll target offset.
        val targetIndex = restoreTargetIndexState.value ?: 0
        val targetOffset = state.scrollTargetOffset
        // Exact match of both index and offset is needed; a list one pixel away goes on to the
        // scroll path below.
        if (isAtScrollPosition(
                lazyListState.firstVisibleItemIndex,
                lazyListState.firstVisibleItemScrollOffset,
                targetIndex,
                targetOffset,
            )
        ) {
            if (targetIndex > 0) {
                // The restored position lies past the WebView item, so full progress is reported,
                // as the resize effect does.
                state.moveProgress(1f, false)
            }
            isProgrammaticScrollInProgress = false
            restoreTargetIndexState.value = null
            return@LaunchedEffect
        }
        // A target of the WebView item needs no loaded content, so the list jumps at once without
        // polling.
        if (targetIndex <= 0) {
            lazyListState.scrollToItem(0)
            return@LaunchedEffect
        }
        // Polls every 50 ms because scrolling to a later item is only done once the state reports
        // the content loaded; if it never does, this loop runs until the effect is cancelled.
        while (!state.isContentLoaded) {
            delay(50L)
        }
        lazyListState.scrollToItem(targetIndex, targetOffset)
        state.moveProgress(1f, false)
        isProgrammaticScrollInProgress = false
        restoreTargetIndexState.value = null
    }

    // Runs on each change of the request flag; the flag is cleared afterwards in every case, so a
    // request made while only the WebView is visible is simply dropped.
    LaunchedEffect(state.isScrollToTopRequested) {
        if (state.isScrollToTopRequested) {
            if (lazyListState.layoutInfo.visibleItemsInfo.any { it.index > 0 }) {
                lazyListState.scrollToItem(0, 0)
                // A pending scroll position is discarded only when the list actually jumped to the
                // top.
                state.pendingScrollPosition = null
            }
        }
        state.isScrollToTopRequested = false
    }

    // Jump to a requested item; +1 for the leading WebView item.
    LaunchedEffect(state.selectedIndex) {
        // selectedIndex counts content items, while list indices count the WebView first; e.g.
        // selectedIndex 2 targets list item 3.
        val targetItemIndex = state.selectedIndex
        if (targetItemIndex != null) {
            val targetIndex = targetItemIndex + 1
            // If the list already shows the target first, nothing runs and the programmatic flag
            // is left as it is.
            if (lazyListState.firstVisibleItemIndex != targetIndex) {
                isProgrammaticScrollInProgress = true
                // Reset also when a touch or a new target cancels the animation.
                try {
                    lazyListState.animateScrollToItem(targetIndex)
                } finally {
                    isProgrammaticScrollInProgress = false
                }
                // Reached only when the animation completes; a cancellation exception leaves
                // through the finally block and skips these writes.
                state.currentItemIndex = lazyListState.firstVisibleItemIndex
                state.updateScrollPosition(lazyListState.firstVisibleItemIndex, lazyListState.firstVisibleItemScrollOffset)
            }
        }
    }

    LaunchedEffect(state.navIndex) {
        // Steps back one list item when a positive navIndex arrives and the list is past the
        // WebView, e.g. first visible item 3 animates to item 2.
        if (state.navIndex > 0 && lazyListState.firstVisibleItemIndex > 0) {
            lazyListState.animateScrollToItem((lazyListState.firstVisibleItemIndex - 1).coerceAtLeast(0))
        }
    }

    val drawerContent: @Composable BoxScope.() -> Unit = {
        DefaultDrawerContent(
            config.drawerLabelText,
            config.color.drawerForegroundColor,
            config.color.drawerProgressColor,
            drawerState.offset,
            drawerState.maxOffset,
        )
    }

    TalkBackEntryAnnouncer(state.isContentLoaded, talkbackDescription, sharedWebView)

    // Reassigned after each successful composition so the fallback lambda captures the current
    // config and drawer state; it passes false, so this path never drags the drawer.
    SideEffect {
        sharedWebView.nativeMouseScrollFallback = { delta ->
            applyWebViewScrollDelta(lazyListState, sharedWebView, config, drawerState, delta, false)
        }
    }

    DisposableEffect(sharedWebView) {
        // Cleared when the WebView instance changes or the viewer leaves composition, so the view
        // keeps no lambda pointing at a dead list state.
        onDispose { sharedWebView.nativeMouseScrollFallback = null }
    }

    val drawerStyle = config.drawerStyle.toEPubDrawerStyle()
    EPubBottomDrawer(
        modifier,
        drawerState,
        config.bingeReadingEnabled,
        drawerStyle,
        drawerContent,
    ) {
        val overscrollEffect = rememberOverscrollEffect()
        // userScrollEnabled is false, so the list moves only through dispatchRawDelta and
        // scrollToItem calls made by the modifiers and effects here.
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(config.color.backgroundColor)
                    .hardwareTouchInterop(
                        targetView = { sharedWebView },
                        onGesture =
                            EPubHardwareTouchHandler { event ->
                                if (event is EPubHardwareTouchEvent.Down) {
                                    isFingerDown = true
                                } else if (event is EPubHardwareTouchEvent.Up) {
                                    isFingerDown = false
                                }
                                // Without a selection the resolver returns null and the touch goes
                                // to the view; with a selection, touches inside the context menu
                                // bounds pass through and all others go to the view.
                                resolveSelectionTouchHandleResult(
                                    state.isSelectionActive,
                                    isInsideBounds(contextMenuBounds, event.x, event.y),
                                ) ?: EPubHardwareTouchHandleResult.DISPATCH_TO_VIEW
                            },
                    )
                    .pointerInput(sharedWebView, state.isSelectionActive, state.isSelectionMoving) {
                        // Stylus drags scroll the viewer directly.
                        awaitEachGesture {
                            // requireUnconsumed is false so a stylus down is seen even when
                            // another handler has already consumed it.
                            val down = awaitFirstDown(requireUnconsumed = false)
                            if (down.type != PointerType.Stylus ||
                                !isScrollAllowedBySelection(state.isSelectionActive, state.isSelectionMoving)
                            ) {
                                return@awaitEachGesture
                            }
                            // lastY moves only when a change is consumed, so movement inside the
                            // slop builds up and is applied in one step once the slop is crossed;
                            // e.g. slop 8, down at y 100, pen at 95 applies nothing, at 90 it
                            // applies 10.
                            var isStylusGestureActive = false
                            var lastY = down.position.y
                            while (true) {
                                // Follows only the pointer that went down; the loop ends if that
                                // pointer is missing from an event.
                                val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
                                // Pen moving up gives a positive delta, scrolling forward like a
                                // finger drag; the float difference is truncated toward zero.
                                val deltaY = (lastY - change.position.y).toInt()
                                if (abs(change.position.y - down.position.y) > scrollViewConfig.scaledTouchSlop) {
                                    isStylusGestureActive = true
                                }
                                // On lift a nonzero delta is applied even inside the slop, e.g. a
                                // 4 px move then lift scrolls 4 px.
                                if (shouldConsumeStylusGesture(isStylusGestureActive, deltaY, !change.pressed)) {
                                    applyWebViewScrollDelta(lazyListState, sharedWebView, config, drawerState, deltaY, true)
                                    lastY = change.position.y
                                    change.consume()
                                }
                                if (!change.pressed) break
                            }
                        }
                    }
                    .pointerInteropFilter { motionEvent ->
                        // Only mouse pointers are handled here: primary-button drag scrolls, wheel scrolls.
                        if (!motionEvent.isFromSource(InputDevice.SOURCE_MOUSE) ||
                            motionEvent.pointerCount <= 0 ||
                            motionEvent.getToolType(0) != MotionEvent.TOOL_TYPE_MOUSE
                        ) {
                            return@pointerInteropFilter false
                        }
                        // ACTION_BUTTON_PRESS reports the button in actionButton, while moves and
                        // ups carry it in buttonState, so either source counts.
                        val isPrimaryButtonPressed =
                            motionEvent.actionButton == MotionEvent.BUTTON_PRIMARY ||
                                (motionEvent.buttonState and MotionEvent.BUTTON_PRIMARY) != 0
                        when (motionEvent.actionMasked) {
                            // The down only records state and returns false, so the event is not
                            // claimed here and can still reach the WebView.
                            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_BUTTON_PRESS -> {
                                if (isPrimaryButtonPressed) {
                                    isMousePrimaryButtonDown = true
                                    isMouseDragScrolling = false
                                    wasSelectionActiveOnMouseDown = state.isSelectionActive || state.isSelectionMoving
                                    mouseDownX = motionEvent.x
                                    mouseDownY = motionEvent.y
                                    lastMouseDragY = motionEvent.y
                                }
                                false
                            }

                            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_HOVER_MOVE -> {
                                // Moves count only when the primary button went down through this
                                // filter and is still held; both plain and hover moves are checked
                                // this way.
                                if (!isMousePrimaryButtonDown || !isPrimaryButtonPressed) {
                                    return@pointerInteropFilter false
                                }
                                // A selection that existed at the down keeps the drag for the
                                // WebView: the move is replayed into it as a synthetic mouse move
                                // and its result decides whether the event is claimed.
                                if (shouldDispatchMouseDragToSelection(
                                        wasSelectionActiveOnMouseDown,
                                        state.isSelectionActive,
                                        state.isSelectionMoving,
                                        true,
                                        true,
                                    )
                                ) {
                                    return@pointerInteropFilter sharedWebView.dispatchSyntheticMouseMoveFromCompose(
                                        motionEvent.x,
                                        motionEvent.y,
                                    )
                                }
                                // Before the slop is crossed, the delta is measured from the down
                                // point and null means no claim; after that, each move applies
                                // only the distance since the last applied y.
                                val deltaY =
                                    if (isMouseDragScrolling) {
                                        (lastMouseDragY - motionEvent.y).toInt()
                                    } else {
                                        // wasSelectionActiveOnMouseDown is passed as the selection
                                        // flag, so a drag that began over a selection never
                                        // becomes a scroll. Example: down at (100, 200), slop 8,
                                        // pointer at (103, 185) gives 15, scrolling forward 15 px.
                                        computeMouseDragScrollDeltaY(
                                            mouseDownX,
                                            mouseDownY,
                                            motionEvent.x,
                                            motionEvent.y,
                                            scrollViewConfig.scaledTouchSlop,
                                            wasSelectionActiveOnMouseDown,
                                            false,
                                        ) ?: return@pointerInteropFilter false
                                    }
                                // A selection that appeared after the down is cleared on the first
                                // scroll step, so the drag scrolls instead of extending it.
                                if (!isMouseDragScrolling && !wasSelectionActiveOnMouseDown && state.isSelectionActive) {
                                    state.clearSelection()
                                }
                                isMouseDragScrolling = true
                                lastMouseDragY = motionEvent.y
                                // Cancels the WebView's synthetic touch gesture so the same drag
                                // is not also handled as a touch inside the page.
                                sharedWebView.cancelSyntheticMouseTouchGesture()
                                // The when branch yields this Boolean, so the event is claimed
                                // whenever a nonzero delta was applied.
                                applyWebViewScrollDelta(lazyListState, sharedWebView, config, drawerState, deltaY, true)
                            }

                            MotionEvent.ACTION_UP, MotionEvent.ACTION_BUTTON_RELEASE -> {
                                // Captured before the flags are reset below, since the final step
                                // needs the state as it was during the drag.
                                val wasPrimaryButtonDown = isMousePrimaryButtonDown
                                val deltaY: Int? =
                                    if (isMouseDragScrolling) {
                                        (lastMouseDragY - motionEvent.y).toInt()
                                    } else {
                                        computeMouseDragScrollDeltaY(
                                            mouseDownX,
                                            mouseDownY,
                                            motionEvent.x,
                                            motionEvent.y,
                                            scrollViewConfig.scaledTouchSlop,
                                            wasSelectionActiveOnMouseDown,
                                            false,
                                        )
                                    }
                                isMousePrimaryButtonDown = false
                                isMouseDragScrolling = false
                                // Decided before wasSelectionActiveOnMouseDown is cleared on the
                                // next line, which would otherwise change the answer.
                                val shouldClearSelection =
                                    !wasSelectionActiveOnMouseDown && deltaY != null && state.isSelectionActive
                                wasSelectionActiveOnMouseDown = false
                                // A plain click gives a null delta and returns false, so it
                                // reaches the WebView unclaimed.
                                if (wasPrimaryButtonDown && deltaY != null) {
                                    if (shouldClearSelection) {
                                        state.clearSelection()
                                    }
                                    sharedWebView.cancelSyntheticMouseTouchGesture()
                                    applyWebViewScrollDelta(lazyListState, sharedWebView, config, drawerState, deltaY, true)
                                } else {
                                    false
                                }
                            }

                            // Any cancel or pointer exit drops the drag so the next down starts
                            // fresh.
                            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_HOVER_EXIT -> {
                                isMousePrimaryButtonDown = false
                                isMouseDragScrolling = false
                                wasSelectionActiveOnMouseDown = false
                                false
                            }

                            MotionEvent.ACTION_SCROLL -> {
                                // The wheel does nothing while a selection is active or moving,
                                // leaving the event to the view.
                                if (!isScrollAllowedBySelection(state.isSelectionActive, state.isSelectionMoving)) {
                                    return@pointerInteropFilter false
                                }
                                val delta =
                                    toWheelScrollDelta(
                                        motionEvent.getAxisValue(MotionEvent.AXIS_HSCROLL),
                                        motionEvent.getAxisValue(MotionEvent.AXIS_VSCROLL),
                                        scrollViewConfig.scaledHorizontalScrollFactor,
                                        scrollViewConfig.scaledVerticalScrollFactor,
                                    ) ?: return@pointerInteropFilter false
                                // Only the vertical part of the wheel delta is used, and wheel
                                // scrolling never drags the drawer.
                                applyWebViewScrollDelta(lazyListState, sharedWebView, config, drawerState, delta.vertical, false)
                            }

                            else -> false
                        }
                    }
                    .pointerInput(sharedWebView, config.bingeReadingEnabled) {
                        // Touch drags scroll through the WebView/list chain and end in a decay fling.
                        val velocityTracker = VelocityTracker()
                        // Each drag step sends the negated drag amount, so a finger moving up
                        // (negative dragAmount) scrolls forward.
                        detectVerticalDragGestures(
                            onDragStart = {
                                flingJobHolder.job?.cancel()
                                velocityTracker.resetTracking()
                            },
                            onVerticalDrag = { change, dragAmount ->
                                velocityTracker.addPosition(change.uptimeMillis, change.position)
                                if (applyWebViewScrollDelta(
                                        lazyListState,
                                        sharedWebView,
                                        config,
                                        drawerState,
                                        (-dragAmount).toInt(),
                                        true,
                                    )
                                ) {
                                    // The change is consumed only when a nonzero delta was
                                    // applied; a step under one pixel truncates to 0 and is
                                    // neither applied nor consumed.
                                    change.consume()
                                }
                            },
                            onDragEnd = {
                                val velocityY = velocityTracker.calculateVelocity().y
                                flingJobHolder.job =
                                    scrollCoroutineScope.launch {
                                        // lastValue advances by whole pixels only, so fractions
                                        // carry into the next frame; e.g. values 10.7 then 21.3
                                        // apply 10 then 11.
                                        var lastValue = 0f
                                        // The start velocity is the negated finger velocity, so an
                                        // upward flick decays forward; flings pass false and never
                                        // drag the drawer.
                                        AnimationState(0f, -velocityY).animateDecay(decayAnimationSpec) {
                                            val delta = (value - lastValue).toInt()
                                            lastValue += delta
                                            applyWebViewScrollDelta(
                                                lazyListState,
                                                sharedWebView,
                                                config,
                                                drawerState,
                                                delta,
                                                false,
                                            )
                                        }
                                    }
                            },
                        )
                    },
            state = lazyListState,
            userScrollEnabled = false,
            overscrollEffect = overscrollEffect,
        ) {
            // The stable key keeps this item's identity fixed while end items are added or removed
            // behind it.
            item(key = "epub_viewer") {
                // The factory returns the shared instance, so this item always hosts that one
                // view.
                // The reader on the shared web view (content, commands, selection menu), as the
                // item content of the other build did.
                EPubViewer(
                    modifier = Modifier.fillParentMaxWidth(),
                    state = state,
                    config = config,
                    callbacks = callbacks,
                    providedWebView = sharedWebView,
                )
            }
            // Total list items are one plus viewerEndCount, which the end-reached check and the
            // restore index rely on.
            if (config.viewerEndCount > 0) {
                items(config.viewerEndCount) { index ->
                    callbacks.scrollBuildViewerEnd(this, index)
                }
            }
        }
    }
}

/**
 * Reports a scroll in progress when the list is flinging or scrolling; otherwise only when the
 * WebView scrolled within windowMs before the down. Example: last change at 1000, down at 1080
 * gives true, down at 1150 gives false, and a null time gives false.
 */
internal fun isScrollInProgressAtDown(
    isLazyListFlinging: Boolean,
    isLazyListScrollInProgress: Boolean,
    lastWebViewScrollChangedUptimeMs: Long?,
    downUptimeMs: Long,
    windowMs: Long = 100L,
): Boolean {
    if (!isLazyListFlinging && !isLazyListScrollInProgress) {
        return lastWebViewScrollChangedUptimeMs != null &&
            downUptimeMs - lastWebViewScrollChangedUptimeMs <= windowMs
    }
    return true
}

/**
 * Returns null while a selection blocks scrolling or when both axes are zero; otherwise each axis
 * is scaled by its factor and truncated toward zero, e.g. 1.5 × 64 gives 96 and -0.3 × 10 gives
 * -3.
 */
internal fun resolveWheelScrollDelta(
    horizontalScrollDelta: Float,
    verticalScrollDelta: Float,
    horizontalScrollFactor: Float,
    verticalScrollFactor: Float,
    isSelectionActive: Boolean,
    isSelectionMoving: Boolean,
): WheelScrollDelta? {
    if (!isScrollAllowedBySelection(isSelectionActive, isSelectionMoving)) {
        return null
    }
    if (horizontalScrollDelta == 0f && verticalScrollDelta == 0f) {
        return null
    }
    return WheelScrollDelta(
        (horizontalScrollDelta * horizontalScrollFactor).toInt(),
        (verticalScrollDelta * verticalScrollFactor).toInt(),
    )
}

/** Vertical scroll delta for a mouse drag once it leaves the touch slop vertically; null otherwise. */
internal fun computeMouseDragScrollDeltaY(
    downX: Float,
    downY: Float,
    currentX: Float,
    currentY: Float,
    touchSlop: Int,
    isSelectionActive: Boolean,
    isSelectionMoving: Boolean,
): Int? {
    // Any active or moving selection yields null, whatever the distance.
    if (!isSelectionActive && !isSelectionMoving) {
        val distanceX = abs(currentX - downX)
        val distanceY = abs(currentY - downY)
        // The vertical distance must be strictly greater than the slop and than the horizontal
        // distance, so a move at exactly 45 degrees gives null.
        if (distanceY > touchSlop && distanceY > distanceX) {
            // Moving up gives a positive delta (forward), moving down a negative one; a sub-pixel
            // result truncates to 0 and becomes null.
            val deltaY = (downY - currentY).toInt()
            if (deltaY != 0) {
                return deltaY
            }
        }
    }
    return null
}

/**
 * True only when the gesture began during a scroll and also ended as a tap.
 */
internal fun shouldConsumeTapAfterScroll(
    isStartedDuringScroll: Boolean,
    isEndedAsTap: Boolean,
): Boolean = isStartedDuringScroll && isEndedAsTap

/**
 * Null without a selection so the caller picks its own default.
 */
internal fun resolveSelectionTouchHandleResult(
    isSelectionActive: Boolean,
    isInsideContextMenu: Boolean,
): EPubHardwareTouchHandleResult? {
    if (!isSelectionActive) {
        return null
    }
    if (isInsideContextMenu) {
        return EPubHardwareTouchHandleResult.PASS_THROUGH
    }
    return EPubHardwareTouchHandleResult.DISPATCH_TO_VIEW
}

/**
 * All four must hold: drawer overscroll allowed, binge reading on, positive (forward) leftover
 * delta, and a list that cannot move further forward.
 */
internal fun shouldOverscrollToDrawer(
    unconsumedScrollDeltaY: Float,
    canLazyListScrollForward: Boolean,
    isBingeReadingEnabled: Boolean,
    allowDrawerOverscroll: Boolean,
): Boolean =
    allowDrawerOverscroll && isBingeReadingEnabled && unconsumedScrollDeltaY > 0f && !canLazyListScrollForward

/**
 * Both the selection at the down and isMouseSelectionDrag must agree before a drag goes to the
 * selection.
 */
internal fun shouldDispatchMouseDragToSelection(
    wasSelectionActiveOnMouseDown: Boolean,
    isSelectionActive: Boolean,
    isSelectionMoving: Boolean,
    isMousePointer: Boolean,
    isPrimaryButtonPressed: Boolean,
): Boolean =
    wasSelectionActiveOnMouseDown &&
        isMouseSelectionDrag(isSelectionActive, isSelectionMoving, isMousePointer, isPrimaryButtonPressed)

/**
 * && binds tighter than ||, so this is true while the gesture is active, or on lift with a nonzero
 * delta.
 */
internal fun shouldConsumeStylusGesture(
    isStylusGestureActive: Boolean,
    deltaY: Int,
    isActionUp: Boolean,
): Boolean = isStylusGestureActive || isActionUp && deltaY != 0

/**
 * Scrolls the WebView while the list sits at its very top and hands the rest to the list;
 * leftover downward delta may open the bottom drawer.
 */
private fun applyWebViewScrollDelta(
    lazyListState: LazyListState,
    view: EPubWebView,
    config: EPubViewerConfig,
    drawerState: EPubBottomDrawerState,
    deltaY: Int,
    allowDrawerOverscroll: Boolean,
): Boolean {
    // Zero returns false so callers leave the event unconsumed.
    if (deltaY == 0) {
        return false
    }
    // The WebView path is taken only when the list is exactly at its top (first item, offset 0);
    // any offset sends the delta to the list path below.
    if (lazyListState.firstVisibleItemIndex == 0 && lazyListState.firstVisibleItemScrollOffset == 0) {
        val delta = deltaY.toFloat()
        val webViewDelta = -delta
        // While the content is locked, every list branch below is skipped, though the WebView
        // itself may still scroll.
        val isListScrollBlocked = shouldBlockListScroll(webViewDelta, view.isContentScrollLocked)
        // The classification is made from the WebView's current and maximum scroll and the negated
        // delta; each result decides how much goes to the view and how much to the list.
        when (val result = classifyWebViewScroll(view.scrollY, view.maxScrollY, webViewDelta)) {
            WebViewScrollResult.FullyConsumed -> view.scrollBy(0, deltaY)
            WebViewScrollResult.NoScrollRange ->
                if (!isListScrollBlocked) {
                    lazyListState.dispatchRawDelta(delta)
                }

            is WebViewScrollResult.BoundaryReached ->
                if (!isListScrollBlocked) {
                    // Whatever the list cannot take past its end is leftover forward delta, which
                    // may drag the drawer.
                    val consumed = lazyListState.dispatchRawDelta(result.overflowForLazyList)
                    val unconsumed = result.overflowForLazyList - consumed
                    if (shouldOverscrollToDrawer(
                            unconsumed,
                            lazyListState.canScrollForward,
                            config.bingeReadingEnabled,
                            allowDrawerOverscroll,
                        )
                    ) {
                        drawerState.onDrag(-unconsumed)
                    }
                }

            is WebViewScrollResult.DeltaSplit -> {
                view.scrollBy(0, result.webViewScrollBy)
                if (!isListScrollBlocked) {
                    lazyListState.dispatchRawDelta(result.overflowForLazyList)
                }
            }
        }
        // True is returned even when a branch moved nothing, so the caller consumes any nonzero
        // delta.
        return true
    }
    val delta = deltaY.toFloat()
    // dispatchRawDelta returns what the list consumed; e.g. a delta of -30 that stops the list at
    // its top after -10 leaves -20.
    val unconsumed = delta - lazyListState.dispatchRawDelta(delta)
    if (unconsumed < 0f &&
        lazyListState.firstVisibleItemIndex == 0 &&
        lazyListState.firstVisibleItemScrollOffset == 0 &&
        view.canScrollVertically(-1)
    ) {
        // That backward leftover then scrolls the WebView up, e.g. by 20 px, when the list has
        // reached its top and the view can still scroll up.
        view.scrollBy(0, unconsumed.toInt())
    } else if (shouldOverscrollToDrawer(
            unconsumed,
            lazyListState.canScrollForward,
            config.bingeReadingEnabled,
            allowDrawerOverscroll,
        )
    ) {
        drawerState.onDrag(-unconsumed)
    }
    return true
}

/**
 * The list stays put while the web view's content is locked (selection handles being dragged).
 * Written from its caller; found nowhere in the tree.
 */
internal fun shouldBlockListScroll(webViewDelta: Float, isContentScrollLocked: Boolean): Boolean =
    isContentScrollLocked && webViewDelta != 0f

/**
 * Scrolling is allowed only when no selection is active or moving.
 */
internal fun isScrollAllowedBySelection(
    isSelectionActive: Boolean,
    isSelectionMoving: Boolean,
): Boolean = !isSelectionActive && !isSelectionMoving

/**
 * && binds tighter than ||: a positive delta needs forward room and a negative one backward room;
 * zero is never consumable.
 */
internal fun canLazyListConsumeDelta(
    deltaY: Int,
    canLazyListScrollForward: Boolean,
    canLazyListScrollBackward: Boolean,
): Boolean = deltaY > 0 && canLazyListScrollForward || deltaY < 0 && canLazyListScrollBackward

/**
 * Both index and offset must match exactly.
 */
internal fun isAtScrollPosition(
    currentFirstVisibleItemIndex: Int,
    currentFirstVisibleItemScrollOffset: Int,
    targetFirstVisibleItemIndex: Int,
    targetFirstVisibleItemScrollOffset: Int,
): Boolean =
    currentFirstVisibleItemIndex == targetFirstVisibleItemIndex &&
        currentFirstVisibleItemScrollOffset == targetFirstVisibleItemScrollOffset

/**
 * Keeps items composed up to one viewport ahead of the visible area and half a viewport behind it.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun scrollLayoutCacheWindow(): LazyLayoutCacheWindow =
    LazyLayoutCacheWindow(aheadFraction = 1f, behindFraction = 0.5f)
