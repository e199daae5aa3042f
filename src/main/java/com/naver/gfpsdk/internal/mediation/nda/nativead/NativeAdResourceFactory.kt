/*
 * Turns native asset descriptions into ResourceRequests. A missing or blank source gives an empty
 * ResourceRequest, or null for badges, instead of an error, so callers can combine the results
 * freely. Extra images, badges, video thumbnails and blurred copies are marked optional, while the
 * plain image and the main image are not. Media is split by type: an image gets its main request
 * plus an optional blurred copy, and a video gets an optional thumbnail, an optional blurred
 * thumbnail and a VAST request built from its body.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.net.Uri
import com.naver.ads.image.tramsform.BlurTransformation
import com.naver.ads.video.VastRequestSource
import com.naver.gfpsdk.internal.mediation.ImageRequestFactory
import com.naver.gfpsdk.internal.mediation.ResourceRequest
import com.naver.gfpsdk.internal.mediation.VideoAdsRequestFactory
import com.naver.gfpsdk.internal.services.adcall.NativeAsset

/**
 * Builds the resource requests of a native ad's assets. The tags are the keys the renderers look the
 * resources up by ("icon", "main_image", "main_video", "main_video_thumbnail_image", the blurred
 * "main_blur_image" / "main_blur_video_thumbnail_image", extra image and badge keys).
 */
internal object NativeAdResourceFactory {

    /**
     * Radius and sampling of the BlurTransformation used for the blurred background copies.
     */
    private const val BLUR_RADIUS = 25
    private const val BLUR_SAMPLING = 8

    fun createImageRequest(
        image: NativeAsset.Image?,
        imageRequestFactory: ImageRequestFactory,
        tag: String,
    ): ResourceRequest {
        // A null image, null src, or empty or whitespace-only src gives an empty request; for
        // example, a src of " " returns ResourceRequest().
        val src = image?.src?.takeIf { it.isNotBlank() } ?: return ResourceRequest()
        // A single required image request under the caller's tag.
        return ResourceRequest(imageRequests = listOf(imageRequestFactory.create(Uri.parse(src), tag)))
    }

    /** Extra images are optional: one that fails to load does not fail the ad. */
    fun createExtraImagesRequest(
        extraImages: Map<String, NativeAsset.Image?>,
        imageRequestFactory: ImageRequestFactory,
    ): ResourceRequest = ResourceRequest(
        imageRequests = extraImages.mapNotNull { (tag, image) ->
            image?.src?.takeIf { it.isNotBlank() }?.let { imageRequestFactory.create(Uri.parse(it), tag, optional = true) }
        }
    )

    fun createMediaRequest(
        media: NativeAsset.Media?,
        imageRequestFactory: ImageRequestFactory,
        videoAdsRequestFactory: VideoAdsRequestFactory,
        isMediaBackgroundBlurEnabled: Boolean,
    ): ResourceRequest {
        // Null media gives an empty request.
        media ?: return ResourceRequest()
        // Built once per call, but used only when isMediaBackgroundBlurEnabled is true.
        val blur = BlurTransformation(BLUR_RADIUS, BLUR_SAMPLING)
        return when (media.type) {
            NativeAsset.MediaType.IMAGE -> {
                // A blank src gives an empty request even though the type is IMAGE.
                val src = media.src.takeIf { it.isNotBlank() } ?: return ResourceRequest()
                ResourceRequest(
                    imageRequests = listOfNotNull(
                        imageRequestFactory.create(Uri.parse(src), "main_image"),
                        if (isMediaBackgroundBlurEnabled) {
                            // The same source is requested a second time under another tag with
                            // the blur applied; only this copy is optional.
                            imageRequestFactory.create(Uri.parse(src), "main_blur_image", blur, optional = true)
                        } else {
                            null
                        }
                    )
                )
            }
            NativeAsset.MediaType.VIDEO -> {
                // A blank tsrc makes the thumbnail null, which drops both thumbnail requests while
                // the video request may still be built.
                val thumbnail = media.tsrc.takeIf { it.isNotBlank() }?.let(Uri::parse)
                ResourceRequest(
                    imageRequests = listOfNotNull(
                        thumbnail?.let { imageRequestFactory.create(it, "main_video_thumbnail_image", optional = true) },
                        thumbnail?.takeIf { isMediaBackgroundBlurEnabled }?.let {
                            // Added only when there is a thumbnail and blur is enabled.
                            imageRequestFactory.create(it, "main_blur_video_thumbnail_image", blur, optional = true)
                        }
                    ),
                    videoAdsRequests = media.body.takeIf { it.isNotBlank() }?.let {
                        // The body is passed as inline VAST XML. A blank body adds no video
                        // request, so a VIDEO media with blank body and blank tsrc gives an empty
                        // request.
                        listOf(videoAdsRequestFactory.create(VastRequestSource.XmlSource(it), "main_video"))
                    }.orEmpty()
                )
            }
            // Unknown media types request nothing.
            NativeAsset.MediaType.UNKNOWN -> ResourceRequest()
        }
    }

    /** Null when the badge has no image. */
    fun createBadgeRequest(
        badge: NativeAsset.Badge?,
        imageRequestFactory: ImageRequestFactory,
        tag: String,
    ): ResourceRequest? {
        // Unlike createImageRequest, this returns null when the badge has no source, and the badge
        // image itself is optional.
        val src = badge?.src?.takeIf { it.isNotBlank() } ?: return null
        return ResourceRequest(imageRequests = listOf(imageRequestFactory.create(Uri.parse(src), tag, optional = true)))
    }
}
