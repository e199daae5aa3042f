/*
 * Renders an out-stream video ad on top of OutStreamVideoRenderer: it supplies the overlay
 * factory, the audio focus, the thumbnails and the request flags, and it reacts to the player's ad
 * events. The autoplay behavior from the video options sets the first lastPlayWhenReady value, the
 * request's autoplay and mute flags, and a time cap on playback for Always behavior when the
 * network is not Wi-Fi. handleVideoAdEvent passes each event on to the lifecycle callbacks, the
 * QoE tracker and OMID. The nested GfpNativeVideoController lets the app drive playback by hand.
 * The stopped, autoPaused and ignorePlaybackRestriction flags are shared between the event path,
 * the controller and suspend/restore.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.annotation.IntRange
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.ads.inspector.deviceevent.NetworkType
import com.naver.ads.network.NetworkTypeChangeDetector
import com.naver.ads.video.AudioFocusManager
import com.naver.ads.video.VideoAdEvent
import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.VideoProgressUpdate
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.ads.video.player.PlayerEvent
import com.naver.ads.video.player.ResolvedAdViewGroup
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.SelectedAd
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.internal.GfpNativeVideoController
import com.naver.gfpsdk.internal.GfpNativeVideoController.VideoLifecycleCallbacks
import com.naver.gfpsdk.internal.GfpNativeVideoOptions
import com.naver.gfpsdk.internal.GfpNativeVideoOptions.ResolvedAutoPlayBehavior
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.omid.OmidVideoEventType
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import java.util.concurrent.atomic.AtomicBoolean

internal class DefaultOutStreamVideoRenderer(
    resolvedAd: ResolvedAd,
    private val videoOptions: GfpNativeVideoOptions,
    private val autoPlayConfig: AutoPlayConfig,
    @IntRange defaultPercentageThreshold: Int = 50,
) : OutStreamVideoRenderer(
    resolvedAd = resolvedAd,
    autoPlayBehaviorProvider = videoOptions.autoPlayBehaviorProvider,
    autoPlayConfig = autoPlayConfig,
    defaultPercentageThreshold = defaultPercentageThreshold,
) {
    /**
     * Falls back to DefaultOutStreamVideoControlView.Factory when the options give no overlay
     * factory.
     */
    private val overlayViewFactory: ResolvedAdViewGroup.Factory = videoOptions.adOverlayViewFactory
        ?: DefaultOutStreamVideoControlView.Factory()

    /**
     * This must stay below overlayViewFactory, because the adOverlayViewFactory getter reads that
     * field, which would still be unset if the order were swapped. The check compares exact
     * runtime classes, so a subclass of ClickableOutStreamVideoControlView.Factory yields false.
     */
    private val clickableControlView =
        adOverlayViewFactory::class.java == ClickableOutStreamVideoControlView.Factory::class.java

    private var videoLifecycleCallbacks: VideoLifecycleCallbacks? = null

    @VisibleForTesting
    internal var qoeEventTracker: QoeEventTracker? = null

    /**
     * Int.MAX_VALUE means no cap; updatePlaybackRestrictionMillis rewrites it before every use.
     */
    private var playbackRestrictionMillis = Int.MAX_VALUE
    /**
     * Once true, it stays true. It is set by a user resume click or by the first pause at the cap,
     * and after that no later recompute brings the cap back.
     */
    private var ignorePlaybackRestriction = AtomicBoolean(false)

    /**
     * Set by the controller's stop(). play() and pause() clear it with compareAndSet, so only the
     * first call after a stop rebuilds playback through resumeOrPauseAds.
     */
    private val stopped = AtomicBoolean(false)
    /**
     * Seeded from the SDK-wide mute setting and refreshed in onPause. It feeds the request's mute
     * flag and is the isMuted fallback while no playback exists.
     */
    private var lastMuted = GfpSdk.getSdkProperties().isMuted

    /**
     * The behavior getter has no backing field and reads only videoOptions, so it can be called
     * here even though it is declared further down.
     */
    init {
        updatePlaybackRestrictionMillis()
        lastPlayWhenReady = calculatePlayWhenReady(resolvedAutoPlayBehavior)
    }

    /**
     * Example: OnlyWifi on a cellular network gives false, so the first request asks not to
     * autoplay.
     */
    private fun calculatePlayWhenReady(behavior: ResolvedAutoPlayBehavior): Boolean {
        return when (behavior) {
            is ResolvedAutoPlayBehavior.Always -> true
            is ResolvedAutoPlayBehavior.OnlyWifi ->
                NetworkTypeChangeDetector.getNetworkType() == NetworkType.NETWORK_TYPE_WIFI
            is ResolvedAutoPlayBehavior.None -> false
        }
    }

    private val resolvedAutoPlayBehavior: ResolvedAutoPlayBehavior
        get() = videoOptions.autoPlayBehaviorProvider.autoPlayBehavior

    /**
     * With useLastFrameAsThumbnail, the result is the current frame, or null when no frame is
     * available; there is no fallback to the static image in that branch. Otherwise it prefers the
     * thumbnail image resource and then keeps the existing drawable.
     */
    private fun getUpdatedThumbnailDrawable(adPlayback: OutStreamVideoAdPlayback): Drawable? = if (videoOptions.useLastFrameAsThumbnail) {
        adPlayback.getCurrentFrame()?.let { BitmapDrawable(adPlayback.resources, it) }
    } else {
        thumbnailImageResource?.image?.drawable ?: thumbnailDrawable.drawable
    }

    // Always-autoplay off Wi-Fi is limited to the configured duration until the user resumes playback.
    private fun updatePlaybackRestrictionMillis() {
        // The value is reset on each call, so moving onto Wi-Fi lifts the cap at the next progress
        // event.
        playbackRestrictionMillis = Int.MAX_VALUE
        if (resolvedAutoPlayBehavior is ResolvedAutoPlayBehavior.Always
            && !ignorePlaybackRestriction.get()
            && NetworkTypeChangeDetector.getNetworkType() != NetworkType.NETWORK_TYPE_WIFI
        ) {
            playbackRestrictionMillis = autoPlayConfig.toMillis()
        }
    }

    /**
     * The block runs only for AutoPlayBySdk behaviors; for any other behavior, suspend and restore
     * do nothing.
     */
    private fun withAutoPlayBySdk(block: (ResolvedAutoPlayBehavior.AutoPlayBySdk) -> Unit) {
        (resolvedAutoPlayBehavior as? ResolvedAutoPlayBehavior.AutoPlayBySdk)?.let(block)
    }

    /**
     * When autoPaused is set, autoplay is turned off in the request even if lastPlayWhenReady is
     * true.
     */
    override fun createVideoAdsRequest(): VideoAdsRequest = videoAdsRequest.copy(
        adWillAutoPlay = if (autoPaused.get()) false else lastPlayWhenReady,
        adWillPlayMuted = lastMuted
    )

    override val adOverlayViewFactory: ResolvedAdViewGroup.Factory get() = overlayViewFactory

    override val audioFocusManager: AudioFocusManager?
        get() = videoAdPlayback?.getAudioFocusManager()

    override val backBufferDurationMillis: Int
        get() = videoOptions.backBufferDurationMillis

    override val errorMessage get() = "Failed to render Out stream video ad."

    override val logTag: String get() = LOG_TAG

    override val mediaType get() = GfpMediaType.VIDEO

    override val saveLastFrameOnSuspend: Boolean
        get() = videoOptions.useLastFrameAsThumbnail

    override val useClickableControlView: Boolean get() = clickableControlView

    private val nativeVideoController = object : GfpNativeVideoController {

        // Only play, pause, seekTo, stop and dispatchUserActivationPlayerEvent go through this
        // gate. mute and the read-only getters work under any behavior.
        private fun withApplicableVideoController(functionName: String, block: () -> Unit) {
            val behavior = resolvedAutoPlayBehavior
            if (behavior == ResolvedAutoPlayBehavior.None) {
                block()
            } else {
                NasLogger.w(
                    "GfpNativeVideoController",
                    "GfpNativeVideoController.$functionName() can only be processed when GfpNativeVideoOptions.autoPlayBehavior is set to AutoPlayBehavior.None"
                )
            }
        }

        override fun dispatchUserActivationPlayerEvent(event: PlayerEvent) {
            withApplicableVideoController("dispatchUserActivationPlayerEvent") {
                withApplicableVideo { adsManager, _ ->
                    adsManager.currentAdControllerView?.dispatchEvent(event)
                }
            }
        }

        override val adProgress: VideoProgressUpdate get() {
            return videoAdPlayback?.adProgress ?: VideoProgressUpdate.NOT_READY
        }

        override val currentFrame: Bitmap? get() {
            // Stays null if withApplicableVideo does not run its block.
            var frame: Bitmap? = null
            withApplicableVideo { _, adPlayback ->
                frame = adPlayback.getCurrentFrame()
            }
            return frame
        }

        override val durationTimeMillis: Long get() {
            // Takes the live playback duration if it is positive, then the duration of the first
            // linear creative, then 0. Example: before playback reports progress, the duration is
            // 0, so the creative duration is returned.
            return videoAdPlayback?.adProgress?.durationMillis?.takeIf { it > 0 } ?: selectedAd
                ?.creatives
                ?.filterIsInstance<ResolvedLinear>()
                ?.firstOrNull()
                ?.duration
                ?: 0
        }

        override fun isMuted(): Boolean {
            return videoAdPlayback?.refreshMuted() ?: lastMuted
        }

        override fun isPlaying(): Boolean {
            return videoAdPlayback?.isPlaying() ?: false
        }

        override fun mute(muted: Boolean) {
            videoAdPlayback?.setMuted(muted)
        }

        override fun pause() {
            withApplicableVideoController("pause") {
                withApplicableVideo { adsManager, adPlayback ->
                    if (stopped.compareAndSet(true, false)) {
                        adPlayback.resumeOrPauseAds(adsManager, false)
                    } else {
                        lastEnded = adPlayback.isEnded()
                        adsManager.pause()
                    }
                }
            }
        }

        override fun play() {
            withApplicableVideoController("play") {
                withApplicableVideo { adsManager, adPlayback ->
                    if (stopped.compareAndSet(true, false)) {
                        // After stop(), playback is rebuilt and starts only if no visible obstacle
                        // covers the view.
                        adPlayback.resumeOrPauseAds(adsManager, !isVisibleObstacle)
                    } else if (adPlayback.isEnded()) {
                        adPlayback.seekAdTo(0L)
                        adsManager.resume()
                    } else if (!isVisibleObstacle) {
                        adsManager.resume()
                    }
                }
            }
        }

        override fun seekTo(positionMillis: Long) {
            withApplicableVideoController("seekTo") {
                videoAdPlayback?.seekAdTo(positionMillis)
            }
        }

        override fun setCallback(callbacks: VideoLifecycleCallbacks) {
            this@DefaultOutStreamVideoRenderer.videoLifecycleCallbacks = callbacks
        }

        override fun stop() {
            withApplicableVideoController("stop") {
                withApplicableVideo { adsManager, adPlayback ->
                    stopped.set(true)
                    lastEnded = adPlayback.isEnded()
                    adPlayback.stopAndRelease(adsManager)
                }
            }
        }
    }

    override val videoController: GfpNativeVideoController get() = nativeVideoController

    override fun handleVideoAdEvent(
        context: Context,
        mediaView: ViewGroup,
        renderingOptions: MediaRenderingOptions,
        adEvent: VideoAdEvent
    ) {
        val ad = adEvent.ad
        val type = adEvent.type
        // The callback receives every event type first, including types with no case below.
        videoLifecycleCallbacks?.onAdEvent(type)
        when (type) {
            VideoAdEventType.LOADED -> handleLoadedEvent(ad, renderingOptions)
            VideoAdEventType.STARTED -> {
                handleStartedEvent(mediaView)
                videoLifecycleCallbacks?.onPlay()
                qoeEventTracker?.startTracking()
            }
            VideoAdEventType.AD_PROGRESS -> {
                // The cap is recomputed on each tick, so network changes and a lifted restriction
                // take effect during playback.
                updatePlaybackRestrictionMillis()
                videoAdsManager?.adProgress?.let { adProgress ->
                    withApplicableVideo { adsManager, adPlayback ->
                        val adPosition = adProgress.currentTimeMillis
                        // Assumes the out-stream view exists whenever progress events arrive while
                        // playback is applicable.
                        outStreamVideoView!!.setAutoPlayNotice(
                            playbackRestrictionMillis = playbackRestrictionMillis,
                            adPositionMillis = adPosition,
                            adWillAutoPlay = adPlayback.getPlayWhenReady()
                        )
                        // Example: with a 10000 ms cap, position 10200 pauses the ad once. The
                        // compareAndSet flips ignorePlaybackRestriction, so later ticks do not
                        // pause again, and the next recompute sets the cap back to MAX_VALUE.
                        if (adPosition > playbackRestrictionMillis &&
                            ignorePlaybackRestriction.compareAndSet(false, true)
                        ) {
                            adsManager.pause()
                        }
                    }
                    // The callbacks and the QoE tracker still receive progress even when
                    // withApplicableVideo skips the notice update.
                    videoLifecycleCallbacks?.onAdProgress(adProgress)
                    qoeEventTracker?.updateCurrentAdPosition(adProgress)
                }
            }
            VideoAdEventType.RESUMED -> {
                videoLifecycleCallbacks?.onPlay()
                qoeEventTracker?.startTracking()
                handleCommonOmidEvent(type)
                detachLazyPauseCover()
            }
            VideoAdEventType.PAUSED -> {
                videoLifecycleCallbacks?.onPause()
                qoeEventTracker?.trackingPauseEvent()
                handleCommonOmidEvent(type)
                attachLazyPauseCoverIfApplicable(context, mediaView)
            }
            VideoAdEventType.PAUSE_CLICKED -> {
                withApplicableVideo { _, adPlayback ->
                    savePauseState(adPlayback, updatePlayWhenReady = false)
                    lastPlayWhenReady = false
                }
                attachLazyPauseCoverIfApplicable(context, mediaView)
            }
            VideoAdEventType.RESUME_CLICKED -> {
                lastPlayWhenReady = true
                // A user resume lifts the non-Wi-Fi cap for the rest of this renderer's life.
                ignorePlaybackRestriction.set(true)
                updatePlaybackRestrictionMillis()
            }
            VideoAdEventType.REWIND_CLICKED -> {
                lastPlayWhenReady = true
            }
            VideoAdEventType.FIRST_QUARTILE,
            VideoAdEventType.MID_POINT,
            VideoAdEventType.THIRD_QUARTILE -> handleCommonOmidEvent(type)
            VideoAdEventType.COMPLETED -> {
                handleCompletedEventCommon()
                // Clearing playWhenReady stops restore from restarting a finished ad; the
                // thumbnail becomes the last frame or the static image.
                lastPlayWhenReady = false
                withApplicableVideo { _, adPlayback ->
                    thumbnailDrawable.drawable = getUpdatedThumbnailDrawable(adPlayback)
                }
                videoLifecycleCallbacks?.onEnded()
                qoeEventTracker?.trackingCompleteEvent()
            }
            VideoAdEventType.AD_CLICKED -> handleAdClickedEvent()
            VideoAdEventType.AD_CLICKED_BUT_NOT_WORK -> handleAdClickedButNotWorkEvent(context)
            VideoAdEventType.MUTED -> {
                videoLifecycleCallbacks?.onMuteChanged(true)
                // OMID volume is reported as 0f when muted and 1f when unmuted.
                omidVisibilityTracker?.sendVideoEvent(OmidVideoEventType.VD_VOLUME_CHANGE, 0f)
            }
            VideoAdEventType.UNMUTED -> {
                videoLifecycleCallbacks?.onMuteChanged(false)
                omidVisibilityTracker?.sendVideoEvent(OmidVideoEventType.VD_VOLUME_CHANGE, 1f)
            }
            else -> Unit
        }
    }

    override fun onAfterVideoAdsManagerCreated(selectedAd: SelectedAd) {
        // A tracker is created only when QoE tracking info is configured.
        videoOptions.qoeTrackingInfo?.let { qoeTrackingInfo ->
            val adDuration = runCatching {
                // first() throws when there is no linear creative; runCatching turns that into a
                // duration of 0.
                selectedAd.creatives.filterIsInstance<ResolvedLinear>().first().duration
            }.getOrDefault(0L)
            qoeEventTracker = QoeEventTracker(qoeTrackingInfo, adDuration)
        }
    }

    override fun onBeforePlaybackInitialize(videoView: OutStreamVideoView, videoAdsRequest: VideoAdsRequest) {
        // Before playback starts, the notice uses the last known position and the autoplay flag
        // from the request just built.
        videoView.setAutoPlayNotice(
            playbackRestrictionMillis = playbackRestrictionMillis,
            adPositionMillis = lastAdProgress.currentTimeMillis,
            adWillAutoPlay = videoAdsRequest.adWillAutoPlay
        )
    }

    override fun onChangeAutoPlayBehaviorInternal(
        old: ResolvedAutoPlayBehavior,
        new: ResolvedAutoPlayBehavior
    ) {
        updatePlaybackRestrictionMillis()
        // Reads the behavior from the provider rather than from the old or new parameters.
        val playWhenReady = calculatePlayWhenReady(resolvedAutoPlayBehavior)
        if (playWhenReady) {
            // Turning autoplay on also marks autoPaused, so createVideoAdsRequest still reports no
            // autoplay until that flag is cleared.
            lastPlayWhenReady = true
            autoPaused.compareAndSet(false, true)
        } else {
            // Turning autoplay off clears autoPaused and calls the base pause with true only when
            // playWhenReady was already false.
            autoPaused.set(false)
            pause(!lastPlayWhenReady)
        }
    }

    override fun onPause(adPlayback: OutStreamVideoAdPlayback) {
        // Snapshots the thumbnail and the mute state whenever the base renderer pauses playback.
        thumbnailDrawable.drawable = getUpdatedThumbnailDrawable(adPlayback)
        lastMuted = adPlayback.refreshMuted()
    }

    override fun onUnrender() {
        // Drops the app's callbacks and destroys the QoE tracker so neither outlives the
        // rendering.
        videoLifecycleCallbacks = null
        qoeEventTracker?.destroy()
        qoeEventTracker = null
    }

    override fun onVideoAdsManagerInitialized() {
        enableAudioFocusManager()
    }

    override fun restore(forcePlayWhenReady: Boolean?) {
        withAutoPlayBySdk { autoPlayBySdk ->
            val autoPlay = forcePlayWhenReady ?: lastPlayWhenReady
            when (autoPlayBySdk.leftApplicationBehavior) {
                GfpNativeVideoOptions.LeftApplicationBehavior.USE_PAUSE_RESUME -> {
                    // In pause/resume mode the ad resumes only if it should autoplay; otherwise it
                    // stays paused and autoPaused is left as suspend set it.
                    if (autoPlay) {
                        autoPaused.set(false)
                        resume()
                    }
                }
                GfpNativeVideoOptions.LeftApplicationBehavior.USE_SUSPEND_RESTORE -> {
                    withApplicableVideo { adsManager, adPlayback ->
                        if (!autoPlay && lastPlayWhenReady) autoPaused.set(true)
                        adPlayback.resumeOrPauseAds(adsManager, autoPlay)
                    }
                }
            }
        }
    }

    override fun suspend() {
        withAutoPlayBySdk { autoPlayBySdk ->
            when (autoPlayBySdk.leftApplicationBehavior) {
                GfpNativeVideoOptions.LeftApplicationBehavior.USE_PAUSE_RESUME -> {
                    // autoPaused is set before pausing, so restore knows the pause came from
                    // leaving the app.
                    autoPaused.set(true)
                    pause(true)
                }
                GfpNativeVideoOptions.LeftApplicationBehavior.USE_SUSPEND_RESTORE -> {
                    withApplicableVideo { adsManager, adPlayback ->
                        savePauseState(adPlayback, updatePlayWhenReady = false)
                        adPlayback.saveStateAndRelease(adsManager)
                    }
                }
            }
        }
    }

    companion object {
        private val LOG_TAG = DefaultOutStreamVideoRenderer::class.java.simpleName
    }
}
