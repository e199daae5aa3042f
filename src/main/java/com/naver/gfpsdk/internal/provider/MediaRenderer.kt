/*
 * Automatically plays, pauses, suspends and restores a media ad based on how its media view is
 * seen on screen. A ViewObserver started in render reports visibility entries. Unless an ad mute
 * view shows a non-idle status, each entry is turned into a met-condition flag by the resolved
 * observation condition and passed to onIntersecting. onIntersecting then picks one of the
 * overridable pause, resume, suspend and restore hooks. The atomic flags autoPaused, autoSuspended
 * and pausedByAudioFocusLoss are shared by the observer, ad mute and audio focus callbacks, and
 * record why playback stopped so the matching hook runs when the condition is met again.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import com.naver.ads.util.Validate as ResultUtils
import com.naver.gfpsdk.MediaType
import com.naver.gfpsdk.internal.provider.admute.AdMuteStatus
import com.naver.gfpsdk.internal.provider.admute.NdaAdMuteView
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig
import hi.AutoPlay
import hi.VideoController
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import re.AudioFocusManager
import we.ItemObserverEntry
import we.ViewObserver

/**
 * With the default None condition, render starts no observation, so visibility never reaches the
 * hooks.
 */
internal open class MediaRenderer(
    resolvedAd: ResolvedAd,
    private val observationConditionProvider: ObservationConditionProvider = ResolvedObservationCondition.None
) : BaseAdRenderer<MediaRenderingOptions>(resolvedAd) {
    /**
     * Resolves the auto-play behavior once, at construction, into a fixed condition through the
     * companion mapping.
     */
    constructor(
        resolvedAd: ResolvedAd,
        autoPlayBehaviorProvider: AutoPlay.BehaviorProvider,
        autoPlayConfig: AutoPlayConfig
    ) : this(
        resolvedAd,
        getObservableConditionProvider(autoPlayBehaviorProvider, autoPlayConfig)
    )

    /**
     * Non-null only between observe and unobserve.
     */
    private var viewObserver: ViewObserver? = null
    /**
     * Latest visibility entry, stored even while an obstacle is visible, so it can be replayed
     * when the obstacle clears, audio focus returns or the behavior changes.
     */
    private var lastViewObserverEntry: ItemObserverEntry = ItemObserverEntry(null, 0.0, 0, false, false, false, false)
    /**
     * Held weakly and used only to unregister the status callback in unrender.
     */
    private var weakAdMuteView: WeakReference<NdaAdMuteView>? = null
    private var mediaView: NdaMediaView? = null
    /**
     * Read from the provider on every access, so each evaluation uses whatever the provider
     * answers at that moment.
     */
    private val resolvedObservationCondition: ResolvedObservationCondition
        get() = observationConditionProvider.resolvedObservationCondition

    /**
     * Set when playback was auto-paused for an unmet condition or after audio focus returns; a
     * later met entry clears it and calls resume().
     */
    val autoPaused = AtomicBoolean(false)

    /**
     * Set when the view went to the background and suspend() ran; the next foreground entry clears
     * it and calls restore.
     */
    val autoSuspended = AtomicBoolean(false)

    /**
     * True while the ad mute view reports any status other than IDLE; visibility entries are then
     * recorded but not evaluated.
     */
    protected var isVisibleObstacle: Boolean = false
        private set

    internal open val mediaType: MediaType
        get() = MediaType.UNKNOWN

    internal open val aspectRatio: Float
        get() = -1f

    internal open val videoController: VideoController?
        get() = null

    /**
     * When null, the BLUR background type in render falls back to black.
     */
    internal open val blurThumbnailImage: Drawable?
        get() = null

    /**
     * Marks a pause caused by audio focus loss; while it is set, an unmet foreground entry does
     * not set autoPaused, and any resume or restore clears it.
     */
    internal val pausedByAudioFocusLoss = AtomicBoolean(false)

    /**
     * Null by default, which makes the enable and disable helpers below do nothing.
     */
    protected open fun getAudioFocusManager(): AudioFocusManager? = null

    protected fun disableAudioFocusManager() {
        getAudioFocusManager()?.disable()
    }

    protected fun enableAudioFocusManager() {
        // Loss pauses playback without updating play-when-ready and records the cause. When focus
        // returns to none, that pause becomes an autoPaused state and the last entry is replayed,
        // so a still-met condition resumes playback.
        getAudioFocusManager()?.enable(object : AudioFocusManager.Listener {
            override fun onAudioFocusLoss() {
                pausedByAudioFocusLoss.set(true)
                pause(false)
            }

            override fun onAudioFocusNone() {
                if (pausedByAudioFocusLoss.compareAndSet(true, false)) {
                    autoPaused.set(true)
                    if (!isVisibleObstacle) {
                        invokeOnIntersecting(lastViewObserverEntry)
                    }
                }
            }
        })
    }

    private fun observe(targetView: View) {
        // The entry is evaluated first and stored afterwards, so lastViewObserverEntry always
        // holds the most recent one.
        viewObserver = ViewObserver.create(targetView) { _, newEntry ->
            if (isVisibleObstacle.not()) {
                invokeOnIntersecting(newEntry)
            }
            lastViewObserverEntry = newEntry
        }
        viewObserver?.start()
    }

    protected fun unobserve() {
        viewObserver?.stop()
        viewObserver = null
    }

    /**
     * Kept as a single instance so that unrender can remove the same reference.
     */
    private val adMuteStatusChangeCallback: NdaAdMuteView.StatusChangeCallback =
        NdaAdMuteView.StatusChangeCallback { status ->
            onAdMuteStatusChanged(status)
        }

    private fun onAdMuteStatusChanged(status: AdMuteStatus) {
        isVisibleObstacle = status != AdMuteStatus.IDLE

        if (isVisibleObstacle) {
            // Forces an unmet, foreground, non-intersecting result. With OnlyWhenObstacleIsVisible
            // this calls pause(false); otherwise the unmet branch restores a suspended ad or
            // auto-pauses it.
            onIntersecting(
                isMetCondition = false,
                isInBackground = false,
                isIntersecting = false
            )
        } else {
            val resolvedCondition = resolvedObservationCondition

            // Percentage and center conditions replay the stored entry to decide whether to
            // resume. For the other two nothing is replayed, and autoPaused is cleared so a later
            // met entry will not call resume().
            if (resolvedCondition != ResolvedObservationCondition.OnlyWhenObstacleIsVisible &&
                resolvedCondition != ResolvedObservationCondition.None
            ) {
                invokeOnIntersecting(lastViewObserverEntry)
            } else {
                autoPaused.set(false)
            }
        }
    }

    private fun invokeOnIntersecting(viewObserverEntry: ItemObserverEntry) {
        // Scales the ratio to match whole-number thresholds; for example, 0.5 becomes 50, which
        // meets Percentage(50).
        val visibleRatio = viewObserverEntry.visibleRatio * 100
        val isMetCondition = when (val resolvedCondition = resolvedObservationCondition) {
            is ResolvedObservationCondition.Percentage -> visibleRatio >= resolvedCondition.threshold
            is ResolvedObservationCondition.CenterHorizontal -> viewObserverEntry.isCenterHorizontalMet
            is ResolvedObservationCondition.CenterVertical -> viewObserverEntry.isCenterVerticalMet
            is ResolvedObservationCondition.Center ->
                viewObserverEntry.isCenterHorizontalMet && viewObserverEntry.isCenterVerticalMet
            else -> false
        }
        val isInBackground = viewObserverEntry.isInBackground
        val isIntersecting = viewObserverEntry.isIntersecting
        // Skipped under None, which also keeps the state check in onIntersecting from failing.
        if (resolvedObservationCondition != ResolvedObservationCondition.None) {
            onIntersecting(isMetCondition, isInBackground, isIntersecting)
        }
    }

    /**
     * Branches are tried in order: met, then background, then unmet foreground.
     */
    protected open fun onIntersecting(isMetCondition: Boolean, isInBackground: Boolean, isIntersecting: Boolean) {
        ResultUtils.checkState(resolvedObservationCondition != ResolvedObservationCondition.None)
        when (resolvedObservationCondition) {
            ResolvedObservationCondition.OnlyWhenObstacleIsVisible -> {
                // In obstacle-only mode the met and background flags are ignored, and only a
                // non-intersecting result pauses.
                if (!isIntersecting) {
                    pause(false)
                }
            }
            else -> when {
                isMetCondition -> {
                    // A suspended ad takes precedence, so restore() runs instead of resume(), and
                    // at most one of the two runs.
                    if (autoSuspended.compareAndSet(true, false)) {
                        pausedByAudioFocusLoss.set(false)
                        restore()
                    } else if (autoPaused.compareAndSet(true, false)) {
                        pausedByAudioFocusLoss.set(false)
                        resume()
                    } else {
                        // no-op
                    }
                }
                isInBackground -> {
                    // compareAndSet succeeds only on the first background entry, so suspend() runs
                    // once until the flag is cleared.
                    val prevValue = autoSuspended.compareAndSet(false, true)
                    if (prevValue) {
                        suspend()
                    }
                }
                else -> when {
                    // Coming back to the foreground without meeting the condition calls restore
                    // with false rather than the default null.
                    autoSuspended.compareAndSet(true, false) -> {
                        pausedByAudioFocusLoss.set(false)
                        restore(false)
                    }
                    // Auto-pauses once and updates play-when-ready, unless audio focus loss
                    // already paused playback. Later unmet entries fall through because autoPaused
                    // is already true.
                    !pausedByAudioFocusLoss.get() && autoPaused.compareAndSet(false, true) -> {
                        pause(true)
                    }
                    isIntersecting -> {
                        // no-op
                    }
                    else -> {
                        // Reached when playback was already paused and the view no longer
                        // intersects at all.
                        pause(false)
                    }
                }
            }
        }
    }

    override fun render(context: Context, renderingOptions: MediaRenderingOptions, callback: AdRenderer.Callback) {
        super.render(context, renderingOptions, callback)
        if (observationConditionProvider is DynamicObservationConditionProvider) {
            observationConditionProvider.dynamicAutoPlayBehavior
        }
        // Blur is cleared before the background type is applied, so only BLUR with a thumbnail
        // leaves it enabled.
        mediaView = renderingOptions.mediaView.apply {
            disableBackgroundBlur()
            when (renderingOptions.mediaBackgroundType) {
                MediaRenderingOptions.MediaBackgroundType.BLACK -> {
                    setBackgroundColor(Color.BLACK)
                }
                MediaRenderingOptions.MediaBackgroundType.BLUR -> {
                    blurThumbnailImage?.let { enableBackgroundBlur(it) } ?: setBackgroundColor(Color.BLACK)
                }
                MediaRenderingOptions.MediaBackgroundType.NONE -> {
                    setBackgroundColor(Color.TRANSPARENT)
                }
                else -> {
                    // no-op
                }
            }

            // Observation and ad mute tracking start only when a condition is active.
            if (resolvedObservationCondition != ResolvedObservationCondition.None) {
                observe(this)

                renderingOptions.adMuteView?.let {
                    // The current status is applied before the callback is registered, so an
                    // obstacle that is already showing takes effect at once.
                    onAdMuteStatusChanged(it.status)
                    it.addStatusChangeCallback(adMuteStatusChangeCallback)
                    weakAdMuteView = WeakReference(it)
                }
            }
        }
    }

    override fun unrender() {
        super.unrender()
        unobserve()
        lastViewObserverEntry = ItemObserverEntry(null, 0.0, 0, false, false, false, false)
        isVisibleObstacle = false
        pausedByAudioFocusLoss.set(false)
        weakAdMuteView?.get()?.removeStatusChangeCallback(adMuteStatusChangeCallback)
        weakAdMuteView = null
        mediaView?.removeAllViews()
        mediaView = null
        // Evaluates the reset entry under the current condition; under None this does nothing.
        invokeOnIntersecting(lastViewObserverEntry)
        // Converts a suspended ad to auto-paused, so the next met condition calls resume() rather
        // than restore().
        if (autoSuspended.compareAndSet(true, false)) {
            autoPaused.set(true)
        }
        disableAudioFocusManager()
        if (observationConditionProvider is DynamicObservationConditionProvider) {
            val dynamicAutoPlayBehavior = observationConditionProvider.dynamicAutoPlayBehavior
        }
    }

    /**
     * Lets the subclass react to the change first, then replays the last entry unless an obstacle
     * is visible.
     */
    fun onChangeAutoPlayBehavior(old: AutoPlay.Behavior, new: AutoPlay.Behavior) {
        onChangeAutoPlayBehaviorInternal(old, new)
        if (!isVisibleObstacle) {
            invokeOnIntersecting(lastViewObserverEntry)
        }
    }

    protected open fun onChangeAutoPlayBehaviorInternal(old: AutoPlay.Behavior, new: AutoPlay.Behavior) {
        // no-op
    }

    /**
     * Hooks called by the decision logic; the base versions do nothing.
     */
    open fun pause(updatePlayWhenReady: Boolean) {}

    open fun resume() {}

    open fun suspend() {}

    open fun restore(forcePlayWhenReady: Boolean? = null) {}

    /**
     * Supplies the condition that is read on each evaluation.
     */
    internal interface ObservationConditionProvider {
        val resolvedObservationCondition: ResolvedObservationCondition
    }

    internal class DynamicObservationConditionProvider(
        dynamicAutoPlayBehavior: AutoPlay.DynamicBehavior,
        private val autoPlayConfig: AutoPlayConfig
    ) : ObservationConditionProvider {
        val dynamicAutoPlayBehavior: AutoPlay.DynamicBehavior
            get() = throw NullPointerException()

        override val resolvedObservationCondition: ResolvedObservationCondition
            get() = getResolvedObservationCondition(dynamicAutoPlayBehavior.currentBehavior(), autoPlayConfig)
    }

    /**
     * Each condition is its own provider and returns itself, so a fixed condition can be passed
     * wherever a provider is expected, as the None default is.
     */
    internal sealed interface ResolvedObservationCondition : ObservationConditionProvider {
        override val resolvedObservationCondition: ResolvedObservationCondition
            get() = this

        object None : ResolvedObservationCondition

        object OnlyWhenObstacleIsVisible : ResolvedObservationCondition

        /**
         * Compared against the visible ratio scaled to the range 0 to 100.
         */
        class Percentage(val threshold: Int) : ResolvedObservationCondition

        object Center : ResolvedObservationCondition

        object CenterHorizontal : ResolvedObservationCondition

        object CenterVertical : ResolvedObservationCondition
    }

    internal companion object {
        private fun getObservableConditionProvider(
            autoPlayBehaviorProvider: AutoPlay.BehaviorProvider,
            autoPlayConfig: AutoPlayConfig
        ): ObservationConditionProvider {
            // The behavior is resolved only here, so the resulting provider is a fixed condition.
            return getResolvedObservationCondition(autoPlayBehaviorProvider.resolveBehavior(), autoPlayConfig)
        }

        private fun getResolvedObservationCondition(
            resolvedAutoPlayBehavior: AutoPlay.Behavior,
            autoPlayConfig: AutoPlayConfig
        ): ResolvedObservationCondition {
            // ObstacleOnly overrides the config; any other behavior uses the visibility condition,
            // where DEFAULT requires the view to be at least half visible.
            return when (resolvedAutoPlayBehavior) {
                AutoPlay.Behavior.ObstacleOnly -> ResolvedObservationCondition.OnlyWhenObstacleIsVisible
                else -> {
                    when (autoPlayConfig.visibilityCondition) {
                        AutoPlayConfig.VisibilityCondition.DEFAULT -> ResolvedObservationCondition.Percentage(50)
                        AutoPlayConfig.VisibilityCondition.CENTER_VERTICAL_LINE_MET ->
                            ResolvedObservationCondition.CenterVertical
                    }
                }
            }
        }
    }
}
