/*
 * Compose helpers for lifecycle-aware Flow collection, a click modifier that ignores repeat taps
 * within a short interval, and a list state for paging items.
 */
package com.naver.webtoon.comment.presenter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
fun <T> Flow<T>.CollectInCompose(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    callback: suspend (T) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The running collector reads the latest callback, so a new lambda on recomposition does not
    // restart collection.
    val currentCallback by rememberUpdatedState(callback)

    // Keyed on the flow and the owner, so a change to either cancels this collection and starts a
    // new one.
    LaunchedEffect(this, lifecycleOwner) {
        // Collection is cancelled when the lifecycle falls below state and starts a fresh collect
        // when it reaches state again.
        lifecycleOwner.lifecycle.repeatOnLifecycle(state) {
            collect { currentCallback(it) }
        }
    }
}

fun Modifier.clickableSingle(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    debounceInterval: Long = 100L,
    onClick: () -> Unit
) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    }
) {
    var isPressed by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    Modifier.clickable(
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = {
            if (!isPressed) {
                // Set before onClick runs, so taps inside the interval are dropped: with the 100ms
                // default, taps at 0ms and 60ms fire once, and a tap at 150ms fires again.
                isPressed = true
                onClick()

                // The reset runs in the composition's scope and is cancelled if the modifier
                // leaves composition.
                coroutineScope.launch {
                    delay(debounceInterval)
                    isPressed = false
                }
            }
        }
    )
}

@Composable
fun LazyPagingItems<*>.rememberLazyListState(): LazyListState {
    // With no items, this returns a fixed state at index 0, remembered per LazyPagingItems
    // instance; once items exist, the saveable list state is used instead.
    return if (itemCount == 0) {
        remember(key1 = this) { LazyListState(0, 0) }
    } else {
        androidx.compose.foundation.lazy.rememberLazyListState()
    }
}
