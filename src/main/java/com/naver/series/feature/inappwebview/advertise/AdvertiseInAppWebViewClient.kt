/*
 * Forwards WebView events to the three callbacks it is given and decides which navigations leave
 * the WebView. The two error hooks call onError only when the failing request's URL equals the
 * WebView's current URL, so a failed image or script does not replace the page.
 * shouldOverrideUrlLoading turns the address into an intent with resolveIntent; a non-null intent
 * goes to startIntent and the load is cancelled, and a null one lets the WebView load the page
 * itself.
 */
package com.naver.series.feature.inappwebview.advertise

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

class AdvertiseInAppWebViewClient(
    private val onPageFinish: () -> Unit,
    private val onError: () -> Unit,
    private val startIntent: (Intent) -> Unit,
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        onPageFinish()
    }

    override fun onReceivedError(
        webView: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        Timber.tag("onReceivedError").d(error?.description?.toString())
        if (request?.url.toString() == webView.url) {
            onError()
        }
        super.onReceivedError(webView, request, error)
    }

    override fun onReceivedHttpError(
        webView: WebView,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        Timber.tag("onReceivedHttpError").d(errorResponse?.reasonPhrase)
        if (request?.url?.toString() == webView.url) {
            onError()
        }
        super.onReceivedHttpError(webView, request, errorResponse)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        val context = view.context
        val url = request.url.toString()
        val targetIntent = resolveIntent(context, url)
        return if (targetIntent == null) {
            super.shouldOverrideUrlLoading(view, request)
        } else {
            startIntent(targetIntent)
            true
        }
    }

    private fun resolveIntent(
        context: Context,
        url: String,
    ): Intent? {
        // An address that fails to parse yields null, so the WebView loads it as usual.
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return null

        return when {
            uri.scheme.equals("intent", ignoreCase = true) -> {
                // The browsable category is added and component and selector are cleared, so the
                // intent is resolved from its action, data and categories and not from an explicit
                // target written into the URI.
                Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            }

            uri.scheme.equals("naverbooks", ignoreCase = true) -> {
                Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).apply {
                    // For hosts such as "novel" the parsed flags are replaced with clear-top and
                    // single-top; other hosts keep the flags parsed from the URI. Either way the
                    // package is fixed to this app.
                    if (uri.host in appHosts) {
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    setPackage(context.packageName)
                }
            }

            // Only the exact lowercase "https" scheme and about:blank stay in the WebView; http,
            // mailto, tel and any other scheme become an ACTION_VIEW intent.
            uri.scheme != "https" && uri.toString() != "about:blank" -> {
                Intent(Intent.ACTION_VIEW, uri)
            }

            else -> null
        }
    }

    companion object {
        /**
         * Hosts of the custom scheme that get the clear-top and single-top flags.
         */
        private val appHosts = listOf("main", "novel", "comix")
    }
}
