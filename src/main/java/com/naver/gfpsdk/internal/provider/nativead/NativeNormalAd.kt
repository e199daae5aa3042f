/*
 * Builds NativeNormalAd objects in two ways: as a task from an ad-call response, or directly from
 * a template ad. The task path checks the ad style and any slots type, resolves the native data in
 * a nested task, picks a media renderer (slots, out-stream video or image), collects alt texts and
 * ad-choices data, and wraps them in a NativeNormalAdRenderer. The template path does no checks
 * and always uses an image renderer with no ad choices.
 */
package com.naver.gfpsdk.internal.provider.nativead

import android.content.Context
import com.naver.ads.util.Validate as ResultUtils
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.internal.provider.ImageRenderer
import com.naver.gfpsdk.internal.provider.NdaUtils.getTheme
import com.naver.gfpsdk.internal.provider.OutStreamVideoRenderer
import com.naver.gfpsdk.internal.provider.VideoAdsRequestFactory
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd
import com.naver.gfpsdk.internal.provider.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.provider.slots.SlotsRenderer
import com.naver.gfpsdk.internal.services.adcall.AdStyleType
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import com.naver.gfpsdk.internal.services.adcall.SlotsType
import com.naver.gfpsdk.internal.services.adcall.Style
import com.naver.gfpsdk.provider.NativeAdResolveResult
import res.StringRes
import video.VideoOptions
import tasks.ResolveTask
import tasks.TaskUtils

/**
 * Native ad that keeps its renderer, the icon alt text and any style found in the native data's
 * extension. The other constructor arguments go to NativeAd.
 */
class NativeNormalAd internal constructor(
    resolvedAd: ResolvedAd,
    resolveResult: NativeAdResolveResult,
    expireTimeMillis: Long,
    mediaAltText: String?,
    iconAltText: String?,
    private val renderer: NativeNormalAdRenderer,
    val styleInNativeData: Style?
) : NativeAd<NativeNormalAdRenderingOptions>(
    resolvedAd,
    resolveResult,
    expireTimeMillis,
    mediaAltText,
    renderer
) {
    val iconAltText = iconAltText

    companion object {
        @JvmStatic
        internal fun resolve(
            context: Context,
            adInfo: AdInfo,
            nativeAdOptions: NativeAdOptions,
            autoPlayConfig: AutoPlayConfig,
            vastMaxRedirect: Int
        ): ResolveTask = TaskUtils.call {
            // Only BANNER_NATIVE and FEED_NATIVE pass. Any other style fails this check, so the
            // task fails before any slots work is done.
            val adStyleType = getAdStyleType(adInfo)
            ResultUtils.checkArgument(
                AdStyleType.BANNER_NATIVE == adStyleType || AdStyleType.FEED_NATIVE == adStyleType,
                "Not supported ad style type. $adStyleType."
            )

            val type = getAdStyleSlots(adInfo)?.type
            // parsedSlotsType is set before validateSlots runs, so the invalid-response message
            // can name the parsed type. If parsing itself failed, it stays null.
            var parsedSlotsType: SlotsType? = null
            val slotsType = if (type != null) {
                try {
                    ResultUtils.checkNotNull(SlotsType.parse(type))
                        .also {
                            parsedSlotsType = it
                            ResultUtils.checkState(it.validateSlots(adInfo.ads))
                        }
                } catch (nullPointerException: NullPointerException) {
                    throw NativeAdResolveException(
                        "GFP_NOT_SUPPORTED_SLOTS_TYPE",
                        "Not supported slots type. $type"
                    )
                } catch (illegalStateException: IllegalStateException) {
                    throw NativeAdResolveException(
                        "GFP_INVALID_SLOTS_RESPONSE",
                        "Invalid slots response for $parsedSlotsType."
                    )
                }
            } else {
                null
            }
            // If type is non-null, slotsType was parsed, because a failure would already have
            // thrown. Each ad in adInfo.ads then becomes one template built with the options'
            // theme. With no type, the list is empty.
            val resolvedAdForTemplates = if (type != null) {
                adInfo.ads.map { adForSlot ->
                    getResolvedAdTemplate(adForSlot, nativeAdOptions.getTheme())
                }
            } else {
                emptyList()
            }

            val nativeData = getNativeData(adInfo)
            val resolveAdForNativeNormalAdTask = resolveAdForNativeNormalAd(
                nativeData,
                nativeAdOptions,
                DEFAULT_IMAGE_REQUEST_FACTORY,
                VideoAdsRequestFactory(true, true, vastMaxRedirect, adInfo.nativeData?.media?.isVideo != true),
                slotsType,
                resolvedAdForTemplates
            )
            // Waits for the nested resolve task. A null result fails this whole task.
            val resolvedAd = ResultUtils.checkNotNull(TaskUtils.await(resolveAdForNativeNormalAdTask))

            // A slots type gives a SlotsRenderer. Otherwise, if the video options or the
            // OutStreamVideoRenderer throw, the code tries an ImageRenderer. runCatching turns
            // each exception into null, so mediaRenderer may end up null.
            val mediaRenderer = if (slotsType != null) {
                runCatching {
                    SlotsRenderer(
                        resolvedAd,
                        nativeAdOptions,
                        slotsType
                    )
                }.getOrNull()
            } else {
                // Falls back to an image renderer when the video renderer cannot be created.
                runCatching { getGfpNativeVideoOptions(adInfo, nativeAdOptions) }.getOrNull()
                    ?.let { options ->
                        runCatching {
                            OutStreamVideoRenderer(
                                resolvedAd,
                                options,
                                autoPlayConfig
                            )
                        }.getOrNull()
                    }
                    ?: runCatching {
                        ImageRenderer(
                            resolvedAd,
                            NativeNormalImageView.Factory()
                        )
                    }.getOrNull()
            }
            // A missing media renderer is an error only when the options require one. Otherwise
            // the ad is built without media.
            if (nativeAdOptions.isMediaRendererRequired && mediaRenderer == null) {
                throw IllegalStateException("MediaRenderer is required.")
            }
            // This path always marks the result NOT_PREMIUM.
            val resolveResult = NativeAdResolveResult.NOT_PREMIUM
            val expireTimeMillis = adInfo.expireTimeMillis
            val mediaAltText = getMediaAltText(
                nativeData
            )
            // Only the icon alt text falls back to a localized string resource. The media alt text
            // may stay null.
            val iconAltText = getIconAltText(
                nativeData
            ) ?: context.resources.getString(StringRes.gfp__ad__native_image_ad_desc)

            val adChoicesData = getAdChoicesData(adInfo, context)
            val renderer =
                NativeNormalAdRenderer(
                    resolvedAd,
                    adChoicesData,
                    nativeAdOptions.getTheme(),
                    mediaRenderer,
                    null,
                )
            // This is null when the native data has no extension.
            val styleInNativeData = nativeData.extension?.style

            return@call NativeNormalAd(
                resolvedAd,
                resolveResult,
                expireTimeMillis,
                mediaAltText,
                iconAltText,
                renderer,
                styleInNativeData
            )
        }

        /**
         * Sets creativeId on the qoeTrackingInfo of the object returned by
         * nativeAdOptions.videoOptions and returns that same object. If qoeTrackingInfo is null,
         * nothing is set.
         */
        internal fun getGfpNativeVideoOptions(
            adInfo: AdInfo,
            nativeAdOptions: NativeAdOptions
        ): VideoOptions = nativeAdOptions.videoOptions.apply {
            qoeTrackingInfo?.creativeId = adInfo.creativeId
        }

        /**
         * Runs synchronously. Alt texts are read from the "main_image" and "icon" resources,
         * expireTimeMillis is -1L, the renderer has no ad-choices data, and there is no style.
         */
        @JvmStatic
        internal fun resolve(
            resolvedAdForTemplate: ResolvedAdForTemplate,
            nativeAdOptions: NativeAdOptions
        ): NativeNormalAd {
            val mainImageResource =
                resolvedAdForTemplate.getResolvedImageResource("main_image")
            val mediaAltText = mainImageResource?.altText
            val iconImageResource =
                resolvedAdForTemplate.getResolvedImageResource("icon")
            val iconAltText = iconImageResource?.altText
            return NativeNormalAd(
                resolvedAd = resolvedAdForTemplate,
                resolveResult = NativeAdResolveResult.NOT_PREMIUM,
                expireTimeMillis = -1L,
                mediaAltText = mediaAltText,
                iconAltText = iconAltText,
                renderer = NativeNormalAdRenderer(
                    resolvedAd = resolvedAdForTemplate,
                    adChoicesData = null,
                    theme = nativeAdOptions.getTheme(),
                    mediaRenderer = ImageRenderer(
                        resolvedAdForTemplate,
                        NativeNormalImageView.Factory()
                    ),
                    mediaExtensionRenderer = null
                ),
                styleInNativeData = null
            )
        }
    }
}
