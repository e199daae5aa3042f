/*
 * Routes the reader WebView's resource requests through a WebViewAssetLoader bound to a fixed
 * host. The loader's root path is served by an EPubWebViewPathHandler, which the public setters
 * supply with contents, files and viewport size. The request-based and string-based interception
 * callbacks both go through one helper, which turns loader exceptions into logged null results so
 * the default WebView handling takes over. URLs outside the base URL are not loaded by the
 * WebView, and page completion is passed to a callback. Expected misses for the display options
 * and favicon are kept out of the logs.
 */
package com.cymenix.android.compose.epubreader.core.webview

import android.content.Context
import android.net.Uri
import android.util.Size
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.core.net.toUri
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat

import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import com.cymenix.android.compose.epubreader.model.WebtoonEPubFile

internal class EPubWebViewClient(
    context: Context,
    private val onPageFinishedCallback: () -> Unit,
) : WebViewClientCompat() {
    private val pathHandler = EPubWebViewPathHandler(context)

    /**
     * Requests for the DOMAIN host are matched against the handler registered at the root path,
     * and setHttpAllowed(true) lets http URLs for that host match as well as https ones.
     */
    private val assetLoader = WebViewAssetLoader.Builder()
        .setDomain(EPubWebViewConstants.Url.DOMAIN)
        .addPathHandler(EPubWebViewConstants.Path.ROOT, pathHandler)
        .setHttpAllowed(true)
        .build()

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val uri = request.url

        // A null from the loader means the URL did not match the asset host or path, so the
        // request falls back to the superclass.
        return loadInterceptedResponse(uri) ?: super.shouldInterceptRequest(view, request)
    }

    /**
     * Returning true keeps the WebView from loading the URL itself, so only URLs starting with
     * BASE_URL are loaded. The whole cache, disk files included, is cleared on every navigation
     * check.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.clearCache(true)
        return isExternalUrl(url)
    }

    @Suppress(
        "OVERRIDE_DEPRECATION",
        "DEPRECATION",
    )
    /**
     * This is the string-based variant for older API levels. It converts the URL to a Uri so that
     * both interception paths share the same loader and error handling.
     */
    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        val uri = url.toUri()
        return loadInterceptedResponse(uri) ?: super.shouldInterceptRequest(view, url)
    }

    @Suppress(
        "OVERRIDE_DEPRECATION",
        "DEPRECATION",
    )
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        view.clearCache(true)
        return request.url
            .toString()
            .let { isExternalUrl(it) }
    }

    private fun isDisplayOptionsRequest(uri: Uri): Boolean =
        uri.toString().contains(EPubWebViewConstants.Url.DISPLAY_OPTIONS_PATH, ignoreCase = true)

    /**
     * Every failure returns null so that the caller falls back to the superclass. Exceptions are
     * wrapped together with the URI for context, while IO failures are tagged retryable and only
     * logged as warnings.
     */
    private fun loadInterceptedResponse(uri: Uri): WebResourceResponse? {
        return try {
            assetLoader.shouldInterceptRequest(uri)
        } catch (e: SecurityException) {
            val exceptionMessage = e.message
            EPubLogger.logExceptionWithContext(
                Exception(
                    "shouldInterceptRequest security exception [non-retryable]\nURI: $uri\nException message: $exceptionMessage",
                    e,
                ),
            )
            null
        } catch (e: java.io.IOException) {
            // A missing display-options.xml is expected and not logged.
            if (isDisplayOptionsRequest(uri).not()) {
                val exceptionMessage = e.message
                EPubLogger.warn("shouldInterceptRequest IO exception [retryable]\nURI: $uri\nException message: $exceptionMessage")
            }
            null
        } catch (e: IllegalArgumentException) {
            val exceptionMessage = e.message
            EPubLogger.logExceptionWithContext(
                Exception(
                    "shouldInterceptRequest illegal argument exception [non-retryable]\nURI: $uri\nException message: $exceptionMessage",
                    e,
                ),
            )
            null
        } catch (e: Exception) {
            val errorType = e::class.simpleName
            val exceptionMessage = e.message
            EPubLogger.logExceptionWithContext(
                Exception(
                    "shouldInterceptRequest exception [Exception type: $errorType]\nURI: $uri\nException message: $exceptionMessage",
                    e,
                ),
            )
            null
        }
    }

    private fun isExternalUrl(url: String): Boolean = !url.startsWith(EPubWebViewConstants.Url.BASE_URL)

    /**
     * These setters only forward to the path handler, so requests served from the root path
     * afterwards see the new values.
     */
    fun setContentsFile(value: WebtoonEPubContentsFile?) {
        pathHandler.setContentsFile(value)
    }

    fun setEPubFile(value: WebtoonEPubFile?) {
        pathHandler.setFontFile(value)
    }

    fun setEPubFileChecked(value: WebtoonEPubFile) {
        pathHandler.setReaderFile(value)
    }

    fun setViewportSize(value: Size) {
        pathHandler.setViewportSize(value)
    }

    /**
     * The callback runs after the superclass has processed the finished page.
     */
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        onPageFinishedCallback()
    }

    /**
     * Only HTTP errors other than the display-options and favicon lookups are logged, together
     * with their status code.
     */
    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Errors for display-options.xml are expected and not logged.
        if (request.url
                .toString()
                .contains(EPubWebViewConstants.Url.DISPLAY_OPTIONS_PATH, ignoreCase = true)
        ) {
            return
        }
        // Errors for favicon.ico are expected and not logged.
        if (request.url
                .toString()
                .contains(EPubWebViewConstants.Url.FAVICON_PATH, ignoreCase = true)
        ) {
            return
        }

        EPubLogger.warn(
            "onReceivedHttpError url: ${request.url}, errorCode: ${errorResponse.statusCode}",
        )
    }

    /**
     * Logs why the WebView render process ended and always reports it as handled.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // A false didCrash(), or a null detail, is reported as KILLED, meaning the renderer ended
        // without crashing.
        val crashed = detail?.didCrash() == true
        val reason = if (crashed) "CRASHED" else "KILLED"
        EPubLogger.error("WebView RenderProcessGone: reason=$reason, crashed=$crashed")

        // The WebView cannot be used once its renderer is gone, so it is detached and destroyed.
        (view?.parent as? ViewGroup)?.removeView(view)
        view?.destroy()

        // Returning true tells the framework the loss was handled, so the app process is not
        // killed along with the renderer.
        return true
    }

    companion object
}
