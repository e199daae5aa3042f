/*
 * Renders a native simple template ad as rich media inside the media view from the rendering
 * options. render runs the base render and inflates the template container, then makes the
 * container's ad view the media view's only child. It routes the ad's event and error listeners to
 * the callback and renders the container. unrender calls the base, then unrenders the stored
 * container and clears it.
 */
package com.naver.gfpsdk.internal.provider.nativead.template.nativesimple

import android.content.Context

import com.naver.gfpsdk.MediaType
import com.naver.gfpsdk.internal.provider.AdRenderer
import com.naver.gfpsdk.internal.provider.MediaRenderer
import com.naver.gfpsdk.internal.provider.MediaRenderingOptions
import com.naver.gfpsdk.internal.provider.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd
import com.naver.gfpsdk.NativeAdOptions

internal class NativeSimpleTemplateRenderer(
    resolvedAd: ResolvedAd,
    private val nativeSimpleTemplate: NativeSimpleTemplate,
    private val nativeAdOptions: NativeAdOptions,
    private val nativeNormalAd: NativeNormalAd
) : MediaRenderer(resolvedAd) {
    override val mediaType: MediaType
        get() = MediaType.RICH_MEDIA

    /**
     * Non-null only after a render has finished and until the next unrender.
     */
    private var templateViewContainer: NativeSimpleTemplateViewContainer? = null

    override fun unrender() {
        super.unrender()
        templateViewContainer?.unrender()
        templateViewContainer = null
    }

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.Callback
    ) {
        super.render(context, renderingOptions, callback)

        val mediaView = renderingOptions.mediaView
        val templateViewContainer =
            nativeSimpleTemplate.createTemplateViewContainer(mediaView, nativeAdOptions, nativeNormalAd)

        // Clearing first leaves the template as the media view's only child.
        mediaView.removeAllViews()
        mediaView.addView(templateViewContainer.nativeAdView)

        // Listeners are attached before the container renders, so any event or error raised during
        // that render reaches the callback.
        nativeNormalAd.setAdEventListener(callback)
        nativeNormalAd.setAdErrorListener(callback)
        templateViewContainer.render(resolvedAd, renderingOptions.clickHandler)
        // Stored last, so the field is set only if the container's render returns without
        // throwing.
        this.templateViewContainer = templateViewContainer
    }
}
