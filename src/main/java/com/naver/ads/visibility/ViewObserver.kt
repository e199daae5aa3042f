package com.naver.ads.visibility

import android.graphics.Rect
import android.view.View
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import com.naver.ads.internal.AttachObserverContext
import com.naver.ads.internal.ContextualViewObserver
import com.naver.ads.internal.DefaultViewObserverContext
import com.naver.ads.internal.TimedVisibilityObserverContext
import com.naver.ads.internal.ViewVisibilityContext
import com.naver.ads.util.DeviceUtils
import kotlin.jvm.JvmStatic

/**
 * A class for observing the target [View] whether it is visibly intersecting to the root [View].
 *
 * The target [View] refers to the [View] being observed by this class, while the root [View] is the root [View] of the [Activity] or [Dialog] that contains the target [View].
 *
 * To observe, you can use [addExposureChangeObserver], [addImpressionObserver], and [addInterestObserver] extension functions on the targeted view.
 *
 * Sample Code
 * ```
 * view.addExposureChangeObserver { oldEntry, newEntry -> /* Do something */ }.observe()
 *
 * view.addImpressionObserver(
 *   visibilityRatio = 0.5,
 *   visibilityTimeMillis = 1000L,
 * ) { oldEntry, newEntry -> /* Do something */ }.observe()
 * ```
 *
 * @suppress
 */
abstract class ViewObserver {

    /**
     * Target view's visibility change callback.
     *
     * @param changedTargetView The changed view.
     * @param ignoreBackgroundState Whether to ignore background state for the observer if possible.
     * @suppress
     */
    abstract fun onTargetViewChanged(changedTargetView: View, ignoreBackgroundState: Boolean)

    /**
     * Observe the target view.
     *
     * @param ignoreBackgroundState Whether to ignore background state for the observer.
     */
    abstract fun observe(ignoreBackgroundState: Boolean = false)

    /**
     * Refresh the observer state.
     */
    abstract fun refresh()

    /**
     * Releases the observer.
     */
    abstract fun release()

    /**
     * Adds an exposure change context to this observer and returns this observer.
     */
    fun withExposureChangeObserver(
        callback: ViewObserverCallback<DefaultViewObserverEntry>,
    ): ViewObserver {
        // Each with* call adds one more context to the same observer rather than replacing the
        // previous one.
        attachContext(DefaultViewObserverContext(callback))
        return this
    }

    /**
     * Adds an impression context based on the visible ratio to this observer and returns this observer.
     */
    fun withImpressionObserver(
        visibilityRatio: Double,
        visibilityTimeMillis: Long,
        callback: ViewObserverCallback<DefaultViewObserverEntry>,
    ): ViewObserver {
        // A single time is wrapped in a one-element set, so all impression variants share the
        // set-based context.
        attachContext(
            TimedVisibilityObserverContext(
                minVisibleRatio = visibilityRatio,
                minVisibleTimeSetMillis = setOf(visibilityTimeMillis),
                observerCallback = callback,
            ),
        )
        return this
    }

    /**
     * Adds an impression context based on the visible ratio and several visible times to this observer and returns this observer.
     */
    fun withImpressionObserver(
        visibilityRatio: Double,
        visibilityTimeMillisSet: Set<Long>,
        callback: ImpressionObserverCallback<DefaultViewObserverEntry>,
    ): ViewObserver {
        attachContext(
            TimedVisibilityObserverContext(
                minVisibleRatio = visibilityRatio,
                minVisibleTimeSetMillis = visibilityTimeMillisSet,
                observerCallback = callback,
            ),
        )
        return this
    }

    /**
     * Adds an impression context based on the visible pixels to this observer and returns this observer.
     */
    fun withImpressionObserver(
        visibilityPx: Int,
        visibilityTimeMillis: Long,
        callback: ViewObserverCallback<DefaultViewObserverEntry>,
    ): ViewObserver {
        // This uses a pixel threshold instead of a ratio. The other settings match the ratio
        // overload.
        attachContext(
            TimedVisibilityObserverContext(
                minVisiblePx = visibilityPx,
                minVisibleTimeSetMillis = setOf(visibilityTimeMillis),
                observerCallback = callback,
            ),
        )
        return this
    }

    /**
     * Adds an interest context to this observer and returns this observer.
     */
    fun withInterestObserver(
        visibilityRatio: Double,
        visibilityTimeMillis: Long,
        callback: ViewObserverCallback<DefaultViewObserverEntry>,
    ): ViewObserver {
        // Interest contexts take a single time, not a set, and use ViewVisibilityContext instead
        // of TimedVisibilityObserverContext.
        attachContext(
            ViewVisibilityContext(
                visibilityRatio = visibilityRatio,
                visibilityTimeMillis = visibilityTimeMillis,
                observerContextCallback = callback,
            ),
        )
        return this
    }

    companion object {

        /**
         * Returns boolean that is visible.
         *
         * @param view A visibility target view.
         */
        fun isViewVisible(view: View): Boolean {
            // isShown also requires every ancestor to be VISIBLE, so a hidden parent makes the
            // view count as not visible.
            return view.isAttachedToWindow && view.isShown
        }

        /**
         * Attaches a [ViewObserverContext] to the [ViewObserver].
         *
         * @param observerContext The [ViewObserverContext] to attach.
         */
        fun <T : ViewObserverEntry> ViewObserver.attachContext(observerContext: ViewObserverContext<T>): ViewObserver {
            // Only a ContextualViewObserver stores contexts. For any other subclass the context is
            // dropped, yet this is still returned so chaining continues. The cast is unchecked
            // under erasure, so entries this observer produces must really be of type T.
            if (this is ContextualViewObserver<*>) {
                @Suppress("UNCHECKED_CAST")
                this.addContext(observerContext as ViewObserverContext<ViewObserverEntry>)
            }
            return this
        }

        /**
         * Observes this view group with [observerContext], taking each check's entry from
         * [currentObserverEntry] (for example one entry per visible child).
         */
        fun <T : ViewObserverEntry> View.addViewGroupImpressionContext(
            observerContext: ViewObserverContext<T>,
            currentObserverEntry: (View, Boolean) -> T?,
        ): ViewObserver = createObserver(observerContext, currentObserverEntry)

        /** The current [DefaultViewObserverEntry] of this view. */
        fun View.getViewObserverEntry(ignoreBackgroundState: Boolean): DefaultViewObserverEntry =
            createEntry(ignoreBackgroundState)

        internal fun <T : ViewObserverEntry> View.createObserver(
            observerContext: ViewObserverContext<T>,
            currentObserverEntry: (View, Boolean) -> T? = { _, _ -> null },
        ): ViewObserver {
            // The default entry factory yields null for every view and flag.
            return ContextualViewObserver(this, currentObserverEntry).attachContext(observerContext)
        }

        /**
         * Creates a [DefaultViewObserverEntry] for this [View].
         *
         * @param ignoreBackgroundState Whether to ignore background state for the observer.
         * @return The created [DefaultViewObserverEntry] instance.
         */
        internal fun View.createEntry(
            ignoreBackgroundState: Boolean,
        ): DefaultViewObserverEntry {
            // With ignoreBackgroundState, the entry reports foreground even while the app is in
            // the background.
            val inBackground = if (ignoreBackgroundState) false else BackgroundDetector.isInBackground()
            // Being in the background forces attached to false. The block below is then skipped,
            // so a backgrounded entry always has a null rect and zero ratio and pixels.
            val attached = !inBackground && isViewVisible(this)
            var intersectingRect: Rect? = null
            var intersectingRatio = 0.0
            var intersectingPx = 0
            var isFullyIntersectingCenterHorizontal = false
            var isFullyIntersectingCenterVertical = false

            if (attached) {
                val visibleRect = Rect()
                // Covers three cases: a zero-size view, a view with no part on screen
                // (getGlobalVisibleRect returns false), or both. Each leaves every intersection
                // field at zero. This also keeps width * height below from being zero.
                if (!(width <= 0 || height <= 0 || !getGlobalVisibleRect(visibleRect))) {
                    // If the screen size is unknown it becomes 0. Both halves are then 0f, and the
                    // center checks pass only for rects spanning coordinate 0.
                    val screenWidth = DeviceUtils.getScreenWidthInPixels(context) ?: 0
                    val screenHeight = DeviceUtils.getScreenHeightInPixels(context) ?: 0

                    val screenWidthHalf = screenWidth / 2f
                    val screenHeightHalf = screenHeight / 2f

                    val visibleRectWidth = visibleRect.width()
                    val visibleRectHeight = visibleRect.height()
                    // "Fully intersecting" means the visible rect spans the center line, not that
                    // the view is fully visible. Example: width 1080 gives a half of 540f, and a
                    // rect from 100 to 600 passes.
                    isFullyIntersectingCenterHorizontal = visibleRect.left <= screenWidthHalf && visibleRect.right >= screenWidthHalf
                    isFullyIntersectingCenterVertical = visibleRect.top <= screenHeightHalf && visibleRect.bottom >= screenHeightHalf
                    intersectingPx = (visibleRectWidth * visibleRectHeight).coerceAtLeast(0)
                    // Example: a visible rect of 500x300 gives 150000 px. Against a 500x600 view
                    // that is a ratio of 0.5. The ratio is taken against the whole view, not the
                    // screen.
                    intersectingRatio = (intersectingPx.toDouble() / (width * height).toDouble()).coerceAtLeast(0.0)
                    // The rect is in global (window) coordinates, as filled in by
                    // getGlobalVisibleRect.
                    intersectingRect = visibleRect
                }
            }

            return DefaultViewObserverEntry(
                intersectingRect = intersectingRect,
                intersectingRatio = intersectingRatio,
                intersectingPx = intersectingPx,
                attached = attached,
                isFullyIntersectingCenterHorizontal = isFullyIntersectingCenterHorizontal,
                isFullyIntersectingCenterVertical = isFullyIntersectingCenterVertical,
                inBackground = inBackground,
            )
        }

        /**
         * Adds an observer that notifies the [callback] about the [View]'s attachment.
         *
         * @param callback A callback to be called when the observer is fulfilled.
         */
        @JvmStatic
        fun View.addAttachObserver(
            callback: ViewObserverCallback<DefaultViewObserverEntry>,
        ): ViewObserver {
            // Each call builds a new observer. As in the class sample, it still has to be started
            // with observe().
            return createObserver(
                observerContext = AttachObserverContext(callback),
            )
        }

        /**
         * Adds an observer that provides [DefaultViewObserverEntry] updates whenever the [View]'s exposure changes.
         * For example, you can observe when a view appears, disappears, moves within the intersection rect, or changes its intersection ratio.
         *
         * @param callback A callback to be called when the [View]'s exposure changes.
         */
        @JvmStatic
        fun View.addExposureChangeObserver(
            callback: ViewObserverCallback<DefaultViewObserverEntry>,
        ): ViewObserver {
            return createObserver(
                observerContext = DefaultViewObserverContext(callback),
            )
        }

        /**
         * Creates a [ViewObserver] that observes the visibility of the [View] based on its visible pixels for at least the given visibility time.
         *
         * @param visibilityPx Minimum number of pixels that must be visible for the [View].
         * @param visibilityTimeMillis Time in milliseconds that the [View] must remain visible.
         * @param callback A callback to be called when the [View] appears on the screen.
         */
        @JvmStatic
        fun View.addImpressionObserver(
            @IntRange(0) visibilityPx: Int,
            @IntRange(0) visibilityTimeMillis: Long,
            callback: ViewObserverCallback<DefaultViewObserverEntry>,
        ): ViewObserver {
            // The @IntRange bounds are checked by lint only. Negative values are passed through
            // unchanged at runtime.
            return createObserver(
                observerContext = TimedVisibilityObserverContext(
                    minVisiblePx = visibilityPx,
                    minVisibleTimeSetMillis = setOf(visibilityTimeMillis),
                    observerCallback = callback,
                ),
            )
        }

        /**
         * Same as [addImpressionObserver], except it uses [visibilityRatio] parameter instead of a number of pixels.
         * A ratio of 0.0 represents that the [View] is not visible, and 1.0 represents that the [View] is fully visible.
         */
        @JvmStatic
        fun View.addImpressionObserver(
            @FloatRange(from = 0.0, to = 1.0) visibilityRatio: Double,
            @IntRange(from = 0) visibilityTimeMillis: Long,
            callback: ViewObserverCallback<DefaultViewObserverEntry>,
        ): ViewObserver {
            return createObserver(
                observerContext = TimedVisibilityObserverContext(
                    minVisibleRatio = visibilityRatio,
                    minVisibleTimeSetMillis = setOf(visibilityTimeMillis),
                    observerCallback = callback,
                ),
            )
        }

        /**
         * Same as [addImpressionObserver], except it receive a [visibilityTimeMillisSet] parameter and for every time discovery, call the [callback].
         */
        @JvmStatic
        fun View.addImpressionObserver(
            @IntRange(from = 0) visibilityPx: Int,
            visibilityTimeMillisSet: Set<Long>,
            callback: ImpressionObserverCallback<DefaultViewObserverEntry>,
        ): ViewObserver {
            // The time set carries no range annotation, so negative times are not flagged here.
            return createObserver(
                observerContext = TimedVisibilityObserverContext(
                    minVisiblePx = visibilityPx,
                    minVisibleTimeSetMillis = visibilityTimeMillisSet,
                    observerCallback = callback,
                ),
            )
        }

        /**
         * Same as [addImpressionObserver], except it receive a [visibilityTimeMillisSet] parameter and for every time discovery, call the [callback].
         *
         * @suppress
         */
        @JvmStatic
        fun View.addImpressionObserver(
            @FloatRange(from = 0.0, to = 1.0) visibilityRatio: Double,
            visibilityTimeMillisSet: Set<Long>,
            callback: ImpressionObserverCallback<DefaultViewObserverEntry>,
        ): ViewObserver {
            return createObserver(
                observerContext = TimedVisibilityObserverContext(
                    minVisibleRatio = visibilityRatio,
                    minVisibleTimeSetMillis = visibilityTimeMillisSet,
                    observerCallback = callback,
                ),
            )
        }

        /**
         * Create an [ViewObserver] instance that will help you observe specify ratio of [View]'s visibility for specified [visibilityTimeMillis] milliseconds.
         *
         * * [visibilityRatio]
         *
         *  Minimum ratio that must be visible for the [View].
         *
         *  * '0.0' is representation that the [View] is not visible and '1.0' is representation that the [View] is fully visible.
         *
         * * [visibilityTimeMillis]
         *
         *  Time that must be visible for the [View]. Unit is millisecond.
         *
         * * [callback]
         *
         *  A callback that is run when the [visibilityRatio] is fulfilled for [visibilityTimeMillis].
         */
        @JvmStatic
        fun View.addInterestObserver(
            @FloatRange(from = 0.0, to = 1.0) visibilityRatio: Double,
            @IntRange(from = 0) visibilityTimeMillis: Long,
            callback: ViewObserverCallback<DefaultViewObserverEntry>,
        ): ViewObserver {
            return createObserver(
                observerContext = ViewVisibilityContext(
                    visibilityRatio = visibilityRatio,
                    visibilityTimeMillis = visibilityTimeMillis,
                    observerContextCallback = callback,
                ),
            )
        }
    }
}
