/*
 * Connects a GLAD creative running in an AdWebView to the host. At construction the controller
 * attaches two bridges to the WebView, and destroy detaches them. handleCommand chooses a handler
 * by URI scheme and then by URI host. Mediator commands resize the ad, forward ad meta or switch
 * exposure tracking. Ad-mute commands gate the parent's touch interception or report a mute.
 * handlePageLoad injects the ready signal, host meta, fluid-width probe, theme and ad-mute
 * listeners. The two impression methods forward impressions to the mediator.
 */
package com.naver.gfpsdk.internal.mediation.nda.banner.glad

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import com.naver.ads.NasLogger as Logger
import com.naver.ads.util.StringUtils.toTrueOrFalseBoolean
import com.naver.ads.util.Validate as ResultUtils
import com.naver.ads.webview.AdWebView
import com.naver.ads.webview.AdWebViewRenderingOptions
import com.naver.gfpsdk.BannerViewLayoutType
import com.naver.gfpsdk.internal.mediation.nda.banner.NdaAdWebViewRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.banner.NdaAdWebViewScheme

internal class GladController(
    context: Context,
    adWebViewContainer: FrameLayout,
    private val adWebView: AdWebView,
    private val adWebViewRenderingOptions: AdWebViewRenderingOptions,
    private val ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions,
    private val listener: GladControllerListener
) {

    companion object {

        private val LOG_TAG = GladController::class.java.simpleName
    }

    private val mediatorBridge = GladMediatorBridge()
    /**
     * The prefix of adMuteBridge equals the GLAD_AD_MUTE scheme key, so URIs raised by its
     * listeners come back through handleCommand.
     */
    private val adMuteBridge = GladAdMuteBridge()

    /**
     * Receives the results of parsed commands. onResize may receive MATCH_PARENT as the width for
     * fluid legacy creatives.
     */
    internal interface GladControllerListener {

        fun onResize(width: Int, height: Int)
        fun onAdMetaChanged(params: Map<String, String>)
        fun onAdMuted()
    }

    /**
     * Attaching here lets the bridges inject script from the first handle* call onward.
     */
    init {
        mediatorBridge.attach(adWebView)
        adMuteBridge.attach(adWebView)
    }

    /**
     * Calls the cleanup method of the attached bridge classes.
     */
    fun destroy() {
        mediatorBridge.detach()
        adMuteBridge.detach()
    }

    fun handleCommand(uri: Uri) {
        // A null or unknown scheme, or any other known scheme such as MRAID or DATA_URL, only gets
        // logged.
        when (NdaAdWebViewScheme.parse(uri.scheme)) {
            NdaAdWebViewScheme.GLAD_MEDIATOR -> {
                handleGladMediatorCommand(uri)
            }
            NdaAdWebViewScheme.GLAD_AD_MUTE -> {
                handleGladAdMuteCommand(uri)
            }
            else -> {
                Logger.i(LOG_TAG, "Internal error.")
            }
        }
    }

    /**
     * Transmit the following data to the loaded GLAD creative
     * - SDK version, OS infomation, Host APP Param etc...
     * - `isFluidWidth` for legacy creative support
     * - Information for setting the `AdMuteController`'s theme, etc...
     */
    fun handlePageLoad() {
        val glad = mediatorBridge
        glad.notifySdkReady()
        // metaParameter is inserted into the call without quotes, so it must already be a valid
        // JavaScript expression.
        glad.notifyHostMetaChanged(
            ndaAdWebViewRenderingOptions.hostParam.metaParameter
        )
        // Only FLUID_WIDTH layouts query the creative. If isFluidWidth() reads as true, the width
        // becomes MATCH_PARENT and the height stays at adWebViewSize.height. For example, a
        // 320x100 view becomes full-width by 100.
        if (ndaAdWebViewRenderingOptions.layoutType == BannerViewLayoutType.FLUID_WIDTH) {
            glad.notifyIsFluidWidthForLegacy { value ->
                if (value.toTrueOrFalseBoolean()) {
                    listener.onResize(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        adWebViewRenderingOptions.adWebViewSize.height
                    )
                }
            }
        }

        val adMute = adMuteBridge
        // The theme is set before the ad-mute listeners are registered. Both calls go through
        // adMuteBridge.
        adMute.setAdTheme(ndaAdWebViewRenderingOptions.resolvedTheme.key)
        adMute.addEventListener()
    }

    /**
     * In both impression calls, the bridge calls the sdkInterface callback directly if the
     * mediator does not answer true.
     */
    internal fun handleViewableImpression() {
        mediatorBridge.notifyViewableImpression()
    }

    internal fun handleRenderedImpression() {
        mediatorBridge.notifyRenderedImpression()
    }

    private fun handleGladMediatorCommand(uri: Uri) {
        val queryMap = resolveQueryParams(uri)
        when (GladMediatorCommand.parse(uri.host)) {
            GladMediatorCommand.RESIZE -> {
                // Width and height may be decimals: "320.7" becomes 320.7f and then truncates to
                // 320. A missing or non-numeric value throws. The exception is caught and only
                // logged, so no resize happens.
                try {
                    listener.onResize(
                        ResultUtils.checkNotNull(queryMap["width"]).toFloat().toInt(),
                        ResultUtils.checkNotNull(queryMap["height"]).toFloat().toInt()
                    )
                } catch (e: Exception) {
                    Logger.i(LOG_TAG, e.message.toString())
                }
            }
            GladMediatorCommand.AD_META_CHANGED -> {
                listener.onAdMetaChanged(queryMap)
            }
            GladMediatorCommand.EXPOSURE_CHANGE_SETTING -> {
                // Any value of enable that toTrueOrFalseBoolean does not read as true stops
                // exposure observation.
                if (queryMap["enable"].toTrueOrFalseBoolean()) {
                    mediatorBridge.observe()
                } else {
                    mediatorBridge.unobserve()
                }
            }
            GladMediatorCommand.NOT_SUPPORTED -> {
                Logger.i(LOG_TAG, "${uri.host} is not supported GLAD Mediator command.")
            }
        }
    }

    private fun handleGladAdMuteCommand(uri: Uri) {
        when (GladAdMuteCommand.parse(uri.host)) {
            // TOUCH_STARTED stops ancestors from intercepting touches, so gestures on the mute UI
            // stay with the WebView. TOUCH_ENDED gives interception back.
            GladAdMuteCommand.TOUCH_STARTED -> {
                internalRequestDisallowInterceptTouchEvent(true)
            }
            GladAdMuteCommand.TOUCH_ENDED -> {
                internalRequestDisallowInterceptTouchEvent(false)
            }
            GladAdMuteCommand.AD_MUTE_COMPLETED -> {
                listener.onAdMuted()
            }
            GladAdMuteCommand.NOT_SUPPORTED -> {
                Logger.i(LOG_TAG, "${uri.host} is not supported GLAD AdMute command.")
            }
        }
    }

    /** The query parameters of a command URI; a parameter without value maps to "". */
    private fun resolveQueryParams(uri: Uri): Map<String, String> =
        uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }

    private fun internalRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Only the direct parent is called, and ViewGroup passes the request on up the hierarchy.
        // A WebView without a parent makes this a no-op.
        adWebView.parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
