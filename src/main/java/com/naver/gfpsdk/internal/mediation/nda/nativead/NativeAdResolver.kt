/*
 * Turns ad-call native data into resolved ads whose image, video, label and tracking resources are
 * stored under string tags such as "icon", "main_image", extra-image keys and badge tags. The
 * slot-template path works synchronously and builds images straight from source URLs without
 * downloading anything. The normal and simple paths first decide which assets to download and
 * gather them into one ResourceRequest. They enqueue it and return the task of a
 * DeferredCompletionSource. The request's callback then maps each downloaded image or parsed VAST
 * back to its tag and completes that source, or fails it with the request's exception.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.net.Uri
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredCompletionSource
import com.naver.ads.image.ImageRequest
import com.naver.ads.util.Validate
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.VastParser
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.ResolvedImage
import com.naver.gfpsdk.internal.mediation.ImageRequestFactory
import com.naver.gfpsdk.internal.mediation.ResourceCallback
import com.naver.gfpsdk.internal.mediation.ResourceRequest
import com.naver.gfpsdk.internal.mediation.ResourceRequest.Companion.enqueue
import com.naver.gfpsdk.internal.mediation.ResourceResponse
import com.naver.gfpsdk.internal.mediation.VideoAdsRequestFactory
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplate
import com.naver.gfpsdk.internal.mediation.nda.raw.ImageResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplateImpl
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdImpl
import com.naver.gfpsdk.internal.mediation.nda.raw.ResourceFilter
import com.naver.gfpsdk.internal.mediation.nda.raw.TrackingResource
import com.naver.gfpsdk.internal.mediation.nda.raw.VideoResource
import com.naver.gfpsdk.internal.omid.OmidVendor
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.NativeData
import com.naver.gfpsdk.mediation.NdaImage

/**
 * Holds no state, so all three resolvers depend only on their arguments and can be called from any
 * caller without setup.
 */
internal object NativeAdResolver {

    /**
     * Each Validate check rejects a missing ad info, native data, media or visual ad style, and
     * any media width or height that is not above zero, before any resource is built.
     */
    @Throws(NativeAdResolveException::class)
    fun getResolvedAdTemplate(
        ad: Ad,
        slotPosition: Int,
        slotCount: Int,
        theme: GfpTheme,
        adStyleSlotsType: AdStyleSlotsType? = null
    ): ResolvedAdForTemplateImpl {
        val adInfo = Validate.checkNotNull(ad.adInfo, "AdInfo is null.")
        val nativeData = Validate.checkNotNull(adInfo.nativeData, "NativeData is null.")
        val media = Validate.checkNotNull(nativeData.media, "Media is null.")
        val width = Validate.checkGreaterThan(media.width, 0, "Invalid media width.")
        val height = Validate.checkGreaterThan(media.height, 0, "Invalid media height.")
        val adStyle = Validate.checkNotNull(adInfo.getAdStyleVisual(), "AdStyle is null for Slot.")

        val trackers = mutableMapOf<String, TrackingResource>()
        // runCatching catches both a failing parse and a null result from checkNotNull, and
        // replaces either with one NativeAdResolveException that names the unsupported key;
        // because onFailure throws, getOrThrow is only reached on success.
        val template = runCatching {
            Validate.checkNotNull(
                SlotNativeTemplate.parse(adStyle.key)
            )
        }.onFailure {
            throw NativeAdResolveException(
                "GFP_NOT_SUPPORTED_VISUAL_KEY",
                "Not supported slot visual key. ${adStyle.key}"
            )
        }.getOrThrow()
        // A tracker is stored only when its URL list is present and non-empty, so the map may end
        // up with zero, one or both slot tracking keys.
        val viewability = ad.eventTracking?.vImp1px
        if (!viewability.isNullOrEmpty()) {
            trackers["slot_impression_1px"] =
                TrackingResource("slot_impression_1px", viewability)
        }
        val viewable = ad.eventTracking?.viewableImpressions
        if (!viewable.isNullOrEmpty()) {
            trackers["slot_viewable_imp"] =
                TrackingResource("slot_viewable_imp", viewable)
        }

        // The filter and the theme-specific labels are passed through unchanged to the resolved
        // ad.
        val imageResourceFilter = adInfo.getVisualResourceFilter()
        val labelResources = nativeData.getLabelResources(theme)
        val imageResources: MutableMap<String, ImageResource> = mutableMapOf()
        val iconData = nativeData.icon
        if (iconData != null) {
            // The icon is optional here and is described directly from its source URL; nothing is
            // downloaded on this path.
            imageResources["icon"] = ImageResource(
                "icon", iconData.link, ResolvedImage(
                    null,
                    Uri.parse(iconData.src),
                    2.0,
                    iconData.width,
                    iconData.height
                ), altText = iconData.ext?.alt
            )
        }
        // Unlike the icon, the main image is always present, and it uses the width and height that
        // were validated above rather than the raw media fields.
        imageResources["main_image"] = ImageResource(
            "main_image",
            media.link,
            ResolvedImage(null, Uri.parse(media.src), 2.0, width, height),
            altText = media.ext?.alt
        )
        val resolvedAd = ResolvedAdImpl(
            mediaType = media.type,
            resolvedImageResources = imageResources,
            resolvedTrackingResources = trackers,
            resourceFilter = imageResourceFilter,
            resolvedLabelResources = labelResources,
            slotsType = adStyleSlotsType,
            omidVendor = adInfo.omid
        )
        // Wraps the plain resolved ad with the slot position and count so the template knows where
        // this ad sits among its slots.
        return ResolvedAdForTemplateImpl(
            resolvedAd = resolvedAd,
            slotPosition = slotPosition,
            slotCount = slotCount,
            slotNativeTemplate = template
        )
    }

    /**
     * The returned task completes from the resource callback, so callers must wait on it instead
     * of reading the result right away; cancellation goes through the optional token given to the
     * completion source.
     */
    fun resolveAdForNativeNormalAd(
        nativeData: NativeData,
        nativeAdOptions: GfpNativeAdOptions,
        imageRequestFactory: ImageRequestFactory,
        videoAdsRequestFactory: VideoAdsRequestFactory,
        resourceFilter: ResourceFilter,
        slotsType: AdStyleSlotsType?,
        slots: List<ResolvedAdForTemplateImpl>,
        omid: OmidVendor?,
        diskCacheMode: Boolean,
        adCallId: String? = null,
        cancellationToken: CancellationToken? = null
    ): Deferred<ResolvedAd> {
        val deferredCompletionSource = DeferredCompletionSource<ResolvedAd>(cancellationToken)
        var iconImageRequest = ResourceRequest()
        var extraImagesRequest = ResourceRequest()
        // With preload off, both requests stay as default ResourceRequests and the icon and extra
        // images are instead built from their raw URLs in onResponse.
        if (nativeAdOptions.enableImageAssetsPreload) {
            iconImageRequest = NativeAdResourceFactory
                .createImageRequest(nativeData.icon, imageRequestFactory, "icon")
            extraImagesRequest = NativeAdResourceFactory
                .createExtraImagesRequest(nativeData.extraImage, imageRequestFactory)
        }
        // Media loading is deferred only when lazy-loading options exist and disk-cache mode is
        // off; for example, lazy loading with diskCacheMode true gives false, so the media is
        // downloaded up front if a media view is used.
        val shouldLoadMediaAssetDeferred =
            nativeAdOptions.hasMediaViewLazyLoadingOptions && !diskCacheMode
        // The media is requested now only when it is not deferred and the options include a media
        // view; otherwise a default-constructed ResourceRequest is used and contributes no media
        // requests.
        val mediaRequest = if (!shouldLoadMediaAssetDeferred && nativeAdOptions.hasMediaView) {
            NativeAdResourceFactory.createMediaRequest(
                nativeData.media,
                imageRequestFactory,
                videoAdsRequestFactory,
                nativeAdOptions.enableMediaBackgroundBlur
            )
        } else {
            ResourceRequest()
        }

        // Extra images add only image requests, while video requests are taken from the icon and
        // media requests alone.
        val adImageRequests = iconImageRequest.imageRequests +
            mediaRequest.imageRequests +
            extraImagesRequest.imageRequests

        // The configured maximum bitrate is copied into the pre-optimization options, and the same
        // options object is reused for every VideoResource built in the callback.
        val videoOptions = VastParser.PreOptimizationOptions().copy(
            nativeAdOptions.videoOptions.maxBitrateKbps
        )
        val resourceRequest = ResourceRequest(
            imageRequests = adImageRequests,
            videoAdsRequests = iconImageRequest.videoAdsRequests + mediaRequest.videoAdsRequests,
            videoAdsOptimizationOptions = videoOptions,
            adCallId = adCallId
        )
        // The diskCacheMode flag is passed along with the callback, so the same flag controls both
        // the deferral decision above and how the request is carried out.
        resourceRequest.enqueue(
            object : ResourceCallback {
                override fun onFailure(request: ResourceRequest, exception: Exception) {
                    deferredCompletionSource.setException(exception)
                }

                override fun onResponse(
                    request: ResourceRequest, response: ResourceResponse
                ) {
                    // The theme is read from the options when the response arrives, and the label
                    // resources are built from it at that point.
                    val labelResources = nativeData.getLabelResources(NdaUtils.getTheme(nativeAdOptions))
                    val imageResources: MutableMap<String, ImageResource> = mutableMapOf()
                    val videoResources: MutableMap<String, VideoResource> = mutableMapOf()
                    var loadingVideoAdsRequests = mutableListOf<VideoAdsRequest>()

                    // These entries are built only when preload is off; any icon or extra image
                    // whose source is blank is skipped and never gets a key.
                    if (!nativeAdOptions.enableImageAssetsPreload) {
                        nativeData.icon?.takeIf { it.src.isNotBlank() }?.let {
                            imageResources["icon"] = ImageResource(
                                "icon",
                                it.link,
                                ResolvedImage(null, Uri.parse(it.src), 2.0, it.width, it.height),
                                altText = nativeData.getIconAltText()
                            )
                        }
                        nativeData.extraImage.forEach {
                            it.value
                                ?.takeIf { extraImage -> extraImage.src.isNotBlank() }
                                ?.let { extraImage ->
                                    imageResources[it.key] = ImageResource(
                                        it.key,
                                        extraImage.link,
                                        ResolvedImage(
                                            null,
                                            Uri.parse(extraImage.src),
                                            2.0,
                                            extraImage.width,
                                            extraImage.height
                                        ),
                                        altText = extraImage.ext?.alt
                                    )
                                }
                        }
                    }

                    // lazy loading 적용 시
                    if (shouldLoadMediaAssetDeferred) {
                        // For deferred media, the image, video and thumbnail each get an entry
                        // only when their own field is non-blank, so an image-only media produces
                        // no video entries.
                        nativeData.media?.let { mediaData ->
                            mediaData.src.takeIf { it.isNotBlank() }?.let {
                                imageResources["main_image"] = ImageResource(
                                    "main_image",
                                    mediaData.link,
                                    ResolvedImage(
                                        null,
                                        Uri.parse(it),
                                        2.0,
                                        mediaData.width,
                                        mediaData.height
                                    ),
                                    altText = nativeData.getMediaAltText()
                                )
                            }
                            // The video resource is stored with no resolved VAST, and the matching
                            // request goes into loadingVideoAdsRequests so it can be loaded later
                            // from the raw XML body.
                            mediaData.body.takeIf { it.isNotBlank() }?.let { vast ->
                                videoResources["main_video"] =
                                    VideoResource("main_video", link = mediaData.link, resolvedVast = null, videoAdsOptimizationOptions = videoOptions)
                                loadingVideoAdsRequests.add(
                                    videoAdsRequestFactory.create(
                                        VastRequestSource.XmlSource(vast),
                                        "main_video"
                                    )
                                )
                            }
                            mediaData.tsrc.takeIf { it.isNotBlank() }?.let {
                                imageResources["main_video_thumbnail_image"] = ImageResource(
                                    "main_video_thumbnail_image",
                                    image = ResolvedImage(
                                        null,
                                        Uri.parse(it),
                                        2.0,
                                        mediaData.width,
                                        mediaData.height
                                    )
                                )
                            }
                        }
                    }

                    // Downloaded images are written after the raw-URL entries, so a tag that
                    // appears in both keeps the downloaded version; the tag decides where the link
                    // and alt text come from.
                    response.images.forEach { (tag, nativeDataImage) ->
                        imageResources[tag] = when (tag) {
                            "main_image" -> {
                                ImageResource(
                                    key = tag,
                                    link = nativeData.media?.link,
                                    image = nativeDataImage.defaultImage,
                                    altText = nativeData.getMediaAltText()
                                )
                            }
                            "icon" -> {
                                ImageResource(
                                    key = tag,
                                    link = nativeData.icon?.link,
                                    image = nativeDataImage.defaultImage,
                                    altText = nativeData.getIconAltText()
                                )
                            }
                            else -> {
                                // Any other tag is treated as an extra-image key; if that key is
                                // missing from extraImage, both link and alt text are null.
                                ImageResource(
                                    key = tag,
                                    link = nativeData.extraImage[tag]?.link,
                                    image = nativeDataImage.defaultImage,
                                    altText = nativeData.extraImage[tag]?.ext?.alt
                                )
                            }
                        }
                    }

                    // Each parsed VAST is stored under its response key, and its link always comes
                    // from the media, whatever the key is.
                    response.vasts.forEach {
                        videoResources[it.key] =
                            VideoResource(
                                it.key,
                                link = nativeData.media?.link,
                                resolvedVast = it.value,
                                videoAdsOptimizationOptions = videoOptions
                            )
                    }

                    // The video request list combines the requests that were sent with the
                    // deferred ones collected above, so both kinds appear on the resolved ad.
                    val resolvedAd = ResolvedAdImpl(
                        mediaType = nativeData.media?.type,
                        imageRequests = resourceRequest.imageRequests,
                        videoAdsRequests = resourceRequest.videoAdsRequests + loadingVideoAdsRequests,
                        resolvedLabelResources = labelResources,
                        resolvedImageResources = imageResources,
                        resolvedVideoResources = videoResources,
                        resourceFilter = resourceFilter,
                        slotsType = slotsType,
                        slots = slots,
                        omidVendor = omid,
                        personalizedApi = nativeData.ext?.api,
                        cancellationToken = cancellationToken
                    )
                    deferredCompletionSource.trySetResult(resolvedAd)
                }
            },
            diskCacheMode
        )

        return deferredCompletionSource.task
    }

    /**
     * Media is required here, and there is no preload or lazy-loading choice: badges and media
     * images are always requested.
     */
    fun resolveAdForNativeSimpleAd(
        nativeData: NativeData,
        imageRequestFactory: ImageRequestFactory,
        videoAdsRequestFactory: VideoAdsRequestFactory,
        diskCacheMode: Boolean,
        adCallId: String? = null,
        cancellationToken: CancellationToken? = null,
    ): Deferred<ResolvedAd> {
        val deferredCompletionSource = DeferredCompletionSource<ResolvedAd>(cancellationToken)
        // These checks run before the request is enqueued, so invalid media throws right away
        // instead of failing the returned task.
        val media = Validate.checkNotNull(nativeData.media, "Media is null.")
        val width = Validate.checkGreaterThan(media.width, 0, "Invalid media width.")
        val height = Validate.checkGreaterThan(media.height, 0, "Invalid media height.")

        val requestList: MutableList<ImageRequest> = mutableListOf()

        // createBadgeRequest may return null, and such badges are dropped; the image requests of
        // the rest are then flattened into one list.
        media.ext?.badges?.let { badgesMap ->
            val badgeRequests = buildList {
                badgesMap.forEach { (tag, badgeData) ->
                    NativeAdResourceFactory.createBadgeRequest(
                        badge = badgeData,
                        imageRequestFactory = imageRequestFactory,
                        tag = tag
                    )?.let(::add)
                }
            }
            val resourceRequestList = buildList {
                badgeRequests.forEach { addAll(it.imageRequests) }
            }
            requestList.addAll(resourceRequestList)
        }
        // Only the image requests of the media request are used below, so any video request it
        // holds is never sent on this path.
        val mediaRequest = NativeAdResourceFactory.createMediaRequest(
            media = media,
            imageRequestFactory = imageRequestFactory,
            videoAdsRequestFactory = videoAdsRequestFactory,
            isMediaBackgroundBlurEnabled = false
        )
        requestList.addAll(mediaRequest.imageRequests)

        // This map is created outside the callback but is filled only inside onResponse.
        val resolvedImageResources: MutableMap<String, ImageResource> = mutableMapOf()
        val resourceRequest = ResourceRequest(
            imageRequests = requestList,
            adCallId = adCallId
        )
        resourceRequest.enqueue(
            object : ResourceCallback {
                override fun onFailure(request: ResourceRequest, exception: Exception) {
                    deferredCompletionSource.setException(exception)
                }

                override fun onResponse(
                    request: ResourceRequest, response: ResourceResponse
                ) {
                    // The main image is read again by its tag and checked for null, then sized
                    // with the validated media width and height rather than the downloaded size.
                    response.images.forEach { (tag, nativeDataImage) ->
                        val imageResource = when (tag) {
                            "main_image" -> ImageResource(
                                key = tag,
                                link = media.link,
                                image = NdaImage(
                                    Validate.checkNotNull(
                                        response.getImageByTag("main_image"),
                                    ),
                                    width,
                                    height
                                ),
                                altText = nativeData.getMediaAltText()
                            )

                            else -> {
                                // A tag that is not "main_image" is looked up in the media badges;
                                // a match gives the badge its own link, size and style.
                                val badgeData = media.ext?.badges?.get(tag)
                                if (badgeData != null) {
                                    ImageResource(
                                        key = tag,
                                        link = badgeData.link,
                                        image = NdaImage(
                                            nativeDataImage.defaultImage,
                                            badgeData.width,
                                            badgeData.height
                                        ),
                                        altText = badgeData.ext?.alt.takeIf {
                                            // A null or blank badge alt falls back to the media
                                            // alt; for example, a badge alt of "" uses
                                            // media.ext?.alt instead.
                                            !it.isNullOrBlank()
                                        } ?: media.ext?.alt,
                                        style = badgeData.ext?.style
                                    )
                                } else {
                                    // A tag with no matching badge keeps only the downloaded
                                    // image, with no link or alt text.
                                    ImageResource(
                                        key = tag,
                                        link = null,
                                        image = nativeDataImage.defaultImage
                                    )
                                }
                            }
                        }

                        resolvedImageResources[tag] = imageResource
                    }

                    // Unlike the normal path, this ad carries no video, label, tracking or filter
                    // resources, only the images and the request list.
                    val resolvedAd = ResolvedAdImpl(
                        mediaType = media.type,
                        imageRequests = resourceRequest.imageRequests,
                        resolvedImageResources = resolvedImageResources,
                        personalizedApi = nativeData.ext?.api,
                        cancellationToken = cancellationToken
                    )
                    deferredCompletionSource.trySetResult(resolvedAd)
                }
            },
            diskCacheMode
        )

        return deferredCompletionSource.task
    }
}
