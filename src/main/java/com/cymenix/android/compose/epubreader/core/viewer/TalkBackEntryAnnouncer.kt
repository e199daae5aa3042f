package com.cymenix.android.compose.epubreader.core.viewer

import android.view.accessibility.AccessibilityEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalView
import com.cymenix.android.compose.epubreader.core.util.isTouchExplorationActive
import com.cymenix.android.compose.epubreader.core.webview.EPubWebView
import kotlinx.coroutines.delay

/**
 * Manages TalkBack announcements and accessibility focus for WebView content entry.
 *
 * This composable handles TalkBack user navigation into WebView content:
 * 1. Announces the content description once
 * 2. Moves accessibility focus from ComposeView into the embedded WebView
 *    via [EPubWebView.requestAccessibilityFocus], with verification and retry logic
 *
 * Accessibility focus is checked with [EPubWebView.hasAccessibilityFocus] before and
 * after the retries, and with `isAccessibilityFocused` after each request. Focus is
 * requested up to 5 times at 250 ms intervals. As a last resort,
 * [AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED] is sent from the WebView.
 *
 * @param shouldAnnounce  Whether announcement should be triggered
 * @param description     Content description text to announce
 * @param webView         The WebView to move accessibility focus into
 */
@Composable
internal fun TalkBackEntryAnnouncer(
    shouldAnnounce: Boolean,
    description: String,
    webView: EPubWebView,
) {
    val view = LocalView.current
    // The flags are remembered without keys, so they persist across effect restarts and a new
    // webView does not reset them. The description is announced at most once for as long as this
    // composable stays in composition.
    val announced = remember { mutableStateOf(false) }
    val navigated = remember { mutableStateOf(false) }

    LaunchedEffect(shouldAnnounce, webView) {
        if (!shouldAnnounce) return@LaunchedEffect

        // 1. Announce (once)
        if (!announced.isAnnounced) {
            // The flag is set before announcing, so an empty description still counts as
            // announced.
            announced.isAnnounced = true
            if (description.isNotEmpty()) {
                view.announceForAccessibility(description)
            }
        }

        // 2. Move accessibility focus into WebView
        if (navigated.isNavigated) return@LaunchedEffect
        if (!webView.context.isTouchExplorationActive()) return@LaunchedEffect

        if (webView.hasAccessibilityFocus()) {
            navigated.isNavigated = true
            return@LaunchedEffect
        }

        // Request focus, retrying until the WebView reports it
        repeat(5) {
            webView.requestAccessibilityFocus()
            // Each request is checked only after the delay, so the loop waits about 1.25 s at most
            // (5 × 250 ms).
            delay(250L)
            if (webView.isAccessibilityFocused) {
                navigated.isNavigated = true
                return@LaunchedEffect
            }
        }

        if (webView.hasAccessibilityFocus()) {
            navigated.isNavigated = true
            return@LaunchedEffect
        }

        // Fallback: send TYPE_WINDOW_CONTENT_CHANGED from the WebView
        webView.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED,
        )
    }
}

/**
 * Both properties read and write the state's value, and writes trigger recomposition.
 */
private var MutableState<Boolean>.isAnnounced: Boolean by MutableState<Boolean>::value
private var MutableState<Boolean>.isNavigated: Boolean by MutableState<Boolean>::value
