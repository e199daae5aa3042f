package com.naver.series.extension.android.ui

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Takes the view out of the layout (GONE).
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * Runs [action] on the view's message queue, after the pending layout pass, and suspends until it
 * has run. If the coroutine is cancelled first, the action is taken off the queue.
 */
suspend fun View.postAndAwait(action: () -> Unit) = suspendCancellableCoroutine<Unit> { continuation ->
    val runnable = Runnable {
        action()
        continuation.resume(Unit)
    }
    continuation.invokeOnCancellation { removeCallbacks(runnable) }
    post(runnable)
}

/**
 * The label that accessibility services read for the view.
 */
fun View.setAccessibilityLabel(label: CharSequence?) {
    contentDescription = label
}
