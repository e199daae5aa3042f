/*
 * Holds a resolved native ad with its renderer, and tracks whether the ad has expired before it
 * was rendered. At construction it registers a callback on the resolved ad's personalized shopping
 * deferred, so the loaded response reaches the renderer. Rendering sets the resolve time to
 * Long.MAX_VALUE, which stops the ad from ever counting as expired. Mute requests, AdChoices data
 * and media data are read from the constructor renderer. The companion's extension functions hand
 * ad-call data to NativeAdResolver or NativeAdMediaExtensionResolver, which build the ResolvedAd
 * deferreds that subclasses are constructed from.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.content.Context
import androidx.annotation.WorkerThread
import com.naver.ads.NasLogger
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.util.Validate
import com.naver.gfpsdk.AdMuteFeedback
import com.naver.gfpsdk.GfpAdChoicesData
import com.naver.gfpsdk.GfpMediaData
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.internal.GfpMediaDataImpl
import com.naver.gfpsdk.internal.mediation.ImageRequestFactory
import com.naver.gfpsdk.internal.mediation.VideoAdsRequestFactory
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.BaseAd
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionRenderer
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplateImpl
import com.naver.gfpsdk.internal.mediation.nda.raw.ResourceFilter
import com.naver.gfpsdk.internal.omid.OmidVendor
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.internal.services.adcall.NativeData
import com.naver.gfpsdk.internal.services.personalization.shopping.PersonalizedShoppingResponse
import com.naver.gfpsdk.mediation.NativeAdResolveResult
import kotlin.jvm.JvmStatic

/**
 * Base class for native [BaseAd]s.
 */
abstract class NativeAd<TRenderingOptions : NativeAdRenderingOptions>(
    /**
     * [ResolvedAd] instance from constructor.
     */
    val resolvedAd: ResolvedAd,
    /**
     * [NativeAdResolveResult] instance from constructor.
     */
    val resolveResult: NativeAdResolveResult,
    /**
     * Ad expire time.
     */
    private val expireTimeMillis: Long,
    /**
     * Ad media alt text.
     */
    private val mediaAltText: String?,
    private val nativeAdRenderer: NativeAdRenderer<TRenderingOptions>,
    /**
     * Native ad's visual key.
     */
    open val visualKey: String?,
    val adCallId: String? = null
) : BaseAd<TRenderingOptions>(resolvedAd) {

    /**
     * Personalized shopping response loaded from the resolved ad.
     */
    private var personalizedShoppingResponse: PersonalizedShoppingResponse? = null

    /**
     * Ad resolve time.
     */
    private var resolvedTimeMillis: Long = System.currentTimeMillis()

    override val renderer: AdRenderer<TRenderingOptions> get() {
        return nativeAdRenderer
    }

    init {
        // Load the personalized shopping response and pass it to the renderer.
        resolvedAd.personalizedShoppingResponse?.apply {
            // The callback runs whenever the deferred completes. Any throwable from reading the
            // result, including the null check, is caught and only logged with LOG_TAG. In that
            // case personalizedShoppingResponse stays null and the renderer is not told about a
            // response.
            addCompleteCallback { deferred ->
                try {
                    Validate.checkNotNull(deferred.result).let { response ->
                        personalizedShoppingResponse = response
                        nativeAdRenderer.onPersonalizedShoppingResponse(response)
                    }
                } catch (throwable: Throwable) {
                    NasLogger.w(
                        LOG_TAG, "Failed to load personalized shopping response: %s", throwable
                    )
                }
            }
        }
    }

    override fun render(context: Context, renderingOptions: TRenderingOptions) {
        // Setting the resolve time to Long.MAX_VALUE before delegating makes isAdInvalidated
        // return false for any ad that has started rendering, however long ago it was resolved.
        resolvedTimeMillis = Long.MAX_VALUE
        super.render(context, renderingOptions)
    }

    /**
     * Return true if ad is invalidated, otherwise return false.
     */
    internal fun isAdInvalidated(): Boolean {
        // The ad is invalid only when three things hold: expiry is enabled (a positive value), the
        // ad is unrendered, and more time than expireTimeMillis has passed since construction. For
        // example, with expireTimeMillis 3600000, an unrendered ad built 3600001 ms ago is
        // invalid, while one built 3600000 ms ago is not. A value of 0 or less never invalidates.
        return expireTimeMillis > 0 && resolvedTimeMillis != Long.MAX_VALUE &&
                System.currentTimeMillis() - resolvedTimeMillis > expireTimeMillis
    }

    internal fun muteAd(feedback: AdMuteFeedback) {
        nativeAdRenderer.onAdMuted(feedback)
    }

    internal val adChoicesData: GfpAdChoicesData? get() = nativeAdRenderer.adChoicesData

    fun getMediaAltText(): String? = mediaAltText

    /**
     * Goes through renderer, so a subclass that overrides it changes which renderer is
     * unrendered. muteAd, adChoicesData and mediaData always use the constructor renderer.
     */
    fun unrender() {
        renderer.unrender()
    }

    /**
     * Each read builds a new GfpMediaDataImpl, so the result reflects the renderer's media type,
     * aspect ratio, video controller and extra data as they are at the moment of the call.
     */
    internal val mediaData: GfpMediaData
        get() {
            return GfpMediaDataImpl(
                nativeAdRenderer.mediaType,
                nativeAdRenderer.aspectRatio,
                nativeAdRenderer.videoController,
                nativeAdRenderer.adExtraData
            )
        }

    companion object {

        private val LOG_TAG: String = NativeAd::class.java.simpleName

        val DEFAULT_IMAGE_REQUEST_FACTORY = ImageRequestFactory(2.0)

        /**
         * The receiver Ad is passed first, and any NativeAdResolveException raised by
         * NativeAdResolver propagates unchanged to the caller.
         */
        @Throws(NativeAdResolveException::class)
        internal fun Ad.getResolvedAdTemplate(
            slotPosition: Int,
            slotCount: Int,
            theme: GfpTheme,
            adStyleSlotsType: AdStyleSlotsType? = null
        ): ResolvedAdForTemplateImpl {
            return NativeAdResolver.getResolvedAdTemplate(
                this,
                slotPosition,
                slotCount,
                theme,
                adStyleSlotsType
            )
        }

        @JvmStatic
        @WorkerThread
        fun NativeAsset.MediaExt.resolveAdForMediaExtensionAd(
            requiredAssetsProvider: MediaExtensionRenderer.RequiredAssetsProvider
        ): Deferred<ResolvedAd> {
            return NativeAdMediaExtensionResolver.resolveAdForMediaExtensionAd(
                this,
                requiredAssetsProvider
            )
        }

        /**
         * Every argument, with this NativeData first, goes unchanged to NativeAdResolver. adCallId
         * and cancellationToken default to null when omitted.
         */
        @JvmStatic
        fun NativeData.resolveAdForNativeNormalAd(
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
            return NativeAdResolver.resolveAdForNativeNormalAd(
                this,
                nativeAdOptions,
                imageRequestFactory,
                videoAdsRequestFactory,
                resourceFilter,
                slotsType,
                slots,
                omid,
                diskCacheMode,
                adCallId,
                cancellationToken
            )
        }

        /**
         * Unlike the normal-ad path, this takes no native ad options, resource filter, slots,
         * slots type or OMID vendor. It passes only the factories, cache mode, call id and token.
         */
        @JvmStatic
        fun NativeData.resolveAdForNativeSimpleAd(
            imageRequestFactory: ImageRequestFactory,
            videoAdsRequestFactory: VideoAdsRequestFactory,
            diskCacheMode: Boolean,
            adCallId: String? = null,
            cancellationToken: CancellationToken? = null
        ): Deferred<ResolvedAd> {
            return NativeAdResolver.resolveAdForNativeSimpleAd(
                this,
                imageRequestFactory,
                videoAdsRequestFactory,
                diskCacheMode,
                adCallId,
                cancellationToken
            )
        }
    }
}
