/*
 * Renders a rich media slots ad inside the media view supplied by the rendering options. The
 * SlotsView is built from the resolved ad's slots, the slots type, the native options, the click
 * handler and the render callback. The view is kept in a field so that unrender can release it
 * after the base cleanup.
 */
package com.naver.gfpsdk.internal.provider.slots

import android.content.Context
import com.naver.gfpsdk.MediaType
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.internal.provider.AdRenderer
import com.naver.gfpsdk.internal.provider.MediaRenderer
import com.naver.gfpsdk.internal.provider.MediaRenderingOptions
import com.naver.gfpsdk.internal.provider.NdaMediaView
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.SlotsType

class SlotsRenderer(
    resolvedAd: ResolvedAd,
    private val nativeAdOptions: NativeAdOptions,
    private val slotsType: SlotsType
) : MediaRenderer(resolvedAd) {

    private var slotsView: SlotsView? = null

    override val mediaType: MediaType
        get() = MediaType.RICH_MEDIA

    override fun unrender() {
        super.unrender()
        // The safe call skips the release when render never ran, because slotsView is still null
        // then.
        slotsView?.release()
    }

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.Callback
    ) {
        super.render(context, renderingOptions, callback)
        val mediaView: NdaMediaView = renderingOptions.mediaView
        // Clearing the media view first leaves the new SlotsView as its only child.
        mediaView.removeAllViews()

        slotsView = SlotsView(context).apply {
            initialize(
                slotsType,
                resolvedAd.slots,
                renderingOptions.clickHandler,
                nativeAdOptions,
                callback
            )
        }
        mediaView.addView(slotsView)
    }
}
