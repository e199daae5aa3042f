package com.braze.ui.inappmessage

import android.webkit.WebView
import androidx.annotation.VisibleForTesting
import androidx.core.view.WindowInsetsCompat
import com.braze.ui.support.ViewUtils

/**
 * Injects the current device safe-area insets as CSS custom properties and dispatches
 * a `brazeSafeAreaInsetsChanged` DOM event so HTML in-app message content can position
 * itself within the safe area.
 */
object HtmlInAppMessageSafeAreaInjector {
    /**
     * Builds the JavaScript string that sets the CSS custom properties and dispatches
     * the `brazeSafeAreaInsetsChanged` event. Pure function — no Android dependencies.
     */
    @VisibleForTesting
    internal fun buildInjectionJavascript(topPx: Int, rightPx: Int, bottomPx: Int, leftPx: Int): String =
        """
        (function() {
          var root = document.documentElement;
          root.style.setProperty('--braze-safe-area-inset-top', '${topPx}px');
          root.style.setProperty('--braze-safe-area-inset-right', '${rightPx}px');
          root.style.setProperty('--braze-safe-area-inset-bottom', '${bottomPx}px');
          root.style.setProperty('--braze-safe-area-inset-left', '${leftPx}px');
          root.dispatchEvent(new CustomEvent('brazeSafeAreaInsetsChanged', {
            detail: { top: $topPx, right: $rightPx, bottom: $bottomPx, left: $leftPx }
          }));
        })();
        """.trimIndent()

    /**
     * Reads safe-area insets from [insets] via [ViewUtils] and injects them into [webView]
     * as CSS custom properties, then dispatches a `brazeSafeAreaInsetsChanged` event.
     */
    fun inject(webView: WebView, insets: WindowInsetsCompat) {
        // All four values come from one insets snapshot, so the CSS properties and the event
        // detail describe the same state.
        val top = ViewUtils.getMaxSafeTopInset(insets)
        val right = ViewUtils.getMaxSafeRightInset(insets)
        val bottom = ViewUtils.getMaxSafeBottomInset(insets)
        val left = ViewUtils.getMaxSafeLeftInset(insets)
        // The null callback discards the script's result. evaluateJavascript must run on the
        // WebView's UI thread, so inject needs to be called there. For example, top = 48 sets
        // --braze-safe-area-inset-top to '48px' and the event's detail.top to 48.
        webView.evaluateJavascript(buildInjectionJavascript(top, right, bottom, left), null)
    }
}
