/*
 * Shows a terms-agreement web page in a WebView and turns the page's navigation to a success or
 * fail callback URL into a stored agreement result. onCreate resolves the Terms type from the
 * launching intent, builds the page URL for that type, and installs a WebViewClient that
 * intercepts callback URLs, forwards "intent" links, and covers the screen with a retry view on
 * load errors. The lateinit termsType must be assigned before any URL builder or client callback
 * runs, because all of them read its callbacks. Back presses walk the WebView history first and
 * only then leave the screen.
 */
package com.naver.series.auth.terms

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import com.naver.series.auth.AllowAnonymous
import com.naver.series.auth.terms.extension.toDisplayText
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.ui.widget.InstantCoverView
import com.naver.series.databinding.ActivityTermsAgreementBinding
import com.naver.series.domain.model.auth.Terms
import com.naver.series.edgetoedge.applyRootInsets
import androidx.activity.enableEdgeToEdge
import com.naver.series.edgetoedge.defaultBarStyle
import com.naver.series.extension.android.showToastRes
import com.naver.series.R
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * 약관 동의 Activity
 */
@AndroidEntryPoint
@AllowAnonymous
class TermsAgreementActivity : Hilt_TermsAgreementActivity() {
    // region static
    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity context. The type travels
         * as the enum name and is parsed back with Terms.valueOf in onCreate.
         */
        fun start(context: Context, type: Terms) {
            val intent = Intent(context, TermsAgreementActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("type", type.name)
            context.startActivity(intent)
        }

        /**
         * Matched as substrings anywhere in a request URL by isIgnoredHost, so errors for these
         * requests never trigger the retry cover.
         */
        private val ignoredHosts = listOf("favicon.ico", "stats.example")
    }
    // endregion static

    // region configuration
    private val viewModel: TermsAgreementViewModel by viewModels()
    // endregion configuration

    // region life cycle
    private val binding by lazy { ActivityTermsAgreementBinding.inflate(layoutInflater) }
    /**
     * Assigned once in onCreate before the back callback, URL builders or WebViewClient can read
     * it.
     */
    private lateinit var termsType: Terms

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(defaultBarStyle)

        setContentView(binding.root)

        applyRootInsets(binding.root)

        if (intent == null) {
            showToastRes(R.string.error_no_terms)
            finish()
            return
        }

        // A missing extra or a name that Terms.valueOf rejects (it throws for unknown names, which
        // the empty catch swallows) both leave target null, so the screen falls back to
        // TERMS_OF_USE.
        var target: Terms? = null
        try {
            intent.getStringExtra("type")?.let { type -> target = Terms.valueOf(type) }
        } catch (e: Exception) {
        }

        termsType = target ?: Terms.TERMS_OF_USE

        onBackPressedDispatcher.addCallback(this) {
            handleBackPressed(this)
        }

        // Each branch yields a Uri.Builder, and toString is applied once to the result. The
        // external and stolen-suspicion types take their base URL and extra parameter from intent
        // extras, and the other types derive their base URL from termsType.
        val termsUrl = when (termsType) {
            Terms.TERMS_OF_USE -> buildDefaultUrl()
            Terms.TERMS_ADULT_SELF -> buildAdultSelfUrl()
            Terms.TERMS_ADULT_APPOINTED -> buildDefaultUrl()
            Terms.TERMS_3RD_NBT_COOKIEOVEN -> buildNbtUrl()
            Terms.TERMS_3RD_NBT_COOKIEOVEN_EXTERNAL -> buildExternalAgreeUrl(
                intent.getStringExtra("termsUrl"),
                intent.getStringExtra("agreeType")
            )
            Terms.TERMS_STOLEN_SUSPICION_USER -> buildStolenSuspicionUrl(
                intent.getStringExtra("termsUrl"),
                intent.getStringExtra("TERMS_STOLEN_SUSPICION_MEMBER_PLATFORM_TYPE")
            )
        }.toString()

        binding.agreementWebview.apply {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }

            // A plain WebChromeClient lets the page use browser UI features such as JavaScript
            // dialogs, which a WebView ignores without one.
            webChromeClient = WebChromeClient()

            webViewClient = object : WebViewClient() {
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    Timber.d("onReceivedError.")

                    // failingUrl keeps the URL only when the failed request is the terms page
                    // itself, so the log shows null for sub-resource failures. The retry decision
                    // below uses the raw requestUrl instead.
                    val requestUrl = request?.url?.toString()
                    val failingUrl = requestUrl.let {
                        if (it == termsUrl) it else null
                    }

                    Timber.Forest.tag("WEBTOON_MEMBER").w("URL : $failingUrl" + " errorCode : ${error?.errorCode} description : ${error?.description}")

                    // Unlike onReceivedHttpError, this path is not limited to the main frame, so
                    // any failed resource outside ignoredHosts brings up the retry cover.
                    if (isIgnoredHost(requestUrl)) {
                        return
                    }
                    showCoverAndReload()
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    Timber.d("onReceivedHttpError.")

                    val failingUrl = request?.url?.toString()
                    if (isIgnoredHost(failingUrl)) {
                        return
                    }
                    // HTTP errors on sub-resources such as images are ignored, and only a failed
                    // main document triggers the retry cover.
                    if (request?.isForMainFrame == true) {
                        showCoverAndReload()
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url?.toString() ?: return false
                    // Callback URLs are matched by prefix, so query parameters the server appends
                    // to them still match. For example, under TERMS_OF_USE a URL beginning with
                    // successCallback gives isSuccess = true, which goes to the view model, and
                    // the activity then finishes. Returning true keeps the WebView from loading
                    // the callback URL.
                    if (url.startsWith(termsType.successCallback) || url.startsWith(termsType.failCallback)) {
                        val isSuccess = url.startsWith(termsType.successCallback)

                        when (termsType) {
                            Terms.TERMS_OF_USE -> viewModel.updateTermsAgreementResult(isSuccess)
                            // The adult agreements are written both to preferences and to the
                            // in-memory holder so later reads of TermsAgreementHolderImpl.value
                            // agree with storage without a refresh. Result code 333 is set only on
                            // success, and a failure finishes with the default result.
                            Terms.TERMS_ADULT_APPOINTED -> {
                                SeriesPreference.isAgreeAdultAppointed = isSuccess
                                TermsAgreementHolderImpl.setAdultAppointed(isSuccess)
                                if (isSuccess) {
                                    setResult(333)
                                }
                            }
                            Terms.TERMS_ADULT_SELF -> {
                                SeriesPreference.isAgreeAdultSelf = isSuccess
                                TermsAgreementHolderImpl.setAdultSelf(isSuccess)
                                if (isSuccess) {
                                    setResult(333)
                                }
                            }
                            Terms.TERMS_3RD_NBT_COOKIEOVEN -> {
                                SeriesPreference.isAgree3rdNBT = isSuccess
                                if (isSuccess) {
                                    setResult(333)
                                }
                            }
                            Terms.TERMS_3RD_NBT_COOKIEOVEN_EXTERNAL -> {
                                if (isSuccess) {
                                    setResult(333)
                                }
                            }
                            Terms.TERMS_STOLEN_SUSPICION_USER -> {
                                if (isSuccess) {
                                    setResult(333)
                                }
                            }
                        }
                        finish()
                        return true
                    }
                    // Links using the intent: scheme are parsed into an Intent and launched.
                    // Clearing component and selector and adding CATEGORY_BROWSABLE means the page
                    // can only reach activities that accept browsable implicit intents, not a
                    // specific named component. Parse or launch failures are logged, and true is
                    // returned either way so the WebView never tries to load the intent: URL
                    // itself.
                    if (url.startsWith("intent")) {
                        try {
                            startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                                addCategory(Intent.CATEGORY_BROWSABLE)
                                component = null
                                selector = null
                            })
                        } catch (e: Exception) {
                            Timber.w(e)
                        }
                        return true
                    }
                    return false
                }
            }
            loadUrl(termsUrl)
        }
    }

    // endregion life cycle

    private fun buildNbtUrl(): Uri.Builder = buildDefaultUrl()
        .appendQueryParameter("externalAgreeType", "NBT")

    /**
     * The base URL comes from the launching intent rather than from termsType. The success and
     * fail callbacks are passed as redirect_url and cancel_url so the page redirects to URLs that
     * shouldOverrideUrlLoading recognises.
     */
    private fun buildExternalAgreeUrl(termsUrl: String?, agreeType: String?): Uri.Builder =
        Uri.parse(termsUrl).buildUpon()
            .appendQueryParameter("externalAgreeType", agreeType)
            .appendQueryParameter("serviceCode", "SERIES")
            .appendQueryParameter("redirect_url", termsType.successCallback)
            .appendQueryParameter("cancel_url", termsType.failCallback)

    /**
     * Same base URL as buildDefaultUrl, but this page takes the callbacks under the rurl and surl
     * parameter names.
     */
    private fun buildAdultSelfUrl() = Uri.parse(termsType.toDisplayText()).buildUpon()
        .appendQueryParameter("rurl", termsType.successCallback)
        .appendQueryParameter("surl", termsType.failCallback)

    private fun buildStolenSuspicionUrl(
        termsUrl: String?,
        memberPlatformType: String?
    ): Uri.Builder = Uri.parse(termsUrl).buildUpon()
        .appendQueryParameter("platform", memberPlatformType)
        .appendQueryParameter("redirect_url", termsType.successCallback)
        .appendQueryParameter("cancel_url", termsType.failCallback)

    private fun buildDefaultUrl() = Uri.parse(termsType.toDisplayText()).buildUpon()
        .appendQueryParameter("redirect_url", termsType.successCallback)
        .appendQueryParameter("cancel_url", termsType.failCallback)

    /**
     * If the WebView has history, back navigates within the page. Otherwise the callback disables
     * itself so that re-dispatching reaches the next handler (by default finishing the activity),
     * then re-enables in finally so it still intercepts if the activity stays. Leaving
     * TERMS_OF_USE unagreed logs the user out first.
     */
    private fun handleBackPressed(callback: OnBackPressedCallback) {
        if (binding.agreementWebview.canGoBack()) {
            binding.agreementWebview.goBack()
        } else {
            if (termsType == Terms.TERMS_OF_USE) {
                // 로그아웃 처리
                viewModel.logout()
            }
            callback.isEnabled = false
            try {
                onBackPressedDispatcher.onBackPressed()
            } finally {
                callback.isEnabled = true
            }
        }
    }

    /**
     * The cover gets reloadWebView as its retry action, so retrying reloads the page and hides the
     * cover again.
     */
    private fun showCoverAndReload() {
        setCoverVisible(true) {
            reloadWebView()
        }
    }

    private fun reloadWebView() {
        binding.agreementWebview.reload()
        setCoverVisible(false)
    }

    private fun isIgnoredHost(url: String?): Boolean {
        url ?: return false
        return ignoredHosts.any { host ->
            url.contains(host)
        }
    }

    private fun setCoverVisible(show: Boolean, reloader: () -> Unit = {}) {
        InstantCoverView.showNetworkError(
            binding.root,
            show = show,
            reloader = reloader
        )
    }
}
