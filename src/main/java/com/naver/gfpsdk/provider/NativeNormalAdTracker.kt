package com.naver.gfpsdk.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.naver.ads.util.Validate as ResultUtils
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.NativeAdOptions
import java.lang.reflect.InvocationTargetException

/**
 * Abstract base implementation of tracker for native normal media.
 *
 */
abstract class NativeNormalAdTracker<T : ViewGroup>(
    protected val nativeAdOptions: NativeAdOptions
) {

    /**
     * The type of inner ad view.
     */
    abstract val innerAdViewClass: Class<T>

    /**
     * Register assets to display.
     *
     * @param adView         GfpNativeAdView to register assets on.
     * @param clickableViews Views that could be clicked by users, including assets view.
     */
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun trackView(adView: GfpNativeAdView, clickableViews: Map<String, View?>) {
        // The context is checked up front because the inner ad view is constructed from it below.
        ResultUtils.checkNotNull(adView.context, "Context is null.")
        ResultUtils.checkMapNotEmpty(clickableViews, "Clickable views")

        // Without a media view in the options, a GfpNativeAdView that still holds one is rejected
        // through checkState.
        if (!nativeAdOptions.hasMediaView()) {
            ResultUtils.checkState(adView.mediaView == null, "MediaView is not needed because hasMediaView is set to false.")
        }

        // Add inner ad view if it is missing or of a different type.
        var innerAdView = adView.findViewGroupWithTag(KEY_INNER_AD_VIEW)
        // The runtime class must equal innerAdViewClass exactly. A missing view or a subclass both
        // lead to a new inner view being built.
        if (innerAdView?.javaClass != innerAdViewClass) {
            innerAdView?.let {
                it.removeAllViews()
                adView.removeView(it)
            }
            // Reflection needs a constructor taking a single Context. Otherwise one of the
            // exceptions declared in @Throws escapes.
            innerAdView = innerAdViewClass.getDeclaredConstructor(Context::class.java)
                .newInstance(adView.context).apply {
                    this.tag = KEY_INNER_AD_VIEW
                    // moving assets container to inner ad view.
                    val assetsContainer = adView.assetsContainer
                    // The assets container is detached first because Android throws when adding a
                    // view that still has a parent.
                    adView.removeView(assetsContainer)
                    addView(assetsContainer)
                    adView.addView(this)
                }
        }
        // The cast holds because the view either matched innerAdViewClass exactly or was just
        // built from it.
        @Suppress("UNCHECKED_CAST")
        internalTrackView(adView, innerAdView as T, clickableViews)
    }

    /**
     * Abstract method to register assets to display.
     *
     * @param adView         GfpNativeAdView to register assets on.
     * @param innerAdView    The inner ad view that wraps the assets container.
     * @param clickableViews Clickable views, including assets view.
     */
    abstract fun internalTrackView(adView: GfpNativeAdView, innerAdView: T, clickableViews: Map<String, View?>)

    /**
     * Unregister assets from this view.
     *
     * @param adView             GfpNativeAdView to unregister assets from.
     * @param removeInnerAdView  Whether to remove the inner ad view.
     */
    fun untrackView(adView: GfpNativeAdView, removeInnerAdView: Boolean) {
        val innerAdView = adView.findViewGroupWithTag(KEY_INNER_AD_VIEW)
        // Children are cleared before the inner view is removed, so the assets container leaves
        // with no parent.
        if (removeInnerAdView && innerAdView != null) {
            innerAdView.removeAllViews()
            adView.removeView(innerAdView)
        }
        // These containers are emptied on every call, whatever removeInnerAdView says.
        adView.additionalContainer.removeAllViews()
        adView.adChoicesView?.removeAllViews()
        adView.mediaView?.removeAllViews()
        internalUntrackView(adView)
    }

    /**
     * Abstract method to unregister assets.
     *
     * @param adView the adView
     */
    abstract fun internalUntrackView(adView: GfpNativeAdView)

    companion object {
        // The view tag under which the inner ad view is stored and looked up again on later track
        // and untrack calls.
        const val KEY_INNER_AD_VIEW = "gfp__ad__inner_ad_view"
    }
}
