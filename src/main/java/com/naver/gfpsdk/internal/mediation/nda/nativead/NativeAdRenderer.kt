/*
 * Base renderer for native ads. render runs the base render, then builds an NdaAdMuteView when ad
 * choices data exists and custom ad choices are off, and hands it to the subclass to place. It
 * then lets the subclass render the media, with the mute view passed in, and wires link clicks on
 * the clickable views. unrender undoes these steps and calls the base last. The media properties
 * read through to the media renderer, with fallbacks when there is none.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.naver.gfpsdk.AdMuteFeedback
import com.naver.gfpsdk.GfpAdChoicesData
import com.naver.gfpsdk.GfpAdMuteView
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.internal.GfpNativeVideoController
import com.naver.gfpsdk.internal.SimpleEventReporter
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.BaseAdRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaExtensionView
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.admute.NdaAdMuteView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.personalization.shopping.PersonalizedShoppingResponse

/**
 * Renders a native ad into its ad view: the ad mute / ad choices view, the media through the media
 * renderer, and click-throughs on the clickable asset views.
 */
abstract class NativeAdRenderer<TRenderingOptions : NativeAdRenderingOptions>(
    resolvedAd: ResolvedAd,
    val adChoicesData: GfpAdChoicesData?,
    protected val theme: GfpTheme,
    protected val mediaRenderer: MediaRenderer?,
    protected val mediaExtensionRenderer: MediaExtensionRenderer<out MediaExtensionView>?,
) : BaseAdRenderer<TRenderingOptions>(resolvedAd) {

    /** The media view of the last render. */
    protected var mediaView: ViewGroup? = null

    private var adMuteView: NdaAdMuteView? = null
    /**
     * Holds every view given a click listener, so that unrender removes exactly those listeners.
     */
    private val clickedViews = mutableListOf<View>()

    /**
     * UNKNOWN when there is no media renderer.
     */
    val mediaType: GfpMediaType get() = mediaRenderer?.mediaType ?: GfpMediaType.UNKNOWN

    /**
     * Reads -1f when there is no media renderer.
     */
    val aspectRatio: Float get() = mediaRenderer?.aspectRatio ?: -1f

    val videoController: GfpNativeVideoController? get() = mediaRenderer?.videoController

    /**
     * Empty when there is no media renderer or it has no extra data.
     */
    val adExtraData: Map<String, Any> get() = mediaRenderer?.adExtraData.orEmpty()

    protected abstract fun maybeRenderMediaView(
        context: Context,
        renderingOptions: TRenderingOptions,
        adMuteView: NdaAdMuteView?,
        callback: AdRenderer.Callback,
    )

    protected abstract fun renderAdMuteView(
        adMuteView: NdaAdMuteView,
        renderingOptions: TRenderingOptions,
        adChoicesData: GfpAdChoicesData,
    )

    /** The view the ad mute view covers. */
    protected abstract fun getAdMuteBehindView(renderingOptions: TRenderingOptions): View?

    /** With custom ad choices the app draws the ad choices itself, so no mute view is added. */
    protected open fun isCustomAdChoicesEnabled(renderingOptions: TRenderingOptions): Boolean = false

    override fun render(context: Context, renderingOptions: TRenderingOptions, callback: AdRenderer.Callback) {
        super.render(context, renderingOptions, callback)
        // The mute view is null when adChoicesData is null or custom ad choices are enabled. For
        // example, with custom ad choices on, no view is built and maybeRenderMediaView receives
        // null.
        val muteView = adChoicesData
            ?.takeUnless { isCustomAdChoicesEnabled(renderingOptions) }
            ?.let { data ->
                NdaAdMuteView(context).also { view ->
                    view.callback = object : GfpAdMuteView.Callback {
                        // Goes through the public onAdMuted(feedback), so the feedback URL is
                        // tracked before the mute is reported.
                        override fun onAdMuted(feedback: AdMuteFeedback) = this@NativeAdRenderer.onAdMuted(feedback)

                        override fun onPrivacyClicked(privacyUrl: String) {
                            // The privacy click is reported only when openClickThrough returns
                            // true.
                            if (getClickHandler().openClickThrough(view.context, privacyUrl)) onPrivacyClicked()
                        }
                    }
                    renderAdMuteView(view, renderingOptions, data)
                }
            }
        // Stored even when null, so unrender only acts on the mute view of the latest render.
        adMuteView = muteView
        maybeRenderMediaView(context, renderingOptions, muteView, callback)
        // One link click handler is prepared per render and shared by all the clickable views.
        val linkClickHandler = prepareLinkClickHandler()
        renderingOptions.clickableViews.forEach { (key, view) ->
            val link = resolvedAd.getLinkableResource(key)?.link ?: return@forEach
            view ?: return@forEach
            clickedViews += view
            view.setOnClickListener { linkClickHandler.onClickLink(it.context, link) }
        }
    }

    /**
     * Passes the shopping response to the media renderer; without a media renderer it does
     * nothing.
     */
    internal open fun onPersonalizedShoppingResponse(response: PersonalizedShoppingResponse) {
        mediaRenderer?.onPersonalizedShoppingResponse(response)
    }

    /** Sends the chosen feedback and reports the ad as muted. */
    fun onAdMuted(feedback: AdMuteFeedback) {
        // The feedback URL is tracked first; the no-argument onAdMuted then reports the mute
        // itself.
        SimpleEventReporter.track(feedback.url)
        onAdMuted()
    }

    override fun unrender() {
        // Click listeners and the mute callback are detached before the media renderers are
        // unrendered, and super.unrender runs last.
        clickedViews.forEach { it.setOnClickListener(null) }
        clickedViews.clear()
        adMuteView?.callback = null
        adMuteView = null
        mediaRenderer?.unrender()
        mediaExtensionRenderer?.unrender()
        mediaView = null
        super.unrender()
    }
}
