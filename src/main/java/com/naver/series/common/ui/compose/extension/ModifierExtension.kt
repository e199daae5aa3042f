/*
 * Modifier helpers for Compose UI, covering nested scroll consumption, clearing focus when the
 * keyboard hides, layout tricks that shrink or widen the measured bounds, and click handling that
 * either swallows taps or throttles them. The layout helpers measure the child once and then
 * report a size that differs from the placeable, so that neighbours see altered bounds. The focus
 * helper connects a focus event, which updates remembered state, with a global layout listener
 * that reads IME insets from the hosting view.
 */
package com.naver.series.common.ui.compose.extension

import android.os.SystemClock
import android.view.ViewTreeObserver

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Acts as a scroll sink. Whatever a child leaves unconsumed after scrolling is claimed here, so
 * ancestors receive nothing in the post-scroll phase. Pre-scroll and fling keep the interface
 * defaults.
 */
fun Modifier.consumeNestedScroll(): Modifier =
    this.nestedScroll(object : NestedScrollConnection {
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            return available
        }
    })

/**
 * Clears focus when the keyboard is dismissed while this element is focused.
 *
 * @param onDismiss invoked after the focus has been cleared
 * @param focusRequester focus requester attached to this element
 */
fun Modifier.clearFocusOnKeyboardDismiss(
    onDismiss: (() -> Unit)?,
    focusRequester: FocusRequester
) = composed {
    val focusManager = LocalFocusManager.current
    val view = LocalView.current
    var isFocused by remember { mutableStateOf(false) }

    // isFocused is a key, so each focus change removes the old listener and adds a new one. This
    // resets keyboardVisible to null.
    DisposableEffect(view, isFocused) {
        // null until the first layout pass reports the keyboard state
        var keyboardVisible: Boolean? = null
        val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val insets = ViewCompat.getRootWindowInsets(view)
            val isKeyboardVisible = insets?.isVisible(WindowInsetsCompat.Type.ime()) == true
            if (keyboardVisible != isKeyboardVisible) {
                // The null check makes the first layout after registration only record a baseline.
                // Example: the element gains focus, then the keyboard shows (true), then it hides
                // (false), and only then is focus cleared. Clearing focus sets isFocused to false,
                // which disposes this listener.
                if (!isKeyboardVisible && isFocused && keyboardVisible != null) {
                    focusManager.clearFocus(force = true)
                    onDismiss?.invoke()
                }
                keyboardVisible = isKeyboardVisible
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }

    this.focusRequester(focusRequester)
        .onFocusEvent { event ->
            isFocused = event.isFocused
        }
}


//고정 값은 변경될 수 있음으로 crop이 아닌 변경할 수 있는 부분을 crop할 이름이면 좋을거 같음
fun Modifier.crop(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)

    // Reports a size shrunk by twice each inset, floored at zero. Example: at density 2, a
    // 100px-wide child with horizontal 10dp reports 60px wide. toInt truncates fractional pixels.
    layout(
        width = (placeable.width - (horizontal * 2).toPx().toInt()).coerceAtLeast(0),
        height = (placeable.height - (vertical * 2).toPx().toInt()).coerceAtLeast(0)
    ) {
        // The negative offset shifts the child so that its centre area lines up with the reduced
        // bounds. In the example above, x is -20.
        placeable.place(
            x = -horizontal.toPx().toInt(),
            y = -vertical.toPx().toInt()
        )
    }
}

/**
 * horizontalPadding is a Float read as dp. The child is allowed to be wider than the parent by
 * that padding on both sides. Example: maxWidth 300px at density 2 with padding 16 gives 364px.
 */
fun Modifier.ignoreParentHorizontalPadding(horizontalPadding: Float) = layout { measurable, constraints ->
    val placeable = measurable.measure(
        constraints.copy(
            maxWidth = constraints.maxWidth + (horizontalPadding.dp * 2).roundToPx()
        )
    )

    // The reported width can exceed the incoming constraints. Compose coerces it and centres the
    // larger content, so the child spills past the parent's edges by the padding on each side.
    layout(placeable.width, placeable.height) {
        placeable.place(0, 0)
    }
}

/**
 * A no-op clickable with no indication. It consumes taps so they don't reach elements underneath,
 * and it shows no ripple.
 */
@Composable
fun Modifier.interceptClick(): Modifier =
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = {}
    )

@Composable
fun Modifier.onThrottleClicked(
    enabled: Boolean = true,
    throttleMillis: Long = 500L,
    onClick: () -> Unit
): Modifier = composed {
    // Kept in state outside the remembered lambda, so the lambda always reads the latest time.
    // Starting at 0 lets the first click through, because uptime is usually far past
    // throttleMillis.
    var lastClickedTime by remember { mutableLongStateOf(0L) }
    // enabled picks only the interaction source and indication given to clickable. It is not
    // passed to clickable as its enabled flag.
    val interactionSource = if (enabled) null else remember { MutableInteractionSource() }
    val indication = if (enabled) LocalIndication.current else null

    val throttledOnClick = remember(throttleMillis, onClick) {
        {
            val currentTime = SystemClock.uptimeMillis()
            // Uses uptime, which keeps counting regardless of wall-clock changes. Example with
            // 500ms: clicks at 1000, 1300 and 1600 fire, are ignored, and fire again, because 300
            // is less than 500 and 600 is not.
            if (currentTime - lastClickedTime >= throttleMillis) {
                lastClickedTime = currentTime
                onClick()
            }
        }
    }

    clickable(
        interactionSource = interactionSource,
        indication = indication,
        onClick = throttledOnClick
    )
}
