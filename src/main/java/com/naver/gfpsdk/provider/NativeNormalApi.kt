package com.naver.gfpsdk.provider

import android.view.View
import android.view.ViewGroup
import com.naver.gfpsdk.AdChoicesData
import com.naver.gfpsdk.AdFeedback
import com.naver.gfpsdk.AdStyleOption
import com.naver.gfpsdk.ErrorCode
import com.naver.gfpsdk.ExtraImage
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.LabelOption
import com.naver.gfpsdk.MediaData
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.internal.services.adcall.RenderType
import label.StringLabelOption
import java.lang.ref.WeakReference
import logging.Logger

/**
 * The API that provides ad data for rendering and tracking views related to native normal media.
 */
abstract class NativeNormalApi(
    protected val nativeAdOptions: NativeAdOptions,
    protected val callback: Callback
) : NativeAssetProvider {

    /**
     * Returns the ad style options used to render the ad view.
     *
     * @return [AdStyleOption] Ad style options if available. `null` if not available.
     */
    override fun getAdStyleOption(): AdStyleOption? = null

    /**
     * Returns [AdChoicesData].
     *
     * @return [AdChoicesData]
     */
    open fun getAdChoicesData(): AdChoicesData? = null

    /**
     * Returns the details of media content.
     * @return Details of media content.
     */
    abstract fun getMediaData(): MediaData

    /**
     * Returns alternative text for an ad icon, that you must provide if you intend to use this
     * asset.
     */
    abstract fun getIconAltText(): String?

    /**
     * Returns alternative text for an ad media, that you must provide if you intend to use this
     * asset.
     */
    abstract fun getMediaAltText(): String?

    /**
     * Returns the extra text value associated with the given key.
     *
     * @param key The key for extra text.
     * @return The extra text value, or `null` if no value is associated with the key.
     */
    override fun getExtraText(key: String): String? = null

    /**
     * Returns the ExtraText with [LabelOption] associated with the specified key.
     *
     * @param key The key for the extra text.
     * @return The ExtraText associated with the specified key, or `null` if no value is associated
     * with the key.
     */
    override fun getExtraTextWithOption(key: String): LabelOption? = null

    /**
     * Returns the extra image value associated with the given key.
     *
     * @param key The key for extra image.
     * @return The extra image value, or `null` if no value is associated with the key.
     */
    override fun getExtraImage(key: String): ExtraImage? = null

    /**
     * Returns a preferred ad type to render.
     *
     * @return [RenderType] for the ad.
     */
    abstract fun getRenderType(): RenderType

    /**
     * Method to check ad object with native media ad is invalidated.
     */
    abstract fun isAdInvalidated(): Boolean

    /**
     * Posting mute feedback for this ad. Implement this method if the ad supports ad mute feature.
     * When this method is called, the ad should not be shown again.
     *
     * @param feedback the [AdFeedback] object for the ad mute reason
     */
    open fun muteAd(feedback: AdFeedback) = Unit

    /**
     * Indicates whether a custom AdChoices view is enabled.
     *
     * @return `true` if a custom AdChoices view is enabled, `false` otherwise.
     */
    open val isCustomAdChoicesEnabled: Boolean
        get() = false

    /**
     * Each subclass supplies the tracker that trackView and untrackView delegate to.
     */
    abstract fun getTracker(): NativeNormalAdTracker<out ViewGroup>
    /**
     * Read from the tracker on every access, not cached.
     */
    val innerAdViewClass: Class<out View>
        get() = getTracker().innerAdViewClass

    /**
     * Held weakly so that this API does not keep a tracked view alive after its owner lets it go.
     */
    private var weakAdView: WeakReference<GfpNativeAdView>? = null

    internal fun getTrackedAdView(): GfpNativeAdView? = weakAdView?.get()

    /**
     * The option getters wrap the plain string in a StringLabelOption, and give null when the
     * string is null.
     */
    override fun getTitleWithOption(): LabelOption? = stringToLabelOption(getTitle())

    override fun getSocialContextWithOption(): LabelOption? = stringToLabelOption(getSocialContext())

    override fun getBodyWithOption(): LabelOption? = stringToLabelOption(getBody())

    /**
     * Notice has no label option here, matching getNotice, which also returns null.
     */
    override fun getNoticeWithOption(): LabelOption? = null

    override fun getAdvertiserNameWithOption(): LabelOption? = stringToLabelOption(getAdvertiserName())

    override fun getCallToActionWithOption(): LabelOption? = stringToLabelOption(getCallToAction())

    override fun getNotice(): String? = null

    private fun stringToLabelOption(string: String?): LabelOption? {
        return if (string != null) StringLabelOption(string) else null
    }

    /**
     * Failures are reported through onApiError with NATIVE_RENDERING_ERROR rather than thrown,
     * including the reflection failures from the tracker.
     */
    fun trackView(adView: GfpNativeAdView, clickableViews: Map<String, View?>) {
        try {
            // Tracking a second view only logs; the new view replaces the one held.
            if (getTrackedAdView() != null) {
                Logger.i(LOG_TAG, "A 'GfpNativeAdView' already exists that has been tracked.")
            }

            // The reference is stored before the tracker runs, so it is already set when
            // onStartTrackingView fires.
            weakAdView = WeakReference(adView)
            callback.onStartTrackingView()
            getTracker().trackView(adView, clickableViews)
            // Only reached when the tracker returns without throwing.
            callback.onTrackViewSuccess(adView)
        } catch (tr: Exception) {
            callback.onApiError(
                GfpError.create(
                    ErrorCode.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_NATIVE_AD",
                    tr.message,
                )
            )
        }
    }

    /**
     * A view that differs from the tracked one is only logged; it is still untracked, and the
     * reference is still cleared.
     */
    fun untrackView(adView: GfpNativeAdView, removeInnerAdView: Boolean) {
        try {
            if (getTrackedAdView() != adView) {
                Logger.i(LOG_TAG, "Attempt to 'untrackView' with a different View than previously tracked.")
            }

            // The reference is cleared before the tracker runs, so it is already null if
            // untracking then fails.
            weakAdView = null
            getTracker().untrackView(adView, removeInnerAdView)
            callback.onUntrackView()
        } catch (tr: Exception) {
            callback.onApiError(
                GfpError.create(
                    ErrorCode.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_UNTRACK",
                    tr.message,
                )
            )
        }
    }

    /**
     * Callback for NativeNormalApi lifecycle event
     */
    interface Callback {
        fun onPrepared(nativeApi: NativeNormalApi)

        fun onStartTrackingView()

        fun onTrackViewSuccess(adView: View)

        fun onUntrackView()

        fun onApiError(error: GfpError)
    }

    companion object {
        private val LOG_TAG = NativeNormalApi::class.java.simpleName
    }
}
