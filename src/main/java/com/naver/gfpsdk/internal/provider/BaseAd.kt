/*
 * Base class for an ad built from a ResolvedAd. It passes resource lookups to that ResolvedAd and
 * drawing to a renderer supplied by the subclass. render gives the renderer an anonymous Callback
 * that forwards each callback to whatever listener is set at the moment it fires, so listeners can
 * be swapped while the same ad is rendering. destroy clears all three listeners and then
 * unrenders.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.ImageExtractViewModel
import com.naver.gfpsdk.internal.provider.raw.ImageResource
import com.naver.gfpsdk.internal.provider.raw.LabelResource
import com.naver.gfpsdk.internal.provider.raw.MarkupResource
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd
import com.naver.gfpsdk.internal.provider.raw.TrackingResource
import com.naver.gfpsdk.internal.provider.raw.VideoResource

abstract class BaseAd<TRenderingOptions : AdRenderingOptions> protected constructor(
    private val resolvedAd: ResolvedAd,
) : Ad {

    /**
     * The [AdErrorListener] that render callbacks are forwarded to.
     * It can be changed while rendering the same ad.
     */
    private var adErrorListener: AdErrorListener? = null

    /**
     * The [AdEvent.AdEventListener] that render callbacks are forwarded to.
     * It can be changed while rendering the same ad.
     */
    private var adEventListener: AdEvent.AdEventListener? = null

    /**
     * The [ImageExtractViewModel.ExpandableAdEventListener] that render callbacks are forwarded to.
     * It can be changed while rendering the same ad.
     */
    private var expandableAdEventListener: ImageExtractViewModel.ExpandableAdEventListener? = null

    /**
     * render and destroy read this each time they run. A getter that returned a new instance would
     * unrender a different object than the one that rendered.
     */
    protected abstract val renderer: AdRenderer<TRenderingOptions>

    final override fun destroy() {
        // The listeners are cleared before unrender, so any callback the renderer fires during
        // unrender reaches no listener.
        adErrorListener = null
        adEventListener = null
        expandableAdEventListener = null
        renderer.unrender()
    }

    /**
     * Each resource getter passes the key to resolvedAd and returns its result unchanged, null
     * included.
     */
    final override fun getResolvedImageResource(key: String): ImageResource? =
        resolvedAd.getResolvedImageResource(key)

    final override fun getResolvedLabelResource(key: String): LabelResource? =
        resolvedAd.getResolvedLabelResource(key)

    final override fun getResolvedMarkupResource(key: String): MarkupResource? =
        resolvedAd.getResolvedMarkupResource(key)

    final override fun getResolvedTrackingResource(key: String): TrackingResource? =
        resolvedAd.getResolvedTrackingResource(key)

    final override fun getResolvedVideoResource(key: String): VideoResource? =
        resolvedAd.getResolvedVideoResource(key)

    open fun render(
        context: Context,
        renderingOptions: TRenderingOptions,
    ) {
        // The callback reads the listener fields each time it is called instead of capturing them
        // now, so a setter called after render still takes effect.
        renderer.render(
            context = context,
            renderingOptions = renderingOptions,
            object : AdRenderer.Callback {
                override fun onAdError(error: GfpError) {
                    // Errors go through getAdErrorListener, which subclasses can also call, while
                    // the other two events read their fields directly.
                    getAdErrorListener()?.onAdError(error)
                }

                override fun onAdEvent(adEvent: AdEvent) {
                    adEventListener?.onAdEvent(adEvent)
                }

                override fun onExpandableAdEvent(event: ImageExtractViewModel) {
                    expandableAdEventListener?.onExpandableAdEvent(event)
                }
            },
        )
    }

    protected fun getAdErrorListener(): AdErrorListener? = adErrorListener

    fun setAdErrorListener(adErrorListener: AdErrorListener) {
        this.adErrorListener = adErrorListener
    }

    /**
     * Of the three setters, only this one accepts null, so event forwarding can be turned off
     * without calling destroy.
     */
    fun setAdEventListener(adEventListener: AdEvent.AdEventListener?) {
        this.adEventListener = adEventListener
    }

    fun setExpandableAdEventListener(expandableAdEventListener: ImageExtractViewModel.ExpandableAdEventListener) {
        this.expandableAdEventListener = expandableAdEventListener
    }
}
