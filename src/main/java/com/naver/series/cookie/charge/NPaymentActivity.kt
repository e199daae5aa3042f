/*
 * Shows a payment web page in a WebView and turns the page's custom-scheme navigations into
 * actions in the app. onCreate reads the start URL from saved state first, then from the launch
 * extra. It then configures the WebView settings and cookies and installs a client whose handleUri
 * maps each scheme and host pair to finishing, an error dialog or an external launch. Loading the
 * URL is the last step. Success and close links end the activity with RESULT_OK, while cancel and
 * failure end it without setting a result.
 */
package com.naver.series.cookie.charge

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.naver.series.common.ui.compose.component.dialog.showDialog
import com.nhn.android.nbooks.R
import com.naver.series.databinding.ActivityNpaymentBinding

class NPaymentActivity : Hilt_NPaymentActivity() {
    companion object {
        /**
         * The extra key written by newIntent is the same key onCreate reads from both the saved
         * state and the intent.
         */
        private const val NPAY_URL = "nPayUrl"

        fun newIntent(context: Context, url: String): Intent {
            return Intent(context, NPaymentActivity::class.java)
                .putExtra(NPAY_URL, url)
        }
    }

    /**
     * Stays empty until onCreate resolves it, and the final loadUrl uses whatever value it holds
     * then.
     */
    private var nPayUrl: String = ""

    /**
     * Tries an ACTION_VIEW launch; if no activity can handle the URI, it logs the error and opens
     * a fixed store page instead. It always returns true, so the WebView never loads the URI
     * itself.
     */
    private fun launchUri(uri: Uri): Boolean {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            hg0.a_2.a.t(e, "uri : $uri")
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kakao.talk"))
            )
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityNpaymentBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Saved state takes priority over the launch extra; if neither has the key, the URL falls
        // back to an empty string.
        nPayUrl = savedInstanceState?.getString(NPAY_URL)
            ?: intent.getStringExtra(NPAY_URL)
                    ?: ""

        hg0.a_2.a.a("npay url $nPayUrl")

        with(binding.webviewNpay.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(binding.webviewNpay, true)
        }

        binding.webviewNpay.webChromeClient = NPaymentChromeClient()
        binding.webviewNpay.webViewClient = object : WebViewClient() {

            // Checks the same two success and close links that handleUri checks, but at page
            // start. stopLoading stops the WebView from trying to load the custom scheme before
            // the activity finishes.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if(url == null) {
                    return
                }

                if (url.startsWith("naverbooks://passPaymentSuccess")) {
                    view?.stopLoading()
                    finishWithResult(Activity.RESULT_OK)
                }

                if (url.startsWith("naverbooks://closeWebView")) {
                    view?.stopLoading()
                    finishWithResult(Activity.RESULT_OK)
                }
            }

            // This older string overload sends a null URL to the default handling; any other URL
            // goes through handleUri.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return if (url != null) {
                    handleUri(Uri.parse(url))
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request or a null URL returns false, which lets the WebView load the
                // navigation normally.
                return handleUri(request?.url ?: return false)
            }

            // Returning true means the app has consumed the URI and the WebView must not load it.
            // Returning false lets the WebView proceed. A URI whose scheme matches no branch, such
            // as https, returns false.
            private fun handleUri(uri: Uri?): Boolean {
                if (uri == null) {
                    return false
                }

                // The ready signal is consumed and nothing else happens.
                if (uri.scheme == "nspcsp" && uri.host == "billPageReady") {
                    return true
                }

                if (uri.scheme == "nspcsp" && uri.host == "billCancel") {
                    // Finishes without calling setResult, so the caller receives the default
                    // RESULT_CANCELED.
                    finish()
                    return true
                }

                if (uri.scheme == "nspcsp" && uri.host == "billFail") {
                    // If the message parameter is missing, no dialog appears and the activity
                    // stays open, but the URI is still consumed.
                    uri.getQueryParameter("message")
                        ?.let { message ->
                            showErrorDialog(message) { dialog, _ ->
                                dialog.dismiss()
                                finish()
                            }
                        }

                    return true
                }

                if (uri.scheme == "naverbooks" && uri.host == "passPaymentSuccess") {
                    finishWithResult(Activity.RESULT_OK)
                    return true
                }

                if (uri.scheme == "naverbooks" && uri.host == "closeWebView") {
                    finishWithResult(Activity.RESULT_OK)
                    return true
                }

                if (uri.scheme == "intent") {
                    // URI_INTENT_SCHEME parses the full intent: URI, including its package and
                    // extras, into an Intent.
                    val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                    try {
                        startActivity(intent)
                    } catch (activityNotFoundException: ActivityNotFoundException) {
                        hg0.a_2.a.b(activityNotFoundException)
                        // The boolean returned by the fallback is ignored, because this branch
                        // returns true in every case.
                        handleIntentFallback(binding.webviewNpay, intent)
                    }
                    return true
                }

                if (uri.scheme == "ispmobile") {
                    // Opens the ISP app if installed, otherwise its download page
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is not
                        // installed, and that exception selects the download-page branch.
                        packageManager.getPackageInfo("kvp.jjy.MispAndroid320", 0)
                        val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                        startActivity(intent)
                    } catch (e: PackageManager.NameNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp")
                            )
                        )
                    }
                    return true
                }

                if (uri.scheme == "kakaotalk" && uri.host == "kakaopay") {
                    return launchUri(uri)
                }

                // Returns true whether or not the launch succeeds; a failure is only logged.
                if (uri.scheme == "market") {
                    try {
                        startActivity(Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME))
                        return true
                    } catch (e: Exception) {
                        hg0.a_2.a.s(e)
                    }
                    return true
                }
                return false
            }
        }

        // The URL is loaded only after the client is installed, so the very first navigation
        // already passes through handleUri.
        binding.webviewNpay.loadUrl(nPayUrl)
    }

    // Loads the browser fallback URL, or opens the target app's store page
    private fun handleIntentFallback(view: WebView, intent: Intent): Boolean {
        // The browser_fallback_url extra carried by the intent URI is loaded in the same WebView.
        // Without it, the target package's store page opens, and an intent with no package returns
        // false.
        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
        if (fallbackUrl != null) {
            view.loadUrl(fallbackUrl)
            return true
        }
        val targetPackage = intent.`package` ?: return false
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$targetPackage"))
        )
        return true
    }

    private fun finishWithResult(result: Int) {
        // setResult must run before finish for the caller to receive RESULT_OK.
        setResult(result)
        finish()
    }

    private fun showErrorDialog(message: String, clickListener: (DialogInterface, Int) -> Unit) {
        // clickListener receives the dialog and the which value from the button call that uses
        // R.string.dialog_ok. handleUri passes a listener that dismisses the dialog and then
        // finishes the activity.
        AlertDialog.Builder(this)
            .i(message)
            .o(R.string.dialog_ok) { dialog, which ->
                clickListener(dialog, which)
            }
            .create()
            .showDialog()
    }
}
