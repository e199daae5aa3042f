/*
 * Defines how an ad renderer works: render gets a context, options and one Callback that combines
 * the event, error and expandable-event listeners, and unrender ends that session. The on* hooks
 * are how renderer code reports clicks, errors, mutes, privacy taps and failed lazy media.
 * LinkClickHandler handles a link tap in one of two ways: it fires the link's trackers only, or it
 * tries to open a click-through URL and reports onClickThrough only when the handler actually
 * opened one.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.CollectionUtils
import com.naver.gfpsdk.ExpandableAdEvent
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.SimpleEventReporter
import com.naver.gfpsdk.internal.services.adcall.NativeData.Link

interface AdRenderer<TRenderingOptions : AdRenderingOptions> {
    fun getClickHandler(): ClickHandler

    fun onAdClicked()

    fun onAdError(error: GfpError)

    /**
     * Default does nothing, so implementers need not handle impressions.
     */
    fun onAdImpression() {
    }

    fun onAdMuted()

    fun onLazyRenderMediaFailed()

    fun onPrivacyClicked()

    fun render(context: Context, renderingOptions: TRenderingOptions, callback: Callback)

    fun unrender()

    interface Callback : AdEvent.AdEventListener, AdErrorListener, ExpandableAdEvent.ExpandableAdEventListener

    interface LinkClickHandler {
        companion object {
            const val CLICK_THROUGH_TRACKING_ONLY = "#"
        }

        fun getClickHandler(): ClickHandler

        fun onClickLink(context: Context, link: Link, arg: Map<String, Any> = emptyMap()) {
            // A curl of exactly "#" means track only: the trackers fire and no URL is opened.
            if (link.curl == CLICK_THROUGH_TRACKING_ONLY) {
                onTrackingOnly(link)
                return
            }

            // curl comes before furl and blank values are dropped, so a blank curl with furl "x"
            // tries only "x".
            val clickThroughs = CollectionUtils.toNotBlankStringList(link.curl, link.furl)
            if (clickThroughs.isNotEmpty()) {
                // onClickThrough runs only when openClickThrough returns true, so a failed open
                // reports no click.
                if (getClickHandler().openClickThrough(context, *clickThroughs.toTypedArray())) {
                    onClickThrough(context, link, arg)
                }
            }
        }

        fun onClickThrough(context: Context, link: Link, arg: Map<String, Any>)

        fun onTrackingOnly(link: Link) {
            SimpleEventReporter.track(link.trackers)
        }
    }
}
