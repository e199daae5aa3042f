/*
 * Wraps a native ad's assets container in an extra ViewGroup whose type each subclass names, then
 * hands tracking to that subclass. trackView checks the ad view, then finds, reuses or creates the
 * tagged inner view and calls internalTrackView. untrackView empties the ad view's containers, can
 * remove the inner view, and calls internalUntrackView. The tag KEY_INNER_AD_VIEW is what links
 * the two calls.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.naver.ads.util.Validate
import com.naver.ads.util.ViewUtils
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import java.lang.reflect.InvocationTargetException

abstract class NativeNormalAdTracker<T : ViewGroup>(
    protected val nativeAdOptions: GfpNativeAdOptions
) {

    /**
     * Must have a constructor that takes a single Context; trackView calls it by reflection when
     * there is no inner view to reuse.
     */
    abstract val innerAdViewClass: Class<T>

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun trackView(
        adView: GfpNativeAdView,
        clickableViews: Map<String, View?>,
        friendlyObstructionViews: Set<View>
    ) {
        // These preconditions are checked before any view is moved. When hasMediaView is false,
        // the ad view must have no media view.
        Validate.checkNotNull(adView.context, "Context is null.")
        Validate.checkMapNotEmpty(clickableViews, "Clickable views")
        val assetsContainer = Validate.checkNotNull(adView.assetsContainer, "AssetsContainer is null.")
        if (!nativeAdOptions.hasMediaView) {
            Validate.checkState(adView.mediaView == null, "MediaView is not needed because hasMediaView is set to false.")
        }
        // An existing tagged view is reused only if its class equals innerAdViewClass exactly. A
        // subclass or other type counts as absent and is taken out of the ad view with its children.
        @Suppress("UNCHECKED_CAST")
        var innerAdView: T? = adView.findViewGroupByTag(KEY_INNER_AD_VIEW)?.let {
            if (it.javaClass == innerAdViewClass) {
                return@let it as T
            }
            it.removeAllViews()
            adView.removeView(it)
            null
        }
        if (innerAdView == null) {
            var parent = assetsContainer.parent
            // The container is already inside a tagged inner view of the expected class, so that
            // parent is reused rather than wrapping again.
            if (parent is ViewGroup && parent.getTag() == KEY_INNER_AD_VIEW && parent.javaClass == innerAdViewClass) {
                @Suppress("UNCHECKED_CAST")
                innerAdView = parent as T
            } else {
                // The container is detached from its current parent before it goes into the new
                // wrapper, because an Android view can have only one parent.
                ViewUtils.removeFromParent(assetsContainer)
                innerAdView = innerAdViewClass.getDeclaredConstructor(Context::class.java)
                    .newInstance(adView.context)
                innerAdView!!.tag = KEY_INNER_AD_VIEW
                innerAdView!!.addView(assetsContainer)
            }
            // Both branches end by adding the inner view to adView.
            adView.addView(innerAdView)
        }
        internalTrackView(adView, innerAdView!!, clickableViews, friendlyObstructionViews)
    }

    fun untrackView(adView: GfpNativeAdView, removeInnerAdView: Boolean) {
        val innerAdView = adView.findViewGroupByTag(KEY_INNER_AD_VIEW)
        // When removeInnerAdView is false, the tagged wrapper stays in place, so a later trackView
        // can find and reuse it.
        if (removeInnerAdView && innerAdView != null) {
            innerAdView.removeAllViews()
            adView.removeView(innerAdView)
        }
        adView.additionalContainer.removeAllViews()
        adView.adChoicesView?.removeAllViews()
        adView.mediaView?.removeAllViews()
        // The subclass hook runs after the shared containers are emptied.
        internalUntrackView(adView)
    }

    abstract fun internalTrackView(
        adView: GfpNativeAdView,
        innerAdView: T,
        clickableViews: Map<String, View?>,
        friendlyObstructionViews: Set<View>
    )

    abstract fun internalUntrackView(adView: GfpNativeAdView)

    companion object {

        const val KEY_INNER_AD_VIEW = "gfp__ad__inner_ad_view"

    }

}
