/*
 * Renders a markup ad into a web view controller and turns the controller's callbacks into the
 * SDK's ad events and errors. The constructor requires the main_markup resource that
 * MarkupAd.resolve stores. render builds the controller from that resource's base URL and size
 * plus the caller's options, attaches a listener, then fills in the markup. The inner listener
 * forwards load, resize, meta change and unload as events through the base callback, and sends
 * mute, click and error to the base renderer's handlers. unrender detaches and destroys the
 * controller, after which MarkupAd's accessors see null.
 */
package com.naver.gfpsdk.internal.mediation.nda.banner

import android.content.Context
import com.naver.ads.util.Validate as ResultUtils
import com.naver.ads.webview.AdWebViewControllerListener
import com.naver.ads.webview.AdWebViewErrorCode
import com.naver.ads.webview.AdWebViewRenderingOptions
import com.naver.ads.webview.AdWebViewSize
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventType
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.BaseAdRenderer
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.raw.MarkupResource
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd

internal class MarkupAdRenderer(
    resolvedAd: ResolvedAd
) : BaseAdRenderer<MarkupAdRenderingOptions>(resolvedAd) {

    private val markupResource: MarkupResource = ResultUtils.checkNotNull(
        resolvedAd.getResolvedMarkupResource("main_markup"),
        "Main markup is required."
    )

    internal var adWebViewController: NdaAdWebViewController? = null
        private set

    override fun unrender() {
        super.unrender()

        // The listener is cleared before destroy so that callbacks raised while tearing down do
        // not reach this renderer.
        adWebViewController?.setControllerListener(null)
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
            // with(...) { ...; this } returns the controller itself, so the listener is attached
            // before fillContent runs and events raised while filling reach it.
            adWebViewController = with(
                NdaAdWebViewController(
                    context,
                    AdWebViewRenderingOptions(
                        baseUrl = markupResource.baseUrl,
                        adWebViewSize = markupResource.responseSize,
                        mraidPlacementType = renderingOptions.mraidPlacementType,
                        clickHandler = renderingOptions.clickHandler
                    ),
                    NdaAdWebViewRenderingOptions(
                        useJsTag = renderingOptions.useJsTag,
                        layoutType = renderingOptions.layoutType,
                        hostParam = NdaUtils.safeGetHostParam(renderingOptions.bannerAdOptions),
                        resolvedTheme = NdaUtils.getTheme(renderingOptions.bannerAdOptions).resolvedTheme
                    )
                )
            ) {
                setControllerListener(NdaAdWebViewControllerListener())
                this
            }
            adWebViewController?.fillContent(markupResource.markup)
        } catch (e: Throwable) {
            // Any failure while building or filling is reported as a load error, not thrown. The
            // check is case sensitive, so a message such as "No WebView installed" falls to
            // GFP_INTERNAL_ERROR. If fillContent is what throws, adWebViewController stays set
            // until unrender.
            val (errorCode, errorMessage) =
                if (e.message?.contains("webview") == true) {
                    "GFP_MISSING_WEBVIEW_PROVIDER" to "Missing WebView provider."
                } else {
                    "GFP_INTERNAL_ERROR" to "Unable to create AdWebViewController."
                }

            onAdError(GfpError.create(GfpErrorType.LOAD_ERROR, errorCode, errorMessage))
        }
    }

    private inner class NdaAdWebViewControllerListener : AdWebViewControllerListener {

        override fun onAdLoaded() {
            // The callback is null-safe here, so events that arrive when no callback is held are
            // dropped.
            callback?.onAdEvent(createAdEvent(AdEventType.MARKUP_AD_LOADED))
        }

        override fun onAdError(errorCode: AdWebViewErrorCode) {
            // This when is used as an expression, so every AdWebViewErrorCode needs a branch.
            // Only FAILED_TO_LOAD maps to no-fill; the other three become internal errors.
            val (errorType, errorCodeString) = when (errorCode) {
                AdWebViewErrorCode.FAILED_TO_LOAD,
                AdWebViewErrorCode.WEBVIEW_NOT_AVAILABLE,
                AdWebViewErrorCode.RENDER_PROCESS_GONE_WITH_CRASH,
                AdWebViewErrorCode.RENDER_PROCESS_GONE_UNSPECIFIED ->
                    when (errorCode) {
                        AdWebViewErrorCode.FAILED_TO_LOAD ->
                            GfpErrorType.LOAD_ERROR to "GFP_NO_FILL"
                        else ->
                            GfpErrorType.INTERNAL_ERROR to "GFP_INTERNAL_ERROR"
                    }
            }

            // The controller's own message for the code becomes the error message. For example,
            // FAILED_TO_LOAD gives LOAD_ERROR with GFP_NO_FILL and that message.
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

        override fun onAdMetaChanged(params: Map<String, String>) {
            callback?.onAdEvent(createAdEvent(AdEventType.MARKUP_AD_META_CHANGED, params))
        }

        override fun onAdUnloaded() {
            callback?.onAdEvent(createAdEvent(AdEventType.MARKUP_AD_UNLOADED))
        }
    }
}
