/*
 * Backs ResolvedAd with lists of requests and string-keyed maps of resources, all empty by
 * default. A request is found by scanning for one whose extras carry a matching "tag" string. A
 * resource is found by a direct map lookup. The collections are mutable but private, and this
 * class never modifies them.
 */
package com.naver.gfpsdk.internal.provider.raw

import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.internal.services.adcall.SlotsType
import image.ImageRequest

internal class ResolvedAdImpl
constructor(
    override val mediaType: NativeAsset.MediaType? = null,
    private val imageRequests: MutableList<ImageRequest> = mutableListOf(),
    private val videoAdsRequests: MutableList<VideoAdsRequest> = mutableListOf(),
    private val resolvedLabelResources: MutableMap<String, LabelResource> = mutableMapOf(),
    private val resolvedImageResources: MutableMap<String, ImageResource> = mutableMapOf(),
    private val resolvedVideoResources: MutableMap<String, VideoResource> = mutableMapOf(),
    private val resolvedMarkupResources: MutableMap<String, MarkupResource> = mutableMapOf(),
    private val resolvedPropertyResources: MutableMap<String, PropertyResource> = mutableMapOf(),
    private val resolvedTrackingResources: MutableMap<String, TrackingResource> = mutableMapOf(),
    override val slotsType: SlotsType? = null,
    override val slots: List<ResolvedAdForTemplateImpl> = listOf(),
) : ResolvedAd {
    override fun getImageRequest(key: String): ImageRequest? {
        // Linear scan that returns the first request whose extras "tag" equals key. A request with
        // null extras or no tag never matches, and any later duplicates are ignored.
        return imageRequests.find { imageRequest ->
            imageRequest.extras?.getString("tag") == key
        }
    }

    override fun getVideoAdsRequest(key: String): VideoAdsRequest? {
        return videoAdsRequests.find { videoAdsRequests ->
            videoAdsRequests.extras?.getString("tag") == key
        }
    }

    override fun getLinkableResource(key: String): LinkableResource? {
        // Checks the label map first, then image, then video. For example, a key present in both
        // the image and video maps returns the image resource, and a key in none of them returns
        // null.
        return resolvedLabelResources[key] ?: resolvedImageResources[key] ?: resolvedVideoResources[key]
    }

    override fun getResolvedLabelResource(key: String): LabelResource? {
        return resolvedLabelResources[key]
    }

    override fun getResolvedImageResource(key: String): ImageResource? {
        return resolvedImageResources[key]
    }

    override fun getResolvedVideoResource(key: String): VideoResource? {
        return resolvedVideoResources[key]
    }

    override fun getResolvedMarkupResource(key: String): MarkupResource? {
        return resolvedMarkupResources[key]
    }

    override fun getResolvedPropertyResource(key: String): PropertyResource? {
        return resolvedPropertyResources[key]
    }

    override fun getResolvedTrackingResource(key: String): TrackingResource? {
        return resolvedTrackingResources[key]
    }
}
