/*
 * Serves NATIVE creatives with the NDA_NATIVE_SIMPLE render type. doRequestAd starts an
 * asynchronous resolve of a NativeSimpleAd; on success the adapter keeps the ad, registers itself
 * as its error, event and expandable listener, records the resolve result and prepares
 * NdaNativeSimpleApi with itself as callback. A failed resolve is reported as LOAD_ERROR. Later ad
 * events are forwarded to the base class's notifications, and destroy releases the ad.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.os.Bundle

import com.naver.ads.util.ExceptionUtils
import com.naver.ads.util.Validate as ResultUtils
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.ErrorCode
import com.naver.gfpsdk.ExpandableAdEvent
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.AdapterHost
import com.naver.gfpsdk.internal.provider.AdErrorListener
import com.naver.gfpsdk.internal.provider.AdEvent
import com.naver.gfpsdk.internal.provider.nativead.NativeAdResolveException
import com.naver.gfpsdk.internal.provider.nativead.NativeSimpleAd
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.AdType
import com.naver.gfpsdk.internal.services.adcall.RenderType

import logging.Logger

import tasks.TaskException
import tasks.TaskUtils

@Provider(
    creativeType = AdType.NATIVE,
    renderType = RenderType.NDA_NATIVE_SIMPLE
)
internal class NdaNativeSimpleAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: AdapterHost,
    extraParameters: Bundle
) : GfpNativeSimpleAdAdapter(context, adParam, ad, eventReporter, extraParameters), AdEvent.AdEventListener,
    AdErrorListener, ExpandableAdEvent.ExpandableAdEventListener {

    /**
     * Null until a resolve succeeds and again after destroy.
     */
    private var nativeSimpleAd: NativeSimpleAd? = null

    private fun resolveNativeSimpleAd() {
        // Bundle.getInt returns 0 when the extra is absent.
        val vastMaxRedirect = extraParameters.getInt("vast_max_redirect")
        // Kept so that inside the apply block, where this means the ad, the listeners still point
        // at the adapter.
        val adapter = this
        TaskUtils.addCallback(
            NativeSimpleAd.resolve(
                context,
                adInfo,
                nativeSimpleAdOptions,
                autoPlayConfig,
                vastMaxRedirect
            ),
            {
                try {
                    // Resolve failures surface here as exceptions, possibly wrapped in a
                    // TaskException that the catch unwraps.
                    val nativeSimpleAd = ResultUtils.checkNotNull(it.getResult())
                    adapter.nativeSimpleAd = nativeSimpleAd
                        .apply {
                            // Listeners are attached before prepare, so events raised during or
                            // after preparation reach the adapter.
                            setAdErrorListener(adapter)
                            setAdEventListener(adapter)
                            setExpandableAdEventListener(adapter)
                        }
                    // The resolve result is recorded before prepare so it is already set when the
                    // api is reported.
                    adapter.resolveResult = nativeSimpleAd.resolveResult

                    NdaNativeSimpleApi.prepare(nativeSimpleAdOptions, nativeSimpleAd, clickHandler, adapter)
                } catch (throwable: Exception) {
                    val unwrappedException = ExceptionUtils.unwrap(throwable, TaskException::class.java)
                    val errorSubType: String
                    // A NativeAdResolveException supplies its own resolve result and sub type; any
                    // other error gets "GFP_FAILED_TO_RESOLVE" and leaves resolveResult unchanged.
                    if (unwrappedException is NativeAdResolveException) {
                        adapter.resolveResult = unwrappedException.resolveResult
                        errorSubType = unwrappedException.errorSubType
                    } else {
                        errorSubType = "GFP_FAILED_TO_RESOLVE"
                    }
                    adapter.adError(
                        GfpError.create(ErrorCode.LOAD_ERROR, errorSubType, unwrappedException.message)
                    )
                }
            }
        )
        // Called as soon as the callback is attached, without waiting for the resolve to finish.
        adRequested()
    }

    /**
     * After the first call the field is null, so a repeated destroy does not destroy the ad again.
     */
    override fun destroy() {
        super.destroy()
        nativeSimpleAd?.destroy()
        nativeSimpleAd = null
    }

    override fun doRequestAd() {
        resolveNativeSimpleAd()
    }

    override fun hasAdditionalImpressionEvents() = true

    override fun onAdError(error: GfpError) {
        Logger.i(LOG_TAG, "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s", error.errorType.errorCode, error.errorSubCode, error.errorMessage)
        adError(error)
    }

    override fun onAdEvent(adEvent: AdEvent) {
        // Only clicks, lazy media render failures and mutes are forwarded; every other event type
        // is just logged at debug level.
        when (adEvent.type) {
            AdEvent.AdEventType.AD_CLICKED -> adClicked()
            AdEvent.AdEventType.LAZY_RENDER_MEDIA_FAILED -> lazyRenderMediaFailed()
            AdEvent.AdEventType.AD_MUTED -> adMuted()
            else -> Logger.debug(LOG_TAG, "Do not handle event: ${adEvent.type.name}")
        }
    }

    override fun onStartTrackingView() {
        startTrackingView()
    }

    override fun onExpandableAdEvent(event: ExpandableAdEvent) {
        expandableAdEventFired(event)
    }

    companion object {
        private val LOG_TAG = NdaNativeSimpleAdapter::class.java.simpleName
    }
}
