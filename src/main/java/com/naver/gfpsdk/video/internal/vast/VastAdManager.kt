/*
 * Runs one VAST linear ad. It maps a video renderer's lifecycle callbacks onto a state machine,
 * reports VAST tracking URLs with macros filled in, and passes ad events on to a VastAdListener.
 * The expected order is: construct, which attaches the UI view group and registers the renderer
 * listener; then initialize, prepare and play. Renderer callbacks go through setState, which fires
 * state-bound trackers and refreshes the UI. While playing, a main-thread action polls progress
 * every 100 ms. The first poll that sees a ready position marks the ad as started and fires START
 * and impression trackers. Every poll fires progress trackers whose offset has been reached.
 */
package com.naver.gfpsdk.video.internal.vast

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.EventTracker
import com.naver.gfpsdk.internal.EventTrackerContainer
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.internal.NonProgressEventTracker
import com.naver.gfpsdk.internal.ProgressEventTracker
import com.naver.gfpsdk.internal.util.OneTimeAction
import com.naver.gfpsdk.internal.util.RepeatableAction
import com.naver.gfpsdk.video.AdDisplayContainer
import com.naver.gfpsdk.video.ClickEventProvider
import com.naver.gfpsdk.video.EventProvider
import com.naver.gfpsdk.video.ImpressionEventProvider
import com.naver.gfpsdk.video.UiElement
import com.naver.gfpsdk.video.UiElementViewGroup
import com.naver.gfpsdk.video.VideoAdManager
import com.naver.gfpsdk.video.internal.player.VideoProgressUpdate
import com.naver.gfpsdk.video.internal.player.VideoRendererApi
import com.naver.gfpsdk.video.internal.vast.model.VastEvent
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Renderer lifecycle events reach this class through the anonymous listener registered in init,
 * not through overrides on the class itself.
 */
@Keep
internal class VastAdManager(
    context: Context,
    private val result: VastResult,
    adDisplayContainer: AdDisplayContainer,
    private val eventReporter: EventReporter,
    private val vastAdListener: VastAdListener
) : VideoAdManager, VideoRendererApi.LifecycleListener {

    private val request = result.request
    private val adContainer = adDisplayContainer.adContainer
    private val videoRendererApi = adDisplayContainer.videoRendererApi

    /**
     * Attached to adContainer in init. It receives state and progress through update and sends
     * clicks and impressions back through the callback set in initialize.
     */
    @VisibleForTesting
    internal val uiElementViewGroup: UiElementViewGroup =
        adDisplayContainer.uiElementViewGroupFactory.create(context)
    /**
     * Becomes true on the first ready progress poll. It decides whether a load timeout is an error
     * and whether a PLAY click resumes or starts playback.
     */
    @VisibleForTesting
    internal val started = AtomicBoolean(false)
    /**
     * mute and unmute flip this with compareAndSet, so a repeated call is ignored with a warning
     * and each real transition reports its tracker once.
     */
    @VisibleForTesting
    internal val muted = AtomicBoolean(request.isMuted)

    /**
     * Both actions post to the main looper, so timeout handling and progress polling run on the
     * main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Armed in prepare. It is cancelled on PREPARED, on the first started poll, or by
     * stopAllActions.
     */
    @VisibleForTesting
    internal val loadTimeoutAction = OneTimeAction(handler)

    /**
     * Calls update(false) every AD_PROGRESS_UPDATE_INTERVAL_MILLIS (100 ms). play and resume start
     * it, and stopAllActions stops it.
     */
    @VisibleForTesting
    internal val adProgressionAction =
        RepeatableAction(handler, 0, AD_PROGRESS_UPDATE_INTERVAL_MILLIS) {
            update(false)
        }

    /**
     * Changed through setState everywhere except release, which writes IDLE directly.
     */
    @VisibleForTesting
    internal var currState: VideoAdManager.State = VideoAdManager.State.IDLE

    /**
     * Counts ready progress polls, so every third poll (about every 300 ms) refreshes the UI. It
     * is reset in initialize and release.
     */
    @VisibleForTesting
    internal var updateCount = 0
    /**
     * Set by initialize. Its trackers are reported only for PAUSE clicks and for PLAY clicks that
     * resume.
     */
    @VisibleForTesting
    internal var customClickEventTrackerContainer: Map<UiElement, List<EventTracker>>? = null
    /**
     * A mutable copy handed to VastMacroInjector on every report.
     */
    private val vastMacros = VastMacro.createVastMacros(result).toMutableMap()
    private val vastEventTrackerContainer: EventTrackerContainer =
        result.vastEventTrackerContainer
    /**
     * Reported by handleErrorEvent together with the exception that triggered it.
     */
    private val errorEventTrackers: List<NonProgressEventTracker> =
        result.errorEventTrackers

    /**
     * Both onPlay and onResume map to PLAYING. Renderer failures become GENERAL_LINEAR_ERROR.
     */
    init {
        adContainer.addView(uiElementViewGroup)
        videoRendererApi.addLifecycleListener(object : VideoRendererApi.LifecycleListener {
            override fun onCompleted() {
                setState(VideoAdManager.State.COMPLETED)
            }

            override fun onError(e: Exception?) {
                // If the exception or its message is null, the fixed fallback message is used.
                handleErrorEvent(VastPlayException(
                    VastErrorCode.GENERAL_LINEAR_ERROR,
                    e?.message ?: "Failed to play the video."
                ))
            }

            override fun onPause() {
                setState(VideoAdManager.State.PAUSED)
            }

            override fun onPlay() {
                setState(VideoAdManager.State.PLAYING)
            }

            override fun onPrepared() {
                setState(VideoAdManager.State.PREPARED)
            }

            override fun onResume() {
                setState(VideoAdManager.State.PLAYING)
            }

        })
    }

    /**
     * Ignored once playback has started. For example, a videoLoadTimeout of 5000 yields "5.0
     * seconds" in the message.
     */
    private fun handleLoadTimeout() {
        if (!started.get()) {
            handleErrorEvent(VastLoadException(
                VastErrorCode.VAST_MEDIA_LOAD_TIMEOUT,
                "Media file loading reached a timeout of ${request.videoLoadTimeout / 1000f} seconds."
            ))
        }
    }

    /**
     * Macros are filled using the progress at reporting time, so each URL carries the position at
     * which it was sent.
     */
    private fun updateAndReportEventTrackers(
        creativeResult: VastCreativeResult?,
        eventTrackers: List<EventTracker>,
        exception: VastException? = null
    ) {
        VastMacroInjector.updateEventTrackers(
            eventTrackers,
            vastMacros,
            creativeResult,
            getAdProgress(),
            exception
        )
        eventReporter.reportViaTrackers(eventTrackers)
    }

    /**
     * Does not change currState. The listener hears closed and then completed.
     */
    override fun close() {
        videoRendererApi.release()
        stopAllActions()
        vastAdListener.onAdClosed()
        vastAdListener.onAdCompleted()
    }

    /**
     * Gives real positions only while in a playback state with a positive duration. Otherwise it
     * returns NOT_READY, which update(false) treats as "nothing to do yet".
     */
    override fun getAdProgress(): VideoProgressUpdate =
        if (VideoAdManager.State.isInPlaybackState(currState) && videoRendererApi.duration > 0) {
            VideoProgressUpdate(
                videoRendererApi.currentPosition,
                videoRendererApi.bufferedPosition,
                videoRendererApi.duration
            )
        } else {
            VideoProgressUpdate.NOT_READY
        }

    /**
     * A null or blank clickThrough does nothing. Click trackers take their creative from a
     * VastClickEventProvider when given one, otherwise from the ad's main creative.
     */
    @VisibleForTesting
    internal fun handleClickEvent(eventProvider: ClickEventProvider) {
        eventProvider.clickThrough
            ?.ifBlank { null }
            ?.let { clickThrough ->
                val creativeResult = result.creativeResult
                // Click trackers are only filled in here; the listener reports them.
                VastMacroInjector.updateEventTrackers(
                    eventProvider.clickEventTrackers,
                    vastMacros,
                    if (eventProvider is VastClickEventProvider) eventProvider.creativeResult
                    else creativeResult,
                    getAdProgress()
                )
                vastAdListener.onAdClicked(
                    eventProvider.clickEventTrackers,
                    clickThrough
                )
            }
    }

    /**
     * A null map, a missing element or an empty list reports nothing. These trackers are sent
     * without macro injection.
     */
    @VisibleForTesting
    internal fun handleCustomClickEvent(uiElement: UiElement) {
        customClickEventTrackerContainer
            ?.get(uiElement)
            ?.ifEmpty { null }
            ?.let { eventReporter.reportViaTrackers(it) }
    }

    /**
     * stop runs first, while currState still shows playback, so the renderer is stopped. The state
     * then passes through STOPPED to ERROR before error trackers and the listener are notified.
     */
    @VisibleForTesting
    internal fun handleErrorEvent(exception: VastException) {
        stop()
        setState(VideoAdManager.State.ERROR)
        updateAndReportEventTrackers(
            result.creativeResult,
            errorEventTrackers,
            exception
        )
        vastAdListener.onAdError(exception)
    }

    /**
     * Uses the provider's own creative when it is a VastImpressionEventProvider.
     */
    @VisibleForTesting
    internal fun handleImpressionEvent(eventProvider: ImpressionEventProvider) {
        updateAndReportEventTrackers(
            if (eventProvider is VastImpressionEventProvider) eventProvider.creativeResult
            else result.creativeResult,
            eventProvider.impressionEventTrackers
        )
    }

    /**
     * Events with no trackers, or an empty list, report nothing.
     */
    @VisibleForTesting
    internal fun handleNonProgressEvent(event: VastEvent) {
        vastEventTrackerContainer[event]
            ?.ifEmpty { null }
            ?.let {
                updateAndReportEventTrackers(
                    result.creativeResult,
                    it
                )
            }
    }

    /**
     * The list is rebuilt on every call from all progress events, taking each ProgressEventTracker
     * whose offset is at or below the time. For example, offsets 0, 5000 and 10000 at 6000 ms give
     * the first two.
     */
    @VisibleForTesting
    internal fun handleProgressEvent(currentTimeMillis: Long) {
        vastEventTrackerContainer
            .filterKeys { it.progress }
            .map { entry ->
                entry.value
                    .filterIsInstance<ProgressEventTracker>()
                    .filter { it.offset <= currentTimeMillis}
            }
            .flatten()
            .ifEmpty { null }
            ?.let {
                updateAndReportEventTrackers(
                    result.creativeResult,
                    it
                )
            }
    }

    override fun hideUiElementViewGroup() {
        uiElementViewGroup.visibility = View.INVISIBLE
    }

    /**
     * Resets the view group and forces muted on. Unlike release, it leaves the state and counters
     * alone.
     */
    fun initToReuse() {
        uiElementViewGroup.initToReuse()
        muted.set(true)

    }

    /**
     * Clearing started and updateCount lets a reused instance fire START and impressions again.
     * The callback dispatches clicks by the provider's uiElement.
     */
    override fun initialize(customClickEventTrackerContainer: Map<UiElement, List<EventTracker>>?) {
        setState(VideoAdManager.State.INITIALIZED)
        started.set(false)
        updateCount = 0
        this.customClickEventTrackerContainer = customClickEventTrackerContainer
        uiElementViewGroup.initialize(result)
        uiElementViewGroup.setEventCallback(object : UiElementViewGroup.EventCallback {
            override fun onClickEvent(eventProvider: EventProvider) {
                val uiElement = eventProvider.uiElement
                when (uiElement) {
                    UiElement.MUTE -> mute()
                    UiElement.UNMUTE -> unmute()
                    // Before start this calls play. After start it resumes and reports any custom
                    // PLAY trackers.
                    UiElement.PLAY -> {
                        if (started.get()) {
                            resume()
                            handleCustomClickEvent(uiElement)
                        } else {
                            play()
                        }
                    }
                    UiElement.PAUSE -> {
                        pause()
                        handleCustomClickEvent(uiElement)
                    }
                    UiElement.CLOSE -> close()
                    UiElement.CTA -> {
                        // The VastResult itself serves as the click provider for the
                        // call-to-action.
                        handleClickEvent(result)
                    }
                    UiElement.COMPANION,
                    UiElement.ICON -> {
                        // Companion and icon clicks need a ClickEventProvider to carry
                        // clickThrough and trackers. Anything else is only logged.
                        if (eventProvider is ClickEventProvider) {
                            handleClickEvent(eventProvider)
                        } else {
                            GfpLogger.w(
                                LOG_TAG,
                                "Failed to handle click event. event type is [$eventProvider]"
                            )
                        }
                    }
                    else -> {
                    }
                }
            }

            // Impressions from individual UI elements go through the same macro and report path.
            override fun onImpressionEvent(eventProvider: ImpressionEventProvider) {
                handleImpressionEvent(eventProvider)
            }

        })
    }

    fun isPausableState(): Boolean = VideoAdManager.State.isPausableState(currState)

    fun isPlayableState(): Boolean = VideoAdManager.State.isPlayableState(currState)

    fun isResumableState(): Boolean = VideoAdManager.State.isResumableState(currState)

    /**
     * Reports the MUTE tracker before muting the renderer. When already muted, nothing is
     * reported.
     */
    override fun mute() {
        if (!muted.compareAndSet(false, true)) {
            GfpLogger.w(LOG_TAG, "Can't mute")
            return
        }

        handleNonProgressEvent(VastEvent.MUTE)
        videoRendererApi.setMuted(true)
    }

    /**
     * Stops the polls before the renderer pauses. The PAUSED state itself arrives later through
     * onPause.
     */
    override fun pause() {
        if (!isPausableState()) {
            GfpLogger.w(LOG_TAG, "Can't pause. current state is ${currState.name}")
            return
        }

        stopAllActions()
        handleNonProgressEvent(VastEvent.PAUSE)
        vastAdListener.onAdPaused()
        videoRendererApi.pause()
    }

    /**
     * Leaves the state unchanged; the renderer's onPlay sets PLAYING. Polls start at once but stay
     * idle until getAdProgress stops returning NOT_READY.
     */
    override fun play() {
        if (!isPlayableState()) {
            GfpLogger.w(LOG_TAG, "Can't play. current state is ${currState.name}")
            return
        }

        videoRendererApi.play()
        adProgressionAction.start()
    }

    /**
     * The timeout is armed only when positive. With no media URI the error path runs immediately,
     * and its stopAllActions cancels the timer just armed.
     */
    override fun prepare() {
        setState(VideoAdManager.State.PREPARING)
        request.videoLoadTimeout.let {
            if (it.toLong() > 0) {
                loadTimeoutAction.start(it.toLong()) {
                    handleLoadTimeout()
                }
            }
        }

        result.mediaFile.uri?.let {
            val uri = Uri.parse(it)
            videoRendererApi.prepare(uri)
        } ?: run {
            handleErrorEvent(VastPlayException(
                VastErrorCode.GENERAL_LINEAR_ERROR,
                "Failed to prepare the video. Media file is null."
            ))
        }
    }

    /**
     * Stops the renderer only when in a playback state. It then resets fields and sets IDLE
     * directly, so no trackers fire and the UI is not updated.
     */
    override fun release() {
        GfpLogger.d(LOG_TAG, "Release the VastAdManager")
        if (VideoAdManager.State.isInPlaybackState(currState)) {
            stop()
        }

        stopAllActions()
        started.set(false)
        muted.set(false)
        updateCount = 0
        currState = VideoAdManager.State.IDLE
        videoRendererApi.release()
    }

    /**
     * Reports RESUME and notifies the listener, then restarts polling before resuming the
     * renderer.
     */
    override fun resume() {
        if (!isResumableState()) {
            GfpLogger.w(LOG_TAG, "Can't resume. current state is ${currState.name}")
            return
        }

        handleNonProgressEvent(VastEvent.RESUME)
        vastAdListener.onAdResumed()
        adProgressionAction.start()
        videoRendererApi.resume()
    }

    /**
     * Re-entering the current state does nothing, so duplicate callbacks don't refire trackers.
     * Side effects run before currState changes, so they still see the old state. update(true)
     * then pushes the new state to the UI.
     */
    @VisibleForTesting
    internal fun setState(state: VideoAdManager.State) {
        if (currState != state) {
            when (state) {
                VideoAdManager.State.COMPLETED -> {
                    handleNonProgressEvent(VastEvent.COMPLETE)
                    // With a 15000 ms duration this passes 15999, so trackers at or near the end
                    // are still sent on completion.
                    handleProgressEvent(result.duration + PROGRESS_OFFSET_DELTA_1S)
                    vastAdListener.onAdCompleted()
                }

                VideoAdManager.State.ERROR,
                VideoAdManager.State.PAUSED,
                VideoAdManager.State.STOPPED -> {
                    stopAllActions()
                }

                VideoAdManager.State.PREPARED -> {
                    loadTimeoutAction.stop()
                    handleNonProgressEvent(VastEvent.LOADED)
                }

                else -> {}
            }

            currState = state
            update(true)
        }
    }

    override fun showUiElementViewGroup() {
        uiElementViewGroup.visibility = View.VISIBLE
    }

    /**
     * The renderer is stopped only from a playback state. setState(STOPPED) also stops the
     * actions, unless the state is already STOPPED.
     */
    override fun stop() {
        stopAllActions()
        if (VideoAdManager.State.isInPlaybackState(currState)) {
            videoRendererApi.stop()
        }
        setState(VideoAdManager.State.STOPPED)
    }

    @VisibleForTesting
    internal fun stopAllActions() {
        loadTimeoutAction.stop()
        adProgressionAction.stop()
    }

    override fun unmute() {
        if (!muted.compareAndSet(true, false)) {
            GfpLogger.w(LOG_TAG, "Can't unmute")
            return
        }

        handleNonProgressEvent(VastEvent.UNMUTE)
        videoRendererApi.setMuted(false)
    }

    /**
     * force updates the UI whatever the readiness. Polls skip NOT_READY and refresh the UI when
     * updateCount is 3, 6, 9 and so on.
     */
    @VisibleForTesting
    internal fun update(force: Boolean) {
        val adProgress = getAdProgress()
        if (force) {
            uiElementViewGroup.update(currState, adProgress)
        } else if (adProgress != VideoProgressUpdate.NOT_READY) {
            updateCount++
            if (!started.getAndSet(true)) {
                loadTimeoutAction.stop()
                handleNonProgressEvent(VastEvent.START)
                handleImpressionEvent(result)
                vastAdListener.onAdStarted()
            }

            handleProgressEvent(adProgress.currentTimeMillis)
            vastAdListener.onAdProgress(adProgress.currentTimeSecond)

            if (updateCount % AD_PROGRESS_UPDATE_INTERVAL_MULTIPLIER == 0) {
                uiElementViewGroup.update(currState, adProgress)
            }
        }
    }

    companion object {
        private val LOG_TAG = VastAdManager::class.java.simpleName

        /**
         * Added to the duration on completion so end-offset trackers fall within range.
         */
        private const val PROGRESS_OFFSET_DELTA_1S = 999L

        /**
         * 3 polls × 100 ms sets the UI refresh pace during playback.
         */
        private const val AD_PROGRESS_UPDATE_INTERVAL_MULTIPLIER = 3
        private const val AD_PROGRESS_UPDATE_INTERVAL_MILLIS = 100L
    }
}
