package com.naver.gfpsdk

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import androidx.core.view.children
import com.naver.ads.NasLogger
import com.naver.ads.util.Validate
import com.naver.gfpsdk.internal.debugger.GfpAdDebuggerAdCallIdProvider
import com.naver.gfpsdk.internal.debugger.GfpAdDebuggerOpenActionDetector
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.NativeNormalApi

/**
 * Class wrapping a loaded advanced native ad.
 */
class GfpNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ViewExtensions, GfpAdDebuggerAdCallIdProvider {

    /**
     * The view that displays the name of the sponsor in a native ad.
     */
    var advertiserView: View? = null

    /**
     * The view that displays the title text in a native ad.
     */
    var titleView: View? = null

    /**
     * The view that displays the body text in a native ad.
     */
    var bodyView: View? = null

    /**
     * The view that displays the call to action text in a native ad.
     */
    var callToActionView: View? = null

    /**
     * The view that displays the icon in a native ad.
     */
    var iconView: ImageView? = null

    /**
     * The view that displays the main media content in a native ad.
     */
    var mediaView: GfpMediaView? = null

    /**
     * The view that displays extra social context information in a native ad.
     */
    var socialContextView: View? = null

    /**
     * The view that uses an image so users can manage their ad privacy preferences and also indicates that the ad is an ad.
     */
    var adChoicesView: GfpAdChoicesView? = null

    /**
     * Must be assigned before setNativeAd(), which fails the null check otherwise.
     */
    var assetsContainer: ViewGroup? = null

    /**
     * The view that displays notice text in a native ad.
     */
    var noticeView: View? = null

    /**
     * Set by setNativeAd() and reported to the debugger. It stays null until an ad is bound.
     */
    private var adCallId: String? = null

    private val customViews = mutableMapOf<String, View>()
    private val customImageViews = mutableMapOf<String, ImageView>()

    /**
     * Fills this view. The add, remove and bringChildToFront overrides keep it as the topmost
     * child.
     */
    val additionalContainer = FrameLayout(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
    }

    init {
        addView(additionalContainer)
    }

    fun findViewGroupByTag(key: String): ViewGroup? {
        // Searches direct children only and returns the first ViewGroup whose tag equals key.
        return children.firstNotNullOfOrNull {
            if (it is ViewGroup && it.tag == key) {
                it
            } else {
                null
            }
        }
    }

    /**
     * Raises additionalContainer again after every add, so a new child never covers it. The
     * addView in init also passes through here.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        super.bringChildToFront(additionalContainer)
    }

    /**
     * Set the view for a custom asset in a native ad.
     */
    fun setCustomImageView(key: String, imageView: ImageView?) {
        // A null view removes the key, so that key no longer appears in clickableViews.
        if (imageView == null) {
            customImageViews.remove(key)
        } else {
            customImageViews[key] = imageView
        }
    }

    /**
     * Keeps additionalContainer above whatever child was raised. The second call is skipped when
     * that child is additionalContainer itself.
     */
    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        if (additionalContainer != child) {
            super.bringChildToFront(additionalContainer)
        }
    }

    /**
     * Maps a custom asset key to its view in the ad.
     */
    fun setCustomView(key: String, view: View?) {
        if (view == null) {
            customViews.remove(key)
        } else {
            customViews[key] = view
        }
    }

    private val debuggerDetector = GfpAdDebuggerOpenActionDetector(this)
    var debuggerDetectorEnabled = true

    /**
     * The detector sees every touch first but never consumes it. Dispatch always continues with
     * the default handling.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (debuggerDetectorEnabled) {
            debuggerDetector.onTouch(this, ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    @get:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    override val adCallIdForDebugger: String? get() = adCallId

    @VisibleForTesting
    internal var api: NativeNormalApi? = null

    /**
     * Built fresh on every read. Later puts overwrite earlier ones with the same key, so a custom
     * view keyed "title" replaces titleView, and a custom image view replaces a custom view with
     * the same key. mediaView is stored under "main_image".
     */
    val clickableViews: Map<String, View>
        get() = mutableMapOf<String, View>().apply {
            advertiserView?.also {
                put(CUSTOM_ASSET_KEY_ADVERTISER, it)
            }
            titleView?.also {
                put(CUSTOM_ASSET_KEY_TITLE, it)
            }
            bodyView?.also {
                put(CUSTOM_ASSET_KEY_BODY, it)
            }
            callToActionView?.also {
                put(CUSTOM_ASSET_KEY_CALL_TO_ACTION, it)
            }
            iconView?.also {
                put(CUSTOM_ASSET_KEY_ICON, it)
            }
            socialContextView?.also {
                put(CUSTOM_ASSET_KEY_SOCIAL_CONTEXT, it)
            }
            mediaView?.also {
                put(CUSTOM_ASSET_KEY_MAIN_IMAGE, it)
            }
            noticeView?.also {
                put(CUSTOM_ASSET_KEY_NOTICE, it)
            }
            customViews.forEach {
                put(it.key, it.value)
            }
            customImageViews.forEach {
                put(it.key, it.value)
            }
        }

    /**
     * Adds additionalContainer back, so clearing the children never leaves the view without it.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        super.addView(additionalContainer)
    }

    /**
     * Removing additionalContainer this way is ignored. It always stays attached.
     */
    override fun removeView(view: View?) {
        if (additionalContainer != view) {
            super.removeView(view)
        }
    }

    /**
     * Call this method with the [GfpNativeAd] object that contains the given native ad metadata.
     * The `assetsContainer`, `adChoicesView` properties are required.
     * Clicks on the view are automatically recorded and ads are registered for tracking.
     */
    fun setNativeAd(nativeAd: GfpNativeAd) {
        Validate.checkNotNull(
            assetsContainer,
            "Assets container(ViewGroup) has not been assigned yet.",
        )

        Validate.checkNotNull(adChoicesView, "AdChoicesView has not been assigned yet.")

        val nativeNormalApi = Validate.checkNotNull(nativeAd.normalApi, "NativeNormalApi object is required.")

        // Updated before the early return below, so it changes even when the ad is already bound
        // to this view.
        adCallId = nativeAd.adCallId

        // untracks any previously-tracked views for the given 'GfpNativeAd' if the given 'GfpNativeAd' was previously tracked to another 'GfpNativeAdView'.
        nativeNormalApi.trackedAdView?.also { previouslyTrackedAdView ->
            if (previouslyTrackedAdView === this) {
                NasLogger.i(LOG_TAG, "Same 'GfpNativeAdView' and 'NativeNormalApi', so no need to track it back.")

                // The ad is already tracked on this view, so tracking is not repeated.
                // clickableViews changed since the last call are not picked up.
                return
            } else {
                NasLogger.i(
                    LOG_TAG,
                    "There is a 'GfpNativeAdView' that was previously tracked by the given 'GfpNativeAd'.",
                )

                // The second argument is true when the two APIs use different inner ad view
                // classes.
                previouslyTrackedAdView.api?.run { untrackView(previouslyTrackedAdView, innerAdViewClass != nativeNormalApi.innerAdViewClass) }

                // Detaches the ad from the other view, so that view no longer treats it as its
                // own.
                previouslyTrackedAdView.api = null
            }
        }

        // Releases this view's previous ad before replacing it and clears the icon background it
        // may have set.
        api?.run {
            untrackView(this@GfpNativeAdView, innerAdViewClass != nativeNormalApi.innerAdViewClass)

            iconView?.background = null
        }

        api = nativeNormalApi

        nativeNormalApi.iconAltText?.also {
            iconView?.contentDescription = it
        }

        nativeNormalApi.mediaAltText?.also {
            mediaView?.contentDescription = it
        }

        // Runs last, so api and the alt texts are already set. It uses a snapshot of
        // clickableViews taken at this moment.
        nativeNormalApi.trackView(this, this.clickableViews)
    }

    companion object {
        private val LOG_TAG = GfpNativeAdView::class.java.simpleName

        const val CUSTOM_ASSET_KEY_ADVERTISER = "advertiser"
        const val CUSTOM_ASSET_KEY_TITLE = "title"
        const val CUSTOM_ASSET_KEY_BODY = "body"
        const val CUSTOM_ASSET_KEY_CALL_TO_ACTION = "call_to_action"
        const val CUSTOM_ASSET_KEY_ICON = "icon"
        const val CUSTOM_ASSET_KEY_SOCIAL_CONTEXT = "social_context"
        const val CUSTOM_ASSET_KEY_MAIN_IMAGE = "main_image"
        const val CUSTOM_ASSET_KEY_NOTICE = "notice"
    }
}
