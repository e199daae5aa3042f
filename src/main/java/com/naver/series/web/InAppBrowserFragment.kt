/*
 * Hosts an in-app WebView that loads one start URL, routes custom-scheme and payment navigations
 * to activities or back-stack pops, downloads files through DownloadManager and uploads files
 * picked by the page. The WebViewClient decides each navigation in handleNavigation, while
 * onPageFinished reconnects the message-port bridge whose results are collected in onViewCreated
 * and dispatched to the handle* methods. Page-initiated uploads follow a fixed chain: attachFile
 * stores a token and opens a picker, onFileChooserResult forwards the Uri through the
 * activity-scoped view model, and onOpenUriEvent calls uploadFile, which posts it and calls back
 * into the page. Downloads pass through pendingDownload, which startDownload fills and
 * onPermissionResult consumes.
 */
package com.naver.series.web

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.naver.series.R
import com.naver.series.common.livedata.DebounceObserver
import com.naver.series.common.ui.extension.handleSchemeActivityException
import com.naver.series.common.ui.extension.isBillCancel
import com.naver.series.common.ui.extension.isBillFail
import com.naver.series.common.ui.extension.isBillPageReady
import com.naver.series.common.ui.extension.isPayHost
import com.naver.series.common.ui.extension.isPassPaymentSuccess
import com.naver.series.common.ui.widget.InstantCoverView
import com.naver.series.core.network.retrofit.bodyOrNull
import com.naver.series.core.network.retrofit.toMultipartBodyPart
import com.naver.series.core.remote.SeriesApiRepository
import com.naver.series.core.remote.interceptor.UserAgent
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.databinding.FragmentInappBrowserBinding
import com.naver.series.domain.model.download.FileDownloadParameters
import com.naver.series.extension.android.livedata.Event
import com.naver.series.extension.android.ui.showAlertDialogSafely
import com.naver.series.extension.android.ui.showToastText
import com.naver.series.extension.android.withSafetyIOContext
import com.naver.series.nlog.NTrackerJsBridgeHost
import com.naver.webtoon.webview.bridge.JavascriptResult
import com.naver.webtoon.webview.bridge.WebMessagePortConnection
import com.naver.webtoon.webview.bridge.WebMessagePortHandler
import com.naver.webtoon.webview.bridge.handler.FeatureHandler
import com.naver.webtoon.webview.bridge.handler.ImageHandler
import com.naver.webtoon.webview.bridge.handler.TextHandler

import io.reactivex.disposables.CompositeDisposable

import java.net.URISyntaxException
import java.net.URL

import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import old.com.nhn.android.nbooks.utils.RuntimePermissionUtils

import timber.log.Timber

class InAppBrowserFragment : Fragment() {

    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with the host activity and
     * outlives this fragment's view; it carries toolbar state, back/forward requests and picked
     * file Uris.
     */
    private lateinit var viewModel: InAppBrowserViewModel

    private lateinit var binding: FragmentInappBrowserBinding

    /**
     * Set by FileAttach.attachFile once permission is granted and read by uploadFile, which sends
     * it with the file and clears it; a null token is sent as an empty form field.
     */
    private var pendingUploadToken: String? = null

    /**
     * Holds the WebView's file-chooser callback between onShowFileChooser and
     * onFileChooserActivityResult; it is answered once and then cleared.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Download waiting for a permission answer; startDownload overwrites it, and
     * onPermissionResult clears it only after the request is enqueued, so a denied download stays
     * here until the next one replaces it.
     */
    private var pendingDownload: FileDownloadParameters? = null

    /**
     * Start URL from arguments or saved state; the error view's retry reloads it and
     * resolveCurrentUri falls back to it.
     */
    private var initialUrl: String? = ""

    /**
     * Updated in onPageStarted and used by resolveCurrentUri to decide whether a failed request
     * belongs to the main page.
     */
    private var currentUrl: String? = ""

    /**
     * When true, a successful handoff of a scheme URL to another activity also pops this fragment
     * off the back stack.
     */
    private var closeOnSchemeMove: Boolean = false

    /**
     * Set by either error callback; while true, onPageFinished leaves the error cover up, and only
     * the cover's retry action sets it back to false.
     */
    private var hasError = false

    /**
     * Created on first use by showLoading and reused afterwards; uploadFile dismisses it once the
     * response arrives.
     */
    private var loadingDialog: LoadingDialogManager? = null

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Picker for the page-triggered upload path; its result goes to the view model rather than to
     * a WebView callback.
     */
    private val attachFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onFileChooserResult(result)
    }

    /**
     * Picker for the WebView's own file input; its result is handed back through fileCallback.
     */
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onFileChooserActivityResult(result)
    }

    /**
     * Asks for a single permission; the Boolean answer continues a pending download.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onPermissionResult(granted)
    }

    /**
     * Lazy because it wraps binding.webview, which exists only after onCreateView; it is first
     * touched when onViewCreated starts collecting resultFlow.
     */
    private val bridgeHandler: WebMessagePortHandler by lazy { createBridgeHandler() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes priority over arguments, so a recreated fragment keeps the values
        // written in onSaveInstanceState.
        initialUrl = savedInstanceState?.getString("EXTRA_URL")
            ?: arguments?.getString("EXTRA_URL")
        // When a saved bundle exists, getBoolean on it returns false for a missing key, so
        // arguments are consulted only when there is no saved bundle.
        closeOnSchemeMove = savedInstanceState?.getBoolean("EXTRA_IS_SCHEME_MOVE_CLOSE")
            ?: arguments?.getBoolean("EXTRA_IS_SCHEME_MOVE_CLOSE")
            ?: false
        Timber.d("webview url $initialUrl")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to the activity, so every fragment of that activity asking for this class gets
        // the same instance.
        viewModel = ViewModelProvider(requireActivity()).get(InAppBrowserViewModel::class.java)
        binding = FragmentInappBrowserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the WebView's native resources together with the fragment's view.
        binding.webview.destroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the start URL is saved, not currentUrl, so a restored fragment reloads from the
        // first page.
        outState.putString("EXTRA_URL", initialUrl)
        outState.putBoolean("EXTRA_IS_SCHEME_MOVE_CLOSE", closeOnSchemeMove)
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.webview.settings.apply {
            javaScriptEnabled = true
            // Appends the app-wide agent string and a fixed marker to the WebView's default agent,
            // so servers can tell requests come from this app.
            userAgentString =
                "$userAgentString; ${UserAgent.userAgent}; EAF"
            domStorageEnabled = true
            loadWithOverviewMode = true //웹 페이지 width에 맞게 스크린 크기 조절
            useWideViewPort = true
            builtInZoomControls = true //줌 기능 여부
            setSupportZoom(true) //줌 가능 여부
            displayZoomControls = false //줌 컨트롤 true: Controller, false: Gesture
            savePassword = false
            defaultTextEncodingName = "EUC-KR"
            // Pages are always fetched from the network, never from the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        activity?.let {
            // Exposes FileAttach to page scripts under the name android; when no activity is
            // attached it is not registered and attachFile is unavailable to the page.
            binding.webview.addJavascriptInterface(FileAttach(it), "android")
        }
        binding.webview.addJavascriptInterface(
            NTrackerJsBridgeHost(binding.webview),
            "NTrackerJsBridge"
        )

        // Tied to viewLifecycleOwner so the callback is removed with the view; handleBackPressed
        // lets WebView history consume back presses first.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackPressed(this)
        }

        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Only a completed load (100) updates the view model, with the same toolbar and
                // progress values that onPageFinished sets.
                when (newProgress) {
                    100 -> view?.let {
                        viewModel.setToolbarVisible(it.canGoBack())
                        viewModel.setProgressVisible(it.canGoForward())
                    }
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Outside the accepted host family the default handling applies, and returning
                // super's result tells the WebView no chooser was shown.
                if (!isNaverHost()) {
                    return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                }

                // Returning true below commits to answering filePathCallback: the grant path
                // answers it later in onFileChooserActivityResult, while onComplete answers it
                // directly with null.
                RuntimePermissionUtils.requestPermission(
                    activity,
                    object : RuntimePermissionUtils.PermissionCallback {

                        override fun onGranted() {
                            fileCallback = filePathCallback
                            val i = Intent(Intent.ACTION_GET_CONTENT)
                            i.type = "*/*"
                            fileChooserLauncher.launch(i)
                        }

                        override fun onComplete() {
                            filePathCallback?.onReceiveValue(null)
                        }
                    })
                return true
            }
        }

        binding.webview.webViewClient = object : WebViewClient() {

            // Used only while the current page is on a pay host (see handleNavigation); true keeps
            // the WebView from loading the URL. Example: a bill-fail URL with a message query
            // shows that message and pops the fragment when OK is tapped; without a message
            // nothing is shown, but loading is still blocked.
            private fun shouldOverrideUri(uri: Uri): Boolean {
                return when {
                    uri.isBillPageReady -> true
                    // Cancel and pass-payment success both end the in-app flow by leaving this
                    // fragment.
                    uri.isBillCancel || uri.isPassPaymentSuccess -> {
                        popBackStack()
                        true
                    }
                    uri.isBillFail -> {
                        uri.getQueryParameter("message")?.let {
                            showMessage(it) { dialog, _ -> dialog.dismissAndPopBackStack() }
                        }
                        true
                    }
                    uri.scheme == "ispmobile" -> {
                        openIspMobile(uri)
                        true
                    }
                    else -> false
                }
            }

            private fun DialogInterface.dismissAndPopBackStack() {
                this.dismiss()
                popBackStack()
            }

            private fun handleNavigation(view: WebView, uri: Uri?): Boolean {
                // The page being left, not the target, decides the pay-host branch below; a null
                // or unparsable page url yields null and skips that branch.
                val current = runCatching { Uri.parse(view.url) }.getOrNull()
                if (uri == null) return false

                // Branch order matters: custom schemes come before the pay-host check, and network
                // URLs are left to the WebView only after both. Example: a naverbooks URL with
                // host main launches in-app with CLEAR_TOP|SINGLE_TOP, a plain https link returns
                // false and loads in place, and any other scheme goes to ACTION_VIEW.
                when {
                    uri.scheme == "intent" -> {
                        // An unparsable intent URI is logged and swallowed; returning true keeps
                        // the WebView from trying to load it.
                        val intent = runCatching { parseBrowsableIntent(uri) }
                            .onFailure { Timber.w(it) }
                            .getOrNull() ?: return true
                        try {
                            startActivity(intent)
                            popBackStackIfSchemeMove()
                        } catch (e: ActivityNotFoundException) {
                            Timber.w(e)
                            // No activity matched, so the intent's fallback URL or its package's
                            // market page is tried; that result is ignored and true is still
                            // returned.
                            openIntentFallback(binding.webview, intent)
                        } catch (e: Exception) {
                            Timber.w(e)
                        }
                    }

                    // Must precede the general naverbooks branch, which would otherwise turn this
                    // URL into an activity launch.
                    uri.scheme == "naverbooks" && uri.host == "closeWebView" -> {
                        // close inAppWebView.
                        popBackStack()
                    }

                    uri.scheme == "naverbooks" -> {
                        val intent = runCatching { Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME) }
                            .onFailure { Timber.w(it) }
                            .getOrNull() ?: return true
                        // Component and selector from the URI are dropped and the package is
                        // pinned to this app, so the intent resolves only among this app's own
                        // activities, by its action and data.
                        intent.component = null
                        intent.selector = null
                        // For hosts listed in SingleTopUrlScheme, an existing instance of the
                        // target is brought forward and the activities above it are cleared,
                        // instead of a new one being stacked.
                        if (SingleTopUrlScheme.isSingleTopHost(uri.host)) {
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        }
                        intent.setPackage(view.context.packageName)
                        this@InAppBrowserFragment.handleSchemeActivityException {
                            startActivity(intent)
                        }
                        popBackStackIfSchemeMove()
                    }

                    current?.isPayHost == true -> {
                        return shouldOverrideUri(uri)
                    }

                    // http and https targets return false so the WebView loads them itself.
                    URLUtil.isNetworkUrl(uri.toString()) -> {
                        return false
                    }

                    else -> {
                        // Any remaining scheme goes to the system as ACTION_VIEW; if nothing
                        // handles it the failure is only logged, and the URL is still kept out of
                        // the WebView.
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        try {
                            startActivity(intent)
                            popBackStackIfSchemeMove()
                        } catch (e: ActivityNotFoundException) {
                            Timber.w(e)
                        }
                    }
                }
                // true means the URL was handled here and the WebView does not load it.
                return true
            }

            private fun openIspMobile(uri: Uri) {
                try {
                    // Used only as a presence check: getPackageInfo throws NameNotFoundException
                    // when the package is absent, which sends the user to a download page instead.
                    context?.packageManager?.getPackageInfo("kvp.jjy.MispAndroid320", 0)
                    val intent = parseBrowsableIntent(uri)
                    startActivity(intent)
                } catch (e: PackageManager.NameNotFoundException) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp")
                    )
                    startActivity(intent)
                } catch (e: URISyntaxException) {
                    // An unparsable ispmobile URI is only logged.
                    Timber.w(e)
                }
            }

            // Bridge connection errors become a toast with the throwable's message, or the generic
            // network error text when it has none.
            private fun reportConnectError(throwable: Throwable) {
                val message = throwable.message ?: getString(R.string.network_error_alert)
                this@InAppBrowserFragment.showToastText(message)
                Timber.tag("Bridge_Connect").e(throwable)
            }

            // Same reporting as reportConnectError, logged under a separate tag for receive
            // failures.
            private fun reportReceiveError(throwable: Throwable) {
                val message = throwable.message ?: getString(R.string.network_error_alert)
                this@InAppBrowserFragment.showToastText(message)
                Timber.tag("Bridge_receive").e(throwable)
            }

            // Fallbacks in order: the intent's browser_fallback_url extra loads in this WebView;
            // otherwise the intent's package opens its market details page; otherwise false.
            // Example: an intent URI carrying only a package opens that package's store page.
            fun openIntentFallback(view: WebView, intent: Intent): Boolean {
                // 1. check browser_fallback_url
                val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                if (fallbackUrl != null) {
                    view.loadUrl(fallbackUrl)
                    return true
                }

                // 2. check marketUrl
                val pkg = intent.`package`
                if (pkg != null) {
                    // move to market to download app
                    val marketIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$pkg")
                    )
                    startActivity(marketIntent)
                    return true
                }
                return false
            }

            // Dialog with a single OK button whose click runs clickListener; showAlertDialogSafely
            // displays it.
            fun showMessage(message: String, clickListener: (DialogInterface, Int) -> Unit) {
                val builder = AlertDialog.Builder(requireActivity())
                builder.setMessage(message)
                    .setPositiveButton(R.string.dialog_ok) { dialog, which ->
                        clickListener(
                            dialog,
                            which
                        )
                    }
                builder.showAlertDialogSafely()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // After an error the cover stays up until retry, even when later pages finish
                // loading.
                if (hasError.not()) {
                    hideErrorView()
                }

                view?.let {
                    viewModel.setToolbarVisible(it.canGoBack())
                    viewModel.setProgressVisible(it.canGoForward())
                }

                // Runs after every finished page, so each newly loaded document gets the
                // message-port bridge again; failures are reported through the two error methods
                // above.
                bridgeHandler.connect(
                    viewLifecycleOwner.lifecycleScope,
                    { throwable -> reportConnectError(throwable) },
                    { throwable -> reportReceiveError(throwable) }
                )
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Recorded before any error callback of this load, so resolveCurrentUri compares
                // failed requests against the page now loading.
                currentUrl = url
                // Catches the close URL when it arrives as a page load rather than through
                // shouldOverrideUrlLoading, for example on a direct loadUrl, which does not pass
                // through that callback.
                if (url?.startsWith("naverbooks://closeWebView") == true) {
                    view?.stopLoading()
                    popBackStack()
                }
            }


            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Timber.tag("WEB")
                    .w("onReceivedError : ${error?.errorCode} - ${error?.description}\n URL : ${request?.url}")
                hasError = true

                // The main page is currentUrl, or initialUrl if no page has started. Matching
                // ignores scheme and query: with the page at /books/1 on host h, a failed request
                // for /books/1?x=2 on h shows the cover, while a failed /img/a.png on h only sets
                // hasError.
                val mainFrameUri = resolveCurrentUri()

                val url = request?.url
                // only errors of the page itself show the error view
                if (mainFrameUri.host == url?.host && mainFrameUri.pathSegments == url?.pathSegments) {
                    showErrorView()
                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)

                // Favicon misses are ignored entirely, neither flagging an error nor showing the
                // cover.
                if (request?.url?.path != "/favicon.ico") {
                    Timber.tag("WEB")
                        .w("onReceivedHttpError : ${errorResponse?.reasonPhrase}\n URL : ${request?.url}")
                    hasError = true

                    val mainFrameUri = resolveCurrentUri()

                    // Same main-page test as onReceivedError: same host and same path segments.
                    if (mainFrameUri.host == request?.url?.host && mainFrameUri.pathSegments == request?.url?.pathSegments) {
                        showErrorView()
                    }
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?
            ): Boolean {
                // The target is recorded on the view model before handleNavigation decides; a null
                // request lets the WebView load normally.
                return request?.url?.let { url ->
                    viewModel.currentUrl = url.toString()

                    handleNavigation(view, url)
                } ?: false
            }
        }

        // WebView downloads are handed to DownloadManager instead of being rendered in the page.
        binding.webview.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            startDownload(
                url,
                userAgent,
                contentDisposition,
                mimetype,
                contentLength
            )
        }

        // Loading starts before the observers below are registered.
        loadInitialUrl()

        // closeRequests drive WebView history back and backRequests drive it forward, each wrapped
        // in a DebounceObserver with 200L.
        viewModel.closeRequests.observe(
            viewLifecycleOwner,
            DebounceObserver(
                lifecycleScope,
                200L,
                ::onGoBackEvent
            )
        )
        viewModel.backRequests.observe(
            viewLifecycleOwner,
            DebounceObserver(
                lifecycleScope,
                200L,
                ::onGoForwardEvent
            )
        )
        // Picked file Uris come back through the view model and are uploaded here.
        viewModel.fileUriEvents.observe(viewLifecycleOwner, ::onOpenUriEvent)
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED, cancelling and
            // restarting collection around that state, so bridge results show toasts and start
            // activities only while the view is visible.
            bridgeHandler.resultFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { result ->
                    when (result) {
                        is JavascriptResult.Share -> handleShare(result)
                        is JavascriptResult.Download -> handleDownload(result)
                        is JavascriptResult.Copy -> handleCopy(result)
                        is JavascriptResult.SyntaxError -> handleSyntaxError(result)
                        is JavascriptResult.UnsupportedActionError ->
                            handleUnsupportedAction(result)
                        // Feature results are answered by the bridge's FeatureHandler itself.
                        is JavascriptResult.Feature -> Unit
                    }
                }
        }
    }

    /**
     * Hosts of naverbooks URIs that launch with CLEAR_TOP|SINGLE_TOP.
     */
    private enum class SingleTopUrlScheme(val host: String) {

        MAIN("main"),
        NOVEL("novel"),
        COMIX("comix");

        companion object {
            /**
             * Exact, case-sensitive match on the host; for example "novel" is true, while "Novel"
             * and null are false.
             */
            fun isSingleTopHost(host: String?): Boolean {
                return SingleTopUrlScheme.values().any { host == it.host }
            }
        }
    }

    /**
     * Adds BROWSABLE and drops component and selector, so the parsed intent can reach only
     * activities with a browsable filter for its action and data; Intent.parseUri throws
     * URISyntaxException on bad input, which callers catch.
     */
    private fun parseBrowsableIntent(uri: Uri): Intent {
        val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        return intent
    }

    private fun popBackStackIfSchemeMove() {
        if (closeOnSchemeMove) {
            popBackStack()
        }
    }

    /**
     * Pops the top entry of the activity's fragment back stack; does nothing when the fragment is
     * detached.
     */
    private fun popBackStack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Covers the view with the network-error layout; its retry action clears hasError and reloads
     * the start URL, not the page that failed.
     */
    private fun showErrorView() {
        (view as? ViewGroup)?.let {
            InstantCoverView.showNetworkError(
                it,
                R.layout.inapp_browser_fragment_error_view,
                R.id.layout_network_error,
                true) {
                hasError = false
                loadInitialUrl()
            }
        }
    }

    /**
     * The same call with false removes the cover.
     */
    private fun hideErrorView() {
        (view as? ViewGroup)?.let {
            InstantCoverView.showNetworkError(
                it,
                R.layout.inapp_browser_fragment_error_view,
                R.id.layout_network_error,
                false)
        }
    }

    /**
     * Created once per fragment on first use; when there is no context nothing is created and
     * nothing is shown.
     */
    private fun showLoading() {
        if (loadingDialog == null) {
            context?.let {
                loadingDialog = LoadingDialogManager(it)
            }
        }
        loadingDialog?.show()
    }

    private fun loadInitialUrl() {
        // Only http and https URLs are loaded; null or any other scheme is only logged, leaving
        // the WebView blank.
        initialUrl?.takeIf { URLUtil.isNetworkUrl(it) }?.let {
            binding.webview.loadUrl(it)
        } ?: Timber.w("Invalid Url Format. $initialUrl")
    }

    private fun onFileChooserResult(result: ActivityResult) {
        // A cancelled pick or missing data does nothing, so pendingUploadToken stays set until the
        // next upload.
        if (result.resultCode == Activity.RESULT_OK && result.data?.data != null) {
            viewModel.sendFileUri(result.data!!.data!!)
        }
    }

    private fun onOpenUriEvent(event: Event<Uri>) {
        // An upload starts only when getContentIfNotHandled returns a Uri.
        event.getContentIfNotHandled()?.let { uri ->
            uploadFile(uri)
        }
    }

    /**
     * Moves back only when history allows it; otherwise the request is ignored.
     */
    private fun onGoBackEvent(event: Event<Any>) {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        }
    }

    private fun onGoForwardEvent(event: Event<Any>) {
        if (binding.webview.canGoForward()) {
            binding.webview.goForward()
        }
    }

    /**
     * Continues the download saved by startDownload; a denial leaves pendingDownload set.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            pendingDownload?.let { downloadParameter ->
                context?.let { context ->
                    ContextCompat.getSystemService(context, DownloadManager::class.java)?.let { downloadManager ->
                        downloadManager.enqueue(buildRequest(downloadParameter))
                        pendingDownload = null
                    }
                }
            }
        }
    }

    private fun onFileChooserActivityResult(result: ActivityResult) {
        val intent = result.data
        // A cancelled pick gives null data, so the WebView receives null; answering on every
        // result lets the WebView open a chooser again later.
        val uriArrays = intent?.data?.let { arrayOf(it) }
        fileCallback?.let {
            it.onReceiveValue(uriArrays)
            fileCallback = null
        }
    }

    /**
     * Web history is consumed first; at the start of history the callback disables itself for one
     * dispatch so the press reaches the next handler or the activity, then re-enables in finally
     * so later presses come back here.
     */
    private fun handleBackPressed(callback: OnBackPressedCallback) {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            callback.isEnabled = false
            try {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } finally {
                callback.isEnabled = true
            }
        }
    }

    /**
     * A null or empty currentUrl falls back to initialUrl; before any onPageStarted, currentUrl is
     * "" and the start URL is used.
     */
    private fun resolveCurrentUri(): Uri {
        val targetUrl = currentUrl?.takeIf(String::isNotEmpty) ?: initialUrl
        return Uri.parse(targetUrl)
    }

    /**
     * Accepts the exact domain or a dot-separated subdomain; a host that merely ends with the same
     * letters, without the dot in front, is rejected.
     */
    private fun isNaverHost(): Boolean {
        val host = URL(binding.webview.url).host
        return host == "naver.com" || host.endsWith(".naver.com")
    }

    private fun startDownload(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long
    ) {
        // Stored first so the permission callback can find it; on Android 10 (Q) and later no
        // permission is requested and the request is enqueued at once.
        pendingDownload = FileDownloadParameters(url, userAgent, contentDisposition, mimeType)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onPermissionResult(true)
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun buildRequest(downloadParameter: FileDownloadParameters): DownloadManager.Request {
        val request = DownloadManager.Request(downloadParameter.url.toUri())
        // Example: a guessed name "report.pdf;" becomes "report.pdf"; the same name serves as the
        // title and as the file name under the public Downloads directory.
        val fileName = URLUtil.guessFileName(
            downloadParameter.url,
            downloadParameter.contentDisposition,
            downloadParameter.mimeType
        ).removeSuffix(";")

        request.apply {
            setTitle(fileName)
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, fileName
            )
            // Sends the WebView's user agent so the server sees the same client that loaded the
            // page.
            addRequestHeader("User-Agent", downloadParameter.userAgent)
            setMimeType(downloadParameter.mimeType)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Media scanning is requested only below Android 10.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                allowScanningByMediaScanner()
            }
        }
        return request
    }

    private fun uploadFile(fileUri: Uri) {
        // Without a context nothing happens; a Uri that cannot become a multipart part is logged
        // and dropped.
        context?.contentResolver?.let {
            val body = fileUri.toMultipartBodyPart("uploadFile", it)
            if (body == null) {
                Timber.w("failure on file uploading. body is null. fileUri : %s", fileUri.toString())
                return
            }

            // The token is consumed before the request, so a failed upload does not reuse it.
            val uploadToken = pendingUploadToken.orEmpty().toRequestBody(MultipartBody.FORM)
            pendingUploadToken = null

            showLoading()
            // The request runs through withSafetyIOContext and resumes in lifecycleScope on the
            // main thread, where the dialog and the WebView are touched.
            lifecycleScope.launch {
                val response = withSafetyIOContext {
                    SeriesApiRepository.getHelpService()
                        .uploadFile(uploadToken, body)
                        .execute()
                        .bodyOrNull()
                }
                loadingDialog?.dismiss()

                // A null response shows nothing to the user; only a "SUCCESS" status calls back
                // into the page.
                if (response != null) {
                    val result: String = response["status"].asString
                    Timber.d("File upload complete. result : %s", response.toString())

                    if (result == "SUCCESS") {
                        // The whole response JSON is passed as the argument of the page's
                        // callbackUpload function.
                        val script = "javascript:callbackUpload" + "(" + response.toString() + ");"
                        binding.webview.loadUrl(script)
                    } else {
                        Timber.w("failure on file uploading. result : %s", response.toString())
                    }
                }
            }
        }
    }

    /**
     * Registers the image, text and feature handlers on one port connection to the WebView;
     * ImageHandler receives the fragment plus three fixed strings, passed as they stand.
     */
    private fun createBridgeHandler(): WebMessagePortHandler {
        return WebMessagePortHandler(
            WebMessagePortConnection(requireNotNull(binding.webview)),
            ImageHandler(
                this,
                "image_bridge",
                "NaverSeries",
                "com.nhn.android.nbooks.FileProviderAuthority"
            ),
            TextHandler(this),
            FeatureHandler()
        )
    }

    /**
     * Success launches the prepared intent; failure shows the throwable's message, or the generic
     * network text when it has none.
     */
    private fun handleShare(result: JavascriptResult.Share) {
        when (result) {
            is JavascriptResult.Share.Success -> {
                try {
                    startActivity(result.intent)
                } catch (e: Exception) {
                    Timber.tag("Bridge_NotFound").e(e)
                }
            }
            is JavascriptResult.Share.Failure -> {
                val message = result.throwable?.message ?: getString(R.string.network_error_alert)
                showToastText(message)
                Timber.tag("Bridge_Share").e(result.throwable)
            }
        }
    }

    /**
     * Only failures are reported; a success needs no UI here.
     */
    private fun handleDownload(result: JavascriptResult.Download) {
        when (result) {
            is JavascriptResult.Download.Success -> {}
            is JavascriptResult.Download.Failure -> {
                val message = result.throwable?.message ?: getString(R.string.network_error_alert)
                showToastText(message)
                Timber.tag("Bridge_Download").e(result.throwable)
            }
        }
    }

    /**
     * Same reporting as handleDownload, logged under its own tag.
     */
    private fun handleCopy(result: JavascriptResult.Copy) {
        when (result) {
            is JavascriptResult.Copy.Success -> {}
            is JavascriptResult.Copy.Failure -> {
                val message = result.throwable?.message ?: getString(R.string.network_error_alert)
                showToastText(message)
                Timber.tag("Bridge_Copy").e(result.throwable)
            }
        }
    }

    /**
     * A null message falls back to the generic toast text and to a fixed log line.
     */
    private fun handleSyntaxError(result: JavascriptResult.SyntaxError) {
        val message = result.message ?: getString(R.string.network_error_alert)
        showToastText(message)
        Timber.tag("Bridge_Syntax").e(
            result.message ?: "SyntaxError was occurred, but its message was null."
        )
    }

    private fun handleUnsupportedAction(result: JavascriptResult.UnsupportedActionError) {
        showToastText(result.resultMessage.toString())
        Timber.tag("Bridge_Unsupported").e(result.resultMessage.toString())
    }

    companion object {

        /**
         * The arguments use the same keys that onCreate and onSaveInstanceState read and write.
         */
        fun newInstance(
            url: String, isSchemeMoveClose: Boolean
        ): Fragment {
            return InAppBrowserFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_URL", url)
                    putBoolean("EXTRA_IS_SCHEME_MOVE_CLOSE", isSchemeMoveClose)
                }
            }
        }
    }

    /**
     * Inner so it can reach the fragment's launchers, token field and lifecycleScope; activity is
     * passed to the permission request.
     */
    inner class FileAttach(val activity: FragmentActivity) {

        @JavascriptInterface
        fun attachFile(uploadToken: String) {
            // JavaScript interface calls arrive on a WebView background thread; launching in
            // lifecycleScope moves the work to the main thread, where binding.webview.url can be
            // read.
            lifecycleScope.launch {
                // Calls from pages outside the accepted host family are dropped silently.
                if (!isNaverHost()) {
                    return@launch
                }

                RuntimePermissionUtils.requestPermission(
                    activity,
                    object : RuntimePermissionUtils.PermissionCallback {

                        // The token is stored only once permission is granted.
                        override fun onGranted() {
                            pendingUploadToken = uploadToken
                            val i = Intent(Intent.ACTION_GET_CONTENT)
                            i.type = "*/*"
                            attachFileLauncher.launch(i)
                        }

                        override fun onComplete() {
                        }
                    })
                Timber.d("uploadToken received")
            }
        }
    }
}
