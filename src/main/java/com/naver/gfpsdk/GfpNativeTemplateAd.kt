/*
 * Adapts a loaded GfpNativeAd to the GfpNativeSimpleAd interface. Ad call id, response info and
 * destroy go straight to the wrapped ad. Image, style option and extra image or text lookups go to
 * a NativeTemplateApi, which is built once at construction from the simple-ad options and the
 * wrapped ad's normalApi.
 */
package com.naver.gfpsdk

import com.naver.gfpsdk.mediation.NativeSimpleApi
import com.naver.gfpsdk.mediation.NativeTemplateApi

/**
 * Native simple ad that renders through a [NativeTemplateApi] built on a [GfpNativeAd].
 */
internal class GfpNativeTemplateAd(
    nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    private val nativeAd: GfpNativeAd
) : GfpNativeSimpleAd() {

    override fun getAdCallId(): String = nativeAd.adCallId

    override fun getResponseInfo(): GfpResponseInfo = nativeAd.responseInfo

    private val simpleApi: NativeSimpleApi =
        NativeTemplateApi(nativeSimpleAdOptions, nativeAd.normalApi)

    override fun getSimpleApi(): NativeSimpleApi = simpleApi

    override fun getAdStyleOption(): AdStyleOption? = simpleApi.adStyleOption

    override fun getImage(): Image? = simpleApi.image

    override fun destroy(): Unit = nativeAd.destroy()

    override fun getExtraImage(key: String): Image? = simpleApi.getExtraImage(key)

    override fun getExtraText(key: String): String? = simpleApi.getExtraText(key)

    override fun getExtraTextWithOption(key: String): LabelOption? =
        simpleApi.getExtraTextWithOption(key)
}
