/*
 * Manages one OMID ad session per ad and forwards impression and video events to it. The companion
 * factories return null when OmidManager reports OMID inactive or when the OMID calls throw
 * IllegalArgumentException; otherwise they build an HTML display, native display or native video
 * tracker. The constructor creates the AdSession and AdEvents and registers a view if one is
 * given. startTracking must run first: the started flag gates trackImpression, prepareVideo and
 * sendVideoEvent. Video events also need prepareVideo to have run after the start, and finish ends
 * the session and clears the flags.
 */
package com.naver.gfpsdk.internal.omid

import android.view.View
import android.webkit.WebView
import com.iab.omid.library.navercorp.adsession.AdEvents
import com.iab.omid.library.navercorp.adsession.AdSession
import com.iab.omid.library.navercorp.adsession.AdSessionConfiguration
import com.iab.omid.library.navercorp.adsession.AdSessionContext
import com.iab.omid.library.navercorp.adsession.CreativeType
import com.iab.omid.library.navercorp.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.navercorp.adsession.ImpressionType
import com.iab.omid.library.navercorp.adsession.Owner
import com.iab.omid.library.navercorp.adsession.VerificationScriptResource
import com.iab.omid.library.navercorp.adsession.media.InteractionType
import com.iab.omid.library.navercorp.adsession.media.MediaEvents
import com.iab.omid.library.navercorp.adsession.media.PlayerState
import com.iab.omid.library.navercorp.adsession.media.Position
import com.iab.omid.library.navercorp.adsession.media.VastProperties
import com.naver.ads.NasLogger

/**
 * OMID 광고 세션을 생성하고 노출 및 비디오 이벤트를 전달합니다.
 */
class OmidVisibilityTracker private constructor(
    configuration: AdSessionConfiguration,
    context: AdSessionContext,
    adView: View?
) {
    /**
     * Set in init and nulled by finish; every use goes through a safe call, so calls made after
     * finish do nothing to the session.
     */
    private var adSession: AdSession? = null
    private var adEvents: AdEvents? = null
    /**
     * Only createMediaEvents sets this. When it is non-null, startTracking sends the loaded event
     * with VAST properties instead of the plain one.
     */
    private var mediaEvents: MediaEvents? = null
    private var started = false
    private var impressionRecorded = false
    private var videoPrepared = false
    /**
     * Last volume sent to the session, used to drop repeated volume changes. It starts at 0f, so a
     * first change to 0f is not sent unless prepareVideo has stored another value.
     */
    private var volume = 0f

    companion object {
        private const val TAG = "OmidVisibilityTracker"

        @JvmStatic
        fun getHtmlDisplayTracker(webView: WebView): OmidVisibilityTracker? {
            // Every factory checks activation first and returns null instead of building a
            // session.
            if (!OmidManager.isActivated()) {
                NasLogger.w(TAG, "[OMID] OMID is not activated")
                return null
            }

            return try {
                val adSessionContext = AdSessionContext.createHtmlAdSessionContext(
                    OmidManager.partner,
                    webView,
                    "",
                    ""
                )
                // The media event owner is NONE because a display tracker never creates
                // MediaEvents.
                val adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.HTML_DISPLAY,
                    ImpressionType.VIEWABLE,
                    Owner.NATIVE,
                    Owner.NONE,
                    false
                )
                NasLogger.i(TAG, "[OMID] getHtmlDisplayTracker")
                // The WebView is passed as the ad view, so init registers it straight away.
                OmidVisibilityTracker(adSessionConfiguration, adSessionContext, webView)
            } catch (e: IllegalArgumentException) {
                NasLogger.w(
                    TAG,
                    "[OMID] Fail to create HtmlDisplayTracker - ${e.message}"
                )
                null
            }
        }

        @JvmStatic
        fun getNativeDisplayTracker(omidVendor: OmidVendor): OmidVisibilityTracker? {
            if (!OmidManager.isActivated()) {
                NasLogger.w(TAG, "[OMID] OMID is not activated")
                return null
            }

            return try {
                // Wraps the single vendor in a set; if the vendor yields no script resource, the
                // list is empty.
                val script = getVerificationScriptResources(setOf(omidVendor))
                val adSessionContext = AdSessionContext.createNativeAdSessionContext(
                    OmidManager.partner,
                    OmidManager.omidJs,
                    script,
                    "",
                    ""
                )
                val adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.NATIVE_DISPLAY,
                    ImpressionType.VIEWABLE,
                    Owner.NATIVE,
                    Owner.NONE,
                    false
                )
                NasLogger.i(TAG, "[OMID] createNativeDisplayTracker")
                // No view is registered here, so the caller must supply one later through
                // startTracking(adView) or updateView.
                OmidVisibilityTracker(adSessionConfiguration, adSessionContext, null)
            } catch (e: IllegalArgumentException) {
                NasLogger.w(
                    TAG,
                    "[OMID] Fail to create NativeDisplayTracker - ${e.message}"
                )
                null
            }
        }

        @JvmStatic
        fun getNativeVideoTracker(
            videoView: View,
            verificationScripts: List<VerificationScriptResource>
        ): OmidVisibilityTracker? {
            if (!OmidManager.isActivated()) {
                NasLogger.w(TAG, "[OMID] OMID is not activated")
                return null
            }

            return try {
                val adSessionContext = AdSessionContext.createNativeAdSessionContext(
                    OmidManager.partner,
                    OmidManager.omidJs,
                    verificationScripts,
                    "",
                    ""
                )
                // Impressions and media events are both owned natively, which matches the
                // MediaEvents created below.
                val adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.VIDEO,
                    ImpressionType.VIEWABLE,
                    Owner.NATIVE,
                    Owner.NATIVE,
                    false
                )
                // MediaEvents is created right after construction and before startTracking, so
                // startTracking takes the VAST branch of the loaded event.
                OmidVisibilityTracker(
                    adSessionConfiguration,
                    adSessionContext,
                    videoView
                ).also { omidAdSession ->
                    omidAdSession.createMediaEvents()
                    NasLogger.i(TAG, "[OMID] createNativeVideoTracker")
                }
            } catch (e: IllegalArgumentException) {
                NasLogger.w(
                    TAG,
                    "[OMID] Fail to create NativeVideoTracker - ${e.message}"
                )
                null
            }
        }

        @JvmStatic
        fun getVerificationScriptResources(omidVendors: Set<OmidVendor>): List<VerificationScriptResource> {
            return ArrayList<VerificationScriptResource>().apply {
                for (vendor in omidVendors) {
                    val params = vendor.verificationParameters

                    // The parameterless form is used when the key is empty or the parameters are
                    // null or empty. For example, key "" with params "x" gives a resource without
                    // parameters, while key "k" with params "x" gives one with them.
                    val vendorScript = if (vendor.vendorKey.isEmpty() || params.isNullOrEmpty()) {
                        VerificationScriptResource.createVerificationScriptResourceWithoutParameters(vendor.url)
                    } else {
                        VerificationScriptResource.createVerificationScriptResourceWithParameters(
                            vendor.vendorKey,
                            vendor.url,
                            vendor.verificationParameters
                        )
                    }
                    // Null resources are skipped, so the result can be shorter than the vendor
                    // set.
                    vendorScript?.let {
                        add(it)
                    }
                }
            }
        }
    }

    init {
        // adEvents is derived from adSession, so the session must be created first.
        adSession = AdSession.createAdSession(configuration, context)
        adEvents = AdEvents.createAdEvents(adSession)
        if (adView != null) {
            adSession?.registerAdView(adView)
        }
    }

    fun finish() {
        NasLogger.i(TAG, "[OMID] Finish tracking - session hash: ${adSession?.hashCode()}")
        // The session is finished only if it was started. The flags are reset either way, so later
        // impressions and video events are dropped. mediaEvents is not cleared, but the session it
        // belongs to is gone.
        if (started) {
            adSession?.finish()
        }

        adSession = null
        adEvents = null
        started = false
        impressionRecorded = false
        videoPrepared = false
    }

    fun isStarted() = started

    fun trackImpression() {
        // The duplicate check runs before the start check, so a second impression is logged as a
        // duplicate even after finish has reset the flag.
        if (impressionRecorded) {
            NasLogger.i(TAG, "[OMID] Duplication Impression")
            return
        }
        if (!started) {
            NasLogger.w(TAG, "[OMID] Not Started, But Impression Occurred")
            return
        }

        adEvents?.impressionOccurred()
        // Set only after a real send, so an impression rejected because tracking had not started
        // can still be sent after startTracking.
        impressionRecorded = true

        NasLogger.i(TAG, "[OMID] Impression - session hash: ${adSession?.hashCode()}")
    }

    fun createMediaEvents() {
        mediaEvents = MediaEvents.createMediaEvents(adSession)
    }

    fun addServiceObstruction(view: View, index: Int) {
        // The index becomes the detail reason, for example "AddedFromService2" for index 2.
        registerFriendlyObstruction(
            view, FriendlyObstructionPurpose.OTHER, "AddedFromService$index"
        )
    }

    fun registerFriendlyObstruction(view: View, purpose: FriendlyObstructionPurpose, detailReason: String?) {
        NasLogger.d(
            TAG, "[OMID] Register Friendly Obstruction " +
                "- session hash: ${adSession?.hashCode()}" +
                ", view: $view" +
                ", reason: $detailReason"
        )
        adSession?.addFriendlyObstruction(view, purpose, detailReason)
    }

    /**
     * Registers the view first, then starts the session, then sends loaded. After finish,
     * adSession is null, so started stays false, and adEvents is null, so nothing is sent.
     */
    fun startTracking(adView: View? = null) {
        if (adView != null) {
            adSession?.registerAdView(adView)
        }

        adSession?.let {
            it.start()
            started = true

            NasLogger.i(TAG, "[OMID] Start to track - session hash: ${adSession?.hashCode()}")
        }

        // For a video tracker this sends loaded for non-skippable media with autoplay true at a
        // standalone position. Display trackers send loaded with no properties.
        if (mediaEvents != null && adEvents != null) {
            adEvents?.loaded(
                VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE)
            )
        } else {
            adEvents?.loaded()
        }

        NasLogger.i(TAG, "[OMID] Load - session hash: ${adSession?.hashCode()}")
    }

    /**
     * Obstruction indexes follow the set's iteration order and restart at 0 on each call, so
     * repeated calls can reuse the same detail reasons.
     */
    fun updateView(adView: View?, obstructions: Set<View>) {
        NasLogger.i(TAG, "[OMID] Update the AdView to track - session hash: ${adSession?.hashCode()}")
        if (adView != null) {
            adSession?.registerAdView(adView)
        }

        obstructions.forEachIndexed { index, view ->
            addServiceObstruction(view, index)
        }
    }

    /**
     * Events are silently dropped before start and dropped with a warning until prepareVideo has
     * run after the start.
     */
    fun sendVideoEvent(eventType: OmidVideoEventType, volume: Float? = null) {
        if (!started) {
            return
        }
        if (!videoPrepared) {
            NasLogger.w(TAG, "[OMID] Video session is not prepared session hash: " + adSession?.hashCode())
            return
        }

        NasLogger.i(TAG, "[OMID] Video Event - type: ${eventType.name} | session hash: ${adSession?.hashCode()}")
        when (eventType) {
            // Routing IMPRESSION through trackImpression keeps the duplicate guard for video
            // impressions.
            OmidVideoEventType.IMPRESSION -> trackImpression()
            OmidVideoEventType.CLICK -> mediaEvents?.adUserInteraction(InteractionType.CLICK)
            OmidVideoEventType.VD_BUFFER_START -> mediaEvents?.bufferStart()
            OmidVideoEventType.VD_BUFFER_END -> mediaEvents?.bufferFinish()
            // ERROR and VD_SKIP are both reported to the session as skipped.
            OmidVideoEventType.ERROR, OmidVideoEventType.VD_SKIP -> mediaEvents?.skipped()
            OmidVideoEventType.VD_FULLSCREEN -> mediaEvents?.playerStateChange(PlayerState.FULLSCREEN)
            OmidVideoEventType.VD_NORMAL -> mediaEvents?.playerStateChange(PlayerState.NORMAL)
            OmidVideoEventType.VD_PAUSE -> mediaEvents?.pause()
            OmidVideoEventType.VD_RESUME -> mediaEvents?.resume()
            OmidVideoEventType.VD_1Q -> mediaEvents?.firstQuartile()
            OmidVideoEventType.VD_3Q -> mediaEvents?.thirdQuartile()
            OmidVideoEventType.VD_COMPLETE -> mediaEvents?.complete()
            OmidVideoEventType.VD_MID -> mediaEvents?.midpoint()
            OmidVideoEventType.VD_VOLUME_CHANGE -> {
                // A null volume or an unchanged one is ignored. For example, two VD_VOLUME_CHANGE
                // calls with 0.5f send only one volumeChange(0.5f).
                if (volume != null && this.volume != volume) {
                    this.volume = volume
                    mediaEvents?.volumeChange(volume)
                }
            }
            else -> {
                NasLogger.w(TAG, "Empty VideoEvent - ${eventType.name}")
            }
        }
    }

    /**
     * If this is called before startTracking, videoPrepared stays false and no media start is
     * sent, so video events keep being dropped until it is called again after the start. The
     * volume is stored either way.
     */
    fun prepareVideo(duration: Float, volume: Float) {
        if (started) {
            videoPrepared = true

            mediaEvents?.start(duration, volume)
        }

        this.volume = volume
    }
}
