/*
 * A banner WebView that records whether the user has tapped it and uses that flag to decide which
 * URL loads from the creative count as clicks. Every touch event goes to a gesture detector whose
 * single-tap callback sets the flag, and shouldOverrideUrlLoading consumes it. OMID tracking is
 * created by invokeOmidStartMeasurement and finished on destroy, so invokeOmidImpression does
 * nothing before measurement starts.
 */
package com.naver.gfpsdk.internal.mediation.nda.banner

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.ads.webview.AdWebView
import com.naver.ads.webview.AdWebViewRenderingOptions
import com.naver.gfpsdk.internal.omid.OmidManager
import com.naver.gfpsdk.internal.omid.OmidVisibilityTracker

@SuppressLint("ClickableViewAccessibility", "ViewConstructor")
class NdaAdWebView internal constructor(context: Context, renderingOptions: AdWebViewRenderingOptions) :
    AdWebView(context, renderingOptions) {

    companion object {
        private val LOG_TAG = NdaAdWebView::class.java.simpleName
    }

    private val gestureListener: GestureDetector.OnGestureListener
    private val gestureDetector: GestureDetector
    /**
     * Set by a single tap and cleared once a click URL is handled, so page-initiated navigations
     * never open as clicks.
     */
    private var clicked = false

    @VisibleForTesting
    internal var omidVisibilityTracker: OmidVisibilityTracker? = null

    init {
        settings.apply {
            // Lets the creative's media play without a user tap.
            mediaPlaybackRequiresUserGesture = false
        }

        gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                clicked = true
                return super.onSingleTapUp(e)
            }
        }

        gestureDetector = GestureDetector(context, gestureListener)
        gestureDetector.setIsLongpressEnabled(false)

        setOnTouchListener { _: View?, event: MotionEvent ->
            gestureDetector.onTouchEvent(event)
            val action = event.action
            // Let the parent intercept touches again once the gesture has ended.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event to the WebView itself, so the detector only
            // observes taps.
            return@setOnTouchListener false
        }
    }

    override fun destroyInternal() {
        omidVisibilityTracker?.finish()
        // Nulling makes later impression calls no-ops after teardown.
        omidVisibilityTracker = null
        super.destroyInternal()
    }

    internal fun invokeOmidImpression() {
        omidVisibilityTracker?.trackImpression()
    }

    internal fun invokeOmidStartMeasurement() {
        NasLogger.d(LOG_TAG, "[OMID] invokeOmidStartMeasurement")
        if (OmidManager.isActivated()) {
            // Created only when OMID is activated; otherwise the tracker stays null.
            omidVisibilityTracker = OmidVisibilityTracker.getHtmlDisplayTracker(this)
            omidVisibilityTracker?.startTracking()
        }
    }

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        url?.takeIf(String::isNotBlank)?.let {
            Uri.parse(it)
        }?.let { uri ->
            val scheme = NdaAdWebViewScheme.parse(uri.scheme)
            when (scheme) {
                NdaAdWebViewScheme.GFP_TAG, NdaAdWebViewScheme.GLAD_MEDIATOR, NdaAdWebViewScheme.GLAD_AD_MUTE -> {
                    // After the listener call these fall through to the final return true, so the
                    // WebView never loads them.
                    adWebViewListener?.handleUri(uri)
                }

                NdaAdWebViewScheme.DATA_URL -> {
                    // False lets the WebView load data URLs itself.
                    return false
                }

                NdaAdWebViewScheme.MRAID -> {
                    // An open command is forwarded only after a tap; without one it falls through
                    // to return true, is blocked, and the flag stays unchanged.
                    if (uri.host == "open") {
                        if (clicked) {
                            adWebViewListener?.handleUri(uri)
                            clicked = false
                            return true
                        }
                    } else {
                        // Other MRAID commands are forwarded whether or not the user tapped.
                        adWebViewListener?.let {
                            it.handleUri(uri)
                            return true
                        }
                    }
                }

                NdaAdWebViewScheme.NOT_SUPPORTED -> {
                    if (clicked) {
                        // Any other scheme, such as https, opens only after a tap, and onAdClicked
                        // fires only if the handler consumed it.
                        val consumedClick = clickHandler.openClickThrough(context, url)
                        if (consumedClick) {
                            adWebViewListener?.onAdClicked()
                        }
                    }
                    clicked = false
                    return true
                }

                else -> {}
            }
        }
        // Null, blank or unhandled URLs end here and are blocked.
        return true
    }
}
