/*
 * Hosts a WebView screen on behalf of a Fragment. createRootView makes a vertical root, addHeader
 * can put a title bar on it, and populateRootView adds a frame in which an error overlay sits
 * above the WebView; loadContent then opens a URL picked by the intent's "category" extra, with
 * the "params" extra appended as query parameters. setWebViewClient must run before
 * populateRootView, because configureWebView dereferences that client. File-chooser callbacks are
 * stored when the page asks for files and are answered in handleActivityResult by request code.
 */
package com.telribex.notice.board

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.telribex.notice.R
import com.telribex.notice.WebtoonNotice
import com.telribex.notice.errorview.WebViewErrorView
import com.telribex.notice.main.NoticeConfigHolder
import com.telribex.notice.model.HeaderAlignment
import com.telribex.notice.util.LinkUtil
import com.telribex.notice.util.UiUtils

/**
 * Most methods call requireActivity or requireContext, so the wrapped Fragment must be attached
 * when they run.
 */
class WebViewFragmentImpl(private val fragment: Fragment) {
    private lateinit var webView: WebView
    private lateinit var rootView: LinearLayout
    private var singleFileCallback: ValueCallback<Uri>? = null
    /**
     * Set by onShowFileChooser and answered under request code 100.
     */
    private var multiFileCallback: ValueCallback<Array<Uri?>?>? = null
    /**
     * Must be non-null before populateRootView, or configureWebView throws.
     */
    private var webViewClient: WebViewClient? = null
    /**
     * Stays null until populateRootView runs, so showErrorView, reloadWebView and handleBackPress
     * throw if they are called before it.
     */
    private var errorView: WebViewErrorView? = null

    /**
     * The WebView is added before the error view, so the FrameLayout draws the error view on top
     * of it.
     */
    private fun buildWebViewContainer(parentLayout: LinearLayout) {
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val webViewContainer = FrameLayout(fragment.requireActivity())
        addWebView(webViewContainer)
        addErrorView(webViewContainer)
        parentLayout.addView(webViewContainer, lp)
    }

    private fun addErrorView(parentLayout: FrameLayout) {
        errorView = WebViewErrorView(fragment.requireActivity())
        parentLayout.addView(
            errorView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // Tapping reload reloads the page and hides the overlay again.
        errorView!!.setReloadOnClickListener { v -> reloadWebView() }
        // The overlay starts hidden and is shown only through showErrorView.
        errorView!!.visibility = View.GONE
    }

    private fun addWebView(parentLayout: FrameLayout) {
        // configureWebView works on this field, so it must be assigned before that call.
        webView = WebView(fragment.requireActivity())
        configureWebView()
        parentLayout.addView(
            webView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * Each entry is appended after any query the URL already has, with encoding; for example
     * "h/v1/notice" with {"lang":"en"} becomes "h/v1/notice?lang=en".
     */
    private fun buildUrl(url: String, queryParams: Map<String, String>): String {
        val uriBuilder = Uri.parse(url).buildUpon()
        for ((key, value) in queryParams) {
            uriBuilder.appendQueryParameter(key, value)
        }
        return uriBuilder.build().toString()
    }

    /**
     * Falls back to "notice" when the Fragment is detached, the intent has no extras, or the key
     * is missing.
     */
    private val category: String
        get() = fragment.activity?.intent?.extras?.getString("category") ?: "notice"

    private val intentExtras: Bundle?
        get() = fragment.requireActivity().intent.extras

    /**
     * Hides the error overlay so that the reloaded page can be seen.
     */
    private fun reloadWebView() {
        webView.reload()
        errorView!!.visibility = View.GONE
    }

    private fun configureWebView() {
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = AlertWebChromeClient()
        webView.webViewClient = webViewClient!!
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
    }

    /**
     * Call before populateRootView, because the client is only applied to the WebView when it is
     * built.
     */
    fun setWebViewClient(webViewClient: WebViewClient?) {
        this.webViewClient = webViewClient
    }

    /**
     * The overlay covers the WebView until reload or a back navigation hides it.
     */
    fun showErrorView() {
        errorView!!.visibility = View.VISIBLE
    }

    /**
     * Returns true when the URL was dealt with here and false to let the WebView load it. Web
     * links load in place unless LinkUtil flags them for external opening. App links and intent
     * links are handed off, ignored links are swallowed, and any other URL goes to the
     * single-argument openExternal and is still reported as handled.
     */
    fun handleUrlLoading(view: WebView, url: String): Boolean {
        if (LinkUtil.isWebLink(Uri.parse(url))) {
            if (LinkUtil.shouldOpenExternally(Uri.parse(url))) {
                LinkUtil.openExternal(view.context, url)
                return true
            }
            return false
        } else if (LinkUtil.isExternalAppLink(Uri.parse(url))) {
            LinkUtil.openExternal(view.context, url)
            return true
        } else if (LinkUtil.isIntentLink(Uri.parse(url))) {
            LinkUtil.openIntentLink(view.context, url)
            return true
        } else if (LinkUtil.isIgnoredLink(Uri.parse(url))) {
            return true
        } else {
            LinkUtil.openExternal(url)
        }
        return true
    }

    fun addHeader(parentLayout: LinearLayout) {
        val headerLayout = LayoutInflater.from(parentLayout.context)
            .inflate(R.layout.webview_header, parentLayout, false)
        val title = getHeaderTitle(fragment.requireContext())
        val gravity = headerGravity
        val header = headerLayout.findViewById<TextView>(R.id.header_title)
        header.text = title
        header.gravity = gravity

        // With the back button, the close button is hidden; either button finishes the activity.
        val useBackButton = NoticeConfigHolder.requireConfig().useBackButton()

        if (useBackButton) {
            headerLayout.findViewById<View>(R.id.btn_close).visibility = View.GONE
            headerLayout.findViewById<View>(R.id.btn_go_back).visibility = View.VISIBLE
            headerLayout.findViewById<View>(R.id.btn_go_back)
                .setOnClickListener { v -> fragment.requireActivity().finish() }
        } else {
            headerLayout.findViewById<View>(R.id.btn_close)
                .setOnClickListener { v -> fragment.requireActivity().finish() }
            // The 16dp start margin is added only in close-button mode and only for start
            // alignment.
            if (gravity == HeaderAlignment.START.gravity) {
                val layoutParams = header.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = UiUtils.dpToPx(header.context, 16.0)
                header.layoutParams = layoutParams
            }
        }
        parentLayout.addView(headerLayout)
    }

    /**
     * "notice" and "terms" use their own configured alignment, and every other category uses the
     * help alignment.
     */
    val headerGravity: Int
        get() {
            val cat = category
            return when (cat) {
                "notice" -> NoticeConfigHolder.requireConfig().noticeHeaderAlignment().gravity
                "terms" -> NoticeConfigHolder.requireConfig().termsHeaderAlignment().gravity
                else -> NoticeConfigHolder.requireConfig().helpHeaderAlignment().gravity
            }
        }

    /**
     * An empty configured title falls back to the string resource for the category, and any
     * category other than "notice" or "terms" is treated as help.
     */
    fun getHeaderTitle(context: Context): String {
        val cat = category
        return when (cat) {
            "notice" -> {
                val title = NoticeConfigHolder.requireConfig().noticeTitle()
                if (title.isEmpty()) {
                    context.getString(R.string.board_title_notice)
                } else {
                    title
                }
            }

            "terms" -> {
                val title = NoticeConfigHolder.requireConfig().termsTitle()
                if (title.isEmpty()) {
                    context.getString(R.string.board_title_terms_service)
                } else {
                    title
                }
            }

            else -> {
                val title = NoticeConfigHolder.requireConfig().helpTitle()
                if (title.isEmpty()) {
                    context.getString(R.string.board_title_help)
                } else {
                    title
                }
            }
        }
    }

    /**
     * createRootView must run first, because this method adds to the rootView it creates.
     */
    fun populateRootView() {
        buildWebViewContainer(rootView)
    }

    fun createRootView(): LinearLayout {
        rootView = LinearLayout(fragment.requireActivity())
        rootView.orientation = LinearLayout.VERTICAL
        return rootView
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            // single file chooser request
            1 -> {
                if (singleFileCallback != null) {
                    var result: Uri? = null
                    // The result stays null when the user cancels or no intent comes back, and
                    // null is still delivered so the page's pending request is answered.
                    if (intent != null && resultCode == Activity.RESULT_OK) {
                        result = intent.data
                    }
                    singleFileCallback!!.onReceiveValue(result)
                    singleFileCallback = null
                }
            }

            // multi file chooser request started from onShowFileChooser
            100 -> {
                if (multiFileCallback != null) {
                    // parseResult gives null for a non-OK result, so a cancelled chooser is also
                    // reported to the page.
                    val result = WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
                    multiFileCallback!!.onReceiveValue(result)
                }
            }
        }
    }

    /**
     * Returns false when there is no history, so the caller can handle back itself; going back
     * also hides any error overlay.
     */
    fun handleBackPress(): Boolean {
        if (webView.canGoBack()) {
            errorView!!.visibility = View.GONE
            webView.goBack()
            return true
        }
        return false
    }

    fun loadContent(): View {
        // The user agent is set before loadUrl, so the first request already carries it.
        webView.settings.userAgentString =
            WebtoonNotice.controller.userAgent.value

        val cat = category
        // Here "help" and "terms" choose their URLs and every other category, including the
        // default, loads the notice URL.
        val url: String = when (cat) {
            "help" -> WebViewUrl.helpUrl
            "terms" -> WebViewUrl.termsUrl
            else -> WebViewUrl.noticeUrl
        }

        val extras = intentExtras
        val params =
            extras?.getSerializable("params") as HashMap<String, String>

        val builtUrl = buildUrl(url, params)
        webView.loadUrl(builtUrl)

        // Returns the root built by createRootView, not the WebView.
        return rootView
    }

    fun resumeWebView() {
        // resumeTimers is process-wide in WebView, so it resumes JavaScript timers for every
        // WebView.
        webView.resumeTimers()
    }




    inner class AlertWebChromeClient : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri?>?>,
            fileChooserParams: WebChromeClient.FileChooserParams,
        ): Boolean {
            // Request code 100 must match the case in handleActivityResult that answers this
            // callback.
            multiFileCallback = filePathCallback
            val intent = fileChooserParams.createIntent()
            fragment.startActivityForResult(intent, 100)
            return true
        }

        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult,
        ): Boolean {
            val fragmentActivity: Activity = fragment.requireActivity()
            val activity = fragmentActivity
            // Returning false lets the WebView handle the alert itself when no dialog can be
            // shown.
            if (activity == null || activity.isFinishing || activity.isRestricted) {
                return false
            }

            // OK confirms the JavaScript alert and cancelling the dialog cancels it, so the script
            // resumes either way.
            try {
                AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton("OK") { _, _ ->
                        result.confirm()
                    }
                    .setCancelable(true)
                    .setOnCancelListener { result.cancel() }
                    .create()
                    .show()
            } catch (e: Exception) {
            }
            return true
        }

        /**
         * The custom view is added to the WebView filling it (-1 is MATCH_PARENT); while the
         * WebView has any child, a further one is not added.
         */
        override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
            super.onShowCustomView(view, callback)
            if (webView.childCount > 0) {
                return
            }
            webView.addView(view, -1, -1)
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            // Removing every child clears the custom view, so that a later onShowCustomView can
            // add one again.
            webView.removeAllViews()
        }
    }

    companion object
}
