/*
 * Builds a native simple ad off the main thread from an ad-call response. resolve picks a theme,
 * forces a media view, and then asks getResolvedAd to load the ad: banner-image styles load
 * straight from the native data, and other styles load through a full NativeNormalAd.
 * getMediaRenderer picks an image, slots or template renderer from the ad style.
 * getMediaExtensionRenderer may add a media extension, and whether it succeeds sets the premium
 * resolve result. These parts feed a NativeSimpleAdRenderer inside the returned NativeSimpleAd,
 * and any exception is rethrown as NativeAdResolveException with the resolve result reached so
 * far.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeAd.Companion.resolveAdForNativeSimpleAd
import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.naver.ads.NasLogger
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.image.decode.LimitedDecoder
import com.naver.ads.util.Validate
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.internal.mediation.ImageRequestFactory
import com.naver.gfpsdk.internal.mediation.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.VideoAdsRequestFactory
import com.naver.gfpsdk.internal.mediation.nda.ImageRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionView
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.NativeSimpleTemplateRenderer
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.ReservedNativeSimpleTemplate
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.slots.SlotsRenderer
import com.naver.gfpsdk.internal.mediation.nda.slots.SmartChannelSlotsView
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.AdStyleType
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.internal.services.adcall.NativeData
import com.naver.gfpsdk.mediation.NativeAdResolveResult
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.JvmStatic

internal class NativeSimpleAd(
    resolvedAd: ResolvedAd,
    resolveResult: NativeAdResolveResult,
    expireTimeMillis: Long,
    mediaAltText: String?,
    renderer: NativeSimpleAdRenderer,
    visualKey: String?
) : NativeAd<NativeSimpleAdRenderingOptions>(
    resolvedAd = resolvedAd,
    resolveResult = resolveResult,
    expireTimeMillis = expireTimeMillis,
    mediaAltText = mediaAltText,
    nativeAdRenderer = renderer,
    visualKey = visualKey
) {

    /**
     * Overrides the parent's value with the constructor argument, which resolve takes from the ad
     * style visual key and which may be null.
     */
    override val visualKey: String? = visualKey

    companion object {
        private const val LOG_TAG = "NativeSimpleAd"

        /**
         * Shared by every banner-image resolve in getResolvedAd rather than built per call.
         */
        private val NS_IMAGE_REQUEST_FACTORY = ImageRequestFactory(
            densityFactor = 2.0,
            decoderFactory = LimitedDecoder.Factory()
        )

        @JvmStatic
        fun resolve(
            context: Context,
            adInfo: AdInfo,
            nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
            autoPlayConfig: AutoPlayConfig,
            videoAdCommonParam: VideoAdCommonParam,
            diskCacheMode: Boolean = false,
            adCallId: String? = null,
            cancellationToken: CancellationToken? = null
        ): Deferred<NativeSimpleAd> {
            // Runs the whole resolution on a background thread, so the blocking Deferrer.await
            // calls inside getResolvedAd never run on the caller's thread; failures surface
            // through the returned Deferred.
            return Deferrer.callInBackground {
                // Only the media extension step changes this value, and the catch block reads it.
                // A failure before that step reports NOT_PREMIUM, while a failure after a failed
                // extension reports PREMIUM_BUT_FAILED.
                var finalResolveResult = NativeAdResolveResult.NOT_PREMIUM
                try {
                    val theme = NdaUtils.getTheme(nativeSimpleAdOptions)
                    val nativeData = adInfo.getNativeData()
                    // setHasMediaView(true) is forced whatever the caller's options say; these
                    // same options reach NativeNormalAd.resolve and the slots and template
                    // renderers.
                    val nativeAdOptions = GfpNativeAdOptions.Builder()
                        .setTheme(theme)
                        .setHasMediaView(true)
                        .build()
                    val nativeAd = getResolvedAd(
                        context = context,
                        adInfo = adInfo,
                        autoPlayConfig = autoPlayConfig,
                        videoAdCommonParam = videoAdCommonParam,
                        nativeData = nativeData,
                        nativeAdOptions = nativeAdOptions,
                        diskCacheMode = diskCacheMode,
                        adCallId = adCallId,
                        cancellationToken = cancellationToken,
                    )
                    // first is guaranteed non-null by the check in getResolvedAd; second is null
                    // for BANNER_IMAGE styles and set otherwise.
                    val resolvedAd = nativeAd.first
                    val nativeNormalAd = nativeAd.second

                    // Built once from the ad's ext, the theme and both caller background styles,
                    // then shared by the slots view factory and the NativeSimpleAdRenderer.
                    val nativeSimpleBackgroundOption = NativeSimpleBackgroundOption(
                        ext = nativeData.ext,
                        theme = theme,
                        defaultBackgroundStyle = nativeSimpleAdOptions.backgroundStyle,
                        darkBackgroundStyle = nativeSimpleAdOptions.secondaryBackgroundStyle
                    )
                    val mediaRenderer = getMediaRenderer(
                        adInfo,
                        resolvedAd,
                        nativeNormalAd,
                        nativeAdOptions,
                        nativeSimpleBackgroundOption
                    )

                    // A failure here is not fatal: it is logged, it marks the result
                    // PREMIUM_BUT_FAILED, and it leaves the extension renderer null, so the ad
                    // still resolves.
                    val mediaResult = runCatching {
                        getMediaExtensionRenderer(
                            nativeData.media?.ext,
                            videoAdCommonParam
                        )
                    }.onFailure {
                        NasLogger.w(LOG_TAG, "Failed to resolve MediaExtensionAd(${it.message})")
                        finalResolveResult = NativeAdResolveResult.PREMIUM_BUT_FAILED
                    }
                    // PREMIUM is set only when a renderer was actually created. A missing
                    // extension or an empty asset list yields null without throwing and keeps
                    // NOT_PREMIUM.
                    val mediaExtensionRenderer = mediaResult.getOrNull()?.also {
                        finalResolveResult = NativeAdResolveResult.PREMIUM
                    }

                    // AdChoices data is fetched only for image and slots renderers; template
                    // renderers receive null here.
                    val adChoicesData = if (mediaRenderer !is NativeSimpleTemplateRenderer) {
                        adInfo.getAdChoicesData(
                            context
                        )
                    } else null

                    val expireTimeMillis = adInfo.expireTimeMillis
                    val mediaAltText = nativeData.getMediaAltText()

                    val nativeAdRenderer = NativeSimpleAdRenderer(
                        nativeAd = resolvedAd,
                        adChoicesData = adChoicesData,
                        theme = theme,
                        mediaRenderer = mediaRenderer,
                        mediaExtensionRenderer = mediaExtensionRenderer,
                        nativeSimpleBackgroundOption = nativeSimpleBackgroundOption,
                        aiInfo = nativeData.ext?.ai,
                    )

                    // Same key that getMediaRenderer's template branch requires, so for template
                    // ads it is non-null here.
                    val visualKey = adInfo.getAdStyleVisual()?.key

                    return@callInBackground NativeSimpleAd(
                        resolvedAd = resolvedAd,
                        resolveResult = finalResolveResult,
                        expireTimeMillis = expireTimeMillis,
                        mediaAltText = mediaAltText,
                        renderer = nativeAdRenderer,
                        visualKey = visualKey
                    )
                } catch (e: Exception) {
                    // Wraps every failure, including the Validate checks in getResolvedAd and
                    // getMediaRenderer, with the resolve result reached at that moment.
                    throw NativeAdResolveException(finalResolveResult, e)
                }
            }
        }

        /**
         * Blocks the calling thread on Deferrer.await, so it must run on a worker thread.
         * Banner-image styles resolve from native data with the shared image factory and a
         * per-call video request factory. Other styles resolve a full NativeNormalAd, reuse its
         * resolvedAd, and return it as the second element for template rendering.
         */
        @WorkerThread
        @VisibleForTesting
        internal fun getResolvedAd(
            context: Context,
            adInfo: AdInfo,
            autoPlayConfig: AutoPlayConfig,
            videoAdCommonParam: VideoAdCommonParam,
            nativeData: NativeData,
            nativeAdOptions: GfpNativeAdOptions,
            diskCacheMode: Boolean = false,
            adCallId: String? = null,
            cancellationToken: CancellationToken? = null
        ): Pair<ResolvedAd, NativeNormalAd?> {
            var nativeNormalAd: NativeNormalAd? = null
            var resolvedAd: ResolvedAd?

            if (adInfo.getAdStyleType() == AdStyleType.BANNER_IMAGE) {
                val videoAdsRequestFactory = VideoAdsRequestFactory(
                    videoAdCommonParam = videoAdCommonParam
                )
                resolvedAd = Deferrer.await(
                    nativeData.resolveAdForNativeSimpleAd(
                        imageRequestFactory = NS_IMAGE_REQUEST_FACTORY,
                        videoAdsRequestFactory = videoAdsRequestFactory,
                        diskCacheMode = diskCacheMode,
                        adCallId = adCallId,
                        cancellationToken = cancellationToken
                    )
                )
            } else {
                nativeNormalAd = Deferrer.await(
                    NativeNormalAd.resolve(
                        context = context,
                        adInfo = adInfo,
                        nativeAdOptions = nativeAdOptions,
                        autoPlayConfig = autoPlayConfig,
                        videoAdCommonParam = videoAdCommonParam,
                        diskCacheMode = diskCacheMode,
                        adCallId = adCallId,
                        cancellationToken = cancellationToken
                    )
                )
                // If the awaited NativeNormalAd is null, resolvedAd stays null and the check below
                // throws.
                resolvedAd = nativeNormalAd?.resolvedAd
            }
            // Validate.checkNotNull throws when nothing was resolved; resolve turns that into
            // NativeAdResolveException.
            return Validate.checkNotNull(resolvedAd) to nativeNormalAd
        }

        /**
         * Returns null without calling create when there is no extension or its asset list is
         * empty. Otherwise MediaExtensionRenderer.create may throw any of the declared reflection
         * exceptions, which resolve catches and logs.
         */
        @WorkerThread
        @VisibleForTesting
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        internal fun getMediaExtensionRenderer(
            mediaExtension: NativeAsset.MediaExt?,
            videoAdCommonParam: VideoAdCommonParam,
        ): MediaExtensionRenderer<out MediaExtensionView>? {
            return mediaExtension
                ?.takeIf { it.assets.isNotEmpty() }
                ?.let { MediaExtensionRenderer.create(it, videoAdCommonParam) }
        }

        /**
         * Branches are checked in order, so BANNER_IMAGE wins even when slots are also set. Next
         * comes SLIDE_HORIZONTAL_1 slots, and every other style must map to a reserved template.
         */
        @WorkerThread
        @VisibleForTesting
        internal fun getMediaRenderer(
            adInfo: AdInfo,
            resolvedAd: ResolvedAd,
            nativeNormalAd: NativeNormalAd?,
            nativeAdOptions: GfpNativeAdOptions,
            nativeSimpleBackgroundOption: NativeSimpleBackgroundOption
        ): MediaRenderer {
            val adStyleType = adInfo.getAdStyleType()
            // A missing slots entry passes null to AdStyleSlotsType.parse.
            val adStyleSlotsType = adInfo.getAdStyleSlots()
                .let { AdStyleSlotsType.parse(it?.type) }

            return when {
                adStyleType == AdStyleType.BANNER_IMAGE -> {
                    ImageRenderer(
                        resolvedAd = resolvedAd,
                        imageViewFactory = NativeSimpleImageView.Factory()
                    )
                }
                adStyleSlotsType == AdStyleSlotsType.SLIDE_HORIZONTAL_1 -> {
                    // The slot views get the same background option as the NativeSimpleAdRenderer,
                    // so both draw from one set of background styles.
                    val adViewFactory = SmartChannelSlotsView.Factory(nativeSimpleBackgroundOption)
                    SlotsRenderer(
                        resolvedAd = resolvedAd,
                        nativeAdOptions = nativeAdOptions,
                        slotsType = adStyleSlotsType,
                        slotsViewFactory = adViewFactory
                    )
                }
                else -> {
                    // Each check throws its message on failure: a missing visual key, a key that
                    // ReservedNativeSimpleTemplate.parse rejects, or no NativeNormalAd. The last
                    // happens only for banner-image styles, which the first branch already takes.
                    val tag = Validate.checkNotNull(adInfo.getAdStyleVisual()?.key, "Visual key is null.")
                    val template = Validate.checkNotNull(
                        ReservedNativeSimpleTemplate.parse(tag),
                        "Invalid visual key: $tag"
                    )
                    val ad = Validate.checkNotNull(
                        nativeNormalAd,
                        "Can't initiate NativeSimpleTemplateRenderer due to nullable NativeAd"
                    )
                    NativeSimpleTemplateRenderer(
                        resolvedAd = resolvedAd,
                        nativeSimpleTemplate = template,
                        nativeAdOptions = nativeAdOptions,
                        nativeNormalAd = ad
                    )
                }
            }
        }
    }
}
