/*
 * Carries what the full-screen ad needs to render (a click handler, the target media view and any
 * friendly obstruction views) and converts it on demand into either markup or media rendering
 * options. Each conversion builds a new options object; the markup path ignores the media view,
 * while the media path requires it.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.view.View
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.Validate
import com.naver.ads.webview.mraid.MraidPlacementType
import com.naver.gfpsdk.BannerViewLayoutType
import com.naver.gfpsdk.GfpBannerAdOptions
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.internal.mediation.nda.AdRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.NdaMediaView
import com.naver.gfpsdk.internal.mediation.nda.banner.MarkupAdRenderingOptions

/**
 * FOR INTERNAL USE ONLY
 * @suppress
 */
internal data class FullScreenAdRenderingOptions(
    /**
     * SDK 내부에서 View Click 시 사용될 [ClickHandler].
     */
    override val clickHandler: ClickHandler,
    /**
     * FullScreen Activity 에서 광고를 그리기 위한 대상 [NdaMediaView].
     */
    val mediaView: NdaMediaView?,
    /**
     * NDA SDK에서 선언한 override foreground rendering view 입니다.
     */
    override val friendlyObstructionViews: Set<View>? = null
) : AdRenderingOptions {

    /**
     * Markup ads get fixed settings: inline MRAID placement, fluid layout and a default-built
     * GfpBannerAdOptions; only the click handler comes from this object.
     */
    fun toMarkupAdRenderingOptions(): MarkupAdRenderingOptions {
        return MarkupAdRenderingOptions(
            clickHandler,
            MraidPlacementType.INLINE,
            false,
            BannerViewLayoutType.FLUID,
            GfpBannerAdOptions.Builder().build()
        )
    }

    fun toMediaRenderingOptions(): MediaRenderingOptions {
        // One SYSTEM theme is shared by the extension options and the main options, and the
        // extended bottom background is given zero height.
        val theme = ResolvedTheme.SYSTEM
        return MediaRenderingOptions(
            clickHandler,
            mediaView = Validate.checkNotNull(mediaView, "MediaView is null on FullScreenAd Layout"),
            MediaExtensionRenderingOptions(theme, extendedBottomBackgroundHeight = 0),
            MediaRenderingOptions.MediaBackgroundType.BLACK,
            false,
            theme,
            null,
            friendlyObstructionViews = friendlyObstructionViews
        )
    }
}
