/*
 * Drives play, pause, suspend and restore of a media ad from how much of its media view is on
 * screen, whether the app is in the background, an ad-mute overlay and audio focus. A visibility
 * rule comes from an observation-condition provider, which is either fixed at construction or
 * re-read from a dynamic auto-play behavior on every check. render stores the media view, sets its
 * background, starts an exposure observer and hooks the ad-mute view. Each exposure entry,
 * behavior change, mute-status change or audio-focus event then flows through invokeOnIntersecting
 * into onIntersecting, which calls the overridable playback hooks. Three atomic flags remember why
 * playback stopped, and unrender resets this state and re-evaluates once with a detached entry.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.IntRange
import androidx.annotation.VisibleForTesting
import com.naver.ads.util.Validate
import com.naver.ads.video.AudioFocusManager
import com.naver.ads.video.AudioFocusManager.AudioFocusChangeCallbacks
import com.naver.ads.visibility.DefaultViewObserverEntry
import com.naver.ads.visibility.ViewObserver
import com.naver.ads.visibility.ViewObserver.Companion.addExposureChangeObserver
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.internal.GfpNativeVideoController
import com.naver.gfpsdk.internal.GfpNativeVideoOptions.AutoPlayBehaviorProvider
import com.naver.gfpsdk.internal.GfpNativeVideoOptions.DynamicAutoPlayBehavior
import com.naver.gfpsdk.internal.GfpNativeVideoOptions.ResolvedAutoPlayBehavior
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions.MediaBackgroundType
import com.naver.gfpsdk.internal.mediation.nda.admute.AdMuteStatus
import com.naver.gfpsdk.internal.mediation.nda.admute.NdaAdMuteView
import com.naver.gfpsdk.internal.mediation.nda.admute.NdaAdMuteView.StatusChangeCallback
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig.ControlType
import com.naver.gfpsdk.internal.services.personalization.shopping.PersonalizedShoppingResponse
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base renderer whose playback hooks do nothing; subclasses override pause, suspend, resume,
 * restore and the media properties. The primary constructor defaults to the None condition, under
 * which no exposure observer is started and invokeOnIntersecting decides nothing.
 */
open class MediaRenderer(
    resolvedAd: ResolvedAd,
    private val observationConditionProvider: ObservationConditionProvider = ResolvedObservationCondition.None,
) : BaseAdRenderer<MediaRenderingOptions>(resolvedAd),
    DynamicAutoPlayBehavior.OnChangeAutoPlayBehaviorCallback {

    /**
     * @param resolvedAd The raw ad data used to render the media.
     * @param autoPlayBehaviorProvider The provider of [AutoPlayBehavior] or [DynamicAutoPlayBehavior]
     * @param autoPlayConfig The configuration for automatic playback behavior.
     * @param defaultPercentageThreshold The default percentage threshold for visibility-based playback.
     *                                   Used as a fallback when the configuration or behavior is not explicitly defined.
     *                                   It should be an integer value between 0 and 100.
     */
    constructor(
        resolvedAd: ResolvedAd,
        autoPlayBehaviorProvider: AutoPlayBehaviorProvider,
        autoPlayConfig: AutoPlayConfig,
        @IntRange(from = 0, to = 100)
        defaultPercentageThreshold: Int = DEFAULT_PERCENTAGE_THRESHOLD,
    ) : this(
        resolvedAd,
        getObservableConditionProvider(
            autoPlayBehaviorProvider,
            autoPlayConfig,
            defaultPercentageThreshold = defaultPercentageThreshold,
        ),
    )

    /**
     * Set only in observe, and only when the exposure observer could be created; released and
     * cleared by unobserve.
     */
    private var viewObserver: ViewObserver? = null
    /**
     * True while the ad-mute view reports a status other than IDLE. While it is true, exposure,
     * behavior-change and audio-focus events skip re-evaluation, so the media stays paused.
     */
    protected var isVisibleObstacle: Boolean = false
        private set

    /**
     * Latest exposure entry, starting as a detached view with zero ratio; it is reused whenever
     * playback must be re-evaluated without a fresh observer event.
     */
    protected var lastViewObserverEntry: DefaultViewObserverEntry = DefaultViewObserverEntry(
        intersectingRect = null,
        intersectingRatio = 0.0,
        intersectingPx = 0,
        attached = false,
        isFullyIntersectingCenterHorizontal = false,
        isFullyIntersectingCenterVertical = false,
        inBackground = false,
    )
        private set

    // Helpers
    internal open val aspectRatio: Float
        get() = -1.0f

    internal open val mediaType: GfpMediaType
        get() = GfpMediaType.UNKNOWN

    internal open val videoController: GfpNativeVideoController?
        get() = null

    internal open val blurThumbnailImage: Drawable?
        get() = null

    // Audio focus management
    open val audioFocusManager: AudioFocusManager?
        get() = null

    /**
     * Subclasses call this to start listening. Focus loss pauses and records why, and the return
     * of focus re-evaluates visibility.
     */
    protected fun enableAudioFocusManager() {
        audioFocusManager?.enable(object : AudioFocusChangeCallbacks {

            override fun onAudioFocusLoss() {
                // Set before pausing so that the not-met branch of onIntersecting does not turn
                // this pause into an auto-pause, and so that the return of focus can tell this
                // pause apart from others.
                pausedByAudioFocusLoss.set(true)
                pause(false)
            }

            override fun onAudioFocusNone() {
                // Reacts only if the pause came from focus loss; marking autoPaused lets the met
                // branch of onIntersecting call resume. E.g. with the media 80% visible and a
                // threshold of 50: loss pauses, focus returns, the last entry meets 80 >= 50,
                // autoPaused is cleared and resume runs.
                if (pausedByAudioFocusLoss.compareAndSet(true, false)) {
                    autoPaused.set(true)
                    if (!isVisibleObstacle) {
                        invokeOnIntersecting(lastViewObserverEntry)
                    }
                }
            }

        })
    }

    protected fun disableAudioFocusManager() {
        audioFocusManager?.disable()
    }

    open val adExtraData: Map<String, String>
        get() = emptyMap()

    /**
     * Builds extra data holding the lazy media scope and, when present, the slot index as a
     * decimal string, e.g. slotIndex 3 gives "3".
     */
    protected fun lazyMediaScopeExtra(renderingOptions: MediaRenderingOptions): Map<String, String> =
        mutableMapOf("lazyMediaScope" to renderingOptions.lazyMediaScope.extra).apply {
            renderingOptions.slotIndex?.let { slotIndex ->
                put("slotIndex", slotIndex.toString())
            }
        }

    // Implementations
    private val resolvedObservationCondition: ResolvedObservationCondition
        get() = observationConditionProvider.getResolvedObservationCondition()

    @CallSuper
    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.Callback
    ) {
        // Base rendering runs first; everything below works on the media view taken from the
        // options.
        super.render(context, renderingOptions, callback)

        (observationConditionProvider as? DynamicObservationConditionProvider)?.let {
            // Lets behavior changes re-evaluate playback; the callback is removed again in
            // unrender.
            it.dynamicAutoPlayBehavior.addCallback(this)
        }

        val mediaView = renderingOptions.mediaView.apply {
            this@MediaRenderer.mediaView = this
        }
        val nativeAdMedia = mediaView as? NdaMedia
        // Clears any blur left from an earlier render before the background type is applied.
        nativeAdMedia?.disableBackgroundBlur()

        when (renderingOptions.mediaBackgroundType) {
            MediaBackgroundType.BLACK ->
                mediaView.setBackgroundColor(Color.BLACK)

            // Falls back to black only when there is no blurred thumbnail; with a thumbnail but a
            // view that is not NdaMedia, no background is set.
            MediaBackgroundType.BLUR ->
                blurThumbnailImage?.also {
                    nativeAdMedia?.enableBackgroundBlur(it)
                } ?: mediaView.setBackgroundColor(Color.BLACK)

            MediaBackgroundType.NONE ->
                mediaView.setBackgroundColor(Color.TRANSPARENT)

            else -> Unit
        }

        // Under None the view is never observed and the mute view is never hooked, so visibility
        // never drives playback.
        if (resolvedObservationCondition != ResolvedObservationCondition.None) {
            observe(mediaView)

            // Applies the current mute status at once and then tracks its changes; only a weak
            // reference to the view is kept.
            renderingOptions.adMuteView?.let { adMuteView ->
                onAdMuteStatusChanged(adMuteView.status)
                adMuteView.addStatusChangeCallback(adMuteStatusChangeCallback)
                weakAdMuteView = WeakReference(adMuteView)
            }
        }
    }

    /**
     * Default media view; subclasses may supply another ViewGroup.
     */
    open fun createMediaView(context: Context): ViewGroup = NdaMediaView(context)

    // Rendering Options
    private var mediaView: ViewGroup? = null

    /**
     * The observer is started only if the extension returns one.
     */
    private fun observe(targetView: View) {
        viewObserver = targetView.addExposureChangeObserver { _, entry ->
            if (!isVisibleObstacle) {
                // The new entry is evaluated before it is stored. It is stored even while an
                // obstacle is visible, so clearing the obstacle uses the latest exposure.
                invokeOnIntersecting(entry)
            }
            lastViewObserverEntry = entry
        }?.also { observer ->
            observer.observe()
        }
    }

    /**
     * A second call does nothing because the field is cleared.
     */
    protected fun unobserve() {
        viewObserver?.release()
        viewObserver = null
    }

    /**
     * Hook for subclasses; the base ignores the response.
     */
    internal open fun onPersonalizedShoppingResponse(response: PersonalizedShoppingResponse) {
        // Do Nothing
    }

    @CallSuper
    override fun unrender() {
        super.unrender()
        unobserve()
        // Resets to the same detached, zero-ratio entry used at construction.
        lastViewObserverEntry = DefaultViewObserverEntry(
            intersectingRect = null,
            intersectingRatio = 0.0,
            intersectingPx = 0,
            attached = false,
            isFullyIntersectingCenterHorizontal = false,
            isFullyIntersectingCenterVertical = false,
            inBackground = false,
        )

        isVisibleObstacle = false
        // Cleared before the re-evaluation below so that its not-met branch can auto-pause instead
        // of being skipped.
        pausedByAudioFocusLoss.set(false)
        weakAdMuteView?.get()?.removeStatusChangeCallback(adMuteStatusChangeCallback)
        weakAdMuteView = null

        mediaView?.removeAllViews()
        mediaView = null

        // Re-evaluates with the detached entry so playback stops as if off screen. With
        // Percentage(50), a ratio of 0 fails the threshold and the entry is not in background. A
        // suspended player is therefore restored with false; otherwise, if it is not already
        // auto-paused, pause(true) runs.
        invokeOnIntersecting(lastViewObserverEntry)
        // A suspension survives the step above under None or OnlyWhenObstacleIsVisible. It is
        // turned into an auto-pause so that a later met condition calls resume rather than
        // restore.
        if (autoSuspended.compareAndSet(true, false)) {
            autoPaused.set(true)
        }
        disableAudioFocusManager()

        (observationConditionProvider as? DynamicObservationConditionProvider)?.let {
            it.dynamicAutoPlayBehavior.removeCallback(this)
        }
    }

    /**
     * OnChangeAutoPlayBehaviorCallback
     */

    final override fun onChangeAutoPlayBehavior(
        old: ResolvedAutoPlayBehavior,
        new: ResolvedAutoPlayBehavior,
    ) {
        // The subclass hook runs first. The last entry is then re-checked because the resolved
        // condition is re-read from the new behavior; e.g. a switch from no auto-play to auto-play
        // turns OnlyWhenObstacleIsVisible into Percentage.
        onChangeAutoPlayBehaviorInternal(old, new)
        if (!isVisibleObstacle) {
            invokeOnIntersecting(lastViewObserverEntry)
        }
    }

    /**
     * Override this instead of the final callback.
     */
    protected open fun onChangeAutoPlayBehaviorInternal(
        old: ResolvedAutoPlayBehavior,
        new: ResolvedAutoPlayBehavior,
    ) = Unit

    // Visibility Callback
    protected fun invokeOnIntersecting(
        viewObserverEntry: DefaultViewObserverEntry,
    ) {
        // Ratio in 0..1 scaled to percent, e.g. 0.5 becomes 50.0, which meets a threshold of 50.
        val intersectionRatioPercent = viewObserverEntry.intersectingRatio * 100.0
        val isFullyIntersectingCenterHorizontal = viewObserverEntry.isFullyIntersectingCenterHorizontal
        val isFullyIntersectingCenterVertical = viewObserverEntry.isFullyIntersectingCenterVertical
        // The three center rules need the matching center line or lines fully visible; any other
        // condition never counts as met.
        val isMetCondition = when (val condition = resolvedObservationCondition) {
            is ResolvedObservationCondition.Percentage ->
                intersectionRatioPercent >= condition.threshold

            is ResolvedObservationCondition.CenterHorizontal ->
                isFullyIntersectingCenterHorizontal

            is ResolvedObservationCondition.CenterVertical ->
                isFullyIntersectingCenterVertical

            is ResolvedObservationCondition.Center ->
                isFullyIntersectingCenterHorizontal && isFullyIntersectingCenterVertical

            else -> false
        }
        val isInBackground = viewObserverEntry.inBackground
        val isIntersecting = viewObserverEntry.isIntersecting
        // Under None nothing is decided, which keeps the state check in onIntersecting from firing
        // on this path.
        if (resolvedObservationCondition != ResolvedObservationCondition.None) {
            onIntersecting(
                isMetCondition,
                isInBackground,
                isIntersecting,
            )
        }
    }

    /**
     * Applies the first matching rule in order. Without auto-play, only leaving the viewport
     * pauses. A met condition undoes an automatic suspend or pause. Background suspends once.
     * Otherwise a suspension is restored with false, an auto-pause is made once, or a plain pause
     * happens when out of view. compareAndSet makes each transition happen once per state change.
     */
    protected open fun onIntersecting(
        isMetCondition: Boolean,
        isInBackground: Boolean,
        isIntersecting: Boolean,
    ) {
        Validate.checkState(resolvedObservationCondition != ResolvedObservationCondition.None)
        // No auto-play: playback never resumes here and pauses only when the view stops
        // intersecting.
        if (resolvedObservationCondition == ResolvedObservationCondition.OnlyWhenObstacleIsVisible) {
            if (!isIntersecting) {
                pause(false)
            }
            return
        }

        if (isMetCondition) {
            // Default Condition Met
            if (autoSuspended.compareAndSet(true, false)) {
                pausedByAudioFocusLoss.set(false)
                restore(null)
            } else if (autoPaused.compareAndSet(true, false)) {
                pausedByAudioFocusLoss.set(false)
                resume()
            }
            return
        }

        if (isInBackground) {
            // Background
            if (autoSuspended.compareAndSet(false, true)) {
                suspend()
            }
            return
        }

        // Coming back from background while the condition is still not met restores with false.
        if (autoSuspended.compareAndSet(true, false)) {
            pausedByAudioFocusLoss.set(false)
            restore(false)
            return
        }

        // Skipped after an audio-focus pause so that pause is not relabelled as automatic;
        // pause(true) runs only on the transition into auto-paused.
        if (!pausedByAudioFocusLoss.get() && autoPaused.compareAndSet(false, true)) {
            pause(true)
            return
        }

        // Reached when already auto-paused or paused by focus loss; leaving the viewport still
        // pauses, with false.
        if (!isIntersecting) {
            pause(false)
        }
    }

    // AdMuteViewCallback
    private var weakAdMuteView: WeakReference<NdaAdMuteView>? = null
    private val adMuteStatusChangeCallback = StatusChangeCallback { status ->
        onAdMuteStatusChanged(status)
    }

    private fun onAdMuteStatusChanged(status: AdMuteStatus) {
        // Any status other than IDLE counts as an obstacle.
        isVisibleObstacle = status != AdMuteStatus.IDLE

        when {
            isVisibleObstacle -> {
                // Forces the not-met path, which auto-pauses or pauses.
                onIntersecting(
                    isMetCondition = false,
                    isInBackground = false,
                    isIntersecting = false,
                )
            }

            // Without auto-play the pause caused by the obstacle is not undone, and clearing
            // autoPaused keeps a later check from resuming. Otherwise the last stored entry is
            // re-evaluated.
            resolvedObservationCondition == ResolvedObservationCondition.OnlyWhenObstacleIsVisible
                    || resolvedObservationCondition == ResolvedObservationCondition.None -> {
                autoPaused.set(false)
            }

            else -> invokeOnIntersecting(
                viewObserverEntry = lastViewObserverEntry
            )
        }
    }

    /**
     * Playback hooks, empty in the base. onIntersecting passes true only for the automatic pause,
     * and passes restore null when the condition is met and false when it is not.
     */
    open fun pause(updatePlayWhenReady: Boolean) = Unit
    open fun suspend() = Unit
    open fun resume() = Unit
    open fun restore(forcePlayWhenReady: Boolean? = null) = Unit

    @VisibleForTesting
    fun setLastViewObserverEntryForTest(entry: DefaultViewObserverEntry) {
        lastViewObserverEntry = entry
    }

    /**
     * Set on audio-focus loss. Cleared when focus returns, when visibility undoes a pause or
     * suspension, and on unrender.
     */
    internal val pausedByAudioFocusLoss = AtomicBoolean(false)

    /**
     * Set when visibility paused playback on its own; the next met condition clears it and calls
     * resume.
     */
    @VisibleForTesting
    val autoPaused = AtomicBoolean(false)

    /**
     * Set when a background entry ran suspend; the next foreground evaluation under an auto-play
     * rule clears it and calls restore.
     */
    @VisibleForTesting
    val autoSuspended = AtomicBoolean(false)

    /**
     * Visibility rules; each one is its own provider, so a fixed rule can be passed wherever a
     * provider is expected.
     */
    interface ResolvedObservationCondition : ObservationConditionProvider {
        object None : ResolvedObservationCondition
        object Center : ResolvedObservationCondition
        object CenterHorizontal : ResolvedObservationCondition
        object CenterVertical : ResolvedObservationCondition
        object OnlyWhenObstacleIsVisible : ResolvedObservationCondition
        // Minimum intersection percentage, compared with >=.
        class Percentage(val threshold: Int) : ResolvedObservationCondition

        override fun getResolvedObservationCondition(): ResolvedObservationCondition = this
    }

    fun interface ObservationConditionProvider {
        fun getResolvedObservationCondition(): ResolvedObservationCondition
    }

    /**
     * Re-resolves from the current behavior on every call, so a behavior change takes effect on
     * the next evaluation without rebuilding the renderer.
     */
    class DynamicObservationConditionProvider(
        val dynamicAutoPlayBehavior: DynamicAutoPlayBehavior,
        private val autoPlayConfig: AutoPlayConfig,
        private val defaultPercentageThreshold: Int,
    ) : ObservationConditionProvider {

        override fun getResolvedObservationCondition(): ResolvedObservationCondition =
            getResolvedObservationCondition(
                resolvedAutoPlayBehavior = dynamicAutoPlayBehavior.autoPlayBehavior,
                autoPlayConfig = autoPlayConfig,
                defaultPercentageThreshold = defaultPercentageThreshold,
            )

    }

    /**
     * The resolver here never yields None, Center or CenterHorizontal; None comes only from the
     * primary constructor default.
     */
    companion object {

        /**
         * Resolves the appropriate ObservationConditionProvider instance
         * based on the provided AutoPlayBehaviorProvider configuration.
         */
        private fun getObservableConditionProvider(
            autoPlayBehaviorProvider: AutoPlayBehaviorProvider,
            autoPlayConfig: AutoPlayConfig,
            defaultPercentageThreshold: Int = DEFAULT_PERCENTAGE_THRESHOLD,
        ): ObservationConditionProvider = when (autoPlayBehaviorProvider) {
            // Dynamic condition: resolved again from the current auto-play behavior
            // each time the observation condition is requested.
            is DynamicAutoPlayBehavior -> DynamicObservationConditionProvider(
                dynamicAutoPlayBehavior = autoPlayBehaviorProvider,
                autoPlayConfig = autoPlayConfig,
                defaultPercentageThreshold = defaultPercentageThreshold,
            )

            // Static condition: Immediately resolves the internal observation condition
            // based on the auto-play behavior and configuration.
            else -> getResolvedObservationCondition(
                resolvedAutoPlayBehavior = autoPlayBehaviorProvider.autoPlayBehavior,
                autoPlayConfig = autoPlayConfig,
                defaultPercentageThreshold = defaultPercentageThreshold,
            )
        }

        /**
         * Resolves the specific [ResolvedObservationCondition] based on the ad behavior
         * and SDK configuration.
         */
        private fun getResolvedObservationCondition(
            resolvedAutoPlayBehavior: ResolvedAutoPlayBehavior,
            autoPlayConfig: AutoPlayConfig,
            defaultPercentageThreshold: Int,
        ): ResolvedObservationCondition {
            // Case 1: Auto-play is disabled (None)
            // Only pause when the media is no longer intersecting.
            if (resolvedAutoPlayBehavior == ResolvedAutoPlayBehavior.None) {
                return ResolvedObservationCondition.OnlyWhenObstacleIsVisible
            }

            // Case 2: Auto-play is enabled
            // The trigger condition depends on the AutoPlayConfig.ControlType.
            return when (autoPlayConfig.controlType) {
                // Center Vertical: met when the vertical center line is fully visible.
                ControlType.CENTER_VERTICAL_LINE_MET ->
                    ResolvedObservationCondition.CenterVertical

                // Percentage-based visibility trigger (e.g., 50% visibility).
                ControlType.DEFAULT ->
                    ResolvedObservationCondition.Percentage(defaultPercentageThreshold)
            }
        }

        /**
         * Used when no threshold is given: an intersection ratio of 0.5 or more meets it.
         */
        private const val DEFAULT_PERCENTAGE_THRESHOLD = 50
    }

}
