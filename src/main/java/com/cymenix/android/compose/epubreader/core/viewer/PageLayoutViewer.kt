/*
 * Hosts the EPUB reader as page 0 of a horizontal pager, followed by config.viewerEndCount end
 * pages, and wraps the pager in a right drawer whose callback is onBingeReadingNextWork. Pager
 * page and state.selectedIndex mirror each other in both directions (page = selectedIndex + 1,
 * page 0 = null), and isSyncingSelectedPage stops the pager-to-state write while a restore or
 * programmatic scroll is still moving. Finger touches on the shared web view, hardware touches,
 * mouse wheel and mouse drags each decide on their own whether a gesture leaves the reader for the
 * end pages. A handoff turns text selection off and re-enables it 500 ms later, while the
 * top-level helpers hold the pure decision rules the gesture code calls.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.roundToIntRect
import androidx.compose.ui.viewinterop.AndroidView
import com.cymenix.android.compose.epubreader.EPubViewerCallbacks
import com.cymenix.android.compose.epubreader.EPubViewerConfig
import com.cymenix.android.compose.epubreader.EPubViewerState
import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import com.cymenix.android.compose.epubreader.core.EPubViewer
import com.cymenix.android.compose.epubreader.core.viewer.drawer.DefaultDrawerContent
import com.cymenix.android.compose.epubreader.core.viewer.drawer.EPubRightDrawer
import com.cymenix.android.compose.epubreader.core.viewer.drawer.rememberEPubRightDrawerState
import com.cymenix.android.compose.epubreader.core.viewer.drawer.toEPubDrawerStyle
import com.cymenix.android.compose.epubreader.core.viewer.input.EPubHardwareTouchEvent
import com.cymenix.android.compose.epubreader.core.viewer.input.EPubHardwareTouchHandleResult
import com.cymenix.android.compose.epubreader.core.viewer.input.hardwareTouchInterop
import com.cymenix.android.compose.epubreader.core.webview.EPubWebView
import com.cymenix.android.compose.epubreader.model.WebtoonEPubClickLocation
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageTransition
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/*
* PageLayoutViewer
*
* 가로 스와이프 HorizontalPager를 통해 페이지를 탐색하는 뷰어.
* EPubViewerState, EPubViewerConfig, EPubViewerCallbacks 를 수신하여 공유 EPubWebView 를 렌더링한다.
*/
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun PageLayoutViewer(
    modifier: Modifier,
    state: EPubViewerState,
    config: EPubViewerConfig,
    callbacks: EPubViewerCallbacks,
    talkbackDescription: String,
    sharedWebView: EPubWebView,
) {
    // Scope tied to this composition; event handlers use it to launch pager scrolls and the
    // delayed selection re-enable job, and it is cancelled when the viewer leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The reader occupies page 0, so a restored selectedIndex is shifted by one (index 2 becomes
    // page 3); null means no restore. The initial-sync effect below clears it once it has landed.
    val initialPageState = remember { mutableStateOf(state.selectedIndex?.plus(1)) }
    // Read once, so later changes to initialPageState never reset the pager; a null restore value
    // starts on page 0.
    val initialPage = remember { initialPageState.value ?: 0 }
    // The lambda is read on each use, so the count follows config: viewerEndCount 2 gives pages 0,
    // 1 and 2.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { config.viewerEndCount + 1 },
    )
    val configuration = LocalConfiguration.current
    // Falls back to 15% of the screen width; a 400 dp wide screen gives 60 dp, passed as both
    // threshold arguments.
    val drawerTriggerThreshold = config.drawerTriggerThresholdDp
        ?: (configuration.screenWidthDp * 0.15f).dp
    val drawerState = rememberEPubRightDrawerState(
        drawerTriggerThreshold.value,
        drawerTriggerThreshold.value,
    ) { callbacks.onBingeReadingNextWork?.invoke() }
    // Keyed on config and state so replacing either object rebuilds the derived state; within one
    // pair it recomputes whenever the pager page changes.
    val isEnd by remember(config, state) { derivedStateOf { isEndPageVisible(config, pagerState, state) } }
    val context = LocalContext.current
    // Pager swiping is allowed only while state.isViewerEndEnabled holds, and then blocked only
    // while a selection is active and the pager rests exactly on page 0.
    val isUserScrollEnabled by remember { derivedStateOf { shouldShowSwipeHint(state, pagerState) } }

    // Platform slop in pixels, read once per composition; every drag threshold below is measured
    // against it.
    val touchSlop = remember {
        ViewConfiguration.get(context).scaledTouchSlop
    }
    // Start x of the current web view touch, written on ACTION_DOWN and read on each ACTION_MOVE.
    val downX = remember { mutableFloatStateOf(0f) }
    // rememberUpdatedState lets the touch listener, installed once per web view, read current
    // values instead of those captured when it was set.
    val isViewerEndEnabled by rememberUpdatedState(state.isViewerEndEnabled)
    val isSelectionActive by rememberUpdatedState(state.isSelectionActive)
    val isSelectionMoving by rememberUpdatedState(state.isSelectionMoving)
    // Latched on ACTION_DOWN so a gesture that began with a selection active can never hand off,
    // even if the selection ends mid-drag.
    var wasSelectionActiveOnDown by remember { mutableStateOf(false) }
    // Ensures selection is suppressed and cleared only once per gesture, not on every ACTION_MOVE
    // past the slop.
    var hasTriggeredViewerEndHandoff by remember { mutableStateOf(false) }
    // True between suppressSelectionForViewerEnd and the re-enable (timer or dispose); it keeps
    // enableSelection(false) from being sent twice.
    var isSelectionSuppressedForViewerEnd by remember { mutableStateOf(false) }
    // Holds the pending 500 ms re-enable so a newer gesture or dispose can cancel it.
    var reEnableSelectionJob by remember { mutableStateOf<Job?>(null) }
    // hardwareDownX, viewerEndEdgeDownTime and isViewerEndEdgeScrolling track one hardware-touch
    // gesture from Down to Up.
    var hardwareDownX by remember { mutableFloatStateOf(0f) }
    var viewerEndEdgeDownTime by remember { mutableLongStateOf(0L) }
    var isViewerEndEdgeScrolling by remember { mutableStateOf(false) }
    // Mouse-drag state: press position, whether the primary button went down off page 0, and
    // whether the release is already handled.
    var mouseSwipeDownX by remember { mutableFloatStateOf(0f) }
    var mouseSwipeDownY by remember { mutableFloatStateOf(0f) }
    var isMousePrimaryPressed by remember { mutableStateOf(false) }
    var isMouseSwipeHandled by remember { mutableStateOf(false) }
    // Root-space bounds of the page 0 reader, null until its first layout; isInsideBounds treats
    // null as outside.
    var viewerBounds by remember { mutableStateOf<IntRect?>(null) }

    // Idempotent: the flag check makes repeated calls within one suppression period a no-op.
    fun suppressSelectionForViewerEnd() {
        if (isSelectionSuppressedForViewerEnd) return
        state.enableSelection(false)
        isSelectionSuppressedForViewerEnd = true
    }

    // No-op unless selection is suppressed. Cancelling first leaves only the latest 500 ms timer
    // alive, and the flag is checked again after the delay because dispose may already have
    // restored selection.
    fun scheduleViewerEndSelectionReEnable() {
        if (!isSelectionSuppressedForViewerEnd) return
        reEnableSelectionJob?.cancel()
        reEnableSelectionJob = coroutineScope.launch {
            delay(500L)
            if (isSelectionSuppressedForViewerEnd) {
                state.clearSelection()
                state.enableSelection(true)
                isSelectionSuppressedForViewerEnd = false
            }
        }
    }

    // 마지막 페이지에서 왼쪽으로 스와이프하면 터치를 pager 로 넘긴다
    DisposableEffect(sharedWebView) {
        // The listener returns false on every event, so the web view still handles each touch
        // itself; it only steers whether the parent pager may intercept.
        sharedWebView.setOnTouchListener { touchedView, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX.floatValue = event.x
                    wasSelectionActiveOnDown = isSelectionActive
                    hasTriggeredViewerEndHandoff = false
                    // Each gesture starts with the parent barred from intercepting, so the web
                    // view keeps plain drags unless a later move allows the handoff.
                    touchedView.parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Positive when the finger moves left: down at 300 px and now at 270 px gives
                    // 30, past a 16 px slop.
                    val diffX = downX.floatValue - event.x
                    // isViewerEndEnabled fills the isLastPage parameter; the handoff needs a
                    // leftward drag past the slop with no selection at down time or now.
                    val shouldAllowHandoff = shouldAllowPagerHandoff(
                        event.actionMasked,
                        diffX,
                        touchSlop,
                        isViewerEndEnabled,
                        wasSelectionActiveOnDown,
                        isSelectionActive,
                        isSelectionMoving,
                    )
                    // Fires only on the first qualifying move of the gesture; later moves skip it
                    // because hasTriggeredViewerEndHandoff is then true.
                    if (shouldTriggerViewerEndHandoff(shouldAllowHandoff, hasTriggeredViewerEndHandoff)) {
                        suppressSelectionForViewerEnd()
                        state.clearSelection()
                        hasTriggeredViewerEndHandoff = true
                    }
                    // Releasing the disallow lets the pager intercept the following moves; any
                    // non-qualifying move takes it back for the web view.
                    if (shouldAllowHandoff) {
                        touchedView.parent?.requestDisallowInterceptTouchEvent(false)
                    } else {
                        touchedView.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // Only a gesture that actually handed off schedules the re-enable; the
                    // per-gesture flags are reset either way.
                    if (hasTriggeredViewerEndHandoff) {
                        scheduleViewerEndSelectionReEnable()
                    }
                    wasSelectionActiveOnDown = false
                    hasTriggeredViewerEndHandoff = false
                }
            }
            false
        }
        // Detaches the listener and cancels the timer, so suppressed selection is restored at once
        // here, since no timer remains to do it.
        onDispose {
            sharedWebView.setOnTouchListener(null)
            reEnableSelectionJob?.cancel()
            if (isSelectionSuppressedForViewerEnd) {
                state.enableSelection(true)
                isSelectionSuppressedForViewerEnd = false
            }
        }
    }

    // If a selection becomes active while suppression is on, it is cleared right away rather than
    // left showing during the handoff.
    LaunchedEffect(isSelectionSuppressedForViewerEnd, state.isSelectionActive) {
        if (shouldClearSelectionForViewerEnd(isSelectionSuppressedForViewerEnd, state.isSelectionActive)) {
            state.clearSelection()
        }
    }

    // Once the end page is no longer visible, a drawer left open or half-dragged is closed.
    LaunchedEffect(isEnd) {
        if (!isEnd && drawerState.offset != 0f) {
            drawerState.close()
        }
    }

    // Starts true when a page is being restored, so the pager-to-state sync below does not write
    // null into state.selectedIndex while the pager still sits on page 0 before reaching the
    // target.
    var isSyncingSelectedPage by remember { mutableStateOf(state.selectedIndex != null) }
    // True when the pager is idle on page 0 but its offset fraction exceeds 0.01, i.e. resting
    // between the reader and page 1.
    val isPagerStuck by remember { derivedStateOf { isPagerStuckAtFirstPage(pagerState) } }

    // 첫 페이지에 오프셋이 남은 채 멈춘 pager 복구
    LaunchedEffect(isPagerStuck) {
        // Tries at most twice: snap to page 0, yield one frame so the pager state updates, then
        // re-check; if still stuck after both tries, logs page and offset.
        if (!isPagerStuck) return@LaunchedEffect
        repeat(2) {
            pagerState.scrollToPage(0)
            yield()
            if (!isStuckAtFirstPage(
                    pagerState.currentPage,
                    pagerState.currentPageOffsetFraction,
                    pagerState.isScrollInProgress,
                    0.01f,
                )
            ) {
                return@LaunchedEffect
            }
        }
        EPubLogger.warn(
            "Pager stuck recovery exhausted. page=" + pagerState.currentPage +
                " offset=" + pagerState.currentPageOffsetFraction,
        )
    }

    // Re-runs on each progress change or page change; while off page 0 it keeps calling
    // state.moveProgress(1f, false).
    LaunchedEffect(state.progress, pagerState.currentPage) {
        if (pagerState.currentPage != 0) {
            state.moveProgress(1f, false)
        }
    }

    // The second argument is true for user page changes and false for the first landing after a
    // restore or programmatic scroll, and that landing also ends the sync window.
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.currentPage != 0) {
            state.moveProgress(1f, !isSyncingSelectedPage)
            if (isSyncingSelectedPage) {
                isSyncingSelectedPage = false
            }
        }
    }

    // Keyed on Unit so one collector lives for the whole composition; every distinct page and
    // offset pair is forwarded, but only when end pages exist, with config read at each emission.
    LaunchedEffect(Unit) {
        snapshotFlow { Pair(pagerState.currentPage, pagerState.currentPageOffsetFraction) }
            .collect { (page, offset) ->
                if (config.viewerEndCount > 0) {
                    callbacks.onViewerEndPageScrolled?.invoke(page, offset)
                }
            }
    }

    // Writes back only once the pager is idle and no sync is running: page 0 becomes null and page
    // 3 becomes 2. Writing only on change avoids re-triggering the selectedIndex effect below.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (!isSyncingSelectedPage && !pagerState.isScrollInProgress) {
            val selectedPage = if (pagerState.currentPage > 0) {
                pagerState.currentPage - 1
            } else {
                null
            }
            if (state.selectedIndex != selectedPage) {
                state.selectedIndex = selectedPage
            }
        }
    }

    // State-to-pager direction: selectedIndex 2 targets page 3. A null index is ignored, so
    // clearing the index never moves the pager by itself.
    LaunchedEffect(state.selectedIndex) {
        val selectedPage = state.selectedIndex
        if (selectedPage != null) {
            val targetPage = selectedPage + 1
            if (pagerState.currentPage != targetPage) {
                // Set before scrolling so the pager-to-state sync skips the pages passed during
                // the animation instead of writing each one back into state.selectedIndex.
                isSyncingSelectedPage = true
                // With transition NONE the pager jumps; any other transition animates. The same
                // choice is repeated at every programmatic scroll in this file.
                if (config.pageTransition == WebtoonEPubPageTransition.NONE) {
                    pagerState.scrollToPage(targetPage)
                } else {
                    pagerState.animateScrollToPage(targetPage)
                }
            }
        }
    }

    // A screen size change or a new web view while off page 0 flags the web view with
    // shouldMoveToEndAfterResize and calls moveProgress again.
    LaunchedEffect(configuration.screenWidthDp, configuration.screenHeightDp, sharedWebView) {
        if (pagerState.currentPage != 0) {
            sharedWebView.shouldMoveToEndAfterResize = true
            state.moveProgress(1f, false)
        }
    }

    // 초기 페이지 동기화
    LaunchedEffect(config.contentsFile) {
        // Runs again on each contentsFile change, but after the first completed sync
        // initialPageState is null, so later runs target page 0.
        val targetPage = initialPageState.value ?: 0
        // Already on the target: calls moveProgress only for a non-reader page, then drops the
        // restore value.
        if (pagerState.currentPage == targetPage) {
            if (targetPage > 0) {
                state.moveProgress(1f, false)
            }
            initialPageState.value = null
            return@LaunchedEffect
        }
        // A target of 0 only snaps back to the reader; initialPageState is left as is because it
        // is already null or 0 here.
        if (targetPage <= 0) {
            pagerState.scrollToPage(0)
            return@LaunchedEffect
        }
        // Polls every 50 ms until the content reports loaded before leaving page 0; if loading
        // never completes, the effect waits until cancelled.
        while (!state.isContentLoaded) {
            delay(50L)
        }
        pagerState.scrollToPage(targetPage)
        state.moveProgress(1f, false)
        initialPageState.value = null
    }

    // On a request while off page 0, returns to the reader and clears selectedIndex. The flag is
    // reset in every case, which re-runs this effect with false, and that run only resets it
    // again.
    LaunchedEffect(state.isScrollToContentRequested) {
        if (state.isScrollToContentRequested && pagerState.currentPage != 0) {
            pagerState.scrollToPage(0)
            state.selectedIndex = null
        }
        state.isScrollToContentRequested = false
    }

    // Each new positive navIndex moves back one page, and only from an end page; the coercion
    // keeps the target at 0 or above.
    LaunchedEffect(state.navIndex) {
        if (state.navIndex > 0 && pagerState.currentPage > 0) {
            val targetPage = (pagerState.currentPage - 1).coerceAtLeast(0)
            if (config.pageTransition == WebtoonEPubPageTransition.NONE) {
                pagerState.scrollToPage(targetPage)
            } else {
                pagerState.animateScrollToPage(targetPage)
            }
        }
    }

    // Each new positive moveIndex moves forward one page, capped at the last page; on the last
    // page nothing happens.
    LaunchedEffect(state.moveIndex) {
        if (state.moveIndex > 0 && pagerState.currentPage < pagerState.pageCount - 1) {
            val targetPage = (pagerState.currentPage + 1).coerceAtMost(pagerState.pageCount - 1)
            if (config.pageTransition == WebtoonEPubPageTransition.NONE) {
                pagerState.scrollToPage(targetPage)
            } else {
                pagerState.animateScrollToPage(targetPage)
            }
        }
    }

    // Reads the drawer offset and maxOffset so the default content can follow the drag.
    val drawerContent: @Composable BoxScope.() -> Unit = {
        DefaultDrawerContent(
            config.drawerLabelText,
            config.color.drawerForegroundColor,
            config.color.drawerBackgroundColor,
            drawerState.offset,
            drawerState.maxOffset,
        )
    }
    // Reader taps are acted on only while the pager rests on page 0 with an offset within 0.0001
    // and no scroll in progress.
    val isFirstPageSettled by remember { derivedStateOf { isPagerSettledAtFirstPage(pagerState) } }

    // Called on every composition of this function, not only the first.
    callbacks.onViewerComposed()
    TalkBackEntryAnnouncer(state.isContentLoaded, talkbackDescription, sharedWebView)

    EPubRightDrawer(
        modifier,
        drawerState,
        isEnd,
        config.drawerStyle.toEPubDrawerStyle(),
        drawerContent,
    ) {
        // Hardware touches inside the reader pass straight through while a selection is active.
        // Otherwise a leftward swipe past the slop on page 0 cancels the web view gesture and
        // moves to page 1, and later moves of that gesture are consumed.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .background(config.color.backgroundColor)
                .hardwareTouchInterop({ sharedWebView }, pagerState.currentPage == 0) { event ->
                    if (state.isSelectionActive && isInsideBounds(viewerBounds, event.x, event.y)) {
                        EPubHardwareTouchHandleResult.PASS_THROUGH
                    } else {
                        when (event) {
                            is EPubHardwareTouchEvent.Down -> {
                                // The down time is kept so the synthetic cancel below belongs to
                                // the same gesture in the web view.
                                hardwareDownX = event.x
                                viewerEndEdgeDownTime = SystemClock.uptimeMillis()
                                isViewerEndEdgeScrolling = false
                                EPubHardwareTouchHandleResult.DISPATCH_TO_VIEW
                            }
                            is EPubHardwareTouchEvent.Move -> {
                                val diffX = hardwareDownX - event.x
                                // Once this gesture has moved the pager, its remaining moves are
                                // consumed so the web view sees none of them.
                                if (isViewerEndEdgeScrolling) {
                                    EPubHardwareTouchHandleResult.CONSUMED
                                } else if (pagerState.pageCount > 1 &&
                                    isSwipeToNextPage(diffX, touchSlop, isViewerEndEnabled, isSelectionActive)
                                ) {
                                    // Needs at least one end page; pageCount 1 means the reader
                                    // alone, so there is nothing to swipe to.
                                    suppressSelectionForViewerEnd()
                                    state.clearSelection()
                                    isViewerEndEdgeScrolling = true
                                    // A synthetic ACTION_CANCEL at the current point tells the web
                                    // view to abandon the gesture it saw start; it is recycled
                                    // right after dispatch.
                                    val cancelEvent = MotionEvent.obtain(
                                        viewerEndEdgeDownTime,
                                        SystemClock.uptimeMillis(),
                                        MotionEvent.ACTION_CANCEL,
                                        event.x,
                                        event.y,
                                        0,
                                    )
                                    sharedWebView.dispatchTouchEvent(cancelEvent)
                                    cancelEvent.recycle()
                                    // The 500 ms re-enable timer starts at the moment of handoff,
                                    // and the Up below restarts it.
                                    scheduleViewerEndSelectionReEnable()
                                    coroutineScope.launch {
                                        if (config.pageTransition == WebtoonEPubPageTransition.NONE) {
                                            pagerState.scrollToPage(1)
                                        } else {
                                            pagerState.animateScrollToPage(1)
                                        }
                                    }
                                    EPubHardwareTouchHandleResult.CONSUMED
                                } else {
                                    EPubHardwareTouchHandleResult.DISPATCH_TO_VIEW
                                }
                            }
                            is EPubHardwareTouchEvent.Up -> {
                                // Ends the handoff gesture: restarts the re-enable timer, clears
                                // the flag and consumes the Up.
                                if (isViewerEndEdgeScrolling) {
                                    scheduleViewerEndSelectionReEnable()
                                    isViewerEndEdgeScrolling = false
                                    EPubHardwareTouchHandleResult.CONSUMED
                                } else {
                                    EPubHardwareTouchHandleResult.DISPATCH_TO_VIEW
                                }
                            }
                        }
                    }
                }
                .pointerInput(touchSlop, config.pageTransition) {
                    // Mouse wheel on end pages only. Deltas are truncated to Int, so a wheel step
                    // of 0.5 becomes 0 and is ignored by both resolvers.
                    awaitPointerEventScope {
                        while (true) {
                            val event = awaitPointerEvent()
                            if (event.type != PointerEventType.Scroll || pagerState.currentPage == 0) continue
                            val scrollDelta = event.changes.firstOrNull()?.scrollDelta ?: continue
                            // Vertical takes precedence: y = +1 with x = 0 gives +1. Only when
                            // that is null does horizontal apply: x = +1 with y = 0 gives -1, and
                            // not while selecting or while the drawer is open.
                            val pageDelta = resolveVerticalScrollPageDelta(
                                scrollDelta.x.toInt(),
                                scrollDelta.y.toInt(),
                                true,
                                state.isSelectionActive,
                            ) ?: resolveHorizontalScrollPageDelta(
                                scrollDelta.x.toInt(),
                                scrollDelta.y.toInt(),
                                true,
                                state.isSelectionActive,
                                drawerState.offset != 0f,
                            ) ?: continue
                            val targetPage = pagerState.currentPage + pageDelta
                            // An out-of-range target, such as -1 from page 0, is skipped without
                            // consuming, so the event stays available to others.
                            if (targetPage !in 0 until pagerState.pageCount) continue
                            event.changes.forEach { it.consume() }
                            coroutineScope.launch {
                                if (config.pageTransition == WebtoonEPubPageTransition.NONE) {
                                    pagerState.scrollToPage(targetPage)
                                } else {
                                    pagerState.animateScrollToPage(targetPage)
                                }
                            }
                        }
                    }
                }
                // 마우스 왼쪽 버튼 드래그로 페이지 이동
                .pointerInteropFilter { motionEvent ->
                    val isMouse = motionEvent.isFromSource(InputDevice.SOURCE_MOUSE) &&
                        motionEvent.pointerCount > 0 &&
                        motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    // The primary button is matched by the button that changed or by the
                    // held-button mask, covering both down and button-press events.
                    val isPrimaryButton = motionEvent.actionButton == MotionEvent.BUTTON_PRIMARY ||
                        (motionEvent.buttonState and MotionEvent.BUTTON_PRIMARY) != 0
                    // Mouse drags are read only on end pages; on the reader the web view keeps
                    // mouse input.
                    if (pagerState.currentPage != 0 && isMouse) {
                        when (motionEvent.actionMasked) {
                            MotionEvent.ACTION_DOWN,
                            MotionEvent.ACTION_BUTTON_PRESS -> {
                                if (isPrimaryButton) {
                                    mouseSwipeDownX = motionEvent.x
                                    mouseSwipeDownY = motionEvent.y
                                    isMousePrimaryPressed = true
                                    isMouseSwipeHandled = false
                                }
                                // The press is recorded but not consumed, so the pager and the
                                // pages still receive it.
                                false
                            }
                            MotionEvent.ACTION_UP,
                            MotionEvent.ACTION_BUTTON_RELEASE -> {
                                // A release with no recorded primary press is ignored and not
                                // consumed.
                                if (!isMousePrimaryPressed) return@pointerInteropFilter false
                                isMousePrimaryPressed = false
                                if (isMouseSwipeHandled) {
                                    isMouseSwipeHandled = false
                                    return@pointerInteropFilter true
                                }
                                // The direction comes from the press and release points only;
                                // moves in between are not examined.
                                val direction = computeMouseSwipeDirection(
                                    mouseSwipeDownX,
                                    mouseSwipeDownY,
                                    motionEvent.x,
                                    motionEvent.y,
                                    touchSlop,
                                    state.isSelectionActive,
                                    state.isSelectionMoving,
                                )
                                // No direction, or a target outside the pages, passes the release
                                // on unconsumed.
                                val targetPage = resolveMouseSwipeTargetPage(
                                    pagerState.currentPage,
                                    pagerState.pageCount,
                                    direction,
                                ) ?: return@pointerInteropFilter false
                                coroutineScope.launch {
                                    if (config.pageTransition == WebtoonEPubPageTransition.NONE) {
                                        pagerState.scrollToPage(targetPage)
                                    } else {
                                        pagerState.animateScrollToPage(targetPage)
                                    }
                                }
                                // A release that turned pages is consumed, so it does not also
                                // click an end page region.
                                true
                            }
                            MotionEvent.ACTION_CANCEL,
                            MotionEvent.ACTION_HOVER_EXIT -> {
                                isMousePrimaryPressed = false
                                isMouseSwipeHandled = false
                                false
                            }
                            else -> false
                        }
                    } else {
                        // Any non-mouse or page 0 event on page 0, and any cancel or hover exit,
                        // resets the press state so a stale press cannot act later.
                        if (pagerState.currentPage == 0 ||
                            motionEvent.actionMasked == MotionEvent.ACTION_CANCEL ||
                            motionEvent.actionMasked == MotionEvent.ACTION_HOVER_EXIT
                        ) {
                            isMousePrimaryPressed = false
                            isMouseSwipeHandled = false
                        }
                        false
                    }
                }
                .onKeyEvent { keyEvent ->
                    keyEvent.key == Key.DirectionLeft || keyEvent.key == Key.DirectionRight
                },
            beyondViewportPageCount = config.viewerEndCount,
            userScrollEnabled = isUserScrollEnabled,
        ) { page ->
            if (page == 0) {
                // Page 0 hosts the reader on the shared web view (content, commands, selection
                // menu, bookmarks), as the page renderer of the other build did.
                EPubViewer(
                    modifier = Modifier
                        .fillMaxSize()
                        .onGloballyPositioned { coordinates ->
                            viewerBounds = coordinates.boundsInRoot().roundToIntRect()
                        },
                    state = state,
                    config = config,
                    callbacks = callbacks.copy(
                        onClick = { location ->
                            if (isFirstPageSettled) {
                                // Gets the unwrapped callbacks, so forwarding a click calls the
                                // host's onClick rather than this wrapper again.
                                handleViewerClick(
                                    WebtoonEPubClickLocation.valueOf(location),
                                    state,
                                    callbacks,
                                    coroutineScope,
                                    config,
                                    pagerState,
                                )
                            }
                        },
                    ),
                    providedWebView = sharedWebView,
                )
            } else {
                // Each end page renders through EndPageContent with its pager index; the reader
                // stays on page 0.
                EndPageContent(page, pagerState, config, callbacks, coroutineScope)
            }
        }
    }
}

/**
 * PREV is forwarded only when state.currentPageIndex is 0. NEXT acts only when isViewerEndEnabled
 * holds: it scrolls to page 1 when end pages exist and otherwise forwards. CENTER is always
 * forwarded.
 */
private fun handleViewerClick(
    location: WebtoonEPubClickLocation,
    state: EPubViewerState,
    callbacks: EPubViewerCallbacks,
    coroutineScope: CoroutineScope,
    config: EPubViewerConfig,
    pagerState: PagerState,
) {
    when (location) {
        WebtoonEPubClickLocation.PREV -> {
            if (state.currentPageIndex == 0) {
                callbacks.onClick?.invoke(location.name)
            }
        }
        WebtoonEPubClickLocation.NEXT -> {
            if (state.isViewerEndEnabled) {
                if (config.viewerEndCount > 0) {
                    coroutineScope.launch {
                        if (config.pageTransition == WebtoonEPubPageTransition.NONE) {
                            pagerState.scrollToPage(1)
                        } else {
                            pagerState.animateScrollToPage(1)
                        }
                    }
                    return
                }
                callbacks.onClick?.invoke(location.name)
            }
        }
        WebtoonEPubClickLocation.CENTER -> {
            callbacks.onClick?.invoke(location.name)
        }
    }
}

/**
 * Half-open bounds after truncating coordinates: with left 0 and right 100, x 99.9 is inside and x
 * 100 is outside; x -0.5 truncates to 0 and counts as inside.
 */
internal fun isInsideBounds(bounds: IntRect?, x: Float, y: Float): Boolean {
    if (bounds == null) return false
    return x.toInt() in bounds.left until bounds.right &&
        y.toInt() in bounds.top until bounds.bottom
}

/**
 * Returns -1 only for a purely horizontal positive delta with no selection and no drawer drag: x
 * 3, y 0 gives -1, while x -3 or any nonzero y gives null.
 */
internal fun resolveHorizontalScrollPageDelta(
    deltaX: Int,
    deltaY: Int,
    isActionUp: Boolean,
    isSelectionActive: Boolean,
    isRightDrawerDragging: Boolean,
): Int? {
    if (isActionUp && !isSelectionActive && !isRightDrawerDragging && deltaY == 0 && deltaX > 0) {
        return -1
    }
    return null
}

/**
 * The horizontal travel must reach the larger of twice the slop and 48 px, so a 16 px slop needs
 * 48 px and a 30 px slop needs 60 px, and it must exceed the vertical travel. Moving right gives
 * PREVIOUS and moving left gives NEXT.
 */
internal fun computeMouseSwipeDirection(
    downX: Float,
    downY: Float,
    upX: Float,
    upY: Float,
    touchSlop: Int,
    isSelectionActive: Boolean,
    isSelectionMoving: Boolean,
): PageLayoutMouseSwipeDirection? {
    if (isSelectionActive || isSelectionMoving) return null

    val diffX = upX - downX
    val dx = abs(diffX)
    val dy = abs(upY - downY)

    if (dx < maxOf((touchSlop * 2).toFloat(), 48f) || dx <= dy) return null

    return if (diffX > 0f) {
        PageLayoutMouseSwipeDirection.PREVIOUS
    } else {
        PageLayoutMouseSwipeDirection.NEXT
    }
}

/**
 * Returns +1 or -1 by the sign of a purely vertical delta; any horizontal component, a zero delta
 * or an active selection gives null.
 */
internal fun resolveVerticalScrollPageDelta(
    deltaX: Int,
    deltaY: Int,
    isActionUp: Boolean,
    isSelectionActive: Boolean,
): Int? {
    if (isActionUp && !isSelectionActive && deltaY != 0 && deltaX == 0) {
        return if (deltaY > 0) 1 else -1
    }
    return null
}

/**
 * Maps a direction to the neighbouring page, or null when there is no direction or the page falls
 * outside 0 until pageCount.
 */
internal fun resolveMouseSwipeTargetPage(
    currentPage: Int,
    pageCount: Int,
    direction: PageLayoutMouseSwipeDirection?,
): Int? = when (direction) {
    null -> null
    PageLayoutMouseSwipeDirection.PREVIOUS -> (currentPage - 1).takeIf { it >= 0 }
    PageLayoutMouseSwipeDirection.NEXT -> (currentPage + 1).takeIf { it < pageCount }
}

/**
 * Composes the swipe direction and target rules, taking the current pointer position in place of
 * the release point.
 */
internal fun resolveMouseDragTargetPage(
    currentPage: Int,
    pageCount: Int,
    downX: Float,
    downY: Float,
    currentX: Float,
    currentY: Float,
    touchSlop: Int,
    isSelectionActive: Boolean,
    isSelectionMoving: Boolean,
): Int? = resolveMouseSwipeTargetPage(
    currentPage,
    pageCount,
    computeMouseSwipeDirection(downX, downY, currentX, currentY, touchSlop, isSelectionActive, isSelectionMoving),
)

/**
 * A 16 px slop needs more than 16 px of leftward travel on a move event, with no selection active
 * now, none moving and none active at touch-down.
 */
internal fun shouldAllowPagerHandoff(
    actionMasked: Int,
    diffX: Float,
    touchSlop: Int,
    isLastPage: Boolean,
    wasSelectionActiveOnDown: Boolean,
    isSelectionActive: Boolean,
    isSelectionMoving: Boolean,
): Boolean = actionMasked == MotionEvent.ACTION_MOVE &&
    diffX > touchSlop * 1f &&
    isLastPage &&
    !isSelectionActive &&
    !isSelectionMoving &&
    !wasSelectionActiveOnDown

/**
 * True only while selection is suppressed for the handoff and a selection has nonetheless become
 * active.
 */
internal fun shouldClearSelectionForViewerEnd(
    isSelectionSuppressedForViewerEnd: Boolean,
    isSelectionActive: Boolean,
): Boolean = isSelectionSuppressedForViewerEnd && isSelectionActive

/**
 * True only on the first qualifying move of a gesture.
 */
internal fun shouldTriggerViewerEndHandoff(
    shouldAllowPagerHandoff: Boolean,
    hasTriggeredViewerEndHandoff: Boolean,
): Boolean = shouldAllowPagerHandoff && !hasTriggeredViewerEndHandoff

/**
 * Settled means page 0, idle, and an offset fraction of at most 0.0001 in either direction.
 */
internal fun isSettledAtFirstPage(
    currentPage: Int,
    currentPageOffsetFraction: Float,
    isScrollInProgress: Boolean,
): Boolean = currentPage == 0 && !isScrollInProgress && abs(currentPageOffsetFraction) <= 0.0001f

/**
 * Stuck is the idle page 0 case whose offset fraction exceeds the given epsilon; the recovery
 * above uses 0.01.
 */
internal fun isStuckAtFirstPage(
    currentPage: Int,
    currentPageOffsetFraction: Float,
    isScrollInProgress: Boolean,
    offsetEpsilon: Float,
): Boolean = currentPage == 0 && abs(currentPageOffsetFraction) > offsetEpsilon && !isScrollInProgress

private fun isPagerStuckAtFirstPage(pagerState: PagerState): Boolean = isStuckAtFirstPage(
    pagerState.currentPage,
    pagerState.currentPageOffsetFraction,
    pagerState.isScrollInProgress,
    0.01f,
)

/**
 * Unlike shouldAllowPagerHandoff, this looks only at the current selection, not at touch-down
 * state or selection movement.
 */
internal fun isSwipeToNextPage(
    diffX: Float,
    touchSlop: Int,
    isLastPage: Boolean,
    isSelectionActive: Boolean,
): Boolean {
    val isEnd = (diffX > touchSlop && isLastPage)
    return isEnd && !isSelectionActive
}

/**
 * With binge reading off, never visible. With end pages it is true only on the last page
 * (viewerEndCount 2 means page 2); with none it follows state.isViewerEndEnabled.
 */
private fun isEndPageVisible(
    config: EPubViewerConfig,
    pagerState: PagerState,
    state: EPubViewerState,
): Boolean {
    if (!config.bingeReadingEnabled) return false
    val isAtViewerEnd = pagerState.currentPage == config.viewerEndCount
    if (config.viewerEndCount > 0) return isAtViewerEnd
    return state.isViewerEndEnabled
}

/**
 * Reads pager state so the derived state around it recomputes as the pager moves.
 */
private fun isPagerSettledAtFirstPage(pagerState: PagerState): Boolean = isSettledAtFirstPage(
    pagerState.currentPage,
    pagerState.currentPageOffsetFraction,
    pagerState.isScrollInProgress,
)

/**
 * False whenever the viewer end is disabled; otherwise false only when a selection is active and
 * the pager rests exactly on page 0.
 */
private fun shouldShowSwipeHint(
    state: EPubViewerState,
    pagerState: PagerState,
): Boolean = state.isViewerEndEnabled &&
    (!state.isSelectionActive || pagerState.currentPage != 0 || pagerState.currentPageOffsetFraction != 0f)

// 끝페이지 렌더
@Composable
private fun EndPageContent(
    page: Int,
    pagerState: PagerState,
    config: EPubViewerConfig,
    callbacks: EPubViewerCallbacks,
    coroutineScope: CoroutineScope,
) {
    // Drawing is skipped only when the page is not current, is not the next page being scrolled
    // into, and lies beyond currentPage + viewerEndCount.
    val currentPage = pagerState.currentPage
    val currentPageOffsetFraction = pagerState.currentPageOffsetFraction
    val lastVisiblePage = config.viewerEndCount + currentPage

    if (currentPage != page &&
        !(currentPage == page - 1 && currentPageOffsetFraction > 0f) &&
        page > lastVisiblePage
    ) {
        return
    }

    // Three equal-width tap zones cover the page; the end page content is drawn on top of them in
    // the same Box.
    Box(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxSize()) {
            // 왼쪽 클릭
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // The left zone goes back one page, never below 0, so from page 1 it
                        // returns to the reader.
                        coroutineScope.launch {
                            val previousPage = (pagerState.currentPage - 1).coerceAtLeast(0)
                            if (config.pageTransition == WebtoonEPubPageTransition.NONE) {
                                pagerState.scrollToPage(previousPage)
                            } else {
                                pagerState.animateScrollToPage(previousPage)
                            }
                        }
                    },
            )

            // 가운데 클릭
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // The center zone forwards CENTER without turning pages.
                        callbacks.onClick?.invoke(WebtoonEPubClickLocation.CENTER.name)
                    },
            )

            // 오른쪽 클릭
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // 마지막 페이지면 NEXT 클릭 이벤트 호출
                        if (pagerState.currentPage < pagerState.pageCount - 1) {
                            // Reads the page at tap time, so a tap during an animation steps from
                            // wherever the pager currently is.
                            coroutineScope.launch {
                                val nextPage = pagerState.currentPage + 1
                                if (config.pageTransition == WebtoonEPubPageTransition.NONE) {
                                    pagerState.scrollToPage(nextPage)
                                } else {
                                    pagerState.animateScrollToPage(nextPage)
                                }
                            }
                        } else {
                            callbacks.onClick?.invoke(WebtoonEPubClickLocation.NEXT.name)
                        }
                    },
            )
        }

        // Pager page 1 is end page 0 for the builder; this Box scope is passed in so the content
        // can align itself.
        callbacks.pageBuildViewerEnd(this, page - 1)
    }
}
