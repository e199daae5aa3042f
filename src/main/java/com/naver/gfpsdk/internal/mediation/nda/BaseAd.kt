/*
 * Base for ads built on a ResolvedAd. Resource lookups and visual-handling checks pass straight to
 * the ResolvedAd and are final. Rendering goes through the subclass's renderer. render gives the
 * renderer a Callback that forwards each event, error and expandable event to whichever listener
 * is set when it fires, so listeners can be set before or after render. destroy clears all three
 * listeners and then unrenders, so callbacks that fire afterwards reach no one.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import androidx.annotation.CallSuper
import com.naver.gfpsdk.ExpandableAdEvent
import com.naver.gfpsdk.ExpandableAdEvent.ExpandableAdEventListener
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventListener
import com.naver.gfpsdk.internal.mediation.nda.raw.ImageResource
import com.naver.gfpsdk.internal.mediation.nda.raw.LabelResource
import com.naver.gfpsdk.internal.mediation.nda.raw.MarkupResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.TrackingResource
import com.naver.gfpsdk.internal.mediation.nda.raw.VideoResource

abstract class BaseAd<TRenderingOptions : AdRenderingOptions>(private val resolvedAd: ResolvedAd) : Ad {
    private var adEventListener: AdEventListener? = null
    private var adErrorListener: AdErrorListener? = null
    private var expandableAdEventListener: ExpandableAdEventListener? = null

    /**
     * Listeners are nulled before unrender, so anything the renderer reports while unrendering is
     * dropped.
     */
    @CallSuper
    override fun destroy() {
        adErrorListener = null
        adEventListener = null
        expandableAdEventListener = null
        renderer.unrender()
    }

    /**
     * Subclasses supply this, and both render and destroy use it.
     */
    protected abstract val renderer: AdRenderer<TRenderingOptions>

    /**
     * Lets subclasses report their own errors to the same listener the renderer callback uses.
     */
    protected fun getAdErrorListener(): AdErrorListener? = adErrorListener

    /**
     * Final, so every lookup reflects the ResolvedAd this ad was built with.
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

    final override fun isImageHandledByVisual(key: String): Boolean =
        resolvedAd.isImageHandledByVisual(key)

    final override fun isLabelHandledByVisual(key: String): Boolean =
        resolvedAd.isLabelHandledByVisual(key)

    final override fun isVideoHandledByVisual(key: String): Boolean =
        resolvedAd.isVideoHandledByVisual(key)

    @CallSuper
    open fun render(context: Context, renderingOptions: TRenderingOptions) {
        // The callback reads the listener fields on each call rather than capturing them, so later
        // setter calls and destroy take effect.
        renderer.render(context, renderingOptions, object : AdRenderer.Callback {
            override fun onAdError(error: GfpError) {
                adErrorListener?.onAdError(error)
            }

            override fun onAdEvent(adEvent: AdEvent) {
                adEventListener?.onAdEvent(adEvent)
            }

            override fun onExpandableAdEvent(event: ExpandableAdEvent) {
                expandableAdEventListener?.onExpandableAdEvent(event)
            }
        })
    }

    fun setAdErrorListener(adErrorListener: AdErrorListener) {
        this.adErrorListener = adErrorListener
    }

    /**
     * Only this setter accepts null, so only the event listener can be cleared by its caller.
     */
    fun setAdEventListener(listener: AdEvent.AdEventListener?) {
        adEventListener = listener
    }

    fun setExpandableAdEventListener(listener: ExpandableAdEvent.ExpandableAdEventListener) {
        expandableAdEventListener = listener
    }
}
