package com.cymenix.android.compose.epubreader

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import com.cymenix.android.compose.epubreader.core.viewer.ScrollLayoutViewer
import com.cymenix.android.compose.epubreader.core.viewer.PageLayoutViewer
import com.cymenix.android.compose.epubreader.core.webview.EPubWebView
import com.cymenix.android.compose.epubreader.model.WebtoonEPubLayout

/**
 * Composable e-pub viewer renderer.
 *
 * @param state Composable state holder. To use the default state, consider using
 * [rememberEPubViewerState].
 * @param config Renderer configurations. [EPubViewerConfig] must be set prior to rendering.
 * @param callbacks Callback functions to receive viewer status.
 * @param url URL forwarded to the layout viewer. Empty by default.
 */
@Composable
public fun WebtoonEPubViewer(
    modifier: Modifier = Modifier,
    state: EPubViewerState = rememberEPubViewerState(),
    config: EPubViewerConfig,
    callbacks: EPubViewerCallbacks = EPubViewerCallbacks(),
    url: String = "",
) {
    val context = LocalContext.current
    // Created once per composition and kept across recompositions, so both layouts share the same
    // web view instance.
    val runtimeWebView = remember { EPubWebView(context) }
    // The key never changes, so the web view is released only when the viewer leaves the
    // composition.
    DisposableEffect(runtimeWebView) {
        onDisposeEffect(runtimeWebView, this)
    }
    // Restarts whenever loggingMeta changes, keeping logger metadata in step with the config.
    LaunchedEffect(config.loggingMeta) {
        EPubLogger.setMetadata(config.loggingMeta)
    }
    when (config.layout) {
        WebtoonEPubLayout.SCROLL -> {
            // Scroll layout always fills the width; the page layout keeps the caller's modifier as
            // given.
            ScrollLayoutViewer(
                modifier = modifier.fillMaxWidth(),
                state = state,
                config = config,
                callbacks = callbacks,
                talkbackDescription = url,
                sharedWebView = runtimeWebView,
            )
        }

        WebtoonEPubLayout.PAGE -> {
            PageLayoutViewer(
                modifier = modifier,
                state = state,
                config = config,
                callbacks = callbacks,
                talkbackDescription = url,
                sharedWebView = runtimeWebView,
            )
        }
    }
}

// Detaches the web view from its parent and destroys it when the effect leaves the composition.
private fun onDisposeEffect(
    runtimeWebView: EPubWebView,
    scope: DisposableEffectScope,
) = object : DisposableEffectResult {
    override fun dispose() {
        (runtimeWebView.parent as? ViewGroup)?.removeView(runtimeWebView)
        // Removed from its parent first, so the view is no longer attached when destroyed.
        runtimeWebView.destroy()
    }
}
