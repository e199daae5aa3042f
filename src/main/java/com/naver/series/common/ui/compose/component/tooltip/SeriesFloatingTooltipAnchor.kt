/*
 * Wraps caller content in a Box and shows a SeriesFloatingTooltip in a Popup below it while
 * isVisible is true. While visible, the Box records its window position on the first layout pass
 * and asks for dismissal once it has moved more than one pixel from there. Back press, a tap
 * outside and the close icon all route to the same onDismissRequest. The caller must clear
 * isVisible for the tooltip to go away.
 */
package com.naver.series.common.ui.compose.component.tooltip

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

/**
 * The popup is focusable, so back presses and outside taps reach it and invoke onDismissRequest.
 */
private val popupProperties = PopupProperties(
    focusable = true,
    dismissOnBackPress = true,
    dismissOnClickOutside = true,
)

@Composable
fun SeriesFloatingTooltipAnchor(
    text: String,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    spacing: Dp = TooltipAnchorSpacing,
    width: Dp = SeriesFloatingTooltipWidth,
    onDismissRequest: () -> Unit,
    anchorContent: @Composable () -> Unit,
) {
    val windowSize = LocalWindowInfo.current.containerSize
    // The keys reset the stored position to null on every window resize or visibility change, so
    // each new showing records a fresh baseline instead of comparing against a stale one.
    val anchorPosition = remember(windowSize, isVisible) { mutableStateOf<Offset?>(null) }

    Box(
        modifier = modifier.onGloballyPositioned { coordinates: LayoutCoordinates ->
            if (!isVisible) return@onGloballyPositioned

            val position = coordinates.positionInWindow()
            val previous = anchorPosition.value

            // The first position is remembered; once the anchor moves away from it, the tooltip is dismissed.
            if (previous == null) {
                anchorPosition.value = position
            } else {
                // Example: baseline (100, 200), now (100, 198.5), distance 1.5 > 1, so dismissal
                // is requested; this repeats on each later layout pass until isVisible turns
                // false.
                val moved = previous - position
                if (moved.getDistance() > TooltipMoveThresholdPx) {
                    onDismissRequest()
                }
            }
        },
    ) {
        anchorContent()

        if (isVisible) {
            // The provider is rebuilt only when the pixel spacing changes, for instance after a
            // density change.
            val spacingPx = LocalDensity.current.run { spacing.roundToPx() }
            val popupPositionProvider = remember(spacingPx) {
                SeriesFloatingTooltipPositionProvider(spacingPx)
            }

            // The Popup takes the Box as its anchor, so the provider receives the Box's window
            // bounds.
            Popup(
                popupPositionProvider = popupPositionProvider,
                onDismissRequest = onDismissRequest,
                properties = popupProperties,
            ) {
                SeriesFloatingTooltip(
                    text = text,
                    width = width,
                    onClickClose = onDismissRequest,
                )
            }
        }
    }
}

private val TooltipAnchorSpacing = 5.dp
private const val TooltipMoveThresholdPx = 1f
