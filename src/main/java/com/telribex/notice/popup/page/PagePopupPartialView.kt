/*
 * Shows a notice web page inside a dimmed full-screen overlay, framed by a shadow and a rounded
 * white border, with a loading spinner, a reloadable error view and a close button. initViews
 * builds the view tree once and leaves the overlay hidden. loadNotice shows it and loads the
 * content URL, and reset blanks the page, clears the WebView and hides it again. Links the page
 * follows are not loaded in place: openLink hides the overlay and passes the URL to LinkUtil. The
 * close button and taps on the page are reported through listener.
 */
package com.telribex.notice.popup.page

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.telribex.notice.WebtoonNotice
import com.telribex.notice.errorview.ButtonSelector
import com.telribex.notice.errorview.NoticeImages
import com.telribex.notice.errorview.WebViewErrorView
import com.telribex.notice.model.NotificationData
import com.telribex.notice.util.LinkUtil
import com.telribex.notice.util.UiUtils

class PagePopupPartialView : RelativeLayout {
    /**
     * Gets onDismiss from the close button and onWebViewTouched on every touch release in the
     * page; while null, both events are dropped.
     */
    @JvmField
    var listener: EventPageListener? = null

    private lateinit var webView: WebView
    private lateinit var closeButton: Button
    private lateinit var eventWebViewLayout: RelativeLayout
    private lateinit var errorView: WebViewErrorView
    private lateinit var mProgress: ProgressBar

    /**
     * Both constructors call initViews, so every lateinit field is set before any other method can
     * run.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // Alpha 0x88 over black dims whatever lies behind the overlay.
        setBackgroundColor(Color.parseColor("#88000000"))

        // webView into eventWebViewLayout
        eventWebViewLayout = RelativeLayout(context)
        val eventWebViewLayoutParam = LayoutParams(
            LayoutParams.FILL_PARENT,
            LayoutParams.FILL_PARENT
        )

        // round white background
        val r: Float = 11F
        val outerR =
            floatArrayOf(r, r, r, r, r, r, r, r)
        // An inset of 3 on every side turns the shape into a ring: the outer corners have radius
        // 11, the inner hole has radius 8, and only the 3 px band between them is painted white.
        val inset = RectF(3F, 3F, 3F, 3F)
        val innerRadius = 8F
        val innerRadii =
            floatArrayOf(
                innerRadius,
                innerRadius,
                innerRadius,
                innerRadius,
                innerRadius,
                innerRadius,
                innerRadius,
                innerRadius
            )
        val shape = RoundRectShape(outerR, inset, innerRadii)
        val drawable = ShapeDrawable(shape)
        val paint = drawable!!.paint

        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = Color.WHITE

        // The frame and the web container share these dp margins, 20 at top and bottom and 15 at
        // the sides.
        val topMargin = UiUtils.dpToPx(context, 20.0).toInt()
        val rightMargin = UiUtils.dpToPx(context, 15.0).toInt()
        val leftMargin = UiUtils.dpToPx(context, 15.0).toInt()
        val bottomMargin = UiUtils.dpToPx(context, 20.0).toInt()

        val shapeLayout = RelativeLayout(context)
        val shapeLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        shapeLayoutParams.leftMargin = leftMargin
        shapeLayoutParams.rightMargin = rightMargin
        shapeLayoutParams.bottomMargin = bottomMargin
        shapeLayoutParams.topMargin = topMargin
        shapeLayout.background = drawable

        // The extra 3 matches the RectF inset, so the web container fills the ring's hole without
        // covering the white band.
        eventWebViewLayoutParam.leftMargin = leftMargin + 3
        eventWebViewLayoutParam.rightMargin = rightMargin + 3
        eventWebViewLayoutParam.bottomMargin = bottomMargin + 3
        eventWebViewLayoutParam.topMargin = topMargin + 3


        // The shadow uses margins of 11 dp at top and bottom and 6 dp at the sides, so it reaches
        // 9 dp past the frame on every edge.
        val padding = UiUtils.dpToPx(context, 11.0).toInt()
        val imageLayout = RelativeLayout(context)
        val imageLayoutParam = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        imageLayoutParam.topMargin = padding
        imageLayoutParam.bottomMargin = padding
        imageLayoutParam.leftMargin = UiUtils.dpToPx(context, 6.0).toInt()
        imageLayoutParam.rightMargin = UiUtils.dpToPx(context, 6.0).toInt()
        imageLayout.background = NoticeImages.loadImage(
            context, "images/popup_shadow.9.png"
        )
        mProgress = ProgressBar(context, null, android.R.attr.progressBarStyleSmall)
        val progressParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        progressParams.addRule(CENTER_IN_PARENT)
        mProgress.isIndeterminate = true

        webView = WebView(context)

        val webViewParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )

        eventWebViewLayout.addView(webView, webViewParams)
        eventWebViewLayout.addView(mProgress, progressParams)

        // A reload hides the error view right away; onReceivedError shows it again if the main
        // frame fails once more.
        errorView = WebViewErrorView(context).apply {
            setReloadOnClickListener {
                webView.reload()
                errorView.visibility = GONE
            }
            visibility = GONE
        }
        eventWebViewLayout.addView(errorView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // The order of addView sets the drawing order. The shadow is drawn first, then the web
        // content, then the ring frame, whose hollow centre leaves the page visible. The close
        // button is added last, so it draws on top.
        addView(imageLayout, imageLayoutParam)
        addView(eventWebViewLayout, eventWebViewLayoutParam)
        addView(shapeLayout, shapeLayoutParams)

        // close
        closeButton = Button(context)
        // Does nothing while listener is null.
        closeButton.setOnClickListener { if (listener != null) listener!!.onDismiss() }
        val closeBg = ButtonSelector(context, "images/btn_close_normal.png", "images/btn_close_pressed.png")
        closeButton.background = closeBg

        val buttonParams = LayoutParams(
            UiUtils.dpToPx(context, 52.0).toInt(),
            UiUtils.dpToPx(context, 52.0).toInt()
        )
        buttonParams.rightMargin = UiUtils.dpToPx(context, 0.0).toInt()
        buttonParams.topMargin = UiUtils.dpToPx(context, 5.0).toInt()
        // The button is pinned to the right edge, 5 dp below the top, so it overlaps the frame's
        // upper right corner.
        buttonParams.addRule(ALIGN_PARENT_RIGHT)

        addView(closeButton, buttonParams)

        webView.settings.javaScriptEnabled = true
        // Lets page media start without a user tap.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                mProgress.visibility = GONE
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mProgress.visibility = VISIBLE
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Failures of images, scripts and other subresources are ignored; only a
                // main-frame failure covers the page with the error view.
                if (request?.isForMainFrame == true) {
                    errorView.visibility = VISIBLE
                }
            }


            // Returning true stops the WebView from loading the URL itself, so every navigation
            // the page starts goes to openLink instead.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                super.shouldOverrideUrlLoading(view, url)
                view?.let {
                    openLink(it, url)
                }
                return true
            }
        }
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.requestFocus()

        webView.isFocusable = true
        webView.isFocusableInTouchMode = true

        // On release, this restores focus so the page can take keyboard input, then notifies the
        // listener. Returning false lets the WebView still handle the event for scrolling and
        // clicks.
        webView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (!v.hasFocus()) {
                    v.requestFocus()
                }
                listener?.onWebViewTouched()
            }
            false
        }

        // Stays hidden until loadNotice is called.
        visibility = GONE
    }

    /**
     * The overlay hides before the link opens. The URL goes to openExternal only when tryOpenApp
     * returns false.
     */
    private fun openLink(webView: WebView, url: String) {
        this.visibility = GONE
        val context = webView.context
        // When tryOpenApp returns false, the URL goes to openExternal.
        if (!LinkUtil.tryOpenApp(context, url)) {
            LinkUtil.openExternal(url)
        }
    }

    /**
     * Stops any load in progress and replaces the page with about:blank, so the old notice is gone
     * before the next one is shown. Passing true to clearCache also removes cached files on disk.
     */
    fun reset() {
        webView.stopLoading()
        webView.loadUrl("about:blank")
        webView.clearCache(true)
        webView.clearHistory()
        visibility = GONE
    }

    /**
     * The overlay becomes visible before the load starts, so the spinner shows from onPageStarted
     * onward. The user agent is read again on every call, and any leftover error view is hidden so
     * it cannot cover the new page.
     */
    fun loadNotice(notificationData: NotificationData) {
        val url = notificationData.contentUrl
        visibility = VISIBLE
        webView.settings.userAgentString = WebtoonNotice.controller.userAgent.value
        errorView.visibility = GONE
        webView.loadUrl(url)
    }

    companion object

    /**
     * Callbacks for the owner of this overlay. Dismissal is left to the listener, because the
     * close button only reports the click and does not hide anything itself.
     */
    interface EventPageListener {
        fun onDismiss()
        fun onWebViewTouched()
    }
}
