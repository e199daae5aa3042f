/*
 * Holds one resolved native ad and turns raw ad-call native data into resolved ads. The instance
 * side pairs the resolved ad with a renderer that supplies media data, AdChoices data and mute
 * handling, and it tracks an expiry window that stops applying once the ad is rendered. The
 * companion side builds image and VAST resource requests from icons, media, extra images and
 * badges, and enqueues them. When the response arrives, it maps each tag to a label, image, video,
 * property or tracking resource. It then completes the ResolveTask handed back to the caller, or
 * fails it on error. Slot templates are resolved synchronously and throw instead of using a task.
 */
package com.naver.gfpsdk.internal.provider.nativead

import android.content.Context
import android.net.Uri
import android.view.View
import blur.BlurOptions
import com.naver.ads.util.requireResult
import com.naver.ads.util.requireValue
import com.naver.ads.util.requireValueNot
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.AdChoicesData
import com.naver.gfpsdk.AdFeedback
import com.naver.gfpsdk.AdTheme
import com.naver.gfpsdk.ImageAsset
import com.naver.gfpsdk.MediaData
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.internal.provider.AdRenderer
import com.naver.gfpsdk.internal.provider.BaseAd
import com.naver.gfpsdk.internal.provider.ImageRequestFactory
import com.naver.gfpsdk.internal.provider.MediaExtensionRenderer
import com.naver.gfpsdk.internal.provider.NdaUtils
import com.naver.gfpsdk.internal.provider.ResourceCallback
import com.naver.gfpsdk.internal.provider.ResourceRequest
import com.naver.gfpsdk.internal.provider.ResourceResponse
import com.naver.gfpsdk.internal.provider.VideoAdsRequestFactory
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotNativeTemplate
import com.naver.gfpsdk.internal.provider.raw.ImageResource
import com.naver.gfpsdk.internal.provider.raw.LabelResource
import com.naver.gfpsdk.internal.provider.raw.PropertyResource
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd
import com.naver.gfpsdk.internal.provider.raw.ResolvedAdForTemplateImpl
import com.naver.gfpsdk.internal.provider.raw.ResolvedAdImpl
import com.naver.gfpsdk.internal.provider.raw.TrackingResource
import com.naver.gfpsdk.internal.provider.raw.VideoResource
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlots
import com.naver.gfpsdk.internal.services.adcall.AdStyleType
import com.naver.gfpsdk.internal.services.adcall.AdStyleVisual
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.internal.services.adcall.NativeAsset.MediaExtAsset.Companion.link
import com.naver.gfpsdk.internal.services.adcall.NativeData
import com.naver.gfpsdk.internal.services.adcall.SlotsType
import com.naver.gfpsdk.provider.NativeAdResolveResult
import com.naver.gfpsdk.provider.NdaImage
import media.NativeMediaData
import request.RequestOptions
import tasks.ResolveTask
import tasks.ResolveTaskCompleter
import image.ImageRequest

/**
 * Rendering, unrendering, muting and AdChoices all go to the single renderer given at
 * construction, while BaseAd receives the resolved ad. Only internal code can create an instance.
 */
abstract class NativeAd<TRenderingOptions : NativeAdRenderingOptions> internal constructor(
    val resolvedAd: ResolvedAd,
    val resolveResult: NativeAdResolveResult,
    private val expireTimeMillis: Long,
    val mediaAltText: String?,
    private val renderer: NativeAdRenderer<TRenderingOptions>
) : BaseAd<TRenderingOptions>(resolvedAd) {

    /**
     * Built anew on each read from the renderer's current media type, aspect ratio and video
     * controller, so it reflects the renderer's state at the moment of the call.
     */
    internal val mediaData: MediaData
        get() = NativeMediaData(
            renderer.mediaType,
            renderer.aspectRatio,
            renderer.videoController
        )

    /**
     * Set when the instance is created and compared against the clock by isAdInvalidated. render
     * overwrites it with Long.MAX_VALUE.
     */
    private var resolvedTimeMillis = System.currentTimeMillis()

    private val clickableViews: MutableList<View> = mutableListOf()

    // A rendered ad has resolvedTimeMillis set to Long.MAX_VALUE and never expires.
    internal val isAdInvalidated: Boolean
        get() {
            // An expireTimeMillis of zero or less turns expiry off, and the comparison is strict.
            // Example: with 3_600_000 and a resolve at time T, the ad is still valid at
            // T+3_600_000 and invalidated at T+3_600_001.
            return expireTimeMillis > 0 && resolvedTimeMillis != Long.MAX_VALUE
                    && System.currentTimeMillis() - resolvedTimeMillis > expireTimeMillis
        }

    /**
     * Only forwards the feedback to the renderer; no state in this class changes.
     */
    internal fun muteAd(feedback: AdFeedback) {
        renderer.onAdMuted(feedback)
    }

    /**
     * Goes through getRenderer rather than the field, so an override of getRenderer also decides
     * what is unrendered.
     */
    fun unrender() {
        getRenderer().unrender()
    }

    /**
     * Read from the renderer on each call; null means the renderer has no AdChoices to show.
     */
    internal fun getAdChoicesData(): AdChoicesData? {
        return renderer.adChoicesData
    }

    /**
     * The resolve time is pinned before super.render runs, so isAdInvalidated reports false from
     * here on, even if rendering itself fails.
     */
    open override fun render(context: Context, renderingOptions: TRenderingOptions) {
        resolvedTimeMillis = Long.MAX_VALUE
        super.render(context, renderingOptions)
    }

    override fun getRenderer(): AdRenderer<TRenderingOptions> = renderer

    companion object {

        /**
         * Shared factory built with 2.0, used for badge image requests in
         * resolveAdForMediaExtensionAd.
         */
        val DEFAULT_IMAGE_REQUEST_FACTORY = ImageRequestFactory(2.0)

        /**
         * Returns null for a null badge, a null src or a blank src; otherwise it returns a request
         * holding one image tagged with the given key. Callers use mapNotNull to drop badges that
         * have no image.
         */
        internal fun NativeAsset.Badge?.createRequest(
            imageRequestFactory: ImageRequestFactory,
            key: String,
        ): ResourceRequest? {
            return this?.src?.takeIf { it.isNotBlank() }?.let {
                ResourceRequest(
                    listOf(
                        imageRequestFactory.create(
                            Uri.parse(it),
                            key
                        )
                    )
                )
            }
        }

        /**
         * Like the badge variant, but it returns an empty ResourceRequest instead of null. Callers
         * can then concatenate its lists without checks.
         */
        private fun createRequest(
            image: NativeAsset.Image?,
            imageRequestFactory: ImageRequestFactory,
            tag: String
        ): ResourceRequest {
            return image?.src?.takeIf { it.isNotBlank() }?.let {
                ResourceRequest(
                    listOf(
                        imageRequestFactory.create(
                            Uri.parse(it),
                            tag
                        )
                    )
                )
            } ?: ResourceRequest()
        }

        /**
         * Chooses requests by media type. IMAGE adds main_image and, if blur is asked for,
         * main_blur_image. VIDEO adds a main_video VAST request from the XML in videoSrc and a
         * thumbnail image. Null media, other types and blank sources add nothing.
         */
        private fun createRequest(
            media: NativeAsset.Media?,
            imageRequestFactory: ImageRequestFactory,
            videoAdsRequestFactory: VideoAdsRequestFactory,
            addBlurImage: Boolean
        ): ResourceRequest {
            val imageRequests = mutableListOf<ImageRequest>()
            val videoAdsRequests = mutableListOf<VideoAdsRequest>()
            media?.run {
                when (type) {
                    NativeAsset.MediaType.IMAGE -> {
                        src?.takeIf { it.isNotBlank() }?.let {
                            imageRequests += imageRequestFactory.create(
                                Uri.parse(it),
                                "main_image"
                            )

                            // The blurred copy loads the same URL again with blur options under
                            // its own tag, so the original and blurred bitmaps come back as
                            // separate entries.
                            if (addBlurImage) {
                                imageRequests += imageRequestFactory.create(
                                    Uri.parse(it),
                                    "main_blur_image",
                                    BlurOptions(15, 10)
                                )
                            }
                        }
                    }
                    // Example: VIDEO with a non-blank videoSrc, a non-blank thumbnail and blur on
                    // gives one VAST request and two image requests. A blank thumbnail gives just
                    // the VAST request.
                    NativeAsset.MediaType.VIDEO -> {
                        videoSrc?.takeIf { it.isNotBlank() }?.let {
                            videoAdsRequests += videoAdsRequestFactory.create(
                                VastRequestSource.XmlSource(it),
                                "main_video"
                            )

                            // The thumbnail is looked at only when the video source is non-blank;
                            // a video with no source gets no thumbnail request either.
                            thumbnailSrc?.takeIf { urlStr ->
                                urlStr.isNotBlank()
                            }?.run {
                                imageRequests += imageRequestFactory.create(
                                    Uri.parse(this),
                                    "main_video_thumbnail_image"
                                )

                                if (addBlurImage) {
                                    imageRequests += imageRequestFactory.create(
                                        Uri.parse(this),
                                        "main_blur_video_thumbnail_image",
                                        BlurOptions(15, 10)
                                    )
                                }
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
            // The lists may be empty, for instance when media is null or its type is neither IMAGE
            // nor VIDEO.
            return ResourceRequest(imageRequests, videoAdsRequests)
        }

        /**
         * Each map key becomes the image tag. Entries whose value is null or whose src is blank
         * are skipped, so the response holds only tags that had a source.
         */
        private fun createRequest(
            images: Map<String, NativeAsset.Image?>,
            imageRequestFactory: ImageRequestFactory,
        ): ResourceRequest {
            val imageRequests = mutableListOf<ImageRequest>()
            images.forEach { entry ->
                entry.value?.run {
                    src?.takeIf { it.isNotBlank() }?.let {
                        imageRequests += imageRequestFactory.create(
                            Uri.parse(src),
                            entry.key
                        )
                    }
                }
            }
            return ResourceRequest(imageRequests)
        }

        /**
         * Null when there is no icon or the icon has no ext.
         */
        @JvmStatic
        fun NativeData.getIconAltText(): String? = icon?.ext?.altText

        /**
         * Null when there is no media or the media has no ext.
         */
        @JvmStatic
        internal fun NativeData.getMediaAltText(): String? = media?.ext?.altText


        /**
         * Resolves a slot template with no network work. Info, native data, media, a non-zero
         * media width and height, and a visual style must all be present, or one of the require
         * checks stops resolution with its message. Images are recorded only as ImageAsset entries
         * pointing at their URIs.
         */
        @Throws(NativeAdResolveException::class)
        internal fun Ad.getResolvedAdTemplate(theme: AdTheme): ResolvedAdForTemplateImpl {
            val adInfo = info.requireValue("AdInfo is null.")
            val nativeData = adInfo.nativeData.requireValue("NativeData is null.")
            val media = nativeData.media.requireValue("Media is null.")
            val mediaWidth = media.width.requireValueNot(0, "Invalid media width.")
            val mediaHeight = media.height.requireValueNot(0, "Invalid media height.")
            val adStyleVisual = adInfo.getAdStyleVisual().requireValue("AdStyle is null for Slot.")
            val trackings = mutableMapOf<String, TrackingResource>()
            val slotVisualKey = adStyleVisual.key

            // The parse and its requireResult sit together in runCatching, so both a thrown
            // exception and a failed result become the same NativeAdResolveException carrying the
            // visual key.
            val template = runCatching {
                SlotNativeTemplate.parse(slotVisualKey).requireResult()
            }.getOrElse {
                throw NativeAdResolveException("GFP_NOT_SUPPORTED_VISUAL_KEY", "Not supported slot visual key. $slotVisualKey")
            }

            // Tracking is added only when impression URLs exist; otherwise the trackings map stays
            // empty.
            tracking?.impressionUrls?.let {
                trackings["slot_impression_1px"] = TrackingResource("slot_impression_1px", it)
            }
            val images: MutableMap<String, ImageResource> = mutableMapOf()

            // The icon is optional. When it is present it goes under "icon" with its own link,
            // built the same way as the main image.
            nativeData.icon?.let {
                val iconLink = it.link
                val iconImage = ImageAsset(
                    null,
                    Uri.parse(it.src),
                    2.0,
                    mediaWidth,
                    mediaHeight
                )
                images["icon"] = ImageResource("icon", iconLink, iconImage)
            }

            val mediaLink = media.link
            val mediaImage = ImageAsset(
                null,
                Uri.parse(media.src),
                2.0,
                mediaWidth,
                mediaHeight
            )
            // main_image is always present in this path, because media was required above.
            images["main_image"] = ImageResource("main_image", mediaLink, mediaImage)

            // Labels are built from the same native data and theme as in the normal path, so
            // template and normal ads share one set of label keys.
            return ResolvedAdForTemplateImpl(
                base = ResolvedAdImpl(
                    mediaType = media.type,
                    labelResources = getLabelResources(nativeData, theme),
                    images = images,
                    trackings = trackings
                ),
                template = template,
            )
        }


        /**
         * A missing adStyle passes a null type to valueOfType. The result must not be null, so an
         * absent or unknown type is rejected with the message.
         */
        @JvmStatic
        internal fun AdInfo.getAdStyleType(): AdStyleType {
            val type = adStyle?.type
            return AdStyleType.valueOfType(type).requireValue("AdStyleType is null or invalid.")
        }

        /**
         * Nullable; getResolvedAdTemplate is the caller that enforces its presence.
         */
        @JvmStatic
        internal fun AdInfo.getAdStyleVisual(): AdStyleVisual? {
            return adStyle?.visual
        }

        @JvmStatic
        internal fun AdInfo.getAdStyleSlots(): AdStyleSlots? {
            return adStyle?.slots
        }

        @JvmStatic
        internal fun AdInfo.getNativeData(): NativeData {
            // Unlike the nullable style getters, this rejects missing native data with the given
            // message.
            return nativeData.requireValue("Native data is null.")
        }

        /**
         * Null texts are dropped. Fixed labels come first and dynamic ones second, and associateBy
         * keeps the last entry per key. Example: a labelMap entry keyed "title" replaces the fixed
         * title.
         */
        private fun getLabelResources(data: NativeData, theme: AdTheme): Map<String, LabelResource> {
            val fixedLabels = listOf(
                "title" to data.title,
                "body" to data.body,
                "advertiser" to data.advertiser,
                "call_to_action" to data.callToAction,
                "notice" to data.notice
            ).mapNotNull { (key, text) ->
                text?.toLabelResource(key, theme)
            }
            val dynamicLabels = data.labelMap.mapNotNull { (key, text) ->
                text?.toLabelResource(key, theme)
            }
            return (fixedLabels + dynamicLabels).associateBy { it.key }.toMap()
        }

        /**
         * The link, text and optional ext style come from the label; the theme is passed in by the
         * caller.
         */
        private fun NativeAsset.Label.toLabelResource(key: String, theme: AdTheme) : LabelResource{
            return LabelResource(key, link, text, theme, ext?.style)
        }

        /**
         * Chooses by which fields are non-blank. Text "AD" with a blank feedback key gives
         * TextOnly. A blank text with a key gives FeedbacksOnly. Both non-blank gives
         * TextAndFeedbacks. Both blank, or no adChoice, gives null.
         */
        @JvmStatic
        internal fun AdInfo.getAdChoicesData(context: Context): AdChoicesData? {
            return adChoice?.let {
                val text = it.text
                val feedbackKey = it.feedbackKey
                when {
                    text.isNotBlank() && feedbackKey.isNotBlank() -> {
                        AdChoicesData.TextAndFeedbacks(text, NdaUtils.getAdMuteFeedbacks(context, feedbackKey))
                    }

                    text.isNotBlank() -> {
                        AdChoicesData.TextOnly(text)
                    }

                    feedbackKey.isNotBlank() -> {
                        AdChoicesData.FeedbacksOnly(NdaUtils.getAdMuteFeedbacks(context, feedbackKey))
                    }

                    else -> null
                }
            }
        }

        /**
         * Every asset type present in the map must contain all keys the provider requires for that
         * type, and extra keys are allowed. Example: required labels {title, body} with TEXTS
         * holding only title leaves an intersection of size 1 against 2, so this returns false.
         * Types missing from the map and TRACKINGS are not checked against any requirement.
         */
        private fun isValidMediaExtension(
            requiredAssetsProvider: MediaExtensionRenderer.RequiredAssetsProvider,
            assets: Map<NativeAsset.MediaExt.Type, List<NativeAsset.MediaExtAsset>>
        ): Boolean {
            for ((type, assetList) in assets) {
                val keys = assetList.map { it.key }
                val requiredKeys = when (type) {
                    NativeAsset.MediaExt.Type.TEXTS -> requiredAssetsProvider.requiredLabelKeys
                    NativeAsset.MediaExt.Type.IMAGES -> requiredAssetsProvider.requiredImageKeys
                    NativeAsset.MediaExt.Type.VASTS -> requiredAssetsProvider.requiredVideoKeys
                    NativeAsset.MediaExt.Type.PROPERTIES -> requiredAssetsProvider.requiredProperties
                    else -> emptySet()
                }
                if (keys.intersect(requiredKeys).size != requiredKeys.size) {
                    return false
                }
            }
            return true
        }

        /**
         * Badge requests are gathered first, then the assets are checked. On a failed check the
         * returned task has already failed and nothing is enqueued. Texts, properties and
         * trackings become resources at once. Images and VASTs become requests whose results are
         * mapped in the callback, which completes the task.
         */
        @JvmStatic
        internal fun NativeAsset.MediaExt.resolveAdForMediaExtensionAd(
            requiredAssetsProvider: MediaExtensionRenderer.RequiredAssetsProvider
        ): ResolveTask {
            val completer = ResolveTaskCompleter()

            val imageRequests = mutableListOf<ImageRequest>()

            // Each badge's map key becomes its tag, and that tag is what the callback later looks
            // up in ext.badges.
            val badgeImageRequests = badges.mapNotNull { (key, badge) ->
                badge.createRequest(DEFAULT_IMAGE_REQUEST_FACTORY, key)
            }.flatMap {
                it.imageRequests
            }
            imageRequests += badgeImageRequests

            val isValid = isValidMediaExtension(requiredAssetsProvider, assets)
            if (isValid.not()) {
                // The task is failed before it is returned, so the caller receives a task that is
                // already complete with this error.
                completer.fail(IllegalArgumentException("Required asset is missing."))
                return completer.task
            }

            val labelResources = mutableMapOf<String, LabelResource>()
            val imageResources = mutableMapOf<String, ImageResource>()
            val videoResources = mutableMapOf<String, VideoResource>()
            val propertyResources = mutableMapOf<String, PropertyResource>()
            val trackingResources = mutableMapOf<String, TrackingResource>()
            val imageAssets = mutableMapOf<String, NativeAsset.MediaExtAsset>()
            val videoAssets = mutableMapOf<String, NativeAsset.MediaExtAsset>()
            val videoAdsRequests = mutableListOf<VideoAdsRequest>()

            assets.forEach { (type, list) ->
                when (type) {
                    NativeAsset.MediaExt.Type.TEXTS -> {
                        // A text asset without its own link falls back to the media extension's
                        // link; the same fallback applies to images and videos below.
                        list.forEach { asset ->
                            labelResources[asset.key] = LabelResource(
                                asset.key,
                                asset.link ?: this@resolveAdForMediaExtensionAd.link,
                                asset.value
                            )
                        }
                    }

                    // One image asset key can map to several factories. Each factory's tag records
                    // the asset, so one source URL can yield several tagged images. Keys with no
                    // factory are skipped and produce no resource.
                    NativeAsset.MediaExt.Type.IMAGES -> {
                        list.forEach { asset ->
                            requiredAssetsProvider.imageRequestFactoryMap[asset.key]?.forEach { factory ->
                                imageAssets[factory.tag] = asset
                                imageRequests += factory.create(Uri.parse(asset.value))
                            }
                        }
                    }

                    // The video asset is recorded under its asset key, and the callback looks the
                    // VAST up in the response by that same key.
                    NativeAsset.MediaExt.Type.VASTS -> {
                        list.forEach { asset ->
                            requiredAssetsProvider.videoAdsRequestFactoryMap[asset.key]?.let { factory ->
                                videoAssets[asset.key] = asset
                                videoAdsRequests += factory.create(VastRequestSource.XmlSource(asset.value))
                            }
                        }
                    }

                    NativeAsset.MediaExt.Type.PROPERTIES -> {
                        list.forEach { asset ->
                            propertyResources[asset.key] = PropertyResource(asset.key, asset.value)
                        }
                    }

                    // Tracking assets carry their URL list directly and need no request.
                    NativeAsset.MediaExt.Type.TRACKINGS -> {
                        list.forEach { asset ->
                            trackingResources[asset.key] = TrackingResource(asset.key, asset.trackingUrls)
                        }
                    }
                }
            }

            // Badge images and asset images go into one request, so a single response delivers all
            // of them.
            val resourceRequests = ResourceRequest(imageRequests, videoAdsRequests)

            val callback = object : ResourceCallback {

                override fun onResponse(request: ResourceRequest, response: ResourceResponse) {
                    val ext = this@resolveAdForMediaExtensionAd
                    // Every tag recorded for an image asset must have a result in the response;
                    // requireResult is applied to each lookup.
                    imageAssets.forEach { (key, asset) ->
                        val image = response.getImageByTag(key).requireResult()
                        imageResources[key] =
                            ImageResource(key, asset.link ?: ext.link, image)
                    }

                    // Any response image not claimed by an image asset is treated as a badge. Tags
                    // with no matching badge are skipped. A blank or missing badge alt text falls
                    // back to the extension's alt text.
                    response.images.filterKeys {
                        imageAssets.containsKey(it).not()
                    }.forEach { (key, image) ->
                        val badge = ext.badges[key] ?: return@forEach
                        imageResources[key] = ImageResource(
                            key,
                            badge.link,
                            NdaImage(
                                image,
                                badge.width,
                                badge.height
                            ),
                            badge.ext?.altText?.takeIf { it.isNotBlank() } ?: ext.altText,
                            badge.ext?.style
                        )
                    }

                    videoAssets.forEach { (key, asset) ->
                        val vast = response.getVastByTag(key).requireResult()
                        videoResources[key] =
                            VideoResource(key, asset.link ?: ext.link, vast)
                    }

                    // The stored image requests include the badge requests added before
                    // validation.
                    completer.complete(
                        ResolvedAdImpl(
                            imageRequests = imageRequests,
                            videoAdsRequests = videoAdsRequests,
                            labelResources = labelResources,
                            images = imageResources,
                            videos = videoResources,
                            properties = propertyResources,
                            trackings = trackingResources
                        )
                    )
                }

                // Any failure of the resource request fails the task with the same exception.
                override fun onFailure(request: ResourceRequest, exception: Exception) {
                    completer.fail(exception)
                }
            }
            ResourceRequest.enqueue(resourceRequests, callback)

            return completer.task
        }


        /**
         * Combines the icon, the media (only when media is enabled, with blur as the options say)
         * and the extra images map into one request scaled by the options' scale. The response is
         * turned into labels, images and videos, and the given slots type and slots are passed
         * through unchanged.
         */
        @JvmStatic
        internal fun NativeData.resolveAdForNativeNormalAd(
            nativeAdOptions: NativeAdOptions,
            imageRequestFactory: ImageRequestFactory,
            videoAdsRequestFactory: VideoAdsRequestFactory,
            slotsType: SlotsType?,
            slots: List<ResolvedAdForTemplateImpl>
        ): ResolveTask {
            val completer = ResolveTaskCompleter()

            val iconRequest = createRequest(icon, imageRequestFactory, "icon")
            val mediaRequest = if (nativeAdOptions.isMediaEnabled) {
                createRequest(
                    media,
                    imageRequestFactory,
                    videoAdsRequestFactory,
                    nativeAdOptions.isBlurEnabled,
                )
            } else {
                // With media turned off there are no main_image, blur, thumbnail or main_video
                // tags in the response.
                ResourceRequest()
            }
            val imagesRequest = createRequest(images, imageRequestFactory)

            val imageRequests = iconRequest.imageRequests +
                    mediaRequest.imageRequests +
                    imagesRequest.imageRequests
            // Only the media request can hold VAST requests; the extra images request adds none.
            val videoAdsRequests = iconRequest.videoAdsRequests +
                    mediaRequest.videoAdsRequests

            val options = RequestOptions.Builder()
                .withScale(nativeAdOptions.requestOptions.scale)
            val resourceRequests = ResourceRequest(imageRequests, videoAdsRequests, options)

            ResourceRequest.enqueue(resourceRequests, object : ResourceCallback {

                override fun onResponse(request: ResourceRequest, response: ResourceResponse) {
                    val data = this@resolveAdForNativeNormalAd
                    // Labels are built only after the download succeeds, using the theme derived
                    // from the same native ad options.
                    val labelResources = getLabelResources(data, NdaUtils.getTheme(nativeAdOptions))
                    // Tags other than main_image and icon are looked up in data.images. Blur and
                    // thumbnail tags therefore get null link and alt text unless that map has the
                    // same key.
                    val imageResources = response.images.mapValues { (tag, bitmap) ->
                        when (tag) {
                            "main_image" -> {
                                ImageResource(tag, data.media?.link, bitmap, data.getMediaAltText())
                            }
                            "icon" -> {
                                ImageResource(tag, data.icon?.link, bitmap, data.getIconAltText())
                            }
                            else -> {
                                val image = data.images[tag]
                                ImageResource(
                                    tag,
                                    image?.link,
                                    bitmap,
                                    image?.ext?.altText
                                )
                            }
                        }
                    }
                    // Every VAST, keyed by its tag, takes the media link, since media is the only
                    // source of video requests here.
                    val videoResources = response.vasts.mapValues { (tag, response) ->
                        VideoResource(tag, data.media?.link, response)
                    }

                    completer.complete(
                        ResolvedAdImpl(
                            mediaType = data.media?.type,
                            imageRequests = resourceRequests.imageRequests,
                            videoAdsRequests = resourceRequests.videoAdsRequests,
                            labelResources = labelResources,
                            images = imageResources,
                            videos = videoResources,
                            slotsType = slotsType,
                            slots = slots
                        )
                    )
                }

                override fun onFailure(request: ResourceRequest, exception: Exception) {
                    completer.fail(exception)
                }

            })

            return completer.task
        }

        /**
         * Media must be present with a non-zero width and height. Badge images and the media
         * request (blur off) are combined, but only its image requests are taken. A VIDEO media
         * therefore contributes its thumbnail and no VAST request.
         */
        @JvmStatic
        internal fun NativeData.resolveAdForNativeSimpleAd(
            imageRequestFactory: ImageRequestFactory,
            videoAdsRequestFactory: VideoAdsRequestFactory,
        ): ResolveTask {
            val completer = ResolveTaskCompleter()

            val media = media.requireValue("Media is null.")
            val mediaWidth = media.width.requireValueNot(0, "Invalid media width.")
            val mediaHeight = media.height.requireValueNot(0, "Invalid media height.")
            val badges = media.ext?.badges
            // A missing badges map yields an empty list through orEmpty, so the media images are
            // still requested.
            val imageRequests = badges?.mapNotNull { badgeEntry ->
                badgeEntry.value.createRequest(imageRequestFactory, badgeEntry.key)
            }?.flatMap { request ->
                request.imageRequests
            }.orEmpty() + createRequest(
                media,
                imageRequestFactory,
                videoAdsRequestFactory,
                false
            ).imageRequests

            val imageResources = mutableMapOf<String, ImageResource>()
            val resourceRequests = ResourceRequest(imageRequests)

            ResourceRequest.enqueue(resourceRequests, object : ResourceCallback {

                override fun onResponse(request: ResourceRequest, response: ResourceResponse) {
                    // Each image in the response is placed by tag: main_image gets the media size,
                    // a badge tag gets the badge's size, and anything else is kept as a bare
                    // image.
                    response.images.forEach { (tag, bitmap) ->
                        imageResources[tag] = when (tag) {
                            "main_image" -> {
                                // The bitmap is fetched again by the main_image tag and must be
                                // present. It is wrapped with the media's width and height, which
                                // were checked to be non-zero.
                                ImageResource(
                                    tag,
                                    media.link,
                                    NdaImage(
                                        response.getImageByTag("main_image").requireResult(),
                                        mediaWidth,
                                        mediaHeight
                                    ),
                                    this@resolveAdForNativeSimpleAd.getMediaAltText()
                                )
                            }

                            else -> {
                                // Badges are read again from media.ext; a tag such as
                                // main_video_thumbnail_image matches no badge and falls to the
                                // bare image below.
                                val badge = media.ext?.badges?.get(tag)
                                if (badge != null) {
                                    ImageResource(
                                        tag,
                                        badge.link,
                                        NdaImage(
                                            bitmap,
                                            badge.width,
                                            badge.height
                                        ),
                                        badge.ext?.altText?.takeIf { it.isNotBlank() }
                                            ?: media.ext?.altText,
                                        badge.ext?.style
                                    )
                                } else {
                                    ImageResource(tag, image = bitmap)
                                }
                            }
                        }
                    }

                    // The resolved ad here carries no labels, videos or trackings, only the media
                    // type and the images.
                    completer.complete(
                        ResolvedAdImpl(
                            mediaType = media.type,
                            imageRequests = resourceRequests.imageRequests,
                            images = imageResources
                        )
                    )
                }

                // Any failure of the resource request fails the task with the same exception.
                override fun onFailure(request: ResourceRequest, exception: Exception) {
                    completer.fail(exception)
                }
            })

            return completer.task
        }
    }
}
