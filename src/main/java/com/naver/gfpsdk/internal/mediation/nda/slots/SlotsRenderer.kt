/*
 * Renders a rich-media slots ad by creating a BaseSlotsView through the injected factory on each
 * render and adding it to the media view from the rendering options. Before adding, any view from
 * an earlier render is removed, so repeated render calls keep a single slots view attached.
 * Unrender releases the current view without clearing the field, so a later render still removes
 * it.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import android.content.Context
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType

class SlotsRenderer(
    resolvedAd: ResolvedAd,
    private val nativeAdOptions: GfpNativeAdOptions,
    private val slotsType: AdStyleSlotsType,
    private val slotsViewFactory: BaseSlotsView.Factory = SlotsView.Factory()
) : MediaRenderer(resolvedAd) {
    private var slotsView: BaseSlotsView? = null

    override fun render(context: Context, renderingOptions: MediaRenderingOptions, callback: AdRenderer.Callback) {
        super.render(context, renderingOptions, callback)
        val mediaView = renderingOptions.mediaView
        // Removal uses the container from the current options, so the old view is removed only
        // from that container.
        slotsView?.let(mediaView::removeView)
        slotsViewFactory.create(context, renderingOptions.resolvedTheme)
            .apply {
                // The view gets the slot data, click handler, callback and ad call id before it is
                // stored and attached.
                initialize(
                    slotsType,
                    resolvedAd,
                    renderingOptions.clickHandler,
                    nativeAdOptions,
                    callback,
                    renderingOptions.adCallId
                )
            }
            .also { slotsView = it }
            .let(mediaView::addView)
    }

    override val mediaType: GfpMediaType get() {
        return GfpMediaType.RICH_MEDIA
    }

    override fun unrender() {
        super.unrender()
        slotsView?.release()
    }
}
