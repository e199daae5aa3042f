package com.naver.series.extension.android.ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.doOnDetach
import com.naver.series.extension.clicks
import com.naver.series.extension.throttleFirst
import com.naver.series.throttler.Debouncer
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Reacts to the first click and ignores further clicks for [windowMillis]. The listener lives as
 * long as [scope] (usually a lifecycle scope) and replaces any click listener set before.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
fun View.setThrottledClickListener(
    scope: CoroutineScope,
    windowMillis: Long = 500L,
    onClick: (View) -> Unit,
) {
    clicks()
        .throttleFirst(windowMillis)
        .onEach { onClick(this) }
        .launchIn(scope)
}

/**
 * Same as [setThrottledClickListener].
 */
fun View.setOnThrottleClickListener(
    scope: CoroutineScope,
    windowMillis: Long = 500L,
    onClick: (View) -> Unit,
) = setThrottledClickListener(scope, windowMillis, onClick)

/**
 * Runs [onClick] once clicks have stopped for [delayMillis]: of a quick series of clicks only the
 * last one counts.
 */
fun View.setDebouncedClickListener(
    scope: CoroutineScope,
    delayMillis: Long = 300L,
    onClick: (View) -> Unit,
) {
    val debouncer = Debouncer(scope, delayMillis.milliseconds)
    setOnClickListener { view -> debouncer.execute { onClick(view) } }
}

/**
 * Removes the view's click listener once the view is detached from its window, so that a listener
 * set for a lifecycle does not outlive the screen.
 */
fun View.clearClickListener() {
    doOnDetach { setOnClickListener(null) }
}

/**
 * Lets accessibility services focus this view as one unit.
 */
fun View.setAccessibilityFocusable() {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    ViewCompat.setScreenReaderFocusable(this, true)
}
