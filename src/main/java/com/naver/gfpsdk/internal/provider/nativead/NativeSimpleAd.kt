/*
 * Turns an ad-call response into a NativeSimpleAd inside a background task. The ad style type
 * chooses the rendering path: a banner image goes to an ImageRenderer, and any other style uses a
 * template parsed from the visual key on top of a fully resolved NativeNormalAd. A media-extension
 * check then classifies the result as premium or not, and everything is wrapped in a
 * NativeSimpleAdRenderer. The classification lives outside the try block, so a failure at any step
 * reports whatever classification had been reached.
 */
package com.naver.gfpsdk.internal.provider.nativead

import android.content.Context
import com.naver.ads.util.Validate as ResultUtils
import com.naver.gfpsdk.internal.provider.ImageRenderer
import com.naver.gfpsdk.internal.provider.MediaExtensionRenderer
import com.naver.gfpsdk.internal.provider.NdaUtils
import com.naver.gfpsdk.internal.provider.VideoAdsRequestFactory
import com.naver.gfpsdk.internal.provider.nativead.template.nativesimple.NativeSimpleTemplate
import com.naver.gfpsdk.internal.provider.nativead.template.nativesimple.NativeSimpleTemplateRenderer
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import com.naver.gfpsdk.internal.services.adcall.AdStyleType
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.NativeSimpleAdOptions
import com.naver.gfpsdk.provider.NativeAdResolveResult
import logging.Logger
import tasks.ResolveTask
import tasks.TaskUtils

/**
 * Passes the resolved ad, its premium classification, expiry, media alt text and composed renderer
 * to the NativeAd base, typed for NativeSimpleAdRenderingOptions.
 */
internal class NativeSimpleAd(
    resolvedAd: ResolvedAd,
    resolveResult: NativeAdResolveResult,
    expireTimeMillis: Long,
    mediaAltText: String?,
    renderer: NativeSimpleAdRenderer
) : NativeAd<NativeSimpleAdRenderingOptions>(
    resolvedAd, resolveResult, expireTimeMillis, mediaAltText, renderer
) {

    companion object {
        private val LOG_TAG = NativeSimpleAd::class.java.simpleName
        /**
         * Nested tasks are awaited inside this task's body, so the steps run one after another.
         */
        internal fun resolve(
            context: Context, adInfo: AdInfo, nativeSimpleAdOptions: NativeSimpleAdOptions, autoPlayConfig: AutoPlayConfig, vastMaxRedirect: Int
        ): ResolveTask<NativeSimpleAd> = TaskUtils.call {
            // This stays null if anything fails before the media-extension step, and the exception
            // thrown at the end then carries null.
            var resolvedAdResolveResult: NativeAdResolveResult? = null
            try {
                // Only the banner-image path uses this factory.
                val videoAdsRequestFactory = VideoAdsRequestFactory(true, true, 1)

                // The same theme feeds the template options, the simple-ad renderer and the
                // background option.
                val adTheme = NdaUtils.getTheme(nativeSimpleAdOptions)

                val nativeData = getNativeData(adInfo)

                // Ad-choices data is filled only for banner images; the template path passes null.
                val (adChoicesData, resolvedAd, renderer) = when (getAdStyleType(adInfo)) {
                    AdStyleType.BANNER_IMAGE -> {
                        val adChoicesData = getAdChoicesData(adInfo, context)
                        // A null resolution throws here and is rethrown wrapped by the outer
                        // catch.
                        val resolvedAd = ResultUtils.checkNotNull(
                            TaskUtils.await(
                                resolveAdForNativeSimpleAd(
                                    nativeData, DEFAULT_IMAGE_REQUEST_FACTORY, videoAdsRequestFactory
                                )
                            )
                        )
                        Triple(
                            adChoicesData,
                            resolvedAd,
                            ImageRenderer(resolvedAd, NativeSimpleImageView.Factory())
                        )
                    }
                    else -> {
                        // A missing style visual gives a null key. If parsing then yields nothing,
                        // the error message shows that key.
                        val adStyleVisualKey = getAdStyleVisual(adInfo)?.key
                        val nativeSimpleTemplate = ResultUtils.checkNotNull(
                            NativeSimpleTemplate.parse(adStyleVisualKey),
                            "Invalid visual key: $adStyleVisualKey"
                        )
                        // The template path builds its own enabled NativeAdOptions around the
                        // shared theme.
                        val nativeAdOptions = NativeAdOptions.Builder()
                            .setTheme(adTheme)
                            .setEnabled(true)
                            .build()
                        // Full native resolution is delegated to NativeNormalAd.resolve with the
                        // same auto-play config and redirect limit. Its resolvedAd is reused for
                        // this ad.
                        val nativeNormalAd = ResultUtils.checkNotNull(
                            TaskUtils.await(
                                NativeNormalAd.resolve(
                                    context, adInfo, nativeAdOptions, autoPlayConfig, vastMaxRedirect
                                )
                            )
                        )
                        val resolvedAd = nativeNormalAd.resolvedAd
                        val renderer = NativeSimpleTemplateRenderer(
                            resolvedAd, nativeSimpleTemplate, nativeAdOptions, nativeNormalAd
                        )

                        Triple(null, resolvedAd, renderer)
                    }
                }

                // 미디어 확장을 해석할 수 있는지 여부에 따라 렌더러를 분기 처리한다
                val mediaExtensionRenderer = nativeData.media?.mediaExt.let { mediaExtensionAd ->
                    when {
                        // A missing media extension, or one with no items, classifies the ad as
                        // NOT_PREMIUM with no extension renderer.
                        mediaExtensionAd == null || mediaExtensionAd.items.isEmpty() -> {
                            resolvedAdResolveResult = NativeAdResolveResult.NOT_PREMIUM
                            null
                        }
                        else -> try {
                            // PREMIUM is set first and replaced if creating the renderer throws.
                            resolvedAdResolveResult = NativeAdResolveResult.PREMIUM
                            MediaExtensionRenderer.create(mediaExtensionAd)
                        } catch (e: Exception) {
                            // The failure is logged and swallowed, so the ad is still built, only
                            // without the extension renderer.
                            Logger.i(LOG_TAG, e.message ?: "Failed to resolve MediaExtensionAd.")
                            resolvedAdResolveResult = NativeAdResolveResult.PREMIUM_BUT_FAILED
                            null
                        }
                    }
                }

                // The background option receives the premium classification along with the
                // background data and theme.
                val backgroundOption = NativeSimpleBackgroundOption(
                    nativeData.background,
                    adTheme,
                    resolvedAdResolveResult
                )
                // By this point the classification has been set by one of the three branches, so
                // the non-null check passes.
                NativeSimpleAd(
                    resolvedAd,
                    ResultUtils.checkNotNull(resolvedAdResolveResult),
                    adInfo.expireTimeMillis,
                    getMediaAltText(nativeData),
                    NativeSimpleAdRenderer(
                        resolvedAd,
                        adChoicesData,
                        adTheme,
                        renderer,
                        mediaExtensionRenderer,
                        backgroundOption
                    )
                )
            } catch (e: Exception) {
                // Any exception, including failed non-null checks, is wrapped together with the
                // classification reached so far.
                throw NativeAdResolveException(resolvedAdResolveResult, e)
            }
        }
    }
}
