/*
 * Turns a media-extension native ad payload into a resolved ad delivered through a Deferred. It
 * first checks that each asset group present holds every key the renderer requires. It then builds
 * image and VAST requests for badges and required assets and loads them all through one
 * ResourceRequest. In the callback it assembles label, image, video, property and tracking
 * resources. The tag-to-asset maps filled while building requests are what the callback reads to
 * find each loaded image or VAST. Badge images travel in the same request and are told apart as
 * images whose tag is not a required image tag.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import com.naver.gfpsdk.internal.mediation.ResourceRequest.Companion.enqueue
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.MediaExtAsset.Companion.toLink
import androidx.annotation.WorkerThread
import androidx.core.net.toUri
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredCompletionSource
import com.naver.ads.image.ImageRequest
import com.naver.ads.util.Validate
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.mediation.ImageRequestFactory
import com.naver.gfpsdk.internal.mediation.ResourceCallback
import com.naver.gfpsdk.internal.mediation.ResourceRequest
import com.naver.gfpsdk.internal.mediation.ResourceResponse
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionRenderer
import com.naver.gfpsdk.internal.mediation.nda.raw.ImageResource
import com.naver.gfpsdk.internal.mediation.nda.raw.LabelResource
import com.naver.gfpsdk.internal.mediation.nda.raw.PropertyResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdImpl
import com.naver.gfpsdk.internal.mediation.nda.raw.TrackingResource
import com.naver.gfpsdk.internal.mediation.nda.raw.VideoResource
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.MediaExt
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.MediaExt.AssetKey
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.MediaExtAsset
import com.naver.gfpsdk.mediation.NdaImage

internal object NativeAdMediaExtensionResolver {
    /**
     * Badge image requests are built with the same default factory that NativeAd exposes.
     */
    private val DEFAULT_IMAGE_REQUEST_FACTORY: ImageRequestFactory = NativeAd.DEFAULT_IMAGE_REQUEST_FACTORY

    /**
     * Only groups present in the assets map are checked, so a group absent from the map passes. A
     * group fails when any required key is missing: required image keys {"main","icon"} against
     * asset keys ["main"] give an intersection of size 1, not 2, so the result is false. Because
     * intersect yields a set, duplicate asset keys do not matter.
     */
    private fun isValidMediaExtension(
        requiredAssetsProvider: MediaExtensionRenderer.RequiredAssetsProvider,
        assets: Map<AssetKey, List<MediaExtAsset>>,
    ): Boolean {
        assets.forEach { (assetKey, assetValues) ->
            val assetValueKeys = assetValues.map { it.key }.toList()
            val requiredAssetKeys = when (assetKey) {
                AssetKey.IMAGES -> requiredAssetsProvider.requiredImageKeys
                AssetKey.VASTS -> requiredAssetsProvider.requiredVideoKeys
                AssetKey.TEXTS -> requiredAssetsProvider.requiredLabelKeys
                AssetKey.PROPERTIES -> requiredAssetsProvider.requiredProperties
                // Tracking assets have no required keys, so this group always passes.
                AssetKey.TRACKINGS -> emptySet()
            }
            if (assetValueKeys.intersect(requiredAssetKeys).size != requiredAssetKeys.size) {
                return false
            }
        }
        return true
    }

    /**
     * @suppress
     */
    @WorkerThread
    fun resolveAdForMediaExtensionAd(
        mediaExt: MediaExt,
        requiredAssetsProvider: MediaExtensionRenderer.RequiredAssetsProvider,
    ): Deferred<ResolvedAd> {
        // The source is completed exactly once, with an error on validation or load failure or
        // with the assembled ResolvedAdImpl.
        val completionSource = DeferredCompletionSource<ResolvedAd>()
        val dataImageRequests = ArrayList<ImageRequest>()

        // Each badges entry pairs a tag with a badge, and badges for which the factory returns
        // null are dropped.
        val badgeRequestList = mediaExt.badges.mapNotNull { (tag, badge) ->
            NativeAdResourceFactory.createBadgeRequest(
                badge,
                DEFAULT_IMAGE_REQUEST_FACTORY,
                tag,
            )
        }
        // Badge image requests go into the shared list first, and asset image requests are
        // appended after them.
        badgeRequestList.flatMap(ResourceRequest::imageRequests)
            .takeIf(List<ImageRequest>::isNotEmpty)?.toCollection(dataImageRequests)

        // On validation failure the already built badge requests are discarded and nothing is
        // enqueued.
        if (!isValidMediaExtension(requiredAssetsProvider, mediaExt.assets)) {
            completionSource.setError(IllegalArgumentException("Required asset is missing."))
            return completionSource.task
        }

        val labelResources = mutableMapOf<String, LabelResource>()
        val imageResources = mutableMapOf<String, ImageResource>()
        val videoResources = mutableMapOf<String, VideoResource>()
        val properties = mutableMapOf<String, PropertyResource>()
        val trackings = mutableMapOf<String, TrackingResource>()
        val requiredImageAssets = mutableMapOf<String, MediaExtAsset>()
        val requiredVideoAssets = mutableMapOf<String, MediaExtAsset>()
        val videoAdsRequests = ArrayList<VideoAdsRequest>()
        mediaExt.assets.forEach { (assetKey, assetValues) ->
            when (assetKey) {
                AssetKey.IMAGES -> {
                    // An image asset may have several factories under its key. Each one records
                    // the asset under the factory's own tag, so the callback resolves images by
                    // tag rather than by asset key. Assets with no factory entry produce neither a
                    // request nor an ImageResource.
                    assetValues.forEach { assetValue ->
                        requiredAssetsProvider.imageRequestFactoryMap[assetValue.key]
                            ?.forEach {
                                requiredImageAssets[it.tag] = assetValue
                                // A dark-mode factory adds a request only when valueForDarkMode is
                                // non-blank, but its tag is recorded above either way.
                                if (it.isForDarkMode) {
                                    assetValue.valueForDarkMode?.takeIf(String::isNotBlank)?.toUri()
                                } else {
                                    assetValue.value.toUri()
                                }?.let { uri ->
                                    dataImageRequests.add(
                                        it.create(uri),
                                    )
                                }
                            }
                    }
                }
                AssetKey.TEXTS -> {
                    // Labels need no loading and are keyed by asset key, so a later asset with the
                    // same key replaces an earlier one. The link falls back to mediaExt.link when
                    // the asset has none.
                    labelResources += assetValues.map {
                        it.key to LabelResource(
                            key = it.key,
                            link = it.toLink() ?: mediaExt.link,
                            text = it.value,
                        )
                    }
                }
                AssetKey.VASTS -> {
                    // Each VAST key maps to at most one factory. It yields a light-mode request
                    // from the inline XML and, if dark-mode XML is non-blank, a second request
                    // whose extra bundle carries the tag plus "_dark"; tag "video" becomes
                    // "video_dark".
                    assetValues.forEach { assetValue ->
                        requiredAssetsProvider.videoAdsRequestFactoryMap[assetValue.key]
                            ?.let {
                                requiredVideoAssets[it.tag] = assetValue
                                videoAdsRequests.add(it.create(VastRequestSource.XmlSource(assetValue.value)))
                                assetValue.valueForDarkMode?.takeIf(String::isNotBlank)?.let { vastXmlForDarkMode ->
                                    videoAdsRequests.add(
                                        it
                                            .create(
                                                VastRequestSource.XmlSource(vastXmlForDarkMode),
                                            )
                                            .copy(extra = ResourceRequest.getBundleWithTag(it.tag + "_dark")),
                                    )
                                }
                            }
                    }
                }
                AssetKey.PROPERTIES -> {
                    // Properties are plain key/value pairs and, like labels, a repeated key
                    // overwrites.
                    properties += assetValues.map {
                        it.key to PropertyResource(
                            key = it.key,
                            value = it.value,
                        )
                    }
                }
                AssetKey.TRACKINGS -> {
                    // Tracking resources carry the asset's trackers unchanged and are not loaded.
                    trackings += assetValues.map {
                        it.key to TrackingResource(
                            key = it.key,
                            trackers = it.trackers,
                        )
                    }
                }
            }
        }
        // All images and VASTs load as one combined request, and the callback receives either a
        // failure or a single response.
        ResourceRequest(
            imageRequests = dataImageRequests,
            videoAdsRequests = videoAdsRequests,
        ).enqueue(
            object : ResourceCallback {
                override fun onFailure(
                    resourceRequest: ResourceRequest,
                    e: Exception,
                ) {
                    // Any load failure fails the whole resolution and no partial ad is produced.
                    completionSource.setError(e)
                }

                override fun onResponse(
                    resourceRequest: ResourceRequest,
                    resourceResponse: ResourceResponse,
                ) {
                    // Every recorded image tag must have a loaded image, or Validate.checkNotNull
                    // throws. The dark-mode image may be null.
                    requiredImageAssets.forEach { (key, assetValue) ->
                        val image = Validate.checkNotNull(resourceResponse.getImageByTag(key))
                        val imageForDarkMode = resourceResponse.getImageForDarkModeByTag(key)
                        imageResources[key] = ImageResource(
                            key = key,
                            link = assetValue.toLink() ?: mediaExt.link,
                            image = image,
                            imageForDarkMode = imageForDarkMode,
                            altText = mediaExt.alt,
                        )
                    }
                    // Images that are not media extension assets are badge images.
                    resourceResponse.images
                        .filterNot { requiredImageAssets.containsKey(it.key) }
                        .forEach { (key, imageResponse) ->
                            val badge = mediaExt.badges[key] ?: return@forEach
                            // Badge dimensions come from the badge declaration, not from the
                            // loaded image. Response images with no matching badge entry are
                            // skipped by the return above.
                            val image = NdaImage(imageResponse.defaultImage, badge.width, badge.height)
                            // Badge alt text prefers a non-blank badge-specific alt and otherwise
                            // uses the ad-level alt.
                            imageResources[key] = ImageResource(
                                key = key,
                                link = badge.link,
                                image = image,
                                altText = badge.ext?.alt?.takeIf(String::isNotBlank) ?: mediaExt.alt,
                                style = badge.ext?.style,
                            )
                        }
                    // A light-mode VAST is required per recorded video tag, and the dark-mode VAST
                    // is optional.
                    requiredVideoAssets.forEach { (key, assetValue) ->
                        videoResources[key] = VideoResource(
                            key = key,
                            link = assetValue.toLink() ?: mediaExt.link,
                            resolvedVast = Validate.checkNotNull(resourceResponse.getVastByTag(key)),
                            resolvedVastForDarkMode = resourceResponse.getVastForDarkModeByTag(key),
                        )
                    }

                    // The request lists are handed on with the resolved maps, so the result
                    // reflects exactly what was loaded.
                    completionSource.setResult(
                        ResolvedAdImpl(
                            imageRequests = dataImageRequests,
                            videoAdsRequests = videoAdsRequests,
                            resolvedLabelResources = labelResources,
                            resolvedImageResources = imageResources,
                            resolvedVideoResources = videoResources,
                            resolvedPropertyResources = properties,
                            resolvedTrackingResources = trackings,
                        ),
                    )
                }
            },
        )
        // Returns at once, and the task completes later from the resource callback.
        return completionSource.task
    }
}
