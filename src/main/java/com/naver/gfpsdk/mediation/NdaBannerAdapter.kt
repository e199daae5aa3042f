/*
 * Adapts a markup-based banner creative to the banner adapter lifecycle. preRequestAd resolves a
 * MarkupAd from adInfo, and doRequestAd then registers this adapter as its error and event
 * listener and renders it. Events from the markup ad are turned into the base class's callbacks.
 * Impressions go to the markup ad only after the base class accepts them. Calls must come in that
 * order, since doRequestAd, getAdSize and getAdView do nothing or return null while markupAd is
 * unresolved.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.os.Bundle
import android.view.View
import com.naver.ads.NasLogger
import com.naver.ads.webview.mraid.MraidPlacementType
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpBannerAdSize
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.mediation.nda.AdErrorListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventType
import com.naver.gfpsdk.internal.mediation.nda.banner.MarkupAd
import com.naver.gfpsdk.internal.mediation.nda.banner.MarkupAdRenderingOptions
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.CreativeType
import com.naver.gfpsdk.internal.services.adcall.RenderType.NDA_BANNER
import com.naver.gfpsdk.internal.services.adcall.RenderType.NDA_BANNER_JS
import com.naver.gfpsdk.internal.services.adcall.RenderType.NDA_BANNER_JS_TAG

/**
 * Registers this adapter for banner creatives in any of the three listed render types; only the JS
 * tag type changes how the ad is rendered.
 */
@Provider(
    creativeType = [CreativeType.BANNER],
    renderType = [NDA_BANNER, NDA_BANNER_JS, NDA_BANNER_JS_TAG]
)
class NdaBannerAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle,
) : GfpBannerAdAdapter(context, adParam, ad, eventReporter, extraParameter), AdEventListener,
    AdErrorListener {
    /**
     * Null before preRequestAd and after destroy; every use is a safe call, so calls outside that
     * window have no effect.
     */
    private var markupAd: MarkupAd? = null

    @Throws(Exception::class)
    override fun preRequestAd() {
        super.preRequestAd()
        // Any exception from resolving escapes preRequestAd, which is declared to throw, and
        // leaves markupAd null.
        markupAd = MarkupAd.resolve(adInfo)
    }

    override fun adRenderedImpression(): Boolean {
        // The markup ad is told only when the base call returns true, so an impression the base
        // rejects is not forwarded.
        return super.adRenderedImpression().also { isSuccess ->
            if (isSuccess) markupAd?.adRenderedImpressed()
        }
    }

    override fun adViewableImpression(): Boolean {
        // Same rule as the rendered impression: forwarded only when the base call returns true.
        return super.adViewableImpression().also { isSuccess ->
            if (isSuccess) markupAd?.adViewableImpressed()
        }
    }

    override fun destroy() {
        super.destroy()
        markupAd?.destroy()
        // Clearing the field makes a second destroy, for example one from a later
        // MARKUP_AD_UNLOADED event, skip the markup ad.
        markupAd = null
    }

    override fun doRequestAd() {
        markupAd?.apply {
            setAdErrorListener(this@NdaBannerAdapter)
            setAdEventListener(this@NdaBannerAdapter)
            // The third option is true only when the ad's render type matches NDA_BANNER_JS_TAG's
            // name ignoring case, so NDA_BANNER and NDA_BANNER_JS render with false.
            render(
                context,
                MarkupAdRenderingOptions(
                    getClickHandler(),
                    MraidPlacementType.INLINE,
                    NDA_BANNER_JS_TAG.renderTypeName.equals(ad.renderType, ignoreCase = true),
                    layoutType,
                    bannerAdOptions
                )
            )
        }
    }

    override fun getAdSize(): GfpBannerAdSize? = markupAd?.adSize

    override fun getAdView(): View? = markupAd?.adView

    override fun onAdEvent(adEvent: AdEvent) {
        val extra = adEvent.extra
        // MARKUP_AD_UNLOADED tears down the whole adapter via destroy, and unlisted event types
        // are only logged.
        when (adEvent.type) {
            AdEventType.AD_CLICKED -> adClicked()
            AdEventType.AD_MUTED -> adMuted()
            AdEventType.MARKUP_AD_LOADED -> adLoaded()
            AdEventType.MARKUP_AD_META_CHANGED -> adMetaChanged(extra)
            AdEventType.MARKUP_AD_RESIZED -> adSizeChanged()
            AdEventType.MARKUP_AD_UNLOADED -> destroy()
            else -> NasLogger.d(LOG_TAG, "other ad event ${adEvent.type.name}")
        }
    }

    override fun onAdError(error: GfpError) {
        NasLogger.i(LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.errorCode,
            error.errorSubCode,
            error.errorMessage
        )
        // The error is logged first, then handed unchanged to the base class.
        adError(error)
    }

    companion object {
        private val LOG_TAG = NdaBannerAdapter::class.java.simpleName
    }
}
