package com.naver.webtoon.toonviewer.internal.util

import android.graphics.Rect
import android.view.View
import androidx.annotation.RestrictTo
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Suspends the coroutine until the view's layout is complete.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public suspend fun View.awaitLayout() {
    suspendCancellableCoroutine<Unit> { continuation ->
        if (ViewCompat.isLaidOut(this@awaitLayout) && !isLayoutRequested) {
            continuation.resume(Unit)
        } else {
            val listener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes it fire only once, since a second resume
                    // of the continuation would throw.
                    view.removeOnLayoutChangeListener(this)
                    continuation.resume(Unit)
                }
            }
            // Detach on cancellation so the view does not keep the listener and a dead
            // continuation.
            continuation.invokeOnCancellation {
                this@awaitLayout.removeOnLayoutChangeListener(listener)
            }
            this@awaitLayout.addOnLayoutChangeListener(listener)
        }
    }
}

/**
 * Gets the current effective lifecycleScope of this view or null if the lifcycleScope is not available.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public fun View.getLifecycleScope(): CoroutineScope? {
    // Returns null when no LifecycleOwner is set on this view or any of its ancestors.
    return findViewTreeLifecycleOwner()?.lifecycleScope
}

// Fills rect with the local visible rect, clamping negative left and top to 0.
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public fun View.getClampedVisibleRect(rect: Rect) {
    getLocalVisibleRect(rect)
    // Only left and top are clamped. Right and bottom stay as getLocalVisibleRect left them, and
    // its return value is ignored.
    rect.left = rect.left.coerceAtLeast(0)
    rect.top = rect.top.coerceAtLeast(0)
}
