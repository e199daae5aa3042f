/*
 * Lays out an ad as a main media part above a slots part, using two child renderers built from the
 * resolved ad. The main renderer is a video renderer when the ad's media type is VIDEO and an
 * autoplay config is given; otherwise it is an image renderer. The slots renderer exists only when
 * a slots type is given. Rendering and unrendering run this class's base step first, then the main
 * renderer, then the slots renderer. Audio focus, the video controller and shopping responses are
 * passed through to the main renderer only.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import com.naver.ads.util.Validate
import com.naver.ads.video.AudioFocusManager
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.GfpNativeVideoController
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalImageView
import com.naver.gfpsdk.internal.mediation.nda.raw.ImageResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.slots.SlotsRenderer
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.internal.services.personalization.shopping.PersonalizedShoppingResponse

internal class VerticalTwoPartMediaRenderer(
    adInfo: AdInfo?,
    resolvedAd: ResolvedAd,
    nativeAdOptions: GfpNativeAdOptions,
    autoPlayConfig: AutoPlayConfig?,
    slotsType: AdStyleSlotsType?
) : MediaRenderer(resolvedAd) {

    /**
     * For VIDEO, this is null when autoPlayConfig is null or when building the video renderer
     * throws, because runCatching turns the exception into null.
     */
    @VisibleForTesting
    internal val mainMediaRenderer: MediaRenderer? = if (resolvedAd.mediaType == NativeAsset.MediaType.VIDEO) {
        runCatching {
            autoPlayConfig?.let {
                DefaultOutStreamVideoRenderer(
                    resolvedAd,
                    NativeNormalAd.getGfpNativeVideoOptions(adInfo, nativeAdOptions),
                    autoPlayConfig
                )
            }
        }.getOrNull()
    } else {
        ImageRenderer(resolvedAd, NativeNormalImageView.Factory())
    }

    @VisibleForTesting
    internal val subMediaRenderer: MediaRenderer? = slotsType?.let {
        SlotsRenderer(resolvedAd, nativeAdOptions, it)
    }

    init {
        // Both renderers must be non-null, so a failed video renderer or a missing slots type is
        // rejected here rather than later during render.
        Validate.checkArgument(
            subMediaRenderer != null && mainMediaRenderer != null,
            "MediaRenderer is required in VerticalTwoPartMediaRenderer"
        )
    }

    /**
     * Property initializers and init blocks run in source order, so this is computed only after
     * the check above has passed. It picks the video-thumbnail blur asset for a video main
     * renderer and the image blur asset otherwise.
     */
    @VisibleForTesting
    internal val blurImageResource: ImageResource? =
        if (mainMediaRenderer is DefaultOutStreamVideoRenderer) {
            resolvedAd.getResolvedImageResource("main_blur_video_thumbnail_image")
        } else {
            resolvedAd.getResolvedImageResource("main_blur_image")
        }

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.Callback
    ) {
        // The base render runs before either child renders.
        super.render(context, renderingOptions, callback)
        mainMediaRenderer?.render(context, renderingOptions, callback)
        subMediaRenderer?.render(context, renderingOptions, callback)
    }

    override fun createMediaView(context: Context): ViewGroup {
        return VerticalTwoPartMediaView(context)
    }

    /**
     * Null whenever the main renderer is not an OutStreamVideoRenderer, for example the image
     * renderer.
     */
    override val audioFocusManager: AudioFocusManager?
        get() = (mainMediaRenderer as? OutStreamVideoRenderer)?.audioFocusManager

    override val blurThumbnailImage: Drawable?
        get() = blurImageResource?.image?.drawable

    /**
     * Reported as RICH_MEDIA whichever kind of main renderer is in use.
     */
    override val mediaType: GfpMediaType
        get() = GfpMediaType.RICH_MEDIA

    override val videoController: GfpNativeVideoController?
        get() = (mainMediaRenderer as? OutStreamVideoRenderer)?.videoController

    /**
     * Only the main renderer receives the response; the slots renderer does not.
     */
    override fun onPersonalizedShoppingResponse(response: PersonalizedShoppingResponse) {
        mainMediaRenderer?.onPersonalizedShoppingResponse(response)
    }

    override fun unrender() {
        // Unrendering follows the same order as render: base first, then main, then slots.
        super.unrender()
        mainMediaRenderer?.unrender()
        subMediaRenderer?.unrender()
    }
}
