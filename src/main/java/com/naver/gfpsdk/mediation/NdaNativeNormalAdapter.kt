/*
 * Loads an NDA native "normal" ad and passes its lifecycle on to the mediation base class.
 * doRequestAd turns on OMID and starts an asynchronous resolve tied to a cancellation token. If
 * the resolve succeeds, the ad is stored, this adapter becomes its event and error listener, and
 * an NdaNativeNormalApi is prepared. If it fails, a load error is reported. Ad events are then
 * mapped onto base-class callbacks, and destroy cancels any pending resolve before releasing the
 * ad.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.os.Bundle

import com.naver.ads.NasLogger
import com.naver.ads.deferred.CancellationTokenSource
import com.naver.ads.deferred.RuntimeExecutionException
import com.naver.ads.util.ExceptionUtils
import com.naver.ads.util.Validate
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpAdDebugger
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.mediation.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.nda.AdErrorListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventType.AD_CLICKED
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventType.AD_MUTED
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventType.AD_SLOT_CLICKED
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventType.LAZY_RENDER_MEDIA_FAILED
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventType.LAZY_RENDER_MEDIA_STARTED
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventType.LAZY_RENDER_MEDIA_SUCCESS
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventType.PRIVACY_CLICKED
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeAdResolveException
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.omid.OmidManager
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.internal.services.adcall.RenderType

@Provider(
    creativeType = [CreativeType.NATIVE],
    renderType = [RenderType.NDA_NATIVE_NORMAL]
)
internal class NdaNativeNormalAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle
) : GfpNativeAdAdapter(context, adParam, ad, eventReporter, extraParameters),
    AdEvent.AdEventListener,
    AdErrorListener {

    /**
     * Stays null until a resolve succeeds and again after destroy, so every safe-call on it is a
     * no-op in those periods.
     */
    private var nativeNormalAd: NativeNormalAd? = null
    /**
     * Its token goes into each resolve, so cancelling it in destroy reaches any resolve that is
     * still running.
     */
    private val cancellationTokenSource = CancellationTokenSource()

    private fun resolveNativeAd() {
        val videoAdCommonParam = VideoAdCommonParam.fromBundle(extraParameters)
        // The ad is built from the adapter's options and the video parameters read from
        // extraParameters, and the result only arrives later in the completion callback.
        NativeNormalAd.resolve(
            context = context,
            adInfo = adInfo,
            nativeAdOptions = nativeAdOptions,
            autoPlayConfig = autoPlayConfig,
            videoAdCommonParam = videoAdCommonParam,
            diskCacheMode = diskCacheMode,
            adCallId = adCallId,
            cancellationToken = cancellationTokenSource.getToken()
        ).addCompleteCallback { deferred ->
            try {
                // A null result throws here, and like any other exception it falls through to the
                // generic "GFP_FAILED_TO_RESOLVE" subtype.
                val ad = Validate.checkNotNull(deferred.result)
                nativeNormalAd = ad
                ad.setAdErrorListener(this)
                ad.setAdEventListener(this)
                NdaNativeNormalApi.prepare(nativeAdOptions, ad, getClickHandler(), this)
            } catch (e: Exception) {
                // The exception is unwrapped from RuntimeExecutionException so that a
                // NativeAdResolveException inside it can still give its own subtype.
                val exception = ExceptionUtils.unwrapException(e, RuntimeExecutionException::class.java)
                val errorSubType = when (exception) {
                    is NativeAdResolveException -> exception.errorSubType
                    else -> "GFP_FAILED_TO_RESOLVE"
                }
                adError(
                    GfpError.create(
                        GfpErrorType.LOAD_ERROR,
                        errorSubType,
                        exception.message
                    )
                )
            }
        }
        // This is called outside the completion callback, so the request is reported right after
        // the callback is registered, not after the resolve has finished.
        adRequested()
    }

    override fun destroy() {
        super.destroy()
        // Cancelling the token after the base teardown stops a resolve still in flight. Nulling
        // the field afterwards turns later events such as mute or error into no-ops on the ad.
        cancellationTokenSource.cancel()
        nativeNormalAd?.destroy()
        nativeNormalAd = null
    }

    override fun doRequestAd() {
        OmidManager.activate(context)
        resolveNativeAd()
    }

    override fun hasAdditionalImpressionEvents(): Boolean = true

    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            LAZY_RENDER_MEDIA_STARTED -> {
                lazyRenderMediaStarted(adEvent.isTopLevelLazyMedia())
            }
            LAZY_RENDER_MEDIA_SUCCESS -> {
                lazyRenderMediaSucceeded(adEvent.isTopLevelLazyMedia())
            }
            LAZY_RENDER_MEDIA_FAILED -> {
                lazyRenderMediaFailed(adEvent.isTopLevelLazyMedia())
            }
            AD_SLOT_CLICKED -> {
                // The slot index arrives as text. If it is missing, the event is ignored; if it is
                // not numeric, toInt throws.
                adEvent.extra["slotIndex"]?.let {
                    adSlotClicked(it.toInt())
                }
            }
            AD_CLICKED -> adClicked()
            AD_MUTED -> {
                adMuted()
                // Once the user mutes the ad, visibility tracking for it is ended.
                nativeNormalAd?.finishTrackingVisibility()
            }
            PRIVACY_CLICKED -> privacyClicked()
            else -> {
                NasLogger.d(LOG_TAG, "Do not handle event: " + adEvent.type.name)
            }
        }
    }

    override fun onAdError(error: GfpError) {
        NasLogger.w(LOG_TAG, "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s", error.errorType.errorCode, error.errorSubCode, error.errorMessage)
        adError(error)
        // Visibility tracking is also stopped after an ad error has been reported.
        nativeNormalAd?.finishTrackingVisibility()
    }

    override fun onImpress1px() {
        adRenderedImpression()
    }

    override fun shouldCaptureViewForDebugger(): Boolean {
        return GfpAdDebugger.isEnabled()
    }

    override fun fireViewableImpressionBeacon() {
        super.fireViewableImpressionBeacon()
        // The base beacon fires first, then the matching OMID impression is sent through the ad.
        nativeNormalAd?.invokeOmidImpression()
    }

    // A missing scope is treated as top-level media.
    private fun AdEvent.isTopLevelLazyMedia(): Boolean =
        (extra["lazyMediaScope"] ?: "TOP_LEVEL_MEDIA") == "TOP_LEVEL_MEDIA"

    companion object {
        private val LOG_TAG = NdaNativeNormalAdapter::class.java.simpleName
    }

}
