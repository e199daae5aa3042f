package com.naver.gfpsdk.internal.provider.banner

import android.content.Context
import com.naver.ads.util.Validate as ResultUtils
import com.naver.gfpsdk.ErrorCode
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.provider.AdEvent.AdEventType
import com.naver.gfpsdk.internal.provider.AdRenderer
import com.naver.gfpsdk.internal.provider.BaseAdRenderer
import com.naver.gfpsdk.internal.provider.NdaUtils
import com.naver.gfpsdk.internal.provider.raw.MarkupResource
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd
import adwebview.ControllerErrorCode
import adwebview.ControllerListener
import adwebview.Navigator

internal class MarkupAdRenderer(
    resolvedAd: ResolvedAd
) : BaseAdRenderer<MarkupAdRenderingOptions>(resolvedAd) {

    /**
     * The constructor throws if "main_markup" is absent; resolve always supplies it.
     */
    private val markupResource: MarkupResource = ResultUtils.checkNotNull(
        resolvedAd.getResolvedMarkupResource("main_markup"),
        "Main markup is required."
    )

    /**
     * Null until render succeeds, and reset to null by unrender.
     */
    internal var adWebViewController: NdaAdWebViewController? = null
        private set

    override fun unrender() {
        super.unrender()

        // The listener is detached before destroy, so events fired while tearing down never reach
        // this renderer.
        adWebViewController?.controllerListener = null
        adWebViewController?.destroy()
        adWebViewController = null
    }

    override fun render(
        context: Context,
        renderingOptions: MarkupAdRenderingOptions,
        callback: AdRenderer.Callback
    ) {
        super.render(context, renderingOptions, callback)

        try {
            // The listener is attached before fillContent, so load or error events raised during
            // the fill are delivered.
            adWebViewController = with(
                NdaAdWebViewController.create(
                    context = context,
                    navigator = Navigator(
                        baseUrl = markupResource.baseUrl,
                        responseSize = markupResource.responseSize,
                        mraidPlacementType = renderingOptions.mraidPlacementType,
                        clickHandler = renderingOptions.clickHandler
                    ),
                    renderingOptions = NdaAdWebViewRenderingOptions(
                        useJsTag = renderingOptions.useJsTag,
                        layoutType = renderingOptions.layoutType,
                        hostParam = NdaUtils.safeGetHostParam(renderingOptions.bannerAdOptions),
                        theme = NdaUtils.getTheme(renderingOptions.bannerAdOptions).resolvedTheme
                    )
                )
            ) {
                controllerListener = NdaAdWebViewControllerListener()
                this
            }
            adWebViewController?.fillContent(markupResource.markup)
        } catch (e: Throwable) {
            // Catches failures from both creation and fillContent. The match is case-sensitive on
            // lowercase "webview". Both outcomes are reported as LOAD_ERROR.
            val (errorCode, errorMessage) =
                if (e.message?.contains("webview") == true) {
                    "GFP_MISSING_WEBVIEW_PROVIDER" to "Missing WebView provider."
                } else {
                    "GFP_INTERNAL_ERROR" to "Unable to create AdWebViewController."
                }

            onAdError(GfpError.create(ErrorCode.LOAD_ERROR, errorCode, errorMessage))
        }
    }

    private inner class NdaAdWebViewControllerListener : ControllerListener {

        override fun onAdLoaded() {
            callback?.onAdEvent(createAdEvent(AdEventType.MARKUP_AD_LOADED))
        }

        override fun onAdError(errorCode: ControllerErrorCode) {
            // This when is used as an expression, so every ControllerErrorCode needs a branch.
            // Only FAILED_TO_LOAD maps to no-fill; the other three become internal errors.
            val (errorType, errorCodeString) = when (errorCode) {
                ControllerErrorCode.FAILED_TO_LOAD,
                ControllerErrorCode.WEBVIEW_NOT_AVAILABLE,
                ControllerErrorCode.RENDER_PROCESS_GONE_WITH_CRASH,
                ControllerErrorCode.RENDER_PROCESS_GONE_UNSPECIFIED ->
                    when (errorCode) {
                        ControllerErrorCode.FAILED_TO_LOAD ->
                            ErrorCode.LOAD_ERROR to "GFP_NO_FILL"
                        else ->
                            ErrorCode.INTERNAL_ERROR to "GFP_INTERNAL_ERROR"
                    }
            }

            // Qualified to call the renderer's onAdError, not this listener's method of the same
            // name.
            this@MarkupAdRenderer.onAdError(GfpError.create(errorType, errorCodeString, errorCode.message))
        }

        override fun onAdMuted() {
            this@MarkupAdRenderer.onAdMuted()
        }

        override fun onAdClicked() {
            this@MarkupAdRenderer.onAdClicked()
        }

        override fun onAdResize() {
            callback?.onAdEvent(createAdEvent(AdEventType.MARKUP_AD_RESIZED))
        }

        override fun onAdMetaChanged(params: MutableMap<String, String>) {
            callback?.onAdEvent(createAdEvent(AdEventType.MARKUP_AD_META_CHANGED, params))
        }

        override fun onAdUnloaded() {
            callback?.onAdEvent(createAdEvent(AdEventType.MARKUP_AD_UNLOADED))
        }
    }
}
