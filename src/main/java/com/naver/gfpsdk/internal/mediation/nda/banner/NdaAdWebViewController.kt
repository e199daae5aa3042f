/*
 * Drives a banner ad web view. It installs a GladController, then loads the ad HTML with the OMID
 * script injected, and routes commands from the page by URI scheme. The listener hears the load
 * outcome at most once, guarded by the loaded flag. Success comes from the page-load callback, or,
 * when JS tags are enabled, from the page's FINISH_LOAD or FAIL_LOAD commands. Resize requests
 * from the GladController pass through adWebViewSize, whose setter relayouts the container, and
 * destroy tears down the GladController before the base class.
 */
package com.naver.gfpsdk.internal.mediation.nda.banner

import android.content.Context
import android.net.Uri
import android.widget.RelativeLayout
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.DefaultClickHandler
import com.naver.ads.webview.AdWebView
import com.naver.ads.webview.AdWebViewController
import com.naver.ads.webview.AdWebViewErrorCode
import com.naver.ads.webview.AdWebViewRenderingOptions
import com.naver.ads.webview.AdWebViewSize
import com.naver.ads.webview.BaseAdWebViewController
import com.naver.ads.webview.mraid.MraidPlacementType
import com.naver.gfpsdk.BannerViewLayoutType
import com.naver.gfpsdk.GfpBannerAdSize
import com.naver.gfpsdk.internal.mediation.nda.banner.gfptag.GfpTagCommand
import com.naver.gfpsdk.internal.mediation.nda.banner.glad.GladController
import com.naver.gfpsdk.internal.omid.OmidManager
import kotlin.jvm.JvmOverloads

class NdaAdWebViewController(
    context: Context,
    adWebViewRenderingOptions: AdWebViewRenderingOptions,
    private val ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions
) : BaseAdWebViewController<NdaAdWebView>(context, adWebViewRenderingOptions) {
    /**
     * Set by whichever of loaded() or failedToLoad() runs first; after that both do nothing, so
     * the listener gets at most one of onAdLoaded or onAdError.
     */
    private var loaded: Boolean = false

    /**
     * When true, load success waits for a FINISH_LOAD command from the page instead of the
     * page-load callback, and gfp tag commands are accepted.
     */
    private val useJsTag: Boolean = ndaAdWebViewRenderingOptions.useJsTag

    /**
     * Created anew in fillContentInternal and cleared in destroy; every use is null-safe, so
     * commands before a fill or after destroy are ignored.
     */
    @VisibleForTesting
    internal var gladController: GladController? = null

    @VisibleForTesting
    internal var adWebViewSize: AdWebViewSize = adWebViewRenderingOptions.adWebViewSize
        set(value) {
            val width = value.widthPx(suggestedContext)
            val height = value.heightPx(suggestedContext)
            val params = RelativeLayout.LayoutParams(width, height)
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            adWebViewContainer.layoutParams = params

            val oldAdWebViewSize = field
            field = value
            if (oldAdWebViewSize != value) {
                listener?.onAdResize()
            }
        }

    /**
     * The third argument is true exactly when the width is -1.
     */
    internal val bannerAdSize: GfpBannerAdSize
        get() = GfpBannerAdSize(adWebViewSize.width, adWebViewSize.height, adWebViewSize.width == -1)

    override fun createAdWebView(): NdaAdWebView {
        return NdaAdWebView(applicationContext, renderingOptions)
    }

    internal fun adRenderedImpressed() {
        gladController?.handleRenderedImpression()
    }

    /**
     * The OMID impression is sent with the viewable impression, not with the rendered one.
     */
    internal fun adViewableImpressed() {
        gladController?.handleViewableImpression()
        adWebView?.invokeOmidImpression()
    }

    override fun destroy() {
        // Dropping the controller before base teardown makes later commands reaching
        // handleAdCommanded find null.
        gladController?.destroy()
        gladController = null
        super.destroy()
    }

    @VisibleForTesting
    internal fun failedToLoad(errorCode: AdWebViewErrorCode) {
        if (!loaded) {
            listener?.onAdError(errorCode)
            loaded = true
        }
    }

    override fun fillContentInternal(
        adWebView: AdWebView,
        html: String
    ) {
        // Each fill replaces any earlier controller. It is built before loadHtml, so commands sent
        // while the page loads can reach it.
        gladController = GladController(
            suggestedContext,
            adWebViewContainer,
            adWebView,
            renderingOptions,
            ndaAdWebViewRenderingOptions,
            object : GladController.GladControllerListener {
                override fun onResize(width: Int, height: Int) {
                    // Each axis keeps the reported value only if it passes its layout type's
                    // check: a positive value always does, and -1 does only on a fluid axis. For
                    // example, FIXED with onResize(-1, 250) keeps 250 but replaces -1 with
                    // renderingOptions.adWebViewSize.width.
                    val (widthPredicator, heightPredicator) = when (ndaAdWebViewRenderingOptions.layoutType) {
                        BannerViewLayoutType.FIXED -> Pair({ width > 0 }, { height > 0 })
                        BannerViewLayoutType.FLUID_WIDTH -> Pair(
                            { width == -1 || width > 0 },
                            { height > 0 }
                        )
                        BannerViewLayoutType.FLUID_HEIGHT -> Pair(
                            { width > 0 },
                            { height == -1 || height > 0 }
                        )
                        BannerViewLayoutType.FLUID -> Pair(
                            { width == -1 || width > 0 },
                            { height == -1 || height > 0 }
                        )
                    }
                    // The fallback is the originally requested size from renderingOptions, not the
                    // current adWebViewSize; the assignment goes through the setter, so layout and
                    // onAdResize follow.
                    adWebViewSize = AdWebViewSize(
                        if (widthPredicator()) width else renderingOptions.adWebViewSize.width,
                        if (heightPredicator()) height else renderingOptions.adWebViewSize.height
                    )
                }

                override fun onAdMetaChanged(params: Map<String, String>) {
                    listener?.onAdMetaChanged(params)
                }

                override fun onAdMuted() {
                    listener?.onAdMuted()
                }
            }
        )
        adWebView.loadHtml(OmidManager.injectOmidScriptToAdm(html))
    }

    override fun handleAdCommanded(uri: Uri) {
        // Both GLAD schemes go to the GladController; unknown schemes only log a warning.
        when (NdaAdWebViewScheme.parse(uri.scheme)) {
            NdaAdWebViewScheme.GLAD_MEDIATOR, NdaAdWebViewScheme.GLAD_AD_MUTE -> {
                gladController?.handleCommand(uri)
            }
            NdaAdWebViewScheme.GFP_TAG -> {
                handleGfpTagCommand(uri)
            }
            else -> {
                NasLogger.w(LOG_TAG, """${uri.scheme} is not supported scheme.""")
            }
        }
    }

    override fun handleConfigurationChange() {
    }

    override fun handleFailedToLoad(errorCode: AdWebViewErrorCode) {
        failedToLoad(errorCode)
    }

    @VisibleForTesting
    internal fun handleGfpTagCommand(uri: Uri) {
        // Without JS tags, gfp tag commands are rejected with the same warning as an unknown
        // scheme.
        if (!useJsTag) {
            NasLogger.w(LOG_TAG, """"${uri.scheme} is not supported scheme."""")
            return
        }

        when (GfpTagCommand.parse(uri.host)) {
            GfpTagCommand.FINISH_LOAD -> loaded()
            GfpTagCommand.FAIL_LOAD -> failedToLoad(AdWebViewErrorCode.FAILED_TO_LOAD)
            GfpTagCommand.NOT_SUPPORTED -> {
                NasLogger.w(LOG_TAG, """${uri.host} is not supported JS-Tag command.""")
            }
            else -> {
                // Not reachable
            }
        }
    }

    override fun handleSuccessToLoad() {
        // The GladController hears about the page load in both modes; only without JS tags does
        // the page load count as the ad being loaded.
        gladController?.handlePageLoad()
        if (!useJsTag) {
            loaded()
        }
    }

    @VisibleForTesting
    internal fun loaded() {
        if (!loaded) {
            // OMID measurement starts before the listener is told, and only on the first call.
            adWebView?.invokeOmidStartMeasurement()
            listener?.onAdLoaded()
            loaded = true
        }
    }

    /**
     * Each create call builds fresh AdWebViewRenderingOptions from baseUrl, placement type and
     * click handler, while every controller made by this factory shares the same
     * ndaAdWebViewRenderingOptions.
     */
    class Factory @JvmOverloads constructor(
        private val baseUrl: String,
        private val mraidPlacementType: MraidPlacementType = MraidPlacementType.INLINE,
        private val clickHandler: ClickHandler = DefaultClickHandler(),
        private val ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions,
    ) : AdWebViewController.Factory {
        override fun create(
            context: Context,
            adWebViewSize: AdWebViewSize
        ): AdWebViewController {
            val options = AdWebViewRenderingOptions(
                baseUrl,
                adWebViewSize,
                mraidPlacementType,
                clickHandler
            )
            return NdaAdWebViewController(context, options, ndaAdWebViewRenderingOptions)
        }
    }

    companion object {
        private val LOG_TAG = NdaAdWebViewController::class.java.simpleName
    }
}
