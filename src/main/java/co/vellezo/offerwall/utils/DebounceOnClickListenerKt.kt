/*
 * Attaches a debouncing click listener to a view, defaulting to a one-second gap between accepted
 * clicks.
 */
@file:JvmName("DebounceOnClickListenerKt")

package co.vellezo.offerwall.utils

import android.view.View

internal fun View.setDebouncedOnClickListener(intervalMillis: Long = 1000L, listenerBlock: (View) -> Unit) {
    setOnClickListener(DebounceOnClickListener(intervalMillis, listenerBlock))
}
