/*
 * An activity base that hosts a web view and manages its lifecycle and back navigation. onCreate
 * loads a layout with no title bar, registers the back handler, then finds the views, sets a
 * hardware layer, registers URL filters and a loading-state listener, and reads the start URL from
 * the intent. Pause and resume are passed on to the web view, and progress is hidden when the
 * activity pauses or stops. onDestroy stops loading, detaches the web view, clears it and destroys
 * it. A back press first steps back through web history, and only two presses within two seconds
 * finish the activity.
 */
package com.navercorp.nid.browser

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.browser.plugin.NidLoginPlugin
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.webkit.NidWebView
import com.navercorp.nid.webkit.UrlFilter
import com.naver.login.core.webkit.WebLoadingState
import com.navercorp.nid.webkit.listeners.OnFilteredUrlListener
import com.navercorp.nid.webkit.listeners.OnWebLoadingStateListener
import com.navercorp.nid.webkit.listeners.UrlPredicate

open class XwhaleWebViewBase : NidActivityBase() {
    companion object {
        private const val TAG = "XwhaleWebViewBase"
    }

    /**
     * Assigned in initWebView during onCreate, and used by the back handler, every lifecycle
     * override and the loading listener, so none of them may run before onCreate.
     */
    lateinit var webView: NidWebView
    private var loginPlugin: NidLoginPlugin? = null

    override val loginType: LoginType = LoginType.NONE

    /**
     * Starts as the LINK_URL_STRING extra, or null if that extra is absent, and is then
     * overwritten with each URL whose page starts loading.
     */
    var linkUrl: String? = null

    private fun initDefaultData(){
        NidLog.d(TAG, "called initDefaultData()")

        linkUrl = intent.getStringExtra("LINK_URL_STRING")
        NidLog.d(TAG, "initDefaultData() | url : $linkUrl")
    }

    /**
     * Private and never reassigned in this class, so a double-press exit always finishes with
     * RESULT_CANCELED.
     */
    private var resultCode: Int = Activity.RESULT_CANCELED
    /**
     * Time in milliseconds of the last back press that found no web history; starting at 0 means
     * the first such press only arms the exit.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Enabled from creation, so while it is registered it handles back presses instead of the
     * default finish.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                val currentTime = System.currentTimeMillis()

                // With a press stored at 10000, a second press at 11500 falls inside the 2000 ms
                // window and finishes the activity; a press at 12500 instead restarts the window
                // from 12500.
                if (currentTime > lastBackPressTime + 2000) {
                    lastBackPressTime = currentTime
                } else if (currentTime <= lastBackPressTime + 2000) {
                    setResult(resultCode)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.xwhale_webivew_base)
        // Registered with this activity as the lifecycle owner, so the dispatcher drops the
        // callback once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        initWebView()
    }

    override fun onDestroy() {
        // The web view is stopped and detached from its parent before destroy, and super.onDestroy
        // runs last, after the view has been released.
        with(webView) {
            stopLoading()
            wholeView.removeView(webView.view)
            removeAllViews()
            clearCache2(true)
            destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
        // Hiding progress on both pause and stop means any progress shown is dismissed once the
        // activity leaves the foreground.
        hideProgress()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onStop() {
        super.onStop()
        hideProgress()
    }

    private fun initWebView() {
        NidLog.d(TAG, "called init()")

        // Views must be looked up before the init calls below, because each of them dereferences
        // webView.
        loginPlugin = NidLoginPlugin(this)
        wholeView = findViewById(R.id.wholeView)
        webView = findViewById(R.id.webView)

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        initUrlFilter()
        initWebStateListener()
        initDefaultData()
    }

    private val logoutEventCallback: LogoutEventCallback = object : LogoutEventCallback {
        override fun onLogoutStart() {
            showProgress(R.string.nloginglobal_signin_logging_out, null)
        }

        override fun onLogoutResult(isSuccess: Boolean) {
            hideProgress()
            webView.reload()
        }
    }

    private val containerView: ViewGroup? by lazy {
        findViewById(R.id.container)
    }
    private lateinit var wholeView: LinearLayout

    private fun initUrlFilter() {
        NidLog.d(TAG, "called initUrlFilter()")

        webView.addFilterListener(
                UrlFilter("intent"),
                object : OnFilteredUrlListener {

                }
        )

        webView.addPredicateListener(object : UrlPredicate {

        }, object : OnFilteredUrlListener {

        })
        webView.addPredicateListener(object : UrlPredicate {

                }, object : OnFilteredUrlListener {

        })
        webView.addPredicateListener(object : UrlPredicate {

                }, object : OnFilteredUrlListener {

        })
        webView.addPredicateListener(object : UrlPredicate {

                }, object : OnFilteredUrlListener {

        })
        webView.addPredicateListener(object : UrlPredicate {

                }, object : OnFilteredUrlListener {

        })
        webView.addPredicateListener(object : UrlPredicate {

                }, object : OnFilteredUrlListener {

        })
        webView.addPredicateListener(object : UrlPredicate {

                }, object : OnFilteredUrlListener {

        })

        webView.addStateListener(
                WebLoadingState.PageFinished,
                object : UrlPredicate {

                },
                object : OnFilteredUrlListener {

                }
        )

        webView.addStateListener(
                WebLoadingState.PageFinished,
                object : UrlPredicate {

                },
                object : OnFilteredUrlListener {

                }
        )

        webView.addStateListener(
                WebLoadingState.PageStarted,
                object : UrlPredicate {

                },
                object : OnFilteredUrlListener {

                }
        )

        webView.addStateListener(
                WebLoadingState.PageStarted,
                object : UrlPredicate {

                },
                object : OnFilteredUrlListener {

                }
        )
    }

    private fun initWebStateListener() {
        NidLog.d(TAG, "called initWebStateListener()")

        webView.setLoadingStateListener(object : OnWebLoadingStateListener {
            override fun onLoadingStateChanged(url: String, state: WebLoadingState, progress: Int) {
                // Only PageStarted updates linkUrl; every other state, PageFinished included, is
                // ignored, so linkUrl follows each redirect as its page begins.
                when (state) {
                    WebLoadingState.PageStarted -> {
                        linkUrl = url
                    }
                    else -> {

                    }
                }
            }
        })
    }
}
