/*
 * Renders a normal native ad into a GfpNativeAdView. It places media in the view's media view
 * through the given MediaRenderer, and puts the ad-mute view in the additional container with the
 * required AdChoices view. Both views are cleared before new children are added, so rendering
 * again replaces content instead of stacking it.
 */
package com.naver.gfpsdk.internal.provider.nativead

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.naver.ads.util.Validate as ResultUtils
import com.naver.gfpsdk.AdChoicesData
import com.naver.gfpsdk.AdTheme
import com.naver.gfpsdk.internal.provider.AdRenderer
import com.naver.gfpsdk.internal.provider.MediaExtensionRenderingOptions
import com.naver.gfpsdk.internal.provider.MediaRenderer
import com.naver.gfpsdk.internal.provider.MediaRenderingOptions
import com.naver.gfpsdk.internal.provider.NdaMediaView
import com.naver.gfpsdk.internal.provider.admute.NdaAdMuteView
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd

class NativeNormalAdRenderer internal constructor(
    resolvedAd: ResolvedAd,
    adChoicesData: AdChoicesData?,
    theme: AdTheme,
    mediaRenderer: MediaRenderer?,
    mediaExtensionRenderer: MediaRenderer?,
) : NativeAdRenderer<NativeNormalAdRenderingOptions>(
    resolvedAd,
    adChoicesData,
    theme,
    mediaRenderer,
    mediaExtensionRenderer,
) {
    override fun isCustomAdChoicesEnabled(renderingOptions: NativeNormalAdRenderingOptions): Boolean =
        renderingOptions.nativeAdOptions.isCustomAdChoicesEnabled

    /**
     * The ad-mute view is placed behind the view's assets container.
     */
    override fun getAdMuteBehindView(renderingOptions: NativeNormalAdRenderingOptions): View =
        renderingOptions.adView.assetsContainer

    override fun maybeRenderMediaView(
        context: Context,
        renderingOptions: NativeNormalAdRenderingOptions,
        adMuteView: NdaAdMuteView?,
        callback: AdRenderer.Callback
    ) {
        // Nothing is rendered when there is no media renderer.
        mediaRenderer?.let { mediaRenderer ->
            val gfpMediaView = renderingOptions.adView.mediaView
            // mediaView is set even when the ad view has no media view, and in that case it
            // becomes null.
            mediaView = gfpMediaView
            gfpMediaView?.let {
                // A new full-size NdaMediaView replaces all children of the ad view's media view
                // on each call. The media renderer then draws into this new view.
                val ndaMediaView = NdaMediaView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }
                it.removeAllViews()
                it.addView(ndaMediaView)

                mediaRenderer.render(
                    context,
                    MediaRenderingOptions(
                        clickHandler = renderingOptions.clickHandler,
                        mediaView = ndaMediaView,
                        mediaExtensionRenderingOptions = MediaExtensionRenderingOptions(
                            theme = theme.resolvedTheme,
                        ),
                        mediaBackgroundType = when (renderingOptions.nativeAdOptions.isBlurBackgroundEnabled) {
                            true -> MediaRenderingOptions.MediaBackgroundType.BLUR
                            else -> MediaRenderingOptions.MediaBackgroundType.NONE
                        },
                        theme = theme.resolvedTheme,
                        adMuteView = adMuteView,
                    ),
                    callback
                )
            }
        }
    }

    override fun renderAdMuteView(
        adMuteView: NdaAdMuteView,
        renderingOptions: NativeNormalAdRenderingOptions,
        adChoicesData: AdChoicesData
    ) {
        // The ad view must have an adChoicesView, or this check fails with "AdChoicesView is
        // required."
        val gfpAdChoicesView = renderingOptions.adView.let {
            ResultUtils.checkNotNull(it.adChoicesView, "AdChoicesView is required.").apply {
                removeAllViews()
            }
        }
        adMuteView.initialize(
            NdaAdMuteView.Options.NativeAd(
                adChoicesData, theme.resolvedTheme, gfpAdChoicesView,
                renderingOptions.renderAdChoicesSingleIcon
            )
        )
        // The container is cleared first so it holds only this ad-mute view.
        renderingOptions.adView.additionalContainer.apply {
            removeAllViews()
            addView(adMuteView)
        }
    }
}
