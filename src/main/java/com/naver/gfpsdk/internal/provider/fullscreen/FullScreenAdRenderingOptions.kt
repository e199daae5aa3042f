/*
 * Holds the click handler and optional media view for a full screen ad, and turns them into the
 * markup or media rendering options that the shared renderers take. Both converters pass on the
 * same click handler and fix every other setting to one value, so a caller picks the rendering
 * path by choosing which converter to call.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import com.naver.ads.util.ClickHandler
import com.naver.ads.util.Validate as ResultUtils
import com.naver.gfpsdk.BannerAdOptions
import com.naver.gfpsdk.LayoutType
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.internal.provider.AdRenderingOptions
import com.naver.gfpsdk.internal.provider.MediaExtensionRenderingOptions
import com.naver.gfpsdk.internal.provider.MediaRenderingOptions
import com.naver.gfpsdk.internal.provider.NdaMediaView
import com.naver.gfpsdk.internal.provider.banner.MarkupAdRenderingOptions
import ye.RenderStyle

/**
 * Full screen Ad rendering options class.
 *
 * @param clickHandler the click handler
 * @param mediaView the [NdaMediaView] used for media rendering, may be null
 */
data class FullScreenAdRenderingOptions(
    override val clickHandler: ClickHandler,
    val mediaView: NdaMediaView?,
) : AdRenderingOptions {

    /**
     * Fixes inline style, non-native, fluid layout and default banner options; mediaView is not
     * read here, so this path works even when it is null.
     */
    fun toMarkupAdRenderingOptions(): MarkupAdRenderingOptions =
        MarkupAdRenderingOptions(
            clickHandler = clickHandler,
            renderStyle = RenderStyle.INLINE,
            isNativeAd = false,
            fullRequestLayoutType = LayoutType.FLUID,
            bannerAdOptions = BannerAdOptions.Builder().build()
        )

    /**
     * Passes mediaView through checkNotNull with a message naming the full screen layout. Theme is
     * SYSTEM in both places and the background is black.
     */
    fun toMediaRenderingOptions(): MediaRenderingOptions =
        MediaRenderingOptions(
            clickHandler = clickHandler,
            mediaView = ResultUtils.checkNotNull(mediaView, "MediaView is null on FullScreenAd Layout"),
            mediaExtensionRenderingOptions = MediaExtensionRenderingOptions(ResolvedTheme.SYSTEM),
            mediaBackgroundType = MediaRenderingOptions.MediaBackgroundType.BLACK,
            resolvedTheme = ResolvedTheme.SYSTEM,
            ndaAdMuteController = null,
        )
}
