/*
 * A web view for markup ads that counts a navigation as a click only after a user tap, routes
 * ad-specific URL schemes to its listener and runs OMID viewability tracking. A tap sets a flag
 * through the gesture detector, and the next unsupported-scheme navigation uses and clears that
 * flag. invokeOmidStartMeasurement must run before invokeOmidImpression, because the tracker it
 * creates is what records the impression. destroyInternal finishes that tracker and drops it.
 */
package com.naver.gfpsdk.internal.provider.banner

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.annotation.VisibleForTesting
import omid.OmidHelper
import omid.OmidVisibilityTracker
import omidsdk.OmidInfo
import logging.Logger
import adwebview.BaseAdWebView
import adwebview.Navigator

@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
internal class NdaAdWebView(
    context: Context,
    renderingOptions: Navigator
) : BaseAdWebView(context, renderingOptions) {

    companion object {
        private val LOG_TAG = NdaAdWebView::class.java.simpleName
    }

    @VisibleForTesting
    internal var omidVisibilityTracker: OmidVisibilityTracker? = null

    private var clicked = false

    private val gestureListener: GestureDetector.OnGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                clicked = true
                return super.onSingleTapUp(e)
            }
        }
    private val gestureDetector: GestureDetector

    init {
        // Lets ad media start playing without a tap.
        settings.mediaPlaybackRequiresUserGesture = false
        gestureDetector = GestureDetector(context, gestureListener).apply {
            setIsLongpressEnabled(false)
        }

        // Lets the parent intercept touches again once the gesture ends.
        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_OUTSIDE -> parent?.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the touch to the web view's own handling, so the detector
            // only observes it.
            false
        }
    }

    override fun destroyInternal() {
        omidVisibilityTracker?.finish()
        omidVisibilityTracker = null
        super.destroyInternal()
    }

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        // Null or blank URLs are blocked without a load.
        if (url.isNullOrBlank()) {
            return true
        }

        val uri = Uri.parse(url)
        when (NdaAdWebViewScheme.parse(uri.scheme)) {
            NdaAdWebViewScheme.MRAID,
            NdaAdWebViewScheme.GFP_TAG,
            NdaAdWebViewScheme.GLAD_MEDIATOR,
            NdaAdWebViewScheme.GLAD_AD_MUTE -> {
                adWebViewListener?.handleUri(uri)
                return true
            }

            // Only data URLs are left for the web view to load itself.
            NdaAdWebViewScheme.DATA_URL ->
                return false

            NdaAdWebViewScheme.NOT_SUPPORTED -> {
                // Only navigations that follow a user tap count as clicks.
                if (clicked && clickHandler.handleClick(context, url)) {
                    adWebViewListener?.onAdClicked()
                }
                // The flag is cleared even when the click handler declines, so one tap allows at
                // most one click.
                clicked = false
                return true
            }
        }
    }

    internal fun invokeOmidImpression() {
        // Does nothing if OMID is off or measurement was never started.
        if (OmidHelper.isEnabled()) {
            omidVisibilityTracker
        } else {
            null
        }?.trackImpression()
    }

    internal fun invokeOmidStartMeasurement() {
        Logger.log(LOG_TAG, "[OMID] version: ${OmidInfo.version()}, isActivated: ${OmidInfo.isActivated()}")
        if (OmidHelper.isEnabled()) {
            // create may return null, which leaves no tracker and so no impression.
            omidVisibilityTracker = OmidVisibilityTracker.create(this)
                ?.apply { initialize(); start() }
        }
    }
}
