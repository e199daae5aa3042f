/*
 * Shows a web page inside NidWebView and turns what the page does into activity results for the
 * caller. onCreate wires the view first: when isAndroidWebView() is true it installs a view
 * client, a chrome client and a download listener; otherwise it registers URL filter, predicate
 * and page-state listeners that hand matching URLs to the NidLoginPlugin sub-plugins. A JavaScript
 * bridge lets the page ask for the phone number and report join completion, privacy-auth results
 * and passkey requests. Join completion runs a login through the view model, whose
 * isLoginCompleted LiveData sets the result and finishes. initDefaultData reads the extras written
 * by createIntent or createModalIntent, and only then is the start URL loaded.
 */
package com.navercorp.nid.browser

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.navercorp.nid.activity.NidActivityBase
import com.naver.login.core.NidActivityResultCode
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.browser.client.NidWebChromeClient
import com.navercorp.nid.browser.client.NidWebViewClient
import com.navercorp.nid.browser.plugin.NidLoginPlugin
import com.navercorp.nid.browser.plugin.accountPlugin
import com.navercorp.nid.browser.plugin.blockPlugin
import com.navercorp.nid.browser.plugin.finishPlugin
import com.navercorp.nid.browser.plugin.intentPlugin
import com.navercorp.nid.browser.plugin.joinPlugin
import com.navercorp.nid.browser.plugin.nidLoginManagerPlugin
import com.navercorp.nid.browser.plugin.preAuthPlugin
import com.navercorp.nid.browser.plugin.securityVerifyPlugin
import com.navercorp.nid.browser.ui.viewmodel.NidWebBrowserViewModel
import com.navercorp.nid.browser.webkit.js.OnNidApiJSListener
import com.navercorp.nid.core.ext.applyEdgeToEdge
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.naver.login.core.NidActivityManager
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionDefaultCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.databinding.NidWebBrowserActivityBinding
import com.navercorp.nid.login.passkey.domain.js.PasskeyJs
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import com.navercorp.nid.login.ui.widget.NidWebBrowserNavigationView
import com.navercorp.nid.permission.NidPermissionManager
import com.navercorp.nid.utils.NidJSONObject
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.webkit.NidWebView
import com.navercorp.nid.webkit.NidWebkitUtil
import com.navercorp.nid.webkit.UrlFilter
import com.naver.login.core.webkit.WebLoadingState
import com.navercorp.nid.webkit.listeners.OnFilteredUrlListener
import com.navercorp.nid.webkit.listeners.UrlPredicate

/**
 * Intent extra key for the start URL; createIntent writes it and initDefaultData reads it back
 * through validateUrl.
 */
private const val LINK_URL_STRING = "LINK_URL_STRING"
/**
 * Fallback start URL that validateUrl returns when the requested URL is missing or rejected.
 */
private const val LINK_URL_DEFAULT = "https://nid.naver.com"
/**
 * Used only inside RETURN_URL; the ckey query parameter in createIntent takes its value from
 * LoginDefine.LINK_URL_CKEY instead.
 */
private const val CKEY = "com.nhn.login_global"
/**
 * Already percent-encoded, so createIntent can append it directly as the value of both the rurl
 * and url query parameters.
 */
private const val RETURN_URL = "http%3A%2F%2Fnid.naver.com%2F$CKEY%2Finweb%2Ffinish"

private const val TAG = "NidWebBrowserActivity"
/**
 * Extra keys shared by createIntent (writer) and initDefaultData/onCreate (readers); both sides
 * must use the same constants or the values silently fall back to their defaults.
 */
private const val USER_AGENT = "USER_AGENT"
private const val IS_LOGIN_WEBVIEW = "IS_FOR_LOGIN"
private const val LOGIN_ID = "LOGIN_ID"
private const val LOGIN_TYPE = "LOGIN_TYPE"
private const val IS_CALLED_MODAL_VIEW = "isCalledModalView"

/**
 * Extra keys in the result Intent handed back to the caller through setResult.
 */
private const val IS_LOGIN_SUCCESS = "IS_LOGIN_SUCCESS"
private const val IS_JOIN_SUCCESS = "IS_JOIN_SUCCESS"
private const val SELECTED_ID_ALIAS = "selected_id"
/**
 * These three keys carry the failure details only in the NID_WEB_VIEW_AUTH_FAIL result built by
 * webAuthCallback; the caller must read them with exactly these strings.
 */
private const val RESULT_CODE = " RESULT_CODE"
private const val RESULT_TITLE = " RESULT_TITLE"
private const val RESULT_TEXT = " RESULT_TEXT"

/**
 * Request codes matched in onActivityResult: 1100 delivers one Uri to uploadCallback, 1101
 * delivers a Uri array to fileChooserCallback, and any other code goes to the reload logic.
 */
private const val PICK_FILE_REQUEST_LOLLIPOP = 1100
private const val PICK_FILE_REQUEST_LOLLIPOP_FINAL = 1101

/**
 * Scheme handed to UrlFilter so that URLs using it are routed to intentPlugin instead of being
 * loaded in the page.
 */
private const val VALID_SCHEME_INTENT = "intent"

/**
 * Keyboard detection numbers for updateNavigationVisibility: a root view taller than 1000 px uses
 * a threshold of height / 7 (2100 px gives 300), and a shorter one uses a fixed threshold of 100.
 */
private const val ROOT_VIEW_HEIGHT_HEIGHT = 1000
private const val ROOT_VIEW_HEIGHT_HEIGHT_RATIO = 7
private const val HEIGHT_THRESHOLD_DEFAULT = 100

/**
 * The public fields below are read and written by the clients, plugins and callbacks that receive
 * this activity, so their values are shared state rather than private details.
 */
@Suppress("TooManyFunctions")
internal class NidWebBrowserActivity : NidActivityBase() {
    /**
     * Set in onCreate; every lifecycle override and callback dereferences it, so none of them may
     * run before onCreate has inflated the layout.
     */
    private lateinit var binding: NidWebBrowserActivityBinding

    /**
     * Applied to the page settings only on the Android WebView path in onCreate; an empty value
     * keeps the default user agent.
     */
    private var userAgent: String? = null
    /**
     * Start URL after validateUrl; setUrl can overwrite it later, but only onCreate loads it.
     */
    private var linkUrl: String? = null
    /**
     * Read-only from outside; besides marking a login flow, it also stops downloadListener from
     * opening downloads externally.
     */
    var isLoginWebView = false
        private set
    /**
     * Consumed by onActivityResult for request codes other than the file pickers: when set, the
     * reload is skipped if nobody is logged in, and the flag is cleared either way.
     */
    var noReload = false
    /**
     * Only filled when the intent marks a login web view; stays null otherwise.
     */
    var loginId: String? = null
        private set
    /**
     * Read from the extra added by createModalIntent; in this class it is only logged.
     */
    private var isCalledModalView = false
    /**
     * When true, both the exit button and the join-finish URL predicate close through
     * NidActivityManager.finishActivityIDPJoinSuccess instead of a plain finish().
     */
    var idpJoinSuccess = false

    /**
     * Receives a single picked Uri for request 1100 and is cleared right after delivery, so a
     * second result cannot reach the same callback.
     */
    private var uploadCallback: ValueCallback<Uri?>? = null
    /**
     * Public so another component can set it before starting a picker; it is answered once for
     * request 1100's sibling code 1101 and then cleared.
     */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Scoped to the activity through viewModels(), so a running login and its LiveData survive a
     * configuration change.
     */
    private val viewModel by viewModels<NidWebBrowserViewModel>()

    /**NidWebBrowserActivity에 들어오기전 시도한 로그인타입 */
    var loginType = LoginType.NONE
        private set

    /**
     * Created lazily because the sender needs the activity, and the first broadcast happens long
     * after construction.
     */
    private val broadcastSender by lazy { NidBroadcastSender(this) }

    /**
     * Built at construction with this activity; each sub-plugin (intentPlugin, blockPlugin,
     * joinPlugin and so on) is reached from it through an extension property.
     */
    private val loginPlugin = NidLoginPlugin(this)

    /**
     * Copies the intent extras into fields. validateUrl always returns a non-null string, so
     * linkUrl is never null afterwards. The login fields are read only for a login web view: a
     * missing or unknown LOGIN_TYPE either throws or yields null, the !! turns null into an
     * exception, and the catch maps both cases to LoginType.NONE.
     */
    private fun initDefaultData() {
        NidLog.d(TAG, "initDefaultData()")

        linkUrl = validateUrl(intent.getStringExtra(LINK_URL_STRING))
        userAgent = intent?.getStringExtra(USER_AGENT)
        isLoginWebView = intent?.getBooleanExtra(IS_LOGIN_WEBVIEW, false) ?: false

        isCalledModalView = intent?.getBooleanExtra(IS_CALLED_MODAL_VIEW, false) ?: false

        NidLog.d(
            TAG,
            """
            initDefaultData()
            url : $linkUrl
            mCustomUserAgent : $userAgent
            isLoginWebView : $isLoginWebView
            isCalledModalView : $isCalledModalView
        """.trimIndent(),
        )

        // Without the login flag, loginType stays NONE and loginId stays null, so later checks
        // must not rely on them.
        if (isLoginWebView) {
            loginType =
                try {
                    LoginType.fromString(intent?.getStringExtra(LOGIN_TYPE))!!
                } catch (e: Exception) {
                    LoginType.NONE
                }
            loginId = intent?.getStringExtra(LOGIN_ID)
            NidLog.d(TAG, "id : $loginId")
            NidLog.d(TAG, "loginType : $loginType")

            NidLog.d(
                TAG,
                """
                initDefaultData()
                isLoginWebView : $isLoginWebView
                tryingLoginType : $loginType
                tryingNaverId : $loginId
            """.trimIndent(),
            )
        }
    }

    /**
     * Called once from onCreate; the listener runs on every global layout pass, so the navigation
     * bar follows the keyboard as it opens and closes.
     */
    private fun setResizeListener() {
        NidLog.d(TAG, "called setResizeListener()")

        val container = binding.container
        val navigation = binding.navigation

        container.viewTreeObserver.addOnGlobalLayoutListener {
            updateNavigationVisibility(container, navigation)
        }
    }

    /**
     * Called from onCreate and from webAuthCallback.onResult. The Android WebView loads directly
     * on the calling thread; the other engine is loaded through runOnUiThread, which runs at once
     * when the caller is already on the main thread and posts the load otherwise.
     */
    private fun loadUrl(url: String) {
        NidLog.d(TAG, "called loadUrl(url) : $url")

        val webView = binding.webView

        if (webView.isAndroidWebView()) {
            NidLog.d(TAG, "loadUrl(url) in AndroidWebView")
            webView.loadUrl(url)

            return
        }

        runOnUiThread { loadUrlInWebView(webView, url) }
    }

    /**
     * The progress bar starts GONE in onCreate; these two setters let the clients that hold this
     * activity drive it during page loads.
     */
    fun setLoadingProgress(value: Int) {
        binding.progressBar.progress = value
    }

    fun setProgressVisibility(visibility: Int) {
        binding.progressBar.visibility = visibility
    }

    /**
     * Only stores the URL; nothing here reloads the page, so the new value matters only to code
     * that reads linkUrl later.
     */
    fun setUrl(url: String) {
        NidLog.d(TAG, "called setUrl(url) : $url")

        linkUrl = url
    }

    /**
     * Three branches keyed by request code: the two file-picker codes answer a pending page
     * callback, and every other code counts as a return from another screen and may reload the
     * page.
     */
    @SuppressLint("NewApi")
    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (PICK_FILE_REQUEST_LOLLIPOP == requestCode) {
            if (uploadCallback != null) {
                // A cancelled pick or a missing data Intent is sent as null, so the page learns
                // that no file was chosen.
                val result = if ((data == null) || (RESULT_OK != resultCode)) null else data.data
                uploadCallback?.onReceiveValue(result)
                uploadCallback = null
            }
        } else if (PICK_FILE_REQUEST_LOLLIPOP_FINAL == requestCode) {
            if (fileChooserCallback != null) {
                // parseResult turns the result code and data into the Uri array the page expects,
                // or null when nothing was picked.
                fileChooserCallback?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(
                        resultCode,
                        data,
                    ),
                )
                fileChooserCallback = null
            }
        } else {
            // Example: with noReload set and nobody logged in, the flag is cleared and the page is
            // left as it is; with noReload set and a user logged in, the flag is cleared and the
            // page reloads; with noReload unset it always reloads.
            super.onActivityResult(requestCode, resultCode, data)
            NidLog.d(
                TAG,
                "no reload? $noReload, isLoggedIn? : ${NidLoginManager.isLoggedIn()}",
            )

            if (noReload) {
                if (NidLoginManager.isLoggedIn().not()) {
                    noReload = false
                    return
                } else {
                    noReload = false
                }
            }

            binding.webView.reload()
        }
    }

    /**
     * Back first walks the page history and closes the activity only when there is no earlier
     * page.
     */
    override fun onBackPressed() {
        val webView = binding.webView
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only logs; nothing here reloads or rebuilds the page, so it keeps its state across the
     * change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        NidLog.d(TAG, "called onConfigurationChanged()")
        NidLog.d(
            TAG,
            "onConfigurationChanged() | newConfig : $newConfig",
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NidLog.d(TAG, "onCreate()")

        // Must run before setContentView, which is why it comes ahead of the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = NidWebBrowserActivityBinding.inflate(layoutInflater)
        val root = binding.root
        applyEdgeToEdge(root)
        setContentView(binding.root)
        // Hidden until a page load reports progress through setProgressVisibility.
        binding.progressBar.visibility = View.GONE

        NidLog.d(TAG, "called setWebView()")

        val webView = binding.webView
        // The two engines are wired differently: the Android WebView gets a view client that
        // handles URLs and login, while the other engine gets the URL listeners registered in the
        // else branch.
        if (webView.isAndroidWebView()) {
            NidLog.d(TAG, "called setAndroidWebView()")

            // Read here as well because initDefaultData runs only at the end of onCreate, after
            // the settings are already applied.
            userAgent = intent?.getStringExtra(USER_AGENT)
            if (!TextUtils.isEmpty(userAgent)) {
                webView.getSettings()?.userAgentString = userAgent
            }

            // Cached resources are used only while valid; otherwise they are fetched from the
            // network.
            webView.getSettings()?.cacheMode = WebSettings.LOAD_DEFAULT
            // The two callbacks passed here are property initializers further down; they run at
            // construction, before onCreate, so they are already set at this point.
            webView.setWebViewClient(
                NidWebViewClient(
                    this,
                    webView,
                    logoutEventCallback,
                    webAuthCallback,
                )
            )
            webView.setWebChromeClient(NidWebChromeClient(this))
            webView.setDownloadListener(downloadListener)
        } else {
            NidLog.d(TAG, "called setXwhaleWebView()")

            NidLog.d(TAG, "called setUrlFilter()")

            // Each listener pairs a URL test with an action; this one sends URLs with the intent
            // scheme to intentPlugin so that another app is opened instead of the page.
            webView.addFilterListener(
                UrlFilter(VALID_SCHEME_INTENT),
                OnFilteredUrlListener { _, url ->
                    NidLog.d(
                        TAG,
                        "called setUrlFilter(VALID_SCHEME_INTENT) | url : $url",
                    )

                    loginPlugin.intentPlugin.redirectToActivity(this, url)
                },
            )

            // This predicate ignores the URL and matches whenever the view has back history; its
            // action steps back one page.
            webView.addPredicateListener(
                UrlPredicate {
                    webView.canGoBack()
                },
                OnFilteredUrlListener { webView, url ->
                    NidLog.d(
                        TAG,
                        "called setUrlFilter(hasBackHistory) | url : $url",
                    )

                    webView.goBack()
                },
            )

            // URLs reached through an intent redirect end the activity through blockPlugin.
            webView.addPredicateListener(
                UrlPredicate { it.redirectedFromIntent() },
                OnFilteredUrlListener { _, url ->
                    loginPlugin.blockPlugin.finishActivity(this, url)
                },
            )

            // A logout request only counts when it comes from the NID origin; the same test on
            // PageStarted further down refreshes the view as well.
            webView.addPredicateListener(
                UrlPredicate {
                    NidWebkitUtil.isNidOrigin(it) && it.containsLogoutRequest()
                },
                OnFilteredUrlListener { _, _ ->
                    loginPlugin.nidLoginManagerPlugin.logout(this)
                },
            )

            webView.addPredicateListener(
                UrlPredicate { it.containsLogoutDeleteTokenRequest() },
                OnFilteredUrlListener { _, url ->
                    loginPlugin.nidLoginManagerPlugin.deleteToken(this, url)
                },
            )

            // Join pages go to joinPlugin whatever the current login state, as the log line
            // states.
            webView.addPredicateListener(
                UrlPredicate { it.containsPathOnJoinSite() },
                OnFilteredUrlListener { _, url ->
                    NidLog.d(TAG, "끊긴 로그인 상태 상관없이 회원가입은 되야하므로..")
                    loginPlugin.joinPlugin.startJoinActivity(this, url)
                },
            )

            webView.addPredicateListener(
                UrlPredicate { it.containsShowWithdrawalReqsPath() },
                OnFilteredUrlListener { _, _ ->
                    NidLog.d(TAG, "WithdrawalReqs")
                    loginPlugin.preAuthPlugin.preAuthForShowWithdrawalReqs(this)
                },
            )

            // Only when the page has not already come back from the browser is verification sent
            // out to an external browser, so a page coming back from it does not open the browser
            // again.
            webView.addPredicateListener(
                UrlPredicate {
                    it.checkCN0003() && it.redirectedFromBrowser().not()
                },
                OnFilteredUrlListener { _, _ ->
                    NidLog.d(TAG, "C10301")
                    loginPlugin.securityVerifyPlugin.openExternalBrowserForVerify()
                },
            )

            // Needs both the idpJoinSuccess flag and a join finish URL; without the flag, the
            // PageFinished listener below handles that URL.
            webView.addPredicateListener(
                UrlPredicate {
                    idpJoinSuccess && it.isJoinOriginWithFinish()
                },
                OnFilteredUrlListener { _, _ ->
                    NidActivityManager.finishActivityIDPJoinSuccess(this)
                },
            )

            // State listeners fire on a loading stage (page started or finished) instead of on
            // navigation, so the page has begun or finished loading before the plugin acts.
            webView.addStateListener(
                WebLoadingState.PageFinished,
                UrlPredicate {
                    it.isJoinOriginWithFinish()
                },
                OnFilteredUrlListener { _, url ->
                    loginPlugin.finishPlugin.checkToFinishActivity(this, url)
                },
            )

            webView.addStateListener(
                WebLoadingState.PageFinished,
                UrlPredicate { it.containsPathSuccessfulAccountAuth() },
                OnFilteredUrlListener { _, url ->
                    loginPlugin.accountPlugin.finishActivityOnSuccessfulAccountAuth(
                        this,
                        url,
                    )
                },
            )

            // Only logs; it marks when a join finish URL starts loading.
            webView.addStateListener(
                WebLoadingState.PageStarted,
                UrlPredicate { it.isJoinOriginWithFinish() },
                OnFilteredUrlListener { _, _ ->
                    NidLog.d(
                        TAG,
                        "called ready(url) : onPageStarted() loadUrl?",
                    )
                },
            )

            webView.addStateListener(
                WebLoadingState.PageStarted,
                UrlPredicate { NidWebkitUtil.isNidOrigin(it) && it.containsLogoutRequest() },
                OnFilteredUrlListener { _, _ ->
                    loginPlugin.nidLoginManagerPlugin.refreshWebView(this)
                },
            )

            NidLog.d(TAG, "called setWebStateListener()")
        }

        NidLog.d(TAG, "called setNavigator()")

        val navigation = binding.navigation
        // The navigation bar only moves when there is history in that direction; refresh always
        // reloads.
        navigation.setCallback(
            object : NidWebBrowserNavigationView.Callback {
                override fun onOptionToggle() {
                    if (webView.canGoForward()) {
                        webView.goForward()
                    }
                }

                // Exit mirrors the IDP join predicate: after a successful IDP join the activity
                // closes through NidActivityManager, otherwise through a plain finish().
                override fun onExit() {
                    if (idpJoinSuccess) {
                        NidActivityManager.finishActivityIDPJoinSuccess(this@NidWebBrowserActivity)
                    } else {
                        finish()
                    }
                }

                override fun onBack() {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    }
                }

                override fun onRefresh() {
                    webView.reload()
                }
            })

        // Registered after binding exists, because the listener reads binding.container and
        // binding.navigation.
        setResizeListener()

        // On Android WebView, @JavascriptInterface methods are called on a background thread, so
        // work that touches the view is posted to it rather than run inline.
        webView.addJavascriptInterface2(
            object : OnNidApiJSListener {
                @JavascriptInterface
                @SuppressLint("MissingPermission")
                override fun getPhoneNumber(json: String?) {
                    NidNelo.debug(
                        TAG,
                        """
                    getPhoneNumber()
                    json : $json
                """.trimIndent(),
                    )

                    val webView = binding.webView

                    webView.post {
                        sendPhoneNumber(webView, json, this@NidWebBrowserActivity)
                    }
                }

                @JavascriptInterface
                override fun joinCompleted(_json: String?) {
                    NidLog.d(
                        TAG,
                        """
                    joinCompleted()
                    _json is null or blank : ${_json.isNullOrBlank()}
                """.trimIndent(),
                    )

                    val json = _json
                    if (json.isNullOrBlank()) {
                        NidLog.d(
                            TAG,
                            """
                    joinCompleted()
                    json is null, finish activity.""".trimIndent(),
                        )

                        finish()

                        return
                    }

                    if (NidAccountManager.isAbleAddingSimpleLoginAccount(this@NidWebBrowserActivity).not()) {
                        NidLog.i(
                            TAG,
                            """
                    joinCompleted()
                    현재 간편로그인 등록이 불가능한 상태면 로그인 처리 없이 뷰만 종료한다.""".trimIndent(),
                        )
                        finish()
                        return
                    }

                    runCatching {
                        val jsonObject = NidJSONObject(json)
                        val loginToken = jsonObject.getStringOrNull("loginToken")
                        val url = jsonObject.getStringOrNull("url")
                        val status = jsonObject.getStringOrNull("status")

                        NidLog.d(
                            TAG,
                            """
                        joinCompleted()
                        loginToken : ${loginToken?.let { "****" }}
                        url : $url
                        status : $status
                    """.trimIndent(),
                        )

                        // Sent for every payload that parses, before the status is checked, so it
                        // also goes out when no login follows.
                        broadcastSender.sendLoginEventForId(null)

                        if (status == "login") {
                            loginToken?.let {
                                viewModel.fetchLoginResult(it)
                            }
                        } else {
                            NidLog.d(TAG, "status is not login | status : $status")
                        }
                    }.onFailure {
                        NidLog.d(TAG, "json parsing failed.")
                        finish()
                    }
                }

                @JavascriptInterface
                override fun onPrivacyAuthCompleted(json: String?) {
                    NidNelo.info(
                        TAG,
                        """
                    onPrivacyAuthCompleted()
                    json : $json
                """.trimIndent(),
                    )

                    if (json.isNullOrEmpty()) {
                        setResult(RESULT_CANCELED)
                    } else {
                        val jsonObject = NidJSONObject(json)
                        val isSuccess = jsonObject.getBooleanOrDefault("isSuccess", false)
                        if (isSuccess) {
                            setResult(RESULT_OK)
                        } else {
                            setResult(RESULT_CANCELED)
                        }
                    }

                    finish()
                }

                @JavascriptInterface
                override fun registerPasskeyCredential(json: String?) {
                    NidNelo.info(
                        TAG,
                        """
                    registerPasskeyCredential()
                    json : $json
                """.trimIndent(),
                    )

                    runCatching {
                        val webView = binding.webView

                        webView.post {
                            registerPasskeyOnPage(webView, this@NidWebBrowserActivity, json)
                        }
                    }
                }

                @JavascriptInterface
                override fun requestPasskeyCredential(json: String?) {
                    NidNelo.info(
                        TAG,
                        """
                    requestPasskeyCredential()
                    json : $json
                """.trimIndent(),
                    )

                    runCatching {
                        val webView = binding.webView

                        webView.post {
                            requestPasskeyOnPage(webView, this@NidWebBrowserActivity, json)
                        }
                    }
                }

                // Works only when the page currently shown passes NidWebkitUtil.isNaverOrigin;
                // PasskeyJs gives back a script, which is posted again so that it is evaluated on
                // the view's thread.
                private fun registerPasskeyOnPage(
                    webView: NidWebView,
                    activity: NidWebBrowserActivity,
                    json: String?,
                ) {
                    val url = webView.getUrl()
                    if (url == null || NidWebkitUtil.isNaverOrigin(url).not()) {
                        return
                    }

                    PasskeyJs.registerPasskeyCredential(activity, json) { script ->
                        webView.post {
                            webView.evaluateJavascript(script, null)
                        }
                    }
                }

                // Same origin check as registration, but no script callback is passed, so
                // PasskeyJs itself delivers the result.
                private fun requestPasskeyOnPage(
                    webView: NidWebView,
                    activity: NidWebBrowserActivity,
                    json: String?,
                ) {
                    val url = webView.getUrl()
                    if (url == null || NidWebkitUtil.isNaverOrigin(url).not()) {
                        return
                    }

                    PasskeyJs.requestPasskeyCredential(activity, json)
                }

                // The answer is sent only to a page on the NID origin, and only when the JSON
                // names callbackFunc. The number is empty when the permission is missing,
                // line1Number is null or the lookup throws. Example: callbackFunc "cb" with number
                // "123" evaluates javascript:cb('123');.
                private fun sendPhoneNumber(
                    view: NidWebView,
                    json: String?,
                    activity: NidWebBrowserActivity,
                ) {
                    val url = view.getUrl()
                    if (url == null || NidWebkitUtil.isNidOrigin(url).not()) {
                        return
                    }

                    val jsonObject = NidJSONObject(json)

                    val callbackFunc = jsonObject.getStringOrNull("callbackFunc") ?: return

                    val phoneNumber =
                        runCatching {
                            if (NidPermissionManager.isGrantedPermission(
                                    activity,
                                    NidPermissionManager.PERMISSION_PHONE_NUMBER,
                                )
                            ) {
                                val tm = activity.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                                tm.line1Number ?: ""
                            } else {
                                ""
                            }
                        }.getOrElse { _ -> "" }

                    // The number is put into the script as a JavaScript string literal, so the
                    // page receives it as the single argument of its callback.
                    val script = "javascript:$callbackFunc('$phoneNumber');"

                    NidNelo.debug(
                        TAG,
                        """
                        getPhoneNumber()
                        script : $script
                    """.trimIndent(),
                    )

                    view.evaluateJavascript(script, null)
                }
            },
        )

        // Reacts only to true: a successful login broadcasts, returns RESULT_OK with the login,
        // join and selected-ID extras and finishes; a failed one returns RESULT_CANCELED and
        // finishes. A false value leaves the view open.
        viewModel.isLoginCompleted().observe(this) { isCompleted ->
            NidLog.d(
                TAG,
                """
                isLoginCompleted.observe : $isCompleted
            """.trimIndent(),
            )

            if (isCompleted!!) {
                if (viewModel.loginSuccess) {
                    broadcastSender.sendLoginEvent()

                    val intent =
                        Intent().apply {
                            putExtra(IS_LOGIN_SUCCESS, true)
                            putExtra(IS_JOIN_SUCCESS, true)
                            // Taken from NidLoginManager after the login, so it holds the account
                            // that is now active, not the ID passed in the intent.
                            putExtra(SELECTED_ID_ALIAS, NidLoginManager.getEffectiveId())
                        }
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }

        // If the dark-mode lookup fails, light mode is assumed. Each setting is applied only after
        // checking that the installed WebView supports it, and the chosen strategy lets a page's
        // own dark theme win over forced darkening.
        webView.getSettings()?.let {
            val isDarkMode = runCatching { NidSystemInfo.isDarkMode(this) }.getOrDefault(false)

            if (isDarkMode) {
                if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                    WebSettingsCompat.setForceDark(it, WebSettingsCompat.FORCE_DARK_ON)
                }
                if (WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) {
                    WebSettingsCompat.setForceDarkStrategy(
                        it,
                        WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING,
                    )
                }
            }
        }

        // Runs after all listeners, the bridge and the settings are in place, so the first load
        // starts with the view fully set up; because validateUrl always yields a value, that load
        // always happens.
        initDefaultData()

        if (linkUrl != null) {
            NidLog.d(TAG, "loadUrl : $linkUrl")
            loadUrl(linkUrl.orEmpty())
        }
    }

    /**
     * Loading is stopped and the view is removed from its container before destroy();
     * clearCache(true) also deletes the disk cache.
     */
    override fun onDestroy() {
        val webView = binding.webView
        webView.stopLoading()
        binding.container.removeView(webView)
        webView.removeAllViews()
        webView.clearCache(true)
        webView.destroy()

        super.onDestroy()
    }

    /**
     * Releases the view's children, cache and engine when the activity's window detaches.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        val webView = binding.webView
        webView.removeAllViews()
        webView.clearCache(true)
        webView.destroy()
    }

    override fun onPause() {
        super.onPause()

        // Pauses the page's work while the activity is in the background.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()

        val webView = binding.webView
        // resumeTimers resumes JavaScript timers for the whole WebView process, not just this
        // view, before the view itself resumes.
        webView.resumeTimers()
        webView.onResume()
    }

    companion object {
        fun createIntent(
            context: Context,
            linkUrl: String,
            isInjectFinishURL: Boolean,
            isLoginWebView: Boolean = false,
            id: String? = null,
            loginType: LoginType? = null,
            userAgent: String? = null,
        ): Intent {
            val url = if (isInjectFinishURL) {
                val builder = StringBuilder(linkUrl)
                var params = "?"
                // The first added parameter uses "?" unless the URL already has a query; after any
                // addition the separator becomes "&".
                if (builder.contains("?")) {
                    params = "&"
                }
                // Matching "&ckey=" or "?ckey=" means a parameter such as "xckey=" does not count
                // as ckey being present.
                if (!builder.contains("&ckey=") && !builder.contains("?ckey=")) {
                    builder.append(params + "ckey=" + LoginDefine.LINK_URL_CKEY)
                    params = "&"
                }
                if (!builder.contains("&rurl=") && !builder.contains("?rurl=")) {
                    builder.append(params + "rurl=" + RETURN_URL)
                    params = "&"
                }
                if (!builder.contains("&url=") && !builder.contains("?url=")) {
                    builder.append(params + "url=" + RETURN_URL)
                    params = "&"
                }
                val locale = DeviceUtil.getLocale(context)
                builder.append(params + "locale=" + locale)

                builder.toString()
            } else {
                linkUrl
            }

            return Intent(context, NidWebBrowserActivity::class.java)
                .apply {
                    putExtra(LINK_URL_STRING, url)
                    // Extras are written only when they hold a value, so the readers fall back to
                    // their defaults: a null user agent, and no login fields unless isLoginWebView
                    // is true.
                    if (!userAgent.isNullOrEmpty()) {
                        putExtra(USER_AGENT, userAgent)
                    }
                    if (isLoginWebView) {
                        putExtra(IS_LOGIN_WEBVIEW, isLoginWebView)
                        putExtra(LOGIN_ID, id)
                        putExtra(LOGIN_TYPE, loginType?.value)
                    }
                }
        }

        /**
         * Same as createIntent, plus the IS_CALLED_MODAL_VIEW flag that initDefaultData reads.
         */
        fun createModalIntent(
            context: Context,
            linkUrl: String,
            isInjectFinishURL: Boolean,
            isLoginWebView: Boolean = false,
            id: String? = null,
            loginType: LoginType? = null,
            userAgent: String? = null,
        ): Intent =
            createIntent(
                context,
                linkUrl,
                isInjectFinishURL,
                isLoginWebView,
                id,
                loginType,
                userAgent,
            ).apply {
                putExtra(IS_CALLED_MODAL_VIEW, true)
            }

        /**
         * Compares the root view height with the visible window frame. Example: a 2000 px root
         * gives a threshold of 2000 / 7 = 285; a visible frame of 1200 px leaves a difference of
         * 800, so the navigation is hidden; with the frame back near 2000 px the difference drops
         * below 285 and it shows again.
         */
        private fun updateNavigationVisibility(
            container: View,
            navigation: NidWebBrowserNavigationView,
        ) {
            val heightThreshold =
                if (container.rootView.height > ROOT_VIEW_HEIGHT_HEIGHT) {
                    container.rootView.height / ROOT_VIEW_HEIGHT_HEIGHT_RATIO
                } else {
                    HEIGHT_THRESHOLD_DEFAULT
                }

            val r = Rect()
            container.getWindowVisibleDisplayFrame(r)

            // Hide the navigation while the soft keyboard takes up the screen
            val heightDiff = container.rootView.height - (r.bottom - r.top)

            if (heightDiff > heightThreshold) {
                navigation.visibility = View.GONE
            } else {
                navigation.visibility = View.VISIBLE
            }
        }

        /**
         * Kept separate from loadUrl so that the other engine's load always runs inside the
         * runOnUiThread block.
         */
        private fun loadUrlInWebView(
            webView: NidWebView,
            url: String,
        ) {
            NidLog.d(TAG, "loadUrl(url) in XwhaleWebView")
            webView.loadUrl(url)
        }

        /**
         * A null URL, one that fails NidWebkitUtil.isNaverOrigin, or a javascript: URL is replaced
         * by LINK_URL_DEFAULT; a javascript: URL is rejected even when it passes the origin check.
         * Any other URL is returned unchanged.
         */
        private fun validateUrl(url: String?): String {
            NidLog.d(TAG, "validateUrl(url) | url : $url")

            return when {
                url == null -> LINK_URL_DEFAULT

                NidWebkitUtil.isNaverOrigin(url).not() -> LINK_URL_DEFAULT

                URLUtil.isJavaScriptUrl(url) -> LINK_URL_DEFAULT

                URLUtil.isHttpsUrl(url) -> url

                else -> url
            }
        }
    }

    /**
     * Shows progress while logging out. Whatever the result, the page reloads, the result is set
     * to RESULT_CANCELED and the activity finishes.
     */
    private val logoutEventCallback =
        object : LogoutEventCallback {
            override fun onLogoutStart() {
                showProgress(R.string.nloginglobal_signin_logging_out, null)
            }

            override fun onLogoutResult(isSuccess: Boolean) {
                hideProgress()
                binding.webView.reload()
                setResult(RESULT_CANCELED)
                finish()
            }
        }

    /**
     * Web login callback handed to NidWebViewClient; it shows progress when the request starts and
     * hides it before looking at the result.
     */
    private val webAuthCallback =
        object : NaverLoginConnectionDefaultCallBack(this) {
            override fun onRequestStart(
                loginType: LoginType?,
                tryId: String?,
            ) {
                super.onRequestStart(loginType, tryId)
                NidLog.d(
                    TAG,
                    """
                        webAuthCallback - onRequestStart()
                        loginType : $loginType
                        tryId : $tryId
                    """.trimIndent(),
                )

                showProgress(R.string.nloginglobal_signin_signing_in, null)
            }

            // On success the result is set first, then the next step is chosen: an in-app URL
            // keeps the activity open and loads it, a ready global success handler runs, and
            // otherwise the activity finishes. On failure an HTML body is shown in place, then a
            // URL is loaded, then a message ends with NID_WEB_VIEW_AUTH_FAIL; when none of these
            // applies, the activity stays open.
            override fun onResult(
                loginType: LoginType?,
                tryId: String?,
                loginResult: LoginResult,
            ) {
                super.onResult(loginType, tryId, loginResult)
                NidLog.d(
                    TAG,
                    """
                        webAuthCallback - onResult()
                        loginType : $loginType
                        tryId : $tryId
                        loginResult : $loginResult
                    """.trimIndent(),
                )

                hideProgress()

                val webView = binding.webView
                val url = loginResult.mLoginResultInfo.mInAppViewUrl

                if (loginResult.isLoginSuccess) {
                    runCatching {
                        // Screens for choosing an ID also get the effective ID of the account that
                        // just logged in.
                        if (NLoginGlobalUIManager.isCalledFromSelectingIdActivities(this@NidWebBrowserActivity)) {
                            NidLog.i(TAG, "onResult() | isCalledFromSelectingIdActivities")
                            val intent =
                                Intent().apply {
                                    putExtra(SELECTED_ID_ALIAS, loginResult.mAccountInfo.mEffectiveId)
                                    putExtra(IS_LOGIN_SUCCESS, true)
                                }
                            setResult(RESULT_OK, intent)
                            NidLog.i(TAG, "onResult() | setResult(RESULT_OK, intent)")
                        } else {
                            NidLog.i(TAG, "onResult() | setResult(RESULT_OK)")
                            val intent =
                                Intent().apply {
                                    putExtra(IS_LOGIN_SUCCESS, true)
                                }
                            setResult(RESULT_OK, intent)
                        }
                    }.onFailure {
                        // If building the result Intent throws, the caller still gets RESULT_OK,
                        // just without extras.
                        NidLog.i(TAG, "onResult() | setResult(RESULT_OK) in onFailure")
                        setResult(RESULT_OK)
                    }

                    if (!url.isNullOrEmpty()) {
                        NidLog.i(TAG, "onResult() | url is not empty")
                        loadUrl(url)
                    } else if (NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess != null &&
                        NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.getReadyStatus()
                    ) {
                        NidLog.i(
                            TAG,
                            "onResult() | mGlobalLoginUIHandlerOnLoginSuccess",
                        )
                        NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.run(this@NidWebBrowserActivity)
                    } else {
                        NidLog.i(TAG, "onResult() | finish")
                        finish()
                    }
                } else {
                    runCatching {
                        // When the response failed to parse as XML but contains HTML, the server
                        // sent a page rather than data, so it is shown as the page.
                        if (LoginResult.LoginResultType.XML_PARSING_FAIL ==
                            loginResult.mLoginResultInfo.mResultCode &&
                            loginResult.mContent.contains("html")
                        ) {
                            NidLog.i(
                                TAG,
                                "onResult() | content contains html",
                            )
                            val data = loginResult.mContent
                            val baseURL = webView.getUrl()
                            // The current URL serves as the base URL, so relative links in the
                            // HTML resolve against the page the login came from. runCatching is
                            // inline, so this return leaves onResult entirely and skips the URL
                            // and message handling below.
                            webView.loadDataWithBaseURL(baseURL, data!!, "text/html", null, null)
                            return
                        }
                    }.exceptionOrNull()?.let { t ->
                        NidLog.i(TAG, "xml parsing fail : ${t.message}")
                    }

                    val msg = loginResult.mLoginResultInfo.mResultText
                    NidLog.i(TAG, "onResult() | msg : $msg")

                    if (!url.isNullOrEmpty()) {
                        NidLog.i(TAG, "onResult() | url is not empty")
                        loadUrl(url)
                    } else if (!msg.isNullOrEmpty()) {
                        NidLog.i(TAG, "onResult() | msg is not empty")

                        val intent =
                            Intent().apply {
                                putExtra(RESULT_CODE, loginResult.mLoginResultInfo.mResultCode)
                                putExtra(RESULT_TITLE, loginResult.mLoginResultInfo.mResultTitle)
                                putExtra(RESULT_TEXT, loginResult.mLoginResultInfo.mResultText)
                            }
                        setResult(NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL, intent)
                        finish()
                    }
                }
            }
        }

    /**
     * Hands the download URL and MIME type to another app through ACTION_VIEW, but never for a
     * login web view. If starting it fails, setting data alone clears the type on the Intent, and
     * the retry therefore offers the URL without a MIME type.
     */
    private val downloadListener =
        object : DownloadListener {
            override fun onDownloadStart(
                url: String?,
                userAgent: String?,
                contentDisposition: String?,
                mimetype: String?,
                contentLength: Long,
            ) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(url), mimetype)

                NidLog.d(
                    TAG,
                    "CAPTCHA maybe!!! url : $url, mimetype : $mimetype",
                )

                if (!isLoginWebView) {
                    runCatching {
                        startActivity(intent)
                    }.exceptionOrNull()?.let { t ->
                        t.printStackTrace()

                        runCatching {
                            intent.data = Uri.parse(url)
                            startActivity(intent)
                        }.exceptionOrNull()?.let { t2 ->
                            t2.printStackTrace()
                        }
                    }
                }
            }
        }
}
