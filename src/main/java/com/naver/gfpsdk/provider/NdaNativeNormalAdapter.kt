/*
 * Loads a normal native ad asynchronously and connects it to the native adapter lifecycle.
 * doRequestAd starts resolving a NativeNormalAd from adInfo and reports adRequested without
 * waiting for the result. On success the ad gets this adapter as its error and event listener and
 * is passed to NdaNativeNormalApi.prepare. Any failure becomes a LOAD_ERROR. Ad events map to base
 * callbacks, and destroy releases the resolved ad.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.os.Bundle
import com.naver.ads.util.ExceptionUtils
import com.naver.ads.util.Validate as ResultUtils
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.ErrorCode
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.AdapterHost
import com.naver.gfpsdk.internal.provider.AdErrorListener
import com.naver.gfpsdk.internal.provider.AdEvent
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventListener
import com.naver.gfpsdk.internal.provider.nativead.NativeAdResolveException
import com.naver.gfpsdk.internal.provider.nativead.NativeNormalAd
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.AdType
import com.naver.gfpsdk.internal.services.adcall.RenderType
import ud.Logger
import yd.ResolveFailure
import yd.ResolveTask
import yd.observe

@Provider(creativeType = AdType.NATIVE, renderType = RenderType.NDA_NATIVE_NORMAL)
class NdaNativeNormalAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: AdapterHost,
    extraParameters: Bundle,
) : GfpNativeAdAdapter(context, adParam, ad, eventReporter, extraParameters), AdEventListener,
    AdErrorListener {

    /**
     * Set only when resolution succeeds; null before that and after destroy.
     */
    private var nativeNormalAd: NativeNormalAd? = null

    override fun onImpress1px() {
        // A one-pixel impression is reported as a rendered impression.
        adRenderedImpression()
    }

    override fun doRequestAd() {
        resolveNativeAd()
    }

    override fun destroy() {
        super.destroy()
        nativeNormalAd?.destroy()
        nativeNormalAd = null
    }

    override fun hasAdditionalImpressionEvents(): Boolean {
        return true
    }

    override fun onAdError(error: GfpError) {
        Logger.instance.i(
            LOG_TAG, "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.errorCode,
            error.errorSubCode,
            error.errorMessage
        )
        adError(error)
    }

    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            // Only clicks, mutes and lazy media render failures are forwarded; every other event
            // type is just logged.
            AdEvent.AdEventType.AD_CLICKED -> adClicked()
            AdEvent.AdEventType.AD_MUTED -> adMuted()
            AdEvent.AdEventType.LAZY_RENDER_MEDIA_FAILED -> lazyRenderMediaFailed()
            else -> Logger.instance.d(LOG_TAG, "Do not handle event: ${adEvent.type.name}")
        }
    }

    private fun resolveNativeAd() {
        // Bundle.getInt returns 0 when the key is absent, so a missing setting passes a limit of
        // 0.
        val vastMaxRedirect = extraParameters.getInt("vast_max_redirect")
        NativeNormalAd.resolve(
            context, adInfo, nativeAdOptions, autoPlayConfig, vastMaxRedirect
        ).observe { task: ResolveTask ->
            try {
                nativeNormalAd = ResultUtils.checkNotNull(task.result)
                nativeNormalAd?.apply {
                    setAdErrorListener(this@NdaNativeNormalAdapter)
                    setAdEventListener(this@NdaNativeNormalAdapter)

                    NdaNativeNormalApi.prepare(
                        nativeAdOptions, this, clickHandler, this@NdaNativeNormalAdapter
                    )
                }
            } catch (e: Exception) {
                // If the unwrapped cause is a NativeAdResolveException, its sub type becomes the
                // error sub code; otherwise the sub code is GFP_FAILED_TO_RESOLVE. Either way, the
                // cause's message becomes the error message.
                val cause: Throwable = ExceptionUtils.unwrap(e, ResolveFailure::class.java)
                val subCode =
                    if (cause is NativeAdResolveException) {
                        cause.errorSubType
                    } else {
                        "GFP_FAILED_TO_RESOLVE"
                    }
                adError(
                    GfpError.create(
                        ErrorCode.LOAD_ERROR,
                        subCode,
                        cause.message
                    )
                )
            }
        }
        // Called right after the observer is attached, whatever the resolve outcome.
        adRequested()
    }

    companion object {
        private val LOG_TAG = NdaNativeNormalAdapter::class.java.simpleName
    }
}
