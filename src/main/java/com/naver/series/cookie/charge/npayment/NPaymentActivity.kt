/*
 * Hosts a payment web page in a WebView and turns the page's custom-scheme navigations into
 * activity outcomes. onCreate takes the start URL from saved state, or else from the launching
 * intent, under "nPayUrl". It then enables JavaScript, DOM storage and cookies before loading the
 * URL. The anonymous WebViewClient routes each navigation through handleUri. There, billing
 * callbacks close the screen, success and close links finish with RESULT_OK, and app schemes go to
 * other apps with store or browser fallbacks. onSaveInstanceState writes the URL back under the
 * same key, so a recreated activity reloads the same page.
 */
package com.naver.series.cookie.charge.npayment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.naver.series.R
import com.naver.series.databinding.ActivityNpaymentBinding
import com.naver.series.edgetoedge.applyRootInsets
import com.naver.series.edgetoedge.defaultBarStyle
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.extension.android.ui.showDialogSafely

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class NPaymentActivity : Hilt_NPaymentActivity() {

    /**
     * Start page URL. It stays empty when neither saved state nor the intent supplies one, and it
     * is saved again in onSaveInstanceState.
     */
    private var npayUrl = ""

    /**
     * Opens the URI in another app, and if no activity can handle it, logs the failure and opens a
     * fixed store listing instead. It therefore returns true in both branches, and the WebView
     * never loads the URI itself.
     */
    private fun launchUri(uri: Uri): Boolean {
        return try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            true
        } catch (ex: ActivityNotFoundException) {
            Timber.w(ex, "uri : $uri")
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kakao.talk")))
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vb = ActivityNpaymentBinding.inflate(layoutInflater)
        enableEdgeToEdgeWithStyle(statusBarStyle = defaultBarStyle)
        setContentView(vb.root)
        applyRootInsets(vb.root)
        // Saved state takes priority over the intent extra, so after recreation the page restored
        // is the saved one.
        npayUrl = savedInstanceState?.getString("nPayUrl") ?: intent.getStringExtra("nPayUrl") ?: ""
        Timber.d("npay url $npayUrl")
        vb.webviewNpay.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // Cookies, including third-party ones for this WebView, are accepted so the payment page
        // keeps its session across redirects.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(vb.webviewNpay, true)
        }
        vb.webviewNpay.webChromeClient = object : WebChromeClient() {}
        vb.webviewNpay.webViewClient = object : WebViewClient() {

            private fun handleUri(uri: Uri?): Boolean {
                uri ?: return false
                // billPageReady is consumed with no further action.
                return if (uri.scheme == "nspcsp" && uri.host == "billPageReady") {
                    true
                } else if (uri.scheme == "nspcsp" && uri.host == "billCancel") {
                    finish()
                    true
                } else if (uri.scheme == "nspcsp" && uri.host == "billFail") {
                    // If there is no message query parameter, no dialog appears and the activity
                    // stays open.
                    uri.getQueryParameter("message")?.let { message ->
                        showMessageDialog(message) { dialog, _ ->
                            dialog.dismiss()
                            finish()
                        }
                    }
                    true
                } else if (uri.scheme == "naverbooks" && uri.host == "passPaymentSuccess") {
                    finishWithResult(Activity.RESULT_OK)
                    true
                } else if (uri.scheme == "naverbooks" && uri.host == "closeWebView") {
                    finishWithResult(Activity.RESULT_OK)
                    true
                } else if (uri.scheme == "intent") {
                    // Parses the whole intent: URI into an Intent, including any extras and target
                    // package it carries, which tryFallback reads.
                    val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                    try {
                        startActivity(intent)
                    } catch (ex: ActivityNotFoundException) {
                        Timber.d(ex)
                        // The return value of tryFallback is ignored, so the URI counts as handled
                        // even when no fallback exists.
                        tryFallback(vb.webviewNpay, intent)
                    }
                    true
                } else if (uri.scheme == "ispmobile") {
                    try {
                        // The lookup throws NameNotFoundException when the package is not
                        // installed, which sends control to the outer catch that opens a download
                        // page in a browser.
                        packageManager.getPackageInfo("kvp.jjy.MispAndroid320", 0)
                        val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                        try {
                            startActivity(intent)
                        } catch (e: PackageManager.NameNotFoundException) {
                            // do nothing
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp")
                            )
                        )
                    }
                    true
                } else if (uri.scheme == "kakaotalk" && uri.host == "kakaopay") {
                    // The result comes from launchUri, which is true whether or not the app
                    // opened.
                    launchUri(uri)
                } else if (uri.scheme == "market") {
                    try {
                        // Any exception from parsing or launching is only logged, and the URI is
                        // still consumed.
                        startActivity(Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME))
                    } catch (ex: Exception) {
                        Timber.w(ex)
                    }
                    true
                } else {
                    false
                }

            }

            // Prefers the browser_fallback_url extra, loaded in this same WebView, and otherwise
            // the store page of the intent's package. Returns false only when neither is present.
            private fun tryFallback(view: WebView, intent: Intent): Boolean {
                intent.getStringExtra("browser_fallback_url")?.let {
                    view.loadUrl(it)
                    return true
                }
                intent.`package`?.let {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$it")))
                    return true
                }
                return false
            }

            private fun finishWithResult(resultCode: Int) {
                setResult(resultCode)
                finish()
            }

            private fun showMessageDialog(message: String, clickListener: (DialogInterface, Int) -> Unit) {
                AlertDialog.Builder(this@NPaymentActivity)
                    .setMessage(message)
                    .setPositiveButton(R.string.dialog_ok, clickListener)
                    .create()
                    .showDialogSafely()
            }

            // Also checks for the success and close links when a page load starts, so they finish
            // the activity even if they reach the loading stage. stopLoading runs first, so the
            // WebView does not keep loading the custom-scheme URL.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                when {
                    url?.startsWith("naverbooks://passPaymentSuccess") == true -> {
                        view?.stopLoading()
                        finishWithResult(Activity.RESULT_OK)
                    }

                    url?.startsWith("naverbooks://closeWebView") == true -> {
                        view?.stopLoading()
                        finishWithResult(Activity.RESULT_OK)
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            // A null request or URL falls through to false, and the WebView then loads normally.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                request?.url?.let {
                    return handleUri(it)
                }
                return false
            }
        }
        // The load runs even when npayUrl is empty.
        vb.webviewNpay.loadUrl(npayUrl)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("nPayUrl", npayUrl)
        super.onSaveInstanceState(outState)
    }

    companion object
}
