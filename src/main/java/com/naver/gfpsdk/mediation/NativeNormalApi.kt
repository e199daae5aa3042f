/*
 * Base for a mediated native ad that supplies its text assets as label options and attaches the ad
 * to a GfpNativeAdView through a tracker that each subclass provides. trackView and untrackView
 * wrap the tracker calls, report progress and exceptions through Callback, and keep the tracked
 * view only by weak reference. Friendly obstruction views are registered ahead of trackView and
 * passed to the tracker as the set of views still alive. Every untrackView forgets them, so they
 * must be registered again before the next trackView.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import android.view.ViewGroup
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdMuteFeedback
import com.naver.gfpsdk.AdStyleOption
import com.naver.gfpsdk.GfpAdChoicesData
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpMediaData
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.Image
import com.naver.gfpsdk.LabelOption
import com.naver.gfpsdk.internal.DefaultLabelOption
import com.naver.gfpsdk.internal.services.adcall.RenderType
import java.lang.ref.WeakReference

abstract class NativeNormalApi(
    protected val nativeAdOptions: GfpNativeAdOptions,
    internal val callback: Callback
) : NativeAssetProvider {

    companion object {
        private val LOG_TAG = NativeNormalApi::class.java.simpleName
    }

    /**
     * trackView calls onStartTrackingView and then onTrackViewSuccess, and untrackView calls
     * onUntrackView. When an exception is thrown, onApiError takes the place of the success or
     * untrack event.
     */
    interface Callback {
        fun onPrepared(nativeApi: NativeNormalApi)

        fun onApiError(error: GfpError)

        fun onStartTrackingView()

        fun onTrackViewSuccess(adView: View)

        fun onUntrackView()
    }

    abstract val renderType: RenderType

    abstract val tracker: NativeNormalAdTracker<out ViewGroup>

    abstract val isAdInvalidated: Boolean

    abstract val iconAltText: String?

    abstract val mediaAltText: String?

    abstract val mediaData: GfpMediaData

    open val visualKey: String?
        get() = null

    open val isCustomAdChoicesEnabled: Boolean
        get() = false

    /**
     * Gives null for a null string and wraps any other value in DefaultLabelOption; the title,
     * body, advertiser-name and social-context getters all go through it.
     */
    private fun stringToLabelOption(string: String?): LabelOption? =
        string?.let { DefaultLabelOption(it) }

    override fun getAdvertiserNameWithOption(): LabelOption? =
        stringToLabelOption(advertiserName)

    override fun getBodyWithOption(): LabelOption? =
        stringToLabelOption(body)

    override fun getCallToActionWithOption(): LabelOption? =
        callToAction?.let { DefaultLabelOption(it) }

    override fun getSocialContextWithOption(): LabelOption? =
        stringToLabelOption(socialContext)

    override fun getTitleWithOption(): LabelOption? =
        stringToLabelOption(title)

    /**
     * Notice, extra text, extra image and style option all default to null; as open overrides,
     * subclasses may replace them.
     */
    override fun getNotice(): String? = null

    override fun getNoticeWithOption(): LabelOption? = null

    override fun getExtraText(key: String): String? = null

    override fun getExtraTextWithOption(key: String): LabelOption? = null

    override fun getExtraImage(key: String): Image? = null

    override fun getAdStyleOption(): AdStyleOption? = null

    private var weakAdView: WeakReference<GfpNativeAdView>? = null

    /**
     * Null both when nothing is tracked and when the tracked view has already been garbage
     * collected.
     */
    internal val trackedAdView: GfpNativeAdView?
        get() = weakAdView?.get()

    fun trackView(adView: GfpNativeAdView, clickableViews: Map<String, View>) {
        try {
            // A second view may be tracked without untracking the first; this only logs a warning
            // and replaces the stored reference.
            if (trackedAdView !== null) {
                NasLogger.w(
                    LOG_TAG, "A 'GfpNativeAdView' already exists that has been tracked."
                )
            }
            weakAdView = WeakReference(adView)
            // onStartTrackingView fires before the tracker runs, and onTrackViewSuccess fires only
            // if the tracker returns without throwing. An Exception from the tracker or from
            // either callback becomes a NATIVE_RENDERING_ERROR sent to onApiError.
            callback.onStartTrackingView()
            tracker.trackView(
                adView, clickableViews, friendlyObstructionViews
            )
            callback.onTrackViewSuccess(adView)
        } catch (error: Exception) {
            callback.onApiError(
                GfpError.create(
                    GfpErrorType.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_NATIVE_AD",
                    error.message
                )
            )
        }
    }

    fun untrackView(adView: GfpNativeAdView, removeInnerAdView: Boolean) {
        try {
            // Compares by equality, where trackView checks identity. A mismatch only warns: the
            // stored reference is still dropped and the given view is still untracked.
            if (trackedAdView != adView) {
                NasLogger.w(
                    LOG_TAG, "Attempt to 'untrackView' with a different View than previously tracked."
                )
            }
            weakAdView = null
            tracker.untrackView(adView, removeInnerAdView)
            callback.onUntrackView()
        } catch (error: Exception) {
            callback.onApiError(
                GfpError.create(
                    GfpErrorType.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_UNTRACK",
                    error.message
                )
            )
        }
        // Runs after the try block whether or not untracking failed, so every registration is
        // discarded.
        weakFriendlyObstructionViews.clear()
    }

    open fun muteAd(feedback: AdMuteFeedback) = Unit

    /**
     * Held weakly so that registering a view does not keep it alive. Entries for collected views
     * stay in the list until the next untrackView clears it.
     */
    private val weakFriendlyObstructionViews = mutableListOf<WeakReference<View>>()

    // Registered obstruction views that have not been garbage collected yet
    private val friendlyObstructionViews: Set<View>
        get() {
            // Rebuilt on each read, so a view registered twice appears only once.
            val set = mutableSetOf<View>()
            for (weakRef in weakFriendlyObstructionViews) {
                weakRef.get()?.let {
                    set.add(it)
                }
            }
            return set
        }

    /**
     * There is no duplicate check, so the same view can be added more than once.
     */
    fun registerFriendlyObstructionView(view: View) {
        weakFriendlyObstructionViews.add(WeakReference(view))
    }

    val innerAdViewClass: Class<out View>
        get() = tracker.innerAdViewClass

    open fun getAdChoicesData(): GfpAdChoicesData? {
        return null
    }
}
