/*
 * Renders a resolved image ad into the caller's media view. The constructor requires a main image
 * and an image media type. render replaces the media view's children with one full-size image view
 * built by the injected factory, and passes the factory a listener built from the options, this
 * renderer and the callback. The aspect ratio comes from the main image's size, and an optional
 * blur image supplies the blurred thumbnail.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import com.naver.ads.util.Validate as ResultUtils
import com.naver.gfpsdk.MediaType
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import gi.StringRes

internal class ImageRenderer(
    resolvedAd: ResolvedAd,
    private val imageViewFactory: ResolvedImageViewFactory
) : MediaRenderer(resolvedAd) {

    /**
     * Construction fails without a main image, so later getters read it without null checks.
     */
    private val imageResource = ResultUtils.checkNotNull(
        resolvedAd.getResolvedImageResource("main_image"),
        "Main image is required."
    )

    /**
     * May be null, in which case blurThumbnailImage is null too.
     */
    private val blurImageResource = resolvedAd.getResolvedImageResource("main_blur_image")

    var placeHolderImage: PlaceHolderImageView? = null

    init {
        val mediaType = resolvedAd.mediaType
        ResultUtils.checkArgument(
            mediaType == NativeAsset.MediaType.IMAGE,
            "Invalid media type. " + mediaType
        )
    }

    override val mediaType: MediaType
        get() = MediaType.IMAGE

    /**
     * Width over height in float, e.g. 1200 by 600 gives 2.0.
     */
    override val aspectRatio: Float
        get() = imageResource.image.width.toFloat() / imageResource.image.height

    override val blurThumbnailImage: Drawable?
        get() = blurImageResource?.image?.let { ResolvedImage ->
            ResolvedImage.getDrawable()
        }

    override fun unrender() {
        super.unrender()
        placeHolderImage = null
    }

    override fun render(context: Context, renderingOptions: MediaRenderingOptions, callback: AdRenderer.Callback) {
        super.render(context, renderingOptions, callback)

        val mediaView = renderingOptions.mediaView
        // Cleared first so the media view holds only the new image view.
        mediaView.removeAllViews()

        val view = imageViewFactory.create(
            context,
            imageResource.image,
            ImageRenderListener(context, renderingOptions, this, mediaView, callback)
        )
        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        view.contentDescription = view.resources.getString(StringRes.gfp__ad__native_image_ad_desc)
        mediaView.addView(view)
    }
}
