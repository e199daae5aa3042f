/*
 * Wraps one resolved non-premium native ad together with its renderer and an optional OMID
 * visibility tracker. The companion's background resolve checks the ad style and parses any slots
 * into pager ads. It then awaits the resolved ad, picks a media renderer from the slots type or
 * the style visual key, and builds the NativeNormalAdRenderer. The tracker has a lifecycle:
 * setVisibilityTracker creates it, startTrackingVisibility starts it or updates its view,
 * invokeOmidImpression reports the impression, and finishTrackingVisibility or destroy releases
 * it. A later setVisibilityTracker call can then make a new one.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeAd.Companion.getResolvedAdTemplate
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeAd.Companion.resolveAdForNativeNormalAd
import android.content.Context
import android.view.View
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.util.Validate
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.GfpNativeVideoOptions
import com.naver.gfpsdk.internal.mediation.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.VideoAdsRequestFactory
import com.naver.gfpsdk.internal.mediation.nda.DefaultOutStreamVideoRenderer
import com.naver.gfpsdk.internal.mediation.nda.ImageRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.NoControlOutStreamVideoRenderer
import com.naver.gfpsdk.internal.mediation.nda.VerticalTwoPartMediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplateImpl
import com.naver.gfpsdk.internal.mediation.nda.slots.InteractionCollectionRenderer
import com.naver.gfpsdk.internal.mediation.nda.slots.SlotsRenderer
import com.naver.gfpsdk.internal.omid.OmidVisibilityTracker
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.AdStyleType
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import com.naver.gfpsdk.internal.services.adcall.Style
import com.naver.gfpsdk.mediation.NativeAdResolveResult

/**
 * Most constructor arguments go straight to NativeAd. This class keeps iconAltText,
 * styleInNativeData and the tracker, and narrows the renderer to NativeNormalAdRenderer so
 * impressions reach it directly.
 */
class NativeNormalAd(
    resolvedAd: ResolvedAd,
    resolveResult: NativeAdResolveResult,
    expireTimeMillis: Long,
    mediaAltText: String?,
    private val iconAltText: String?,
    override val renderer: NativeNormalAdRenderer,
    val styleInNativeData: Style?,
    override val visualKey: String?,
    adCallId: String? = null,
) : NativeAd<NativeNormalAdRenderingOptions>(
    resolvedAd,
    resolveResult,
    expireTimeMillis,
    mediaAltText,
    renderer,
    visualKey,
    adCallId,
) {

    /**
     * Stays null until setVisibilityTracker finds an OMID vendor, and goes back to null after
     * finishTrackingVisibility. Every tracker call below uses a safe call, so a missing tracker
     * silently skips OMID work.
     */
    @VisibleForTesting
    var visibilityTracker: OmidVisibilityTracker? = null

    /**
     * Builds a native display tracker from resolvedAd.omidVendor. Any exception thrown while
     * creating it is logged as a warning instead of propagating, which leaves the field unchanged.
     */
    fun setVisibilityTracker() {
        runCatching {
            // A tracker that has already started is kept as it is. It is replaced only when it is
            // absent or was created but never started.
            if (visibilityTracker == null || visibilityTracker?.isStarted() == false) {
                val omidVendor = resolvedAd.omidVendor
                if (omidVendor != null) {
                    visibilityTracker = OmidVisibilityTracker.getNativeDisplayTracker(omidVendor)
                } else {
                    NasLogger.d(LOG_TAG, "Doesn't create visibility tracker(OmidVendor is null)")
                }
            }
        }.onFailure {
            NasLogger.w(LOG_TAG, "Failed to create visibility tracker: ${it.message}")
        }
    }

    fun getIconAltText() = iconAltText

    /**
     * The tracker is finished before the base class releases the ad, so OMID tracking ends while
     * the ad is still intact.
     */
    override fun destroy() {
        finishTrackingVisibility()
        super.destroy()
    }

    /**
     * Nulling the field after finish() lets a later setVisibilityTracker call create a fresh
     * tracker.
     */
    fun finishTrackingVisibility() {
        NasLogger.d(LOG_TAG, "finishTrackingVisibility")
        visibilityTracker?.finish()
        visibilityTracker = null
    }

    /**
     * The renderer's onAdImpression runs even when no tracker exists. The OMID impression is
     * recorded only if a tracker is present.
     */
    fun invokeOmidImpression() {
        NasLogger.d(LOG_TAG, "invokeOmidImpression")
        visibilityTracker?.trackImpression()
        renderer.onAdImpression()
    }

    /**
     * On the first call each obstruction view is registered with its position in the set, and then
     * tracking starts on the view. Later calls only swap the tracked view and obstructions through
     * updateView. If no tracker exists, the call only logs.
     */
    fun startTrackingVisibility(
        view: View?,
        obstructionViews: Set<View>
    ) {
        NasLogger.d(LOG_TAG, "startTrackingVisibility")
        if (visibilityTracker?.isStarted() == true) {
            visibilityTracker?.updateView(view, obstructionViews)
        } else {
            visibilityTracker?.apply {
                obstructionViews.forEachIndexed { index, obstructionView ->
                    addServiceObstruction(
                        view = obstructionView,
                        index = index
                    )
                }
                startTracking(view)
            }
        }
    }

    companion object {
        private const val LOG_TAG = "NativeNormalAd"
        /**
         * Passed only to the splash video renderer, in place of the default auto-play visibility
         * threshold that DefaultOutStreamVideoRenderer otherwise uses.
         */
        private const val SPLASH_VIDEO_AUTO_PLAY_THRESHOLD_PERCENT = 1
        @VisibleForTesting
        internal const val IMAGE_LIGHTING_MOTION_VISUAL_KEY = "NORMAL_IMAGE_SHOPPING_H84_LIGHTING"
        @VisibleForTesting
        internal const val SPLASH_VIDEO_VISUAL_KEY = "NORMAL_VIDEO_CUSTOM"
        @VisibleForTesting
        internal const val IMAGE_MOTION_2_3_VISUAL_KEY = "NORMAL_IMAGE_FEED_INTERACTION"
        @VisibleForTesting
        internal const val IMAGE_MOTION_IMAGE2VIDEO_VISUAL_KEY = "NORMAL_VIDEO_IMAGE2MOTION"

        /**
         * Maps SLIDE_HORIZONTAL_ONE_LINE to VerticalTwoPartMediaRenderer and AUTO_TRANSITION to
         * InteractionCollectionRenderer. Every other slots type gets SlotsRenderer. A constructor
         * exception is logged and yields null.
         */
        private fun getSlotRenderer(
            type: AdStyleSlotsType,
            resolvedAd: ResolvedAd,
            options: GfpNativeAdOptions,
            adInfo: AdInfo,
            autoPlayConfig: AutoPlayConfig
        ): MediaRenderer? {
            return runCatching {
                when (type) {
                    AdStyleSlotsType.SLIDE_HORIZONTAL_ONE_LINE -> {
                        VerticalTwoPartMediaRenderer(adInfo, resolvedAd, options, autoPlayConfig, type)
                    }
                    AdStyleSlotsType.AUTO_TRANSITION -> {
                        InteractionCollectionRenderer(resolvedAd, options, type)
                    }
                    else -> {
                        SlotsRenderer(resolvedAd, options, type)
                    }
                }
            }.onFailure {
                NasLogger.w(LOG_TAG, "Failed to create SlotRenderer. type=$type, detail=%s", it)
            }.getOrNull()
        }

        /**
         * Writes the ad's creativeId into the options' own QoE tracking info and returns that same
         * videoOptions object, so the change stays visible through nativeAdOptions. A null adInfo
         * clears the creativeId, and a null qoeTrackingInfo is left untouched.
         */
        @VisibleForTesting
        internal fun getGfpNativeVideoOptions(
            adInfo: AdInfo?,
            nativeAdOptions: GfpNativeAdOptions
        ): GfpNativeVideoOptions {
            nativeAdOptions.videoOptions.qoeTrackingInfo?.creativeId = adInfo?.creativeId
            return nativeAdOptions.videoOptions
        }

        /**
         * When a slots type is given, the result comes only from getSlotRenderer, with no image
         * fallback. Without slots, the renderer is chosen by the ad style visual key, and any key
         * not listed, including a null key, gets a default out-stream video renderer.
         */
        @VisibleForTesting
        internal fun getMediaRenderer(
            slotsType: AdStyleSlotsType?,
            resolvedAd: ResolvedAd,
            nativeAdOptions: GfpNativeAdOptions,
            adInfo: AdInfo,
            autoPlayConfig: AutoPlayConfig
        ): MediaRenderer? {
            if (slotsType != null) {
                return getSlotRenderer(slotsType, resolvedAd, nativeAdOptions, adInfo, autoPlayConfig)
            }
            runCatching {
                val adStyleVisualKey = adInfo.getAdStyleVisual()?.key
                // Because runCatching is inline, this return exits getMediaRenderer directly.
                // Execution reaches the image fallback only when building the selected renderer
                // throws.
                return when (adStyleVisualKey) {
                    SPLASH_VIDEO_VISUAL_KEY -> {
                        DefaultOutStreamVideoRenderer(
                            resolvedAd,
                            getGfpNativeVideoOptions(adInfo, nativeAdOptions),
                            autoPlayConfig,
                            SPLASH_VIDEO_AUTO_PLAY_THRESHOLD_PERCENT
                        )
                    }
                    IMAGE_LIGHTING_MOTION_VISUAL_KEY -> {
                        ImageRenderer(resolvedAd, NativeNormalImageView.Factory(), ImageRenderer.MotionType.LIGHTING)
                    }
                    IMAGE_MOTION_2_3_VISUAL_KEY -> {
                        ImageRenderer(resolvedAd, ScrollTransformImageView.Factory())
                    }
                    IMAGE_MOTION_IMAGE2VIDEO_VISUAL_KEY -> {
                        NoControlOutStreamVideoRenderer(resolvedAd)
                    }
                    else -> {
                        DefaultOutStreamVideoRenderer(
                            resolvedAd,
                            getGfpNativeVideoOptions(adInfo, nativeAdOptions),
                            autoPlayConfig
                        )
                    }
                }
            }.onFailure {
                NasLogger.d(LOG_TAG, "Failed to create OutStreamVideoRenderer(${it.message}")
            }.onSuccess {
                return it
            }
            // Fall back to a plain image renderer when the visual renderer could not be created.
            runCatching {
                // The function returns null only when both the visual renderer and this plain
                // image renderer fail to build.
                return ImageRenderer(resolvedAd, NativeNormalImageView.Factory())
            }.onFailure {
                NasLogger.d(LOG_TAG, "Failed to create ImageRenderer(${it.message}")
            }
            return null
        }

        /**
         * Runs on a background thread through Deferrer.callInBackground. Any exception thrown
         * here, including NativeAdResolveException and failed Validate checks, fails the returned
         * Deferred instead of reaching the caller directly.
         */
        @JvmStatic
        fun resolve(
            context: Context,
            adInfo: AdInfo,
            nativeAdOptions: GfpNativeAdOptions,
            autoPlayConfig: AutoPlayConfig,
            videoAdCommonParam: VideoAdCommonParam,
            diskCacheMode: Boolean = false,
            adCallId: String? = null,
            cancellationToken: CancellationToken? = null
        ): Deferred<NativeNormalAd> = Deferrer.callInBackground {
            val adStyleType = adInfo.getAdStyleType()
            // Only BANNER_NATIVE and FEED_NATIVE styles can be resolved here. Any other style type
            // fails the check with the type in its message.
            Validate.checkState(
                adStyleType == AdStyleType.BANNER_NATIVE || adStyleType == AdStyleType.FEED_NATIVE,
                "Not supported ad style type. $adStyleType."
            )

            val visualResourceFilter = adInfo.getVisualResourceFilter()

            var slotsType: AdStyleSlotsType? = null
            val pagerResolvedAds = mutableListOf<ResolvedAdForTemplateImpl>()
            val slotAdStyleTypeString = adInfo.getAdStyleVisual()?.key
            // A slots type that parse cannot map makes checkNotNull throw NullPointerException,
            // which is reported as GFP_NOT_SUPPORTED_SLOTS_TYPE. A slots list rejected by the
            // type's validator throws IllegalStateException, which becomes
            // GFP_INVALID_SLOTS_RESPONSE.
            adInfo.getAdStyleSlots()?.type?.let {
                try {
                    slotsType = Validate.checkNotNull(AdStyleSlotsType.Companion.parse(it, slotAdStyleTypeString))
                    Validate.checkState((slotsType.slotsValidator)(adInfo.slots))

                } catch (e: NullPointerException) {
                    throw NativeAdResolveException(
                        "GFP_NOT_SUPPORTED_SLOTS_TYPE",
                        "Not supported slots type. $it"
                    )
                } catch (e: IllegalStateException) {
                    throw NativeAdResolveException(
                        "GFP_INVALID_SLOTS_RESPONSE",
                        "Invalid slots response for $slotsType."
                    )
                }

                // Each normalized slot ad becomes a template ad that knows its index and the total
                // count. For example, three normalized ads give indices 0, 1 and 2, each with size
                // 3, and all share the theme and slots type.
                val normalizedAdsForSlot = slotsType.slotsNormalizer(adInfo.slots)
                pagerResolvedAds.addAll(
                    normalizedAdsForSlot.mapIndexed { index, ad ->
                        ad.getResolvedAdTemplate(
                            index,
                            normalizedAdsForSlot.size,
                            NdaUtils.getTheme(nativeAdOptions),
                            slotsType
                        )
                    }
                )
            }

            val requiredImpressionBody = adInfo.nativeData?.media?.unclickable != true

            val resolvedVideoAdRequestFactory = VideoAdsRequestFactory(
                videoAdCommonParam = videoAdCommonParam
            )

            val nativeData = adInfo.getNativeData()
            // The wait blocks this background thread until the native data is resolved, with
            // media, slots pager ads, OMID data and cancellation passed through. A null result
            // makes checkNotNull throw, which fails the whole resolve.
            val resolvedAd = Validate.checkNotNull(
                Deferrer.await(
                    nativeData.resolveAdForNativeNormalAd(
                        nativeAdOptions,
                        DEFAULT_IMAGE_REQUEST_FACTORY,
                        resolvedVideoAdRequestFactory,
                        visualResourceFilter,
                        slotsType,
                        pagerResolvedAds.toList(),
                        adInfo.omid,
                        diskCacheMode,
                        adCallId,
                        cancellationToken
                    )
                )
            )

            val mediaRenderer = getMediaRenderer(
                slotsType = slotsType,
                resolvedAd = resolvedAd,
                nativeAdOptions = nativeAdOptions,
                adInfo = adInfo,
                autoPlayConfig = autoPlayConfig
            )
            // A missing media renderer is fatal only when the options ask for a media view.
            // Otherwise the ad is built with a null media renderer.
            if (nativeAdOptions.hasMediaView && mediaRenderer == null) {
                throw IllegalStateException("MediaRenderer is required.")
            }

            val resolveResult = NativeAdResolveResult.NOT_PREMIUM
            val expireTimeMillis = adInfo.expireTimeMillis
            val contentDescription = nativeData.getMediaAltText()
            // A null or blank icon alt text is replaced by the SDK's generic native image ad
            // description, so iconAltText is never null on this path.
            var iconContentDescription = nativeData.getIconAltText()
                ?.takeIf { it.isNotBlank() }
                ?: context.resources.getString(R.string.gfp__ad__native_image_ad_desc)
            val renderer =
                NativeNormalAdRenderer(
                    resolvedAd = resolvedAd,
                    adChoicesData = adInfo.getAdChoicesData(context),
                    theme = NdaUtils.getTheme(nativeAdOptions),
                    mediaRenderer = mediaRenderer,
                    mediaExtensionRenderer = null,
                    aiInfo = nativeData.ext?.ai,
                )

            // Taken from the native data extension as it stands and exposed through
            // styleInNativeData. A missing ext gives null.
            val styleInNativeData = nativeData.ext?.style

            // visualKey receives the same ad style visual key that was used to parse the slots
            // type.
            return@callInBackground NativeNormalAd(
                resolvedAd = resolvedAd,
                resolveResult = resolveResult,
                expireTimeMillis = expireTimeMillis,
                mediaAltText = contentDescription,
                iconAltText = iconContentDescription,
                renderer = renderer,
                styleInNativeData = styleInNativeData,
                visualKey = slotAdStyleTypeString,
                adCallId = adCallId
            )
        }

        /**
         * Builds an ad synchronously from one resolved template ad, such as a single slot page. It
         * sets no AdChoices data, an expiry of -1 and no visual key, always uses a plain image
         * media renderer, and passes the template's slot position to the renderer.
         */
        @Suppress("unused")
        @JvmStatic
        internal fun resolve(
            resolvedAdForTemplate: ResolvedAdForTemplate,
            nativeAdOptions: GfpNativeAdOptions
        ): NativeNormalAd {

            // Both alt texts come from named image resources of the template, and either is null
            // when that resource is missing.
            val contentDescription =
                resolvedAdForTemplate.getResolvedImageResource("main_image")?.altText
            val iconDescription =
                resolvedAdForTemplate.getResolvedImageResource("icon")?.altText
            return NativeNormalAd(
                resolvedAd = resolvedAdForTemplate,
                resolveResult = NativeAdResolveResult.NOT_PREMIUM,
                expireTimeMillis = -1,
                mediaAltText = contentDescription,
                iconAltText = iconDescription,
                renderer = NativeNormalAdRenderer(
                    resolvedAd = resolvedAdForTemplate,
                    adChoicesData = null,
                    theme = NdaUtils.getTheme(nativeAdOptions),
                    mediaRenderer = ImageRenderer(resolvedAdForTemplate, NativeNormalImageView.Factory()),
                    mediaExtensionRenderer = null,
                    slotIndex = resolvedAdForTemplate.slotPosition,
                ),
                styleInNativeData = null,
                visualKey = null,
            )
        }
    }
}
