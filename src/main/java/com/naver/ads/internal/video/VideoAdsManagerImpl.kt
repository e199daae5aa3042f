/*
 * Drives playback of the linear SelectedAds in order. initialize registers this manager as the
 * player's listener and loads the first ad. Player callbacks update state and fire VAST trackings
 * through VastTracker, and onEnded or skip move on via playNextOrComplete. While playing,
 * progressRunnable polls the player every 200 ms to fire quartile and progress trackings and
 * refresh the overlay and companion views, whose UI events return through uiEventListener into
 * handleUiEvent. firedKeys holds the once-per-ad keys and is cleared by each loadAd; destroy stops
 * the player, removes the views and clears the listeners.
 */
package com.naver.ads.internal.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.naver.ads.video.DefaultVideoAdEvent
import com.naver.ads.video.VideoAdError
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdErrorListener
import com.naver.ads.video.VideoAdEvent
import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.VideoAdPlayError
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.VideoAdsManager
import com.naver.ads.video.VideoAdsRenderingOptions
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.VideoProgressUpdate
import com.naver.ads.video.player.CompanionEvent
import com.naver.ads.video.player.IconEvent
import com.naver.ads.video.player.NonLinearEvent
import com.naver.ads.video.player.PlayerEvent
import com.naver.ads.video.player.ResolvedAdViewGroup
import com.naver.ads.video.player.ResolvedCompanionAdViewGroup
import com.naver.ads.video.player.UiElementViewGroup
import com.naver.ads.video.player.VastEventProvider
import com.naver.ads.video.player.VideoAdDisplayContainer
import com.naver.ads.video.player.VideoAdPlayer
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedAdMediaInfo
import com.naver.ads.video.vast.ResolvedAdPodInfo
import com.naver.ads.video.vast.SelectedAd

/**
 * Plays the linear ads of a resolved VAST one after another on the container's [VideoAdPlayer]:
 * loads each media file, polls the progress, sends the VAST trackings and raises [VideoAdEvent]s.
 */
internal class VideoAdsManagerImpl(
    private val context: Context,
    params: VastRequestParams,
    private val adsRequest: VideoAdsRequest,
    private val adDisplayContainer: VideoAdDisplayContainer
) : VideoAdsManager, VideoAdPlayer.VideoAdPlayerListener {

    /**
     * Only linear SelectedAds are kept, so adIndex and the pod position count linear ads only.
     */
    private val ads: List<SelectedAd> = params.resolvedAds.filterIsInstance<SelectedAd>().filter { it.isLinear }
    private val adPlayer: VideoAdPlayer = adDisplayContainer.adPlayer
    /**
     * Main-looper handler used only to schedule progress polling.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val errorListeners = mutableListOf<VideoAdErrorListener>()
    private val eventListeners = mutableListOf<VideoAdEvent.VideoAdEventListener>()

    /**
     * Set by initialize and read by loadAd, attachViews and playNextOrComplete, so initialize must
     * come before any playback.
     */
    private lateinit var renderingOptions: VideoAdsRenderingOptions
    private var adIndex = 0
    private var mediaInfo: ResolvedAdMediaInfo? = null
    private var state = VideoAdState.STATE_NONE
    /**
     * Starts from the request's muted flag. onMuteChanged compares against it, so only real
     * changes are tracked.
     */
    private var muted = adsRequest.adWillPlayMuted
    /**
     * Set by the first onPlay of each ad, so later plays count as resumes.
     */
    private var started = false
    private var destroyed = false
    /**
     * Keys of quartile and progress trackings already sent for the current ad, such as
     * firstQuartile or progress:offset:url. It is cleared per ad, so each key fires at most once
     * per ad.
     */
    private val firedKeys = mutableSetOf<String>()

    override var currentAd: SelectedAd? = null
        private set
    override var currentAdControllerView: ResolvedAdViewGroup? = null
        private set
    override var currentCompanionAdControllerView: ResolvedCompanionAdViewGroup? = null
        private set

    private val progressRunnable = object : Runnable {
        override fun run() {
            onProgress()
            // Re-posts itself only while state is PLAYING, so a pause or end stops polling after
            // the next run.
            if (state == VideoAdState.STATE_PLAYING) handler.postDelayed(this, PROGRESS_INTERVAL_MILLIS)
        }
    }

    private val uiEventListener = object : UiElementViewGroup.EventListener {
        override fun onEvent(eventProvider: VastEventProvider) = handleUiEvent(eventProvider)
    }

    override fun addAdErrorListener(adErrorListener: VideoAdErrorListener) {
        errorListeners += adErrorListener
    }

    override fun addAdEventListener(adEventListener: VideoAdEvent.VideoAdEventListener) {
        eventListeners += adEventListener
    }

    /**
     * Registers as player listener before checking ads. With no linear ad, the manager only
     * reports NO_SUPPORTED_MEDIA_FILE and stays registered until destroy.
     */
    override fun initialize(adsRenderingOptions: VideoAdsRenderingOptions) {
        renderingOptions = adsRenderingOptions
        adPlayer.addPlayerListener(this)
        if (ads.isEmpty()) {
            notifyError(VideoAdPlayError(VideoAdErrorCode.NO_SUPPORTED_MEDIA_FILE, "No playable linear ad."))
            return
        }
        loadAd(0)
    }

    /**
     * Resets the per-ad state before touching the player.
     */
    private fun loadAd(index: Int) {
        val ad = ads[index]
        adIndex = index
        currentAd = ad
        started = false
        firedKeys.clear()
        state = VideoAdState.STATE_NONE
        attachViews(ad)
        // Precondition: every kept ad has a selected media file with a uri; the !! throws
        // NullPointerException otherwise.
        val mediaFile = ad.selectedMediaFile!!
        val info = ResolvedAdMediaInfo(mediaFile.uri!!, renderingOptions.maxBitrateKbps)
        mediaInfo = info
        // Pod position is 1-based; for example, the second of three ads is (2, 3).
        adPlayer.loadAd(info, ResolvedAdPodInfo(index + 1, ads.size))
        // The remembered mute state is reapplied to each new ad, so it carries over between ads.
        adPlayer.setMuted(muted)
        dispatch(VideoAdEventType.LOADED)
    }

    /**
     * Builds a fresh overlay for each ad. A companion view is built only when the container has a
     * slot and the ad has companions. A VideoAdPlayError from the companion factory goes to the
     * ad's error URLs and does not fail the load.
     */
    private fun attachViews(ad: SelectedAd) {
        detachViews()
        val container = adDisplayContainer.adContainer
        currentAdControllerView = renderingOptions.adOverlayViewFactory.create(context).also { view ->
            container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            view.eventListener = uiEventListener
            view.initialize(ad, adsRequest, renderingOptions)
        }
        val slot = adDisplayContainer.companionAdSlot ?: return
        val companions = ad.companions
        if (companions.isEmpty()) return
        currentCompanionAdControllerView = try {
            renderingOptions.companionAdViewFactory.create(context, slot, companions).also { view ->
                view.eventListener = uiEventListener
                // The factory receives every companion, but initialize gets only the first.
                view.initialize(companions.first(), adsRequest, renderingOptions)
            }
        } catch (e: VideoAdPlayError) {
            track(ad.errorUrlTemplates, e.errorCode)
            null
        }
    }

    private fun detachViews() {
        // The event listener is unhooked before the view is removed, so the old overlay cannot
        // send events to this manager; the companion view is destroyed rather than removed.
        currentAdControllerView?.let { view ->
            view.eventListener = null
            (view.parent as? ViewGroup)?.removeView(view)
        }
        currentAdControllerView = null
        currentCompanionAdControllerView?.destroy()
        currentCompanionAdControllerView = null
    }

    /**
     * start, pause, resume and rewind do nothing until loadAd has set mediaInfo. start and resume
     * both call play; onPlay then decides between STARTED and RESUMED.
     */
    override fun start() {
        mediaInfo?.let { adPlayer.play(it) }
    }

    override fun pause() {
        mediaInfo?.let { adPlayer.pause(it) }
    }

    override fun resume() {
        mediaInfo?.let { adPlayer.play(it) }
    }

    override fun rewind() {
        mediaInfo?.let { adPlayer.seekTo(it, 0L) }
    }

    override fun skip() {
        val ad = currentAd ?: return
        // Skip tracking and SKIPPED go out before moving on, so they still carry the skipped ad as
        // currentAd.
        trackEvent(ad, "skip")
        dispatch(VideoAdEventType.SKIPPED)
        playNextOrComplete()
    }

    override fun destroy() {
        // Second and later calls return at once.
        if (destroyed) return
        destroyed = true
        handler.removeCallbacks(progressRunnable)
        adPlayer.removePlayerListener(this)
        mediaInfo?.let { adPlayer.stop(it) }
        detachViews()
        errorListeners.clear()
        eventListeners.clear()
    }

    override fun trackVerificationNotExecuted(vendor: String, reasonCode: Int) {
        // Sends the verificationNotExecuted URLs of the current ad's verifications for the given
        // vendor, with REASON set to reasonCode.
        currentAd?.adVerifications
            ?.filter { it.vendor == vendor }
            ?.mapNotNull { it.verificationNotExecutedUrl }
            ?.let { VastTracker.track(it, mapOf("REASON" to reasonCode.toString())) }
    }

    override val adProgress: VideoProgressUpdate get() = adPlayer.adProgress

    // ---- player callbacks

    override fun onPlay(adMediaInfo: ResolvedAdMediaInfo) {
        val ad = currentAd ?: return
        state = VideoAdState.STATE_PLAYING
        // The first play of an ad sends impressions, creativeView and start; later plays only
        // dispatch RESUMED.
        if (!started) {
            started = true
            VastTracker.track(ad.getImpressionUrlTemplates(), macros())
            trackEvent(ad, "creativeView")
            trackEvent(ad, "start")
            dispatch(VideoAdEventType.STARTED)
        } else {
            dispatch(VideoAdEventType.RESUMED)
        }
        // Removing before posting keeps a single polling loop even when play and resume callbacks
        // arrive back to back.
        handler.removeCallbacks(progressRunnable)
        handler.post(progressRunnable)
    }

    override fun onResume(adMediaInfo: ResolvedAdMediaInfo) {
        val ad = currentAd ?: return
        state = VideoAdState.STATE_PLAYING
        trackEvent(ad, "resume")
        dispatch(VideoAdEventType.RESUMED)
        handler.removeCallbacks(progressRunnable)
        handler.post(progressRunnable)
    }

    override fun onPause(adMediaInfo: ResolvedAdMediaInfo) {
        val ad = currentAd ?: return
        // No removeCallbacks is needed here; the runnable stops itself because state is no longer
        // PLAYING.
        state = VideoAdState.STATE_PAUSED
        trackEvent(ad, "pause")
        dispatch(VideoAdEventType.PAUSED)
        updateViews()
    }

    override fun onEnded(adMediaInfo: ResolvedAdMediaInfo) {
        val ad = currentAd ?: return
        // Polling stops before complete is tracked. The next ad loads only after COMPLETED, so
        // listeners see that event with the finished ad.
        handler.removeCallbacks(progressRunnable)
        state = VideoAdState.STATE_ENDED
        trackEvent(ad, "complete")
        updateViews()
        dispatch(VideoAdEventType.COMPLETED)
        playNextOrComplete()
    }

    override fun onPrepared(adMediaInfo: ResolvedAdMediaInfo) = Unit

    override fun onMuteChanged(adMediaInfo: ResolvedAdMediaInfo, muted: Boolean) {
        val ad = currentAd ?: return
        // Repeated notifications with an unchanged value are ignored, so mute and unmute are
        // tracked only on a change.
        if (this.muted == muted) return
        this.muted = muted
        trackEvent(ad, if (muted) "mute" else "unmute")
        dispatch(if (muted) VideoAdEventType.MUTED else VideoAdEventType.UNMUTED)
        updateViews()
    }

    override fun onBuffering(adMediaInfo: ResolvedAdMediaInfo) {
        dispatch(VideoAdEventType.AD_BUFFERING)
    }

    override fun onError(adMediaInfo: ResolvedAdMediaInfo, error: VideoAdPlayError) {
        // An error stops polling and reports to the ad's error URLs with ERRORCODE, but does not
        // advance to the next ad.
        handler.removeCallbacks(progressRunnable)
        currentAd?.let { track(it.errorUrlTemplates, error.errorCode) }
        notifyError(error)
    }

    private fun playNextOrComplete() {
        handler.removeCallbacks(progressRunnable)
        // For example, with 3 ads, index 2 is loaded when index 1 ends; when index 2 ends,
        // allAdsComplete is tracked for that last ad.
        if (adIndex + 1 < ads.size) {
            mediaInfo?.let { adPlayer.stop(it) }
            loadAd(adIndex + 1)
            // The next ad starts by itself only when autoPrepareNextAd is set; otherwise the
            // caller must call start.
            if (renderingOptions.autoPrepareNextAd) start()
        } else {
            currentAd?.let { trackEvent(it, "allAdsComplete") }
            dispatch(VideoAdEventType.ALL_ADS_COMPLETED)
        }
    }

    // ---- progress

    private fun onProgress() {
        val ad = currentAd ?: return
        val progress = adPlayer.adProgress
        val duration = progress.durationMillis
        // Quartiles need a positive duration and a non-negative position. For example, 7.6 s of a
        // 30 s ad gives 0.253, which fires firstQuartile once.
        if (duration > 0 && progress.currentTimeMillis >= 0) {
            val fraction = progress.currentTimeMillis.toDouble() / duration
            fireOnce(ad, fraction >= 0.25, "firstQuartile", VideoAdEventType.FIRST_QUARTILE)
            fireOnce(ad, fraction >= 0.5, "midpoint", VideoAdEventType.MID_POINT)
            fireOnce(ad, fraction >= 0.75, "thirdQuartile", VideoAdEventType.THIRD_QUARTILE)
            // TimeConverter resolves each offset against the duration, and a negative result skips
            // that tracking. The key joins offset and url, so each distinct pair fires once per
            // ad.
            ad.linear?.progressTrackings?.forEach { tracking ->
                val offset = TimeConverter.parseOffset(tracking.offset, duration)
                val key = "progress:${tracking.offset}:${tracking.url}"
                if (offset >= 0 && progress.currentTimeMillis >= offset && firedKeys.add(key)) {
                    VastTracker.track(listOf(tracking.url), macros())
                }
            }
        }
        // AD_PROGRESS and the view refresh happen on every poll, even while the duration is still
        // unknown.
        dispatch(VideoAdEventType.AD_PROGRESS)
        updateViews()
    }

    private fun fireOnce(ad: SelectedAd, reached: Boolean, key: String, type: VideoAdEventType) {
        // firedKeys.add returns false for a key already present, so the tracking and the event go
        // out at most once per ad.
        if (reached && firedKeys.add(key)) {
            trackEvent(ad, key)
            dispatch(type)
        }
    }

    private fun updateViews() {
        val progress = adPlayer.adProgress
        currentAdControllerView?.update(state, progress, muted)
        currentCompanionAdControllerView?.update(state, progress, muted)
    }

    // ---- ui events

    private fun handleUiEvent(eventProvider: VastEventProvider) {
        // UI events are ignored while no ad is loaded.
        val ad = currentAd ?: return
        when (eventProvider) {
            PlayerEvent.Play -> {
                dispatch(VideoAdEventType.RESUME_CLICKED)
                resume()
            }
            PlayerEvent.Pause -> {
                dispatch(VideoAdEventType.PAUSE_CLICKED)
                pause()
            }
            // The mute buttons only tell the player; tracking and events follow from
            // onMuteChanged.
            PlayerEvent.Mute -> adPlayer.setMuted(true)
            PlayerEvent.Unmute -> adPlayer.setMuted(false)
            PlayerEvent.Rewind -> {
                trackEvent(ad, "rewind")
                dispatch(VideoAdEventType.REWIND_CLICKED)
                rewind()
            }
            PlayerEvent.Skip -> skip()
            PlayerEvent.Close -> {
                trackEvent(ad, "closeLinear")
                dispatch(VideoAdEventType.AD_CLOSE_REQUESTED)
            }
            PlayerEvent.Click -> {
                val linear = ad.linear
                val clickThrough = linear?.clickThroughUrlTemplate?.takeIf { it.isNotBlank() }
                // The click-through URL is opened with macros filled. Click trackings and
                // AD_CLICKED follow only when the click handler reports success; otherwise
                // AD_CLICKED_BUT_NOT_WORK is dispatched.
                if (clickThrough != null &&
                    renderingOptions.clickHandler.openClickThrough(context, VastTracker.fill(clickThrough, macros()))
                ) {
                    VastTracker.track(linear.clickTrackingUrlTemplates, macros())
                    dispatch(VideoAdEventType.AD_CLICKED)
                } else {
                    dispatch(VideoAdEventType.AD_CLICKED_BUT_NOT_WORK)
                }
            }
            PlayerEvent.PlayerExpand -> trackEvent(ad, "playerExpand")
            PlayerEvent.PlayerCollapse -> trackEvent(ad, "playerCollapse")
            is CompanionEvent -> handleCompanionEvent(ad, eventProvider)
            is IconEvent -> eventProvider.resolvedIcon?.let { icon ->
                when (eventProvider) {
                    is IconEvent.Click -> {
                        VastTracker.track(icon.clickTrackingUrlTemplates, macros())
                        dispatch(VideoAdEventType.ICON_CLICKED)
                    }
                    is IconEvent.CreativeView -> VastTracker.track(icon.viewTrackingUrlTemplates, macros())
                }
            }
            is NonLinearEvent -> eventProvider.resolvedNonLinear?.let { nonLinear ->
                val key = when (eventProvider) {
                    is NonLinearEvent.Click -> "click"
                    is NonLinearEvent.CreativeView -> "creativeView"
                    is NonLinearEvent.Close -> "close"
                    is NonLinearEvent.AcceptInvitation -> "acceptInvitation"
                    is NonLinearEvent.AdCollapse -> "adCollapse"
                    is NonLinearEvent.AdExpand -> "adExpand"
                    is NonLinearEvent.Minimize -> "minimize"
                    is NonLinearEvent.OverlayViewDuration -> "overlayViewDuration"
                    is NonLinearEvent.Error -> null
                }
                // A non-linear Error event maps to no key and sends nothing.
                key?.let { VastTracker.track(nonLinear.getTrackingUrlTemplates(it), macros()) }
            }
        }
    }

    /**
     * Companion error events are reported to the ad's own error URLs, not to the companion's.
     */
    private fun handleCompanionEvent(ad: SelectedAd, event: CompanionEvent) {
        val companion = event.trackingProvider
        when (event) {
            is CompanionEvent.Selected -> Unit
            is CompanionEvent.CreativeView ->
                companion?.let { VastTracker.track(it.getTrackingUrlTemplates("creativeView"), macros()) }
            is CompanionEvent.Clicked -> {
                companion?.let { VastTracker.track(it.clickTrackingUrlTemplates, macros()) }
                dispatch(VideoAdEventType.COMPANION_CLICKED)
            }
            is CompanionEvent.Error -> track(ad.errorUrlTemplates, event.errorCode)
        }
    }

    // ---- helpers

    private fun macros(): Map<String, String> {
        val progress = adPlayer.adProgress
        // The playhead is clamped to 0 first, so a negative position is formatted as zero.
        val playhead = TimeConverter.formatMillis(progress.currentTimeMillis.coerceAtLeast(0L))
        // Later entries win, so the playhead values override request macros of the same name.
        return adsRequest.vastMacros + mapOf("ADPLAYHEAD" to playhead, "CONTENTPLAYHEAD" to playhead)
    }

    private fun trackEvent(ad: ResolvedAd, key: String) {
        VastTracker.track(ad.getTrackingUrlTemplates(key), macros())
    }

    private fun track(errorUrls: List<String>, errorCode: VideoAdErrorCode) {
        // ERRORCODE is added last and overrides any macro of the same name.
        VastTracker.track(errorUrls, macros() + ("ERRORCODE" to errorCode.code.toString()))
    }

    private fun dispatch(type: VideoAdEventType) {
        // No events go out after destroy. Iterating a copy lets listeners be added during
        // dispatch.
        if (destroyed) return
        val event = DefaultVideoAdEvent(currentAd, type)
        eventListeners.toList().forEach { it.onVideoAdEvent(event) }
    }

    private fun notifyError(error: VideoAdError) {
        // Not gated by destroyed; after destroy, the cleared list leaves nothing to call.
        errorListeners.toList().forEach { it.onAdError(error) }
    }

    private companion object {
        /**
         * Polling period of progressRunnable; quartile and progress trackings can fire up to this
         * long after their boundary is crossed.
         */
        const val PROGRESS_INTERVAL_MILLIS = 200L
    }
}
