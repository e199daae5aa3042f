/*
 * Renders a native ad into the media view through a simple template. render asks the template for
 * a view container and swaps that container's ad view into the media view. It then registers the
 * callback as the ad's event and error listener and lets the container bind and render the ad.
 * unrender releases that container.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple

import android.content.Context
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd

internal class NativeSimpleTemplateRenderer(
    resolvedAd: ResolvedAd,
    private val nativeSimpleTemplate: NativeSimpleTemplate,
    private val nativeAdOptions: GfpNativeAdOptions,
    private val nativeNormalAd: NativeNormalAd,
) : MediaRenderer(resolvedAd) {
    /**
     * Set only after render completes, and cleared by unrender so that a second unrender skips the
     * container.
     */
    private var templateViewContainer: NativeSimpleTemplateViewContainer? = null

    /**
     * Reported as rich media whatever the ad's content is.
     */
    override val mediaType: GfpMediaType
        get() = GfpMediaType.RICH_MEDIA

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.Callback,
    ) {
        super.render(context, renderingOptions, callback)

        val container = renderingOptions.mediaView

        val templateViewContainer =
            nativeSimpleTemplate.createTemplateViewContainer(
                parent = container,
                nativeAdOptions = nativeAdOptions,
                nativeNormalAd = nativeNormalAd,
            )

        // Replace any existing content of the media view with the template layout.
        container.removeAllViews()
        container.addView(templateViewContainer.nativeAdView)

        // Attached before the container renders the ad, so the callback is already in place when
        // nativeNormalAd.render runs.
        nativeNormalAd.setAdEventListener(callback)
        nativeNormalAd.setAdErrorListener(callback)

        templateViewContainer.render(resolvedAd, renderingOptions.clickHandler)
        this.templateViewContainer = templateViewContainer
    }

    override fun unrender() {
        super.unrender()
        templateViewContainer?.unrender()
        templateViewContainer = null
    }
}
