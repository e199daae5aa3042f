/*
 * Shows an in-app message that fades in, hides itself after five seconds or when closed, and then
 * reports the dismissal. The visibility flag is shared by three parts: the timer effect, the fade
 * animation and the close button. The flag is saved, and a new message id resets it to true.
 */
package com.naver.series.common.ui.compose.component.message

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.naver.series.domain.model.message.InAppMessage
import com.naver.series.domain.model.message.deeplinkTargetKey
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

@Composable
fun AutoDismissInAppMessage(
    inAppMessage: InAppMessage,
    messageId: Long,
    onClickMessage: (InAppMessage) -> Unit,
    modifier: Modifier = Modifier,
    isClickable: Boolean = inAppMessage.deeplinkTargetKey() != null,
    onToggle: (Long, Boolean) -> Unit = { _, _ -> },
    onDismiss: (Long) -> Unit = {},
) {
    var visible by rememberSaveable(messageId) { mutableStateOf(true) }
    // Lets the long-running effect call the caller's latest callbacks without restarting it.
    val onToggleState = rememberUpdatedState(onToggle)
    val onDismissState = rememberUpdatedState(onDismiss)

    // If the saved flag comes back false, the wait is skipped and onDismiss still fires after the
    // delay.
    LaunchedEffect(messageId) {
        // Hide after 5 seconds unless dismissed earlier, then report once the exit animation is over.
        if (visible) {
            withTimeoutOrNull(5_000L) {
                // Returns early once the close button sets visible to false.
                snapshotFlow { visible }.first { !it }
            }
            visible = false
        }
        delay(200)
        onDismissState.value(messageId)
    }

    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(durationMillis = 200)),
        exit = fadeOut(animationSpec = tween(durationMillis = 200)),
    ) {
        // Reports true when the content appears and false only after the exit fade removes it.
        DisposableEffect(messageId) {
            onToggleState.value(messageId, true)
            onDispose { onToggleState.value(messageId, false) }
        }
        SeriesInAppMessage(
            inAppMessage = inAppMessage,
            onClickMessage = onClickMessage,
            modifier = modifier,
            showArrow = isClickable,
            onClose = { visible = false },
        )
    }
}
