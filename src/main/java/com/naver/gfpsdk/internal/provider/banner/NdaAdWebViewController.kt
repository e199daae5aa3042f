/*
 * Drives a web view banner: the nested Factory builds a Navigator from the base URL, size, MRAID
 * placement type and click handler, then pairs it with the NDA rendering options to create the
 * controller. Filling content creates a GladController around the web view and loads the HTML.
 * GLAD scheme commands are then routed to that GladController, while GFP tag commands drive load
 * completion when JS tags are in use. A single loaded flag, shared by the success and failure
 * paths, lets the listener hear at most one load outcome. Resize requests from the GladController
 * update the container layout and notify the listener only when the size actually changes.
 */
package com.naver.gfpsdk.internal.provider.banner

import android.content.Context
import android.net.Uri
import android.widget.RelativeLayout
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.DefaultClickHandler
import com.naver.gfpsdk.AdSize2
import com.naver.gfpsdk.LayoutType
import com.naver.gfpsdk.internal.provider.banner.gfptag.GfpTagCommand
import com.naver.gfpsdk.internal.provider.banner.glad.GladController
import ii.HtmlEncoder
import ud.Logger
import xe.AdWebView
import xe.AdWebViewController
import xe.AdWebViewSize
import xe.CookieRefundViewModel
import xe.ErrorCode
import xe.Navigator
import ye.MraidPlacementType

internal class NdaAdWebViewController(
    context: Context,
    adWebViewRenderingOptions: Navigator,
    private val ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions
) : CookieRefundViewModel(context, adWebViewRenderingOptions) {

    override fun createAdWebView(): NdaAdWebView =
        NdaAdWebView(applicationContext, renderingOptions)

    /**
     * Both secondary constructors default the click handler to DefaultClickHandler, and the
     * two-argument one also defaults the placement type to INLINE.
     */
    class Factory(
        private val baseUrl: String,
        private val mraidPlacementType: MraidPlacementType,
        private val clickHandler: ClickHandler,
        private val ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions
    ) : AdWebViewController.Factory {

        constructor(baseUrl: String, ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions) : this(
            baseUrl,
            MraidPlacementType.INLINE,
            DefaultClickHandler(),
            ndaAdWebViewRenderingOptions
        )

        constructor(
            baseUrl: String,
            mraidPlacementType: MraidPlacementType,
            ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions
        ) : this(
            baseUrl,
            mraidPlacementType,
            DefaultClickHandler(),
            ndaAdWebViewRenderingOptions
        )

        // Each call builds a fresh Navigator for the given size, so every created controller gets
        // its own rendering options while sharing the factory's NDA options.
        override fun create(context: Context, adWebViewSize: AdWebViewSize): AdWebViewController {
            val renderingOptions = Navigator(
                baseUrl,
                adWebViewSize,
                mraidPlacementType,
                clickHandler
            )

            return NdaAdWebViewController(
                context,
                renderingOptions,
                ndaAdWebViewRenderingOptions
            )
        }

    }

    internal var gladController: GladController? = null
    /**
     * Set by the first call to loaded() or failedToLoad(); once it is true, later success or
     * failure reports are dropped.
     */
    private var loaded = false
    private val useJsTag: Boolean = ndaAdWebViewRenderingOptions.useJsTag
    /**
     * The container's layout params are replaced and centred in the parent on every assignment,
     * even an unchanged one, but onAdResize fires only when the new size differs from the old
     * field value.
     */
    internal var adWebViewSize: AdWebViewSize = adWebViewRenderingOptions.adWebViewSize
        set(value) {
            val width = value.widthPx(suggestedContext)
            val height = value.heightPx(suggestedContext)

            adWebViewContainer.layoutParams = RelativeLayout.LayoutParams(width, height).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }

            val oldSize = field
            field = value
            if (oldSize != value) {
                listener?.onAdResize()
            }
        }

    /**
     * The third argument is true exactly when the width is -1.
     */
    internal val bannerAdSize: AdSize2 get() = AdSize2(
        adWebViewSize.width,
        adWebViewSize.height,
        adWebViewSize.width == -1
    )

    override fun handleConfigurationChange() = Unit

    override fun handleFailedToLoad(errorCode: ErrorCode) {
        failedToLoad(errorCode)
    }

    /**
     * Without JS tags the page load itself counts as success; with them, success waits for a
     * FINISH_LOAD GFP tag command.
     */
    override fun handleSuccessToLoad() {
        gladController?.handlePageLoad()
        if (!useJsTag) {
            loaded()
        }
    }

    override fun fillContentInternal(
        adWebView: AdWebView,
        html: String
    ) {
        // Replaces any previous GladController, so commands and impressions after this call go to
        // the one bound to this web view and container.
        gladController = GladController(
            suggestedContext,
            adWebViewContainer,
            adWebView,
            renderingOptions,
            ndaAdWebViewRenderingOptions,
            object : GladController.GladControllerListener {

                override fun onAdMetaChanged(params: Map<String, String?>) {
                    listener?.onAdMetaChanged(params)
                }

                override fun onAdMuted() {
                    listener?.onAdMuted()
                }

                override fun onResize(width: Int, height: Int) {
                    // Each layout type decides which dimensions may be -1; a dimension that fails
                    // its check falls back to the initial size. For example, FLUID_WIDTH with
                    // width -1 and height 0 keeps width -1, but height 0 fails, so the original
                    // height is used.
                    val (requiredNotExpandableWidth, requiredNotExpandableHeight) = when (ndaAdWebViewRenderingOptions.layoutType) {
                        LayoutType.FIXED ->
                            ({ width > 0 } to
                                { height > 0 })
                        LayoutType.FLUID_WIDTH ->
                            ({ width == -1 || width > 0 } to
                                { height > 0 })
                        LayoutType.FLUID_HEIGHT ->
                            ({ width > 0 } to
                                { height == -1 || height > 0 })
                        LayoutType.FLUID ->
                            ({ width == -1 || width > 0 } to
                                { height == -1 || height > 0 })
                    }

                    adWebViewSize = AdWebViewSize(
                        if (requiredNotExpandableWidth()) width else renderingOptions.adWebViewSize.width,
                        if (requiredNotExpandableHeight()) height else renderingOptions.adWebViewSize.height
                    )
                }
            }
        )

        adWebView.loadHtml(HtmlEncoder.encode(html))
    }

    override fun handleAdCommanded(uri: Uri) {
        // Unrecognised schemes are only logged, and nothing is reported to the listener.
        when (NdaAdWebViewScheme.parse(uri.scheme)) {
            NdaAdWebViewScheme.GFP_TAG -> {
                handleGfpTagCommand(uri)
            }
            NdaAdWebViewScheme.GLAD_MEDIATOR, NdaAdWebViewScheme.GLAD_AD_MUTE -> {
                gladController?.handleCommand(uri)
            }
            else -> {
                Logger.i(
                    LOG_TAG,
                    uri.scheme + " is not supported scheme."
                )
            }
        }
    }

    // region Lifecycle Callback
    override fun destroy() {
        // The GladController is released and cleared before the base teardown, so later impression
        // calls become no-ops.
        gladController?.destroy()
        gladController = null
        super.destroy()
    }
    // endregion

    internal fun adRenderedImpressed() {
        gladController?.handleRenderedImpression()
    }

    internal fun adViewableImpressed() {
        gladController?.handleViewableImpression()
        (adWebView as NdaAdWebView?)?.invokeOmidImpression()
    }

    /**
     * Reports an error only if no load outcome has been reported yet, and marks the load as
     * finished so no success can follow.
     */
    internal fun failedToLoad(errorCode: ErrorCode) {
        if(!loaded) {
            listener?.onAdError(errorCode)
            loaded = true
        }
    }

    internal fun handleGfpTagCommand(uri: Uri) {
        // With JS tags off, GFP tag commands are logged and ignored, because success already comes
        // from handleSuccessToLoad.
        if (!useJsTag) {
            Logger.i(
                LOG_TAG,
                "\"" + uri.scheme + " is not supported scheme.\""
            )
            return
        }

        // The command is read from the URI host; parsed values not listed here fall to the else
        // branch and do nothing.
        when (GfpTagCommand.parse(uri.host)) {
            GfpTagCommand.FINISH_LOAD -> {
                loaded()
            }
            GfpTagCommand.FAIL_LOAD -> {
                failedToLoad(ErrorCode.FAILED_TO_LOAD)
            }
            GfpTagCommand.NOT_SUPPORTED -> {
                Logger.i(
                    LOG_TAG,
                    uri.host + " is not supported JS-Tag command."
                )
            }
            else -> Unit
        }
    }

    internal fun loaded() {
        // OMID measurement starts before the listener is told, and only on the first outcome.
        if (!loaded) {
            (adWebView as NdaAdWebView?)?.invokeOmidStartMeasurement()
            listener?.onAdLoaded()
            loaded = true
        }
    }

    companion object {
        private val LOG_TAG: String = NdaAdWebViewController::class.java.simpleName
    }

}
