/*
 * Adapts an NDA native simple ad to the mediation adapter lifecycle. doRequestAd starts an
 * asynchronous resolve tied to a cancellation token. When the resolve completes, the adapter
 * stores the ad, registers itself for the ad's error, event and expandable events, copies the
 * resolve result and hands the ad to NdaNativeSimpleApi.prepare, passing itself as the callback.
 * Any exception on that path is reported as a LOAD_ERROR. destroy cancels the token shared with a
 * pending resolve and releases the stored ad.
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
import com.naver.gfpsdk.ExpandableAdEvent
import com.naver.gfpsdk.GfpAdDebugger
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.mediation.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.nda.AdErrorListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeAdResolveException
import com.naver.gfpsdk.internal.mediation.nda.nativead.NativeSimpleAd
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.internal.services.adcall.RenderType

@Provider(creativeType = [CreativeType.NATIVE], renderType = [RenderType.NDA_NATIVE_SIMPLE])
internal class NdaNativeSimpleAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle
) : GfpNativeSimpleAdAdapter(context, adParam, ad, eventReporter, extraParameters), AdEvent.AdEventListener,
    AdErrorListener, ExpandableAdEvent.ExpandableAdEventListener {

    private var nativeSimpleAd: NativeSimpleAd? = null
    /**
     * Its token is passed to the resolve call; destroy is the only place shown that cancels it.
     */
    private val cancellationTokenSource = CancellationTokenSource()

    override fun doRequestAd() {
        resolveNativeSimpleAd()
    }

    override fun onStartTrackingView() = startTrackingView()

    override fun hasAdditionalImpressionEvents() = true

    override fun onImpress1px() = adRenderedImpression()

    /**
     * Cancels the pending resolve, then destroys the stored ad and clears the field, so a repeated
     * call skips the ad step.
     */
    override fun destroy() {
        super.destroy()
        cancellationTokenSource.cancel()
        nativeSimpleAd?.destroy()
        nativeSimpleAd = null
    }

    /**
     * Four event types map to base-class reports; any other type is only logged at debug level.
     */
    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.AdEventType.AD_CLICKED -> adClicked()
            AdEvent.AdEventType.AD_MUTED -> adMuted()
            AdEvent.AdEventType.PRIVACY_CLICKED -> privacyClicked()
            AdEvent.AdEventType.LAZY_RENDER_MEDIA_FAILED -> lazyRenderMediaFailed()
            else -> NasLogger.d(
                LOG_TAG,
                "Do not handle event: ${adEvent.type.name}"
            )
        }
    }

    /**
     * Logs the code, sub-code and message, then forwards the error unchanged to the base adapter.
     */
    override fun onAdError(error: GfpError) {
        NasLogger.w(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.errorCode,
            error.errorSubCode,
            error.errorMessage
        )
        adError(error)
    }

    override fun onExpandableAdEvent(event: ExpandableAdEvent) = expandableAdEventFired(event)

    override fun shouldCaptureViewForDebugger() = GfpAdDebugger.isEnabled()

    private fun resolveNativeSimpleAd() {
        val commonParam = VideoAdCommonParam.fromBundle(extraParameters)
        NativeSimpleAd.resolve(
            context,
            adInfo,
            nativeSimpleAdOptions,
            autoPlayConfig,
            commonParam,
            diskCacheMode,
            adCallId,
            cancellationTokenSource.getToken(),
        ).addCompleteCallback({ deferred ->
            try {
                // The field and all three listeners are set, and the resolve result copied, before
                // prepare runs, so they are in place when the prepared API reaches this adapter's
                // callback.
                Validate.checkNotNull(deferred.result).apply {
                    nativeSimpleAd = this
                    setAdErrorListener(this@NdaNativeSimpleAdapter)
                    setAdEventListener(this@NdaNativeSimpleAdapter)
                    setExpandableAdEventListener(this@NdaNativeSimpleAdapter)
                }.also {
                    resolveResult = it.resolveResult
                }.run {
                    // Here this is the resolved ad, and the adapter serves as the prepare
                    // callback.
                    NdaNativeSimpleApi.prepare(nativeSimpleAdOptions, this, getClickHandler(), this@NdaNativeSimpleAdapter)
                }
            } catch (exception: Exception) {
                // Unwraps RuntimeExecutionException so the type check below sees the underlying
                // cause.
                val e = ExceptionUtils.unwrapException(exception, RuntimeExecutionException::class.java)
                val (gfpErrorSubType, errorMessage) = when (e) {
                    is NativeAdResolveException -> {
                        // Resolve exceptions supply their own resolve result and sub-type; any
                        // other exception gets the generic sub-type "GFP_FAILED_TO_RESOLVE". Both
                        // cases are reported as LOAD_ERROR.
                        resolveResult = e.resolveResult
                        e.errorSubType to e.message
                    }

                    else -> "GFP_FAILED_TO_RESOLVE" to e.message
                }
                adError(
                    GfpError.create(
                        GfpErrorType.LOAD_ERROR,
                        gfpErrorSubType,
                        errorMessage,
                    )
                )
            }
        })
        // Reported as soon as the resolve has been started, whatever its outcome.
        adRequested()
    }

    companion object {
        private val LOG_TAG = NdaNativeSimpleAdapter::class.java.simpleName
    }
}
