/*
 * Full-screen view that shows a web page in a WebView, with a close button, a progress bar and an
 * error view that can reload. The init block inflates the layout, wires the buttons and installs a
 * WebViewClient that shows the progress bar while a page loads and the error view when the main
 * page fails. Any URL the page tries to load is opened outside the WebView, after which the view
 * hides itself and reports dismissal through eventPageListener.
 */
package com.telribex.notice.popup.page

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import com.telribex.notice.R
import com.telribex.notice.errorview.WebViewErrorView
import com.telribex.notice.util.LinkUtil

@Deprecated("Not used")
@SuppressLint("ClickableViewAccessibility")
class PagePopupFullView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val closeButton: ImageButton
    private val errorView: WebViewErrorView
    private val webView: WebView

    interface EventPageListener {
        fun onTouched()
        fun onDismiss()
    }

    /**
     * Receives touch and dismiss events; when it is null those events are dropped.
     */
    var eventPageListener: EventPageListener? = null

    init {
        inflate(context, R.layout.notice_event_page_full_view, this)
        closeButton = findViewById(R.id.close_button)
        closeButton.setOnClickListener(this::onCloseClicked)
        errorView = findViewById(R.id.error_view)
        errorView.setReloadOnClickListener(this::onReloadClicked)

        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        webView = findViewById(R.id.web_view)
        webView.requestFocus()
        webView.settings.javaScriptEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                progressBar.visibility = GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                progressBar.visibility = VISIBLE
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Failures of subresources such as images are ignored; only a failed main page
                // shows the error view.
                if (request?.isForMainFrame == true) {
                    errorView.visibility = VISIBLE
                }
            }

            // Returning true stops the WebView from loading the URL itself; the link goes to
            // openLink and the listener is told to dismiss, and a null view skips both.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                super.shouldOverrideUrlLoading(view, url)
                view?.let {
                    openLink(it, url)
                    eventPageListener?.onDismiss()
                }
                return true
            }
        }
        webView.setOnTouchListener(this::onWebTouch)
    }

    private fun onCloseClicked(view: View) {
        eventPageListener?.onDismiss()
    }

    private fun onReloadClicked(view: View) {
        reloadPage()
    }

    /**
     * Returns false for every event so the WebView still scrolls and handles taps; on finger lift
     * it takes focus back and notifies the listener.
     */
    private fun onWebTouch(view: View, event: MotionEvent): Boolean = when (event.action) {
        MotionEvent.ACTION_UP -> {
            if (!view.hasFocus()) {
                view.requestFocus()
            }

            eventPageListener?.onTouched()
            false
        }

        else -> false
    }

    private fun reloadPage() {
        webView.reload()
        // onReceivedError shows the error view again if the reloaded main page fails once more.
        errorView.visibility = GONE
    }

    private fun openLink(view: WebView, url: String?) {
        // The view hides before the link opens; the external opener runs only when tryOpenApp
        // returns false.
        visibility = GONE
        val context = view.context
        if (LinkUtil.tryOpenApp(context, url)) {
            return
        }
        LinkUtil.openExternal(url)
    }

    fun setCloseButtonColor(@ColorInt colorIntId: Int) {
        closeButton.setColorFilter(colorIntId)
    }
}
