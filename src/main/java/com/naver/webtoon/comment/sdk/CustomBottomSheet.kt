/*
 * Shows a bottom sheet inside a dialog, with its visible height held as an animated pixel value
 * that settles on one of three states: expanded, half expanded or collapsed. The caller owns the
 * SheetState, and each change to it animates the sheet to that state's height. Every finished
 * animation reports back through onStateChange, and a collapse also calls onDismissRequest. Drags
 * on the sheet and leftover drag scroll from its content change the height between zero and the
 * expanded height. When a drag or fling ends, findNearestSheetState picks the closest state, and a
 * tap on the backdrop collapses the sheet.
 */
package com.naver.webtoon.comment.sdk

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import com.naver.webtoon.comment.presenter.base.CustomDialog
import com.naver.webtoon.comment.presenter.base.CustomDialogProperties
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.min

@Composable
fun NestedScrollCustomBottomSheet(
    onDismissRequest: () -> Unit,
    sheetState: SheetState,
    onStateChange: (SheetState) -> Unit,
    expandedHeight: Dp = Dp.Infinity,
    maxHeight: Dp = 640.dp,
    halfExpandedHeight: Dp? = null,
    header: (@Composable () -> Unit)? = null,
    boxContent: @Composable BoxScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // With a COLLAPSED state nothing is composed, so the sheet disappears once a collapse
    // animation reports COLLAPSED through onStateChange.
    if (sheetState == SheetState.COLLAPSED) return

    val density = LocalDensity.current
    val scope = rememberCoroutineScope()

    // This is the dialog's own dismiss callback. It reports COLLAPSED at once, without animating,
    // and then dismisses.
    val handleDismissRequest: () -> Unit = remember(onStateChange, onDismissRequest) {
        {
            onStateChange(SheetState.COLLAPSED)
            onDismissRequest()
        }
    }

    // Outside taps are not given to the dialog; the full-size backdrop Box below handles them so
    // that they animate the collapse.
    val properties = CustomDialogProperties(
        dismissOnClickOutside = false,
        decorFitsSystemWindows = false,
    )

    CustomDialog(
        onDismissRequest = handleDismissRequest,
        properties = properties,
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.ime)
                .windowInsetsPadding(WindowInsets.statusBars),
        ) {
            val sheetStateHolder = remember(sheetState) { mutableStateOf(sheetState) }
            val statusBarTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
            // this.maxHeight is the constraint's height, not the maxHeight parameter
            val sheetHeightDp = min(this.maxHeight - statusBarTop, expandedHeight)
            // The expanded height is the smallest of the available height below the status bar,
            // expandedHeight and the maxHeight parameter. For example, an 800dp constraint with a
            // 24dp status bar and the defaults gives 640dp. rememberUpdatedState lets the derived
            // pixel state, which is remembered once, see new values on later recompositions.
            val expandedStateHeightDp = rememberUpdatedState(min(sheetHeightDp, maxHeight))
            val expandedStateHeight = remember {
                derivedStateOf { density.run { expandedStateHeightDp.value.toPx() } }
            }
            // The default is half of sheetHeightDp, not half of the capped expanded height. With
            // 776dp available, the half height is 388dp while the expanded height is 640dp.
            val resolvedHalfExpandedHeightDp =
                halfExpandedHeight ?: (sheetHeightDp * 0.5f)
            val halfExpandedStateHeightDp = rememberUpdatedState(resolvedHalfExpandedHeightDp)
            val halfExpandedStateHeight = remember {
                derivedStateOf { density.run { halfExpandedStateHeightDp.value.toPx() } }
            }
            // This value, in pixels, is the sheet's visible height. It is recreated at 0 whenever
            // sheetState changes, so the animation to a new caller state starts from zero. The
            // connection, the pointer input and the dp conversion are keyed on it so that they
            // bind to the new instance.
            val animatableDpOffset = remember(sheetState) { Animatable(0f) }

            // The animation runs in its own coroutine, so callers return at once. The state is
            // reported only after the animation completes, and COLLAPSED animates to 0 before it
            // triggers the dismiss.
            val setSheetState: suspend (SheetState) -> Unit = { targetSheetState ->
                val targetOffsetDp = when (targetSheetState) {
                    SheetState.EXPANDED -> expandedStateHeightDp.value
                    SheetState.HALF_EXPANDED -> halfExpandedStateHeightDp.value
                    SheetState.COLLAPSED -> 0.dp
                }

                scope.launch {
                    animatableDpOffset.animateTo(density.run { targetOffsetDp.toPx() })
                    sheetStateHolder.value = targetSheetState
                    onStateChange(targetSheetState)

                    if (targetSheetState == SheetState.COLLAPSED) {
                        onDismissRequest()
                    }
                }
            }

            // This runs on first composition and again each time the caller passes a different
            // state.
            LaunchedEffect(sheetState) {
                setSheetState(sheetState)
            }

            val nestedScrollConnection = remember(animatableDpOffset) {
                object : NestedScrollConnection {
                    override suspend fun onPostFling(
                        consumed: Velocity,
                        available: Velocity,
                    ): Velocity {
                        // The fling velocity is ignored; the sheet settles only by its current
                        // height. Returning Zero reports that none of the velocity was consumed.
                        val targetSheetState = findNearestSheetState(
                            animatableDpOffset.value,
                            expandedStateHeight.value,
                            halfExpandedStateHeight.value,
                        )

                        setSheetState(targetSheetState)

                        return Velocity.Zero
                    }

                    override fun onPostScroll(
                        consumed: Offset,
                        available: Offset,
                        source: NestedScrollSource,
                    ): Offset {
                        return when (source) {
                            NestedScrollSource.Drag -> {
                                // A positive y, meaning a downward pull that the content left
                                // over, shrinks the sheet, and a negative y grows it. The new
                                // height is clamped to 0..expanded. All of the available offset is
                                // reported as consumed, even when clamping stops the sheet. The
                                // snap is launched because this callback is not suspending.
                                if (available.y != 0f) {
                                    val newValue = animatableDpOffset.value - available.y
                                    scope.launch {
                                        animatableDpOffset.snapTo(
                                            newValue.coerceIn(0f, expandedStateHeight.value)
                                        )
                                    }
                                    available
                                } else {
                                    Offset.Zero
                                }
                            }

                            else -> Offset.Zero
                        }
                    }
                }
            }

            // This backdrop sits behind the sheet. A tap on it, shown with no ripple, animates to
            // collapsed, which then dismisses the sheet.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = null,
                        indication = null,
                    ) {
                        scope.launch {
                            setSheetState(SheetState.COLLAPSED)
                        }
                    },
            )

            // Converts the pixel offset to dp for the height modifier; reading it inside
            // derivedStateOf keeps the height in step with the animation.
            val animatableHeightDp = remember(animatableDpOffset) {
                derivedStateOf {
                    density.run { animatableDpOffset.value.toDp() }
                }
            }

            // The sheet is anchored to the bottom. Its height follows the animated offset, but the
            // maxHeight parameter caps it.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .heightIn(max = maxHeight)
                    .height(animatableHeightDp.value)
                    .nestedScroll(nestedScrollConnection)
                    .pointerInput(animatableDpOffset) {
                        // Drags on the sheet itself are consumed so that parents don't also handle
                        // them. A downward dragAmount lowers the height: 600px dragged 50px down
                        // becomes 550px, clamped to 0..expanded. When the drag ends, the sheet
                        // settles on the nearest state.
                        detectVerticalDragGestures(
                            onVerticalDrag = { change, dragAmount ->
                                change.consume()
                                val newOffset = (animatableDpOffset.value - dragAmount)
                                    .coerceIn(0f, expandedStateHeight.value)

                                scope.launch {
                                    animatableDpOffset.snapTo(newOffset)
                                }
                            },
                            onDragEnd = {
                                val targetSheetState = findNearestSheetState(
                                    animatableDpOffset.value,
                                    expandedStateHeight.value,
                                    halfExpandedStateHeight.value,
                                )
                                scope.launch {
                                    setSheetState(targetSheetState)
                                }
                            },
                        )
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                // The optional header is placed above the content in the same column, so it moves
                // with the sheet.
                header?.invoke()
                content()
            }

            // Drawn last over the whole area, so boxContent appears on top of both the backdrop
            // and the sheet.
            Box(
                modifier = Modifier.fillMaxSize(),
                content = boxContent,
            )
        }
    }
}

/**
 * Compares the current height with the expanded height, the half height and zero. For example,
 * with expanded 1600, half 800 and current 1100, the distances are 500, 300 and 1100, which gives
 * HALF_EXPANDED.
 */
private fun findNearestSheetState(
    currentHeight: Float,
    expandedHeight: Float,
    halfExpandedHeight: Float,
): SheetState {
    val distanceToExpanded = abs(currentHeight - expandedHeight)
    val distanceToHalfExpanded = abs(currentHeight - halfExpandedHeight)
    val distanceToCollapsed = abs(currentHeight)

    val nearestHeight =
        min(distanceToExpanded, min(distanceToHalfExpanded, distanceToCollapsed))

    // The minimum is exactly one of the three distances, so matching by equality works. On a tie
    // the earlier branch wins: with current 400, half 800 and collapsed 0 are both 400 away, so
    // the result is HALF_EXPANDED.
    return when (nearestHeight) {
        distanceToExpanded -> SheetState.EXPANDED
        distanceToHalfExpanded -> SheetState.HALF_EXPANDED
        else -> SheetState.COLLAPSED
    }
}
