/*
 * Specializes OutStreamVideoRenderer into a video that always autoplays muted, with no overlay
 * controls, no clickable control view, no back buffer and VIDEO as its media type.
 * handleVideoAdEvent routes each player event to one of the base class handlers, so only load,
 * start, OMID progress, completion and click events are acted on.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.view.ViewGroup
import com.naver.ads.video.VideoAdEvent
import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.DefaultResolvedAdViewGroup
import com.naver.ads.video.player.ResolvedAdViewGroup
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.internal.GfpNativeVideoOptions
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig

/**
 * An out-stream video that plays muted by itself and shows no player controls, as used by native
 * templates where the video is decoration of the ad.
 */
internal class NoControlOutStreamVideoRenderer(
    resolvedAd: ResolvedAd,
) : OutStreamVideoRenderer(
    resolvedAd = resolvedAd,
    autoPlayBehaviorProvider = GfpNativeVideoOptions.ResolvedAutoPlayBehavior.Always(),
    autoPlayConfig = AutoPlayConfig(),
) {
    override val errorMessage: String get() = "Failed to render no control out stream video ad."

    override val useClickableControlView: Boolean get() = false

    override val logTag: String get() = LOG_TAG

    /**
     * All five overlay parts are switched off: the play/pause button, mute button, close button,
     * time bar and CTA button. The viewer therefore has no on-screen way to control playback.
     */
    override val adOverlayViewFactory: ResolvedAdViewGroup.Factory = DefaultResolvedAdViewGroup.Factory(
        DefaultResolvedAdViewGroup.RenderingOptions(
            showPlaybackControlButton = false,
            showMuteControlButton = false,
            showCloseButton = false,
            showTimeBar = false,
            showCtaButton = false,
        )
    )

    /**
     * A zero back buffer keeps no already-played media around for seeking back, which fits a
     * player with no controls.
     */
    override val backBufferDurationMillis: Int get() = 0

    override val mediaType: GfpMediaType get() = GfpMediaType.VIDEO

    /**
     * Overrides the flags of the shared request, so even a request built with autoplay or mute off
     * is forced to autoplay muted. This matches the Always autoplay behavior passed to the base
     * class.
     */
    override fun createVideoAdsRequest(): VideoAdsRequest =
        videoAdsRequest.copy(adWillAutoPlay = true, adWillPlayMuted = true)

    override fun handleVideoAdEvent(
        context: Context,
        mediaView: ViewGroup,
        renderingOptions: MediaRenderingOptions,
        adEvent: VideoAdEvent,
    ) {
        // Any event type not listed falls to else and is ignored.
        when (val type = adEvent.type) {
            VideoAdEventType.LOADED -> handleLoadedEvent(adEvent.ad, renderingOptions)
            VideoAdEventType.STARTED -> handleStartedEvent(mediaView)
            // Quartiles, pause and resume need only OMID reporting here, so they share one
            // handler.
            VideoAdEventType.FIRST_QUARTILE,
            VideoAdEventType.MID_POINT,
            VideoAdEventType.THIRD_QUARTILE,
            VideoAdEventType.PAUSED,
            VideoAdEventType.RESUMED -> handleCommonOmidEvent(type)
            VideoAdEventType.COMPLETED -> handleCompletedEventCommon()
            VideoAdEventType.AD_CLICKED -> handleAdClickedEvent()
            // Unlike a plain click, this case needs the context, which is passed on to the
            // handler.
            VideoAdEventType.AD_CLICKED_BUT_NOT_WORK -> handleAdClickedButNotWorkEvent(context)
            else -> Unit
        }
    }

    private companion object {
        const val LOG_TAG = "NoControlOutStreamVideoRenderer"
    }
}
