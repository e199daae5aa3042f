/*
 * Banner view that adds a click handler and a stored ad call response to GfpBannerAdViewBase. The
 * handler and current banner options are packed into a new BannerAdMutableParam each time the base
 * asks for one.
 */
package com.naver.gfpsdk

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.internal.mediation.BannerAdMutableParam
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse

/**
 * 광고를 노출하는 배너 뷰 클래스입니다.
 */
@SuppressLint("ViewConstructor")
class GfpBannerAdView internal constructor(context: Context, adParam: AdParam, adMediator: UnifiedAdMediator) :
    GfpBannerAdViewBase(context, adParam, adMediator) {

    /**
     * 광고 호출 후 받은 AdCallResponse 객체가 저장됩니다.
     */
    @VisibleForTesting
    @get:JvmName("getAdCallResponse")
    @set:JvmName("setAdCallResponse")
    internal var adCallResponse: AdCallResponse? = null
    /**
     * Read only when getMutableParam runs, so a handler set later reaches only params built after
     * it.
     */
    private var clickHandler: ClickHandler? = null

    @PublicApi
    fun setClickHandler(handler: ClickHandler?) {
        this.clickHandler = handler
    }

    override fun getMutableParam(): BannerAdMutableParam {
        // Copies the property once so the same options value goes into the param.
        val bannerAdOptions = bannerAdOptions
        return BannerAdMutableParam(bannerAdOptions, clickHandler)
    }
}
