/*
 * Draws a row of page indicators over a horizontally scrolling RecyclerView and advances its pages
 * on a timer. A progress ValueAnimator fills the active capsule. When a run completes, the list is
 * smooth-scrolled one item on, and the next idle scroll state starts another run, until the last
 * item ends the cycle. On each frame, onDrawOver turns the first visible item's position and left
 * offset into a page and a fraction for a drawer. A drag that changes the snapped page cancels the
 * timer for good and switches drawing to plain circles.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.Size
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.naver.gfpsdk.mediation.nda.R

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Auto-transitioning page indicator drawn over a horizontally scrolling RecyclerView.
 *
 * @param styleOptions Visual customization options for the indicator
 * @param autoTransitionOptions Controls automatic scrolling behavior.
 *   duration: Animation duration in ms
 *   interpolator: Animation interpolator
 * @param progressAnimationOptions Controls progress animation behavior.
 *   duration: Animation duration in ms
 *   interpolator: Animation interpolator
 */
class AutoTransitionPageIndicator(
    private val context: Context,
    private val styleOptions: StyleOptions = StyleOptions(),
    private val autoTransitionOptions: AutoTransitionOptions = AutoTransitionOptions(),
    private val progressAnimationOptions: ProgressAnimationOptions = ProgressAnimationOptions(),
) : RecyclerView.ItemDecoration(),
    SlotItemDecoration {
        override val hasAnimation = true

        /**
         * Single listener instance, so setupScrollListener can remove it from a previous
         * RecyclerView before adding it to a new one.
         */
        private val scrollListener = AutoScrollListener()

        /**
         * Bounds of each indicator from the most recent draw, one per item in row order.
         * drawIndicators replaces the list on every drawn frame, and getAccessibilityInfos exposes
         * it. The list stays empty until a frame with more than one item is drawn.
         */
        private var accessibilityRects: List<RectF> = emptyList()
        /**
         * Every drawer shares this paint. Each draw call sets the color first, so no drawer relies
         * on a color left behind by another.
         */
        private val paint =
            Paint().apply {
                isAntiAlias = true
            }

        @VisibleForTesting
        var parentRecyclerView: RecyclerView? = null

        @VisibleForTesting
        var transitionAnimator: ValueAnimator? = null

        @VisibleForTesting
        var transitionProgress = 0f

        @VisibleForTesting
        var userDragStartedPosition: Int = RecyclerView.NO_POSITION

        @VisibleForTesting
        var state: State = State.AUTO_SCROLL_ONGOING

        @VisibleForTesting
        var isUserDragging = false
        /**
         * Set when this class starts a smooth scroll. The next idle state then resumes the timer
         * even if the snap distance is not yet below one pixel.
         */
        private var isSmoothScrolling = false

        private fun getLinearLayoutManager(recyclerView: RecyclerView) = recyclerView.layoutManager as? LinearLayoutManager

        /**
         * Finds the SnapHelper through the fling listener slot, where a SnapHelper installs itself
         * when attached. Any other fling listener gives null.
         */
        private fun getSnapHelper(recyclerView: RecyclerView) = recyclerView.onFlingListener as? SnapHelper

        /**
         * Horizontal distance in pixels from the current snap view to its snapped place. It is 0
         * when there is no LinearLayoutManager, SnapHelper or snap view, so a list without
         * snapping always counts as settled.
         */
        private fun getSnapDistance(recyclerView: RecyclerView): Int {
            val snapDistance =
                getLinearLayoutManager(recyclerView)?.let { layoutManager ->
                    getSnapHelper(recyclerView)?.let { snapHelper ->
                        snapHelper
                            .findSnapView(layoutManager)
                            ?.let { snapView ->
                                snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView)
                            }
                    }
                }

            return snapDistance?.get(0) ?: 0
        }

        /**
         * Adapter position of the view the SnapHelper would snap to, or NO_POSITION when there is
         * no linear layout, snap helper or snap view.
         */
        private fun getSnapPosition(recyclerView: RecyclerView): Int {
            val layoutManager = getLinearLayoutManager(recyclerView) ?: return RecyclerView.NO_POSITION
            val snapView =
                getSnapHelper(recyclerView)?.findSnapView(layoutManager)
                    ?: return RecyclerView.NO_POSITION
            return layoutManager.getPosition(snapView)
        }

        /**
         * Moves the listener from the previously stored parent to the given one. It must run
         * before parentRecyclerView is overwritten, because removal needs the old reference.
         */
        private fun setupScrollListener(recyclerView: RecyclerView?) {
            parentRecyclerView?.removeOnScrollListener(scrollListener)
            recyclerView?.addOnScrollListener(scrollListener)
        }

        /**
         * Scrolls horizontally to the target item using the auto-transition interpolator and
         * duration. If the target view is laid out, the distance is the gap between its left edge
         * and the first visible view's left edge. Otherwise the distance is estimated from item
         * width: first visible 2, target 4 and width 1000 give 2000 pixels. Returns without
         * scrolling when there is no linear layout or no first visible view.
         */
        private fun smoothScrollToPage(
            recyclerView: RecyclerView,
            targetPosition: Int,
        ) {
            val layoutManager = getLinearLayoutManager(recyclerView) ?: return
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            if (firstVisiblePosition == RecyclerView.NO_POSITION) return

            val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition) ?: return

            val scrollDistance =
                layoutManager.findViewByPosition(targetPosition)?.let { targetView ->
                    targetView.left - firstVisibleView.left
                } ?: ((targetPosition - firstVisiblePosition) * firstVisibleView.width)

            // A zero distance starts no scroll, so isSmoothScrolling stays unset and no idle
            // callback follows from this call.
            if (scrollDistance != 0) {
                isSmoothScrolling = true
                recyclerView.smoothScrollBy(
                    scrollDistance,
                    0,
                    autoTransitionOptions.interpolator,
                    autoTransitionOptions.duration,
                )
            }
        }

        /**
         * One virtual accessibility node per drawn indicator, indexed by its order in the row.
         */
        override fun getAccessibilityInfos(): Collection<AccessibilityInfo> =
            accessibilityRects.mapIndexed { i, it -> IndicatorAccessibilityInfo(i, it) }

        override fun onDrawOver(
            c: Canvas,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.onDrawOver(c, parent, state)

            // On the first frame on a new RecyclerView, if auto scroll is still ongoing, the
            // scroll listener moves here and the first progress run is posted to start after this
            // draw pass. In any other state only the reference is updated and no listener is
            // attached.
            if (parentRecyclerView !== parent) {
                if (this.state == State.AUTO_SCROLL_ONGOING) {
                    setupScrollListener(parent)
                    parent.post {
                        startTransitionAnimation(parent)
                    }
                }
                parentRecyclerView = parent
            }

            // Nothing is drawn for fewer than two items, without a LinearLayoutManager, or without
            // a first visible item and its view.
            parent.adapter?.itemCount
                ?.takeIf { it > 1 }
                ?.let { totalItems ->

                    getLinearLayoutManager(parent)
                        ?.let { layoutManager ->
                            layoutManager
                                .findFirstVisibleItemPosition()
                                .takeIf { it != RecyclerView.NO_POSITION }
                                ?.let { adapterPosition ->
                                    val currentView = layoutManager.findViewByPosition(adapterPosition)
                                    currentView?.let {
                                        // Fraction of the first visible item scrolled off the left
                                        // edge; for example, left -300 and width 1000 give 0.3.
                                        val scrollOffset = (-it.left).toFloat() / it.width
                                        // In USER_SCROLL the snap target is the current page.
                                        // Otherwise the drag start position is used, which is
                                        // NO_POSITION except during a drag, so the first visible
                                        // item becomes the page.
                                        val currentPageCandidate =
                                            when (this.state) {
                                                State.USER_SCROLL -> {
                                                    getSnapPosition(parent)
                                                }

                                                State.AUTO_SCROLL_ONGOING,
                                                State.AUTO_SCROLL_COMPLETED,
                                                -> {
                                                    userDragStartedPosition
                                                }
                                            }

                                        // If there is no snap action or a snap action is in progress, we reset the
                                        // position to first visible item and adjusts the offset from the first
                                        // visible item.
                                        val currentPage =
                                            currentPageCandidate
                                                .takeIf { it != RecyclerView.NO_POSITION } ?: adapterPosition
                                        val offsetFromCurrentPage = currentPage - adapterPosition
                                        // Re-expresses the offset relative to the chosen page.
                                        // Example: a drag began at page 2, and the first visible
                                        // item is now 1 with left -700 and width 1000. That gives
                                        // scrollOffset 0.7, offsetFromCurrentPage 1 and an
                                        // adjusted offset of -0.3, so the drawer treats page 1 as
                                        // the next page.
                                        val adjustedOffset = scrollOffset - offsetFromCurrentPage
                                        val safeCurrentPage = currentPage

                                        drawIndicators(
                                            canvas = c,
                                            parent = parent,
                                            itemCount = totalItems,
                                            currentPage = safeCurrentPage,
                                            scrollOffset = adjustedOffset,
                                        )
                                    }
                                }
                        }
                }
        }

        override fun pauseAnimation() {
            // Cancels rather than pauses. For an unfinished run, the end listener sees progress
            // below 1 and does not scroll.
            transitionAnimator?.cancel()
        }

        override fun resumeAnimation() {
            // Restarts the timer only while auto scroll is ongoing and an animator exists that is
            // not running. Before the first run has been created, this does nothing.
            if (state == State.AUTO_SCROLL_ONGOING) {
                val animator = transitionAnimator
                if (animator != null && !animator.isRunning) {
                    parentRecyclerView?.let { startTransitionAnimation(it) }
                }
            }
        }

        @VisibleForTesting
        abstract inner class IndicatorDrawer(
            val canvas: Canvas,
            parent: RecyclerView,
            val itemCount: Int,
            val currentPage: Int,
            scrollOffset: Float,
        ) {
            val indicatorSize: Int =
                context.resources.getDimensionPixelSize(styleOptions.indicatorSize)
            val indicatorSpacing: Int =
                context.resources.getDimensionPixelSize(styleOptions.spaceBetweenIndicator)
            val bottomMargin: Int =
                context.resources.getDimensionPixelSize(styleOptions.bottomMargin)

            @ColorInt
            val activeColor: Int = ContextCompat.getColor(context, styleOptions.activeColor)

            @ColorInt
            val inactiveColor: Int = ContextCompat.getColor(context, styleOptions.inactiveColor)

            open val activeWidth: Int =
                context.resources.getDimensionPixelSize(styleOptions.activeWidth)
            val inactiveWidth: Int = indicatorSize

            /**
             * Width of every indicator except the active one, plus one gap for each of them.
             */
            val totalInactiveWidth by lazy {
                ((itemCount - 1) * inactiveWidth) + ((itemCount - 1) * indicatorSpacing)
            }

            /**
             * Row width with one active indicator; for example, three items, size 6, spacing 4 and
             * active width 20 give 20 + 12 + 8 = 40. It is lazy so it reads activeWidth after a
             * subclass such as CircleDrawer has initialized its override. An eager read during
             * base-class construction would see that override's uninitialized value.
             */
            val totalWidth by lazy {
                activeWidth + totalInactiveWidth
            }

            val totalSize by lazy { Size(totalWidth, indicatorSize) }

            /**
             * Lazy for the same reason, because it depends on totalSize. A custom position from
             * the adapter's aspect-ratio case takes precedence over the default.
             */
            val position by lazy { getIndicatorPosition(parent, bottomMargin, totalSize) }

            val startX: Float
                get() = position.x
            val y: Float
                get() = position.y
            /**
             * Magnitude of the fractional scroll, clamped to 0..1. It drives both the shrinking of
             * the current page and the growing of the next.
             */
            val clampedOffset = abs(scrollOffset).coerceIn(0f, 1f)

            /**
             * The neighbour the scroll is heading toward: 0.3 gives currentPage + 1 and -0.3 gives
             * currentPage - 1, clamped to valid items. At offset 0 it equals currentPage, and
             * drawIndicators matches the current-page branch first, so onNextPage is not called.
             */
            val nextPage =
                (
                    currentPage +
                        when {
                            scrollOffset > 0 -> ceil(scrollOffset)
                            scrollOffset < 0 -> floor(scrollOffset)
                            else -> 0
                        }.toInt()
                ).coerceIn(0, itemCount - 1)

            // Calculates current page width based on scroll offset, beginning from active width and
            // collapsing.
            abstract fun onCurrentPage(currentX: Float): Float

            // Calculates next page width based on scroll offset, starting from circle width and
            // expanding.
            abstract fun onNextPage(currentX: Float): Float

            /**
             * Asks the aspect-ratio case of the first item in an AdRecyclerAdapter for a position,
             * passing the padded content area and a rect that carries only the bottom margin.
             * Returns null for other adapters, an empty adapter or no slot grid, and passes
             * through a null result from that lookup.
             */
            private fun getCustomPosition(
                parent: RecyclerView,
                bottomMargin: Int,
                totalSize: Size,
            ): PointF? {
                val adAspectRatio =
                    (parent.adapter as? AdRecyclerAdapter)
                        ?.takeIf { it.itemCount > 0 }
                        ?.let { recyclerViewAdapter ->
                            recyclerViewAdapter.slotGrid?.getAspectRatioCase(0)
                        }

                val parentPadding =
                    android.graphics.Rect().apply {
                        top = parent.paddingTop
                        left = parent.paddingLeft
                        right = parent.width - parent.paddingRight
                        bottom = parent.height - parent.paddingBottom
                    }

                // This rect defines the margin or offset around the indicator itself
                val bounds =
                    android.graphics.Rect().apply {
                        bottom = bottomMargin
                    }

                return adAspectRatio?.getIndicatorPos(parentPadding, totalSize, bounds, parent)
            }

            /**
             * Centers the row horizontally and places its top so its bottom sits bottomMargin
             * above the bottom padding.
             */
            private fun getDefaultPosition(
                parent: RecyclerView,
                bottomMargin: Int,
                totalSize: Size,
            ): PointF {
                val startX = (parent.width - totalSize.width) / 2f
                val translationY = (parent.height - parent.paddingBottom - totalSize.height - bottomMargin)

                return PointF(startX, translationY.toFloat())
            }

            private fun getIndicatorPosition(
                parent: RecyclerView,
                bottomMargin: Int,
                totalSize: Size,
            ): PointF = getCustomPosition(parent, bottomMargin, totalSize) ?: getDefaultPosition(parent, bottomMargin, totalSize)

            /**
             * Draws a circle of diameter indicatorSize whose bounding box starts at (x, y),
             * optionally on a translucent layer.
             */
            fun drawCircle(
                canvas: Canvas,
                x: Float,
                y: Float,
                @ColorInt color: Int,
                alpha: Float? = null,
            ) {
                paint.color = color
                canvas.withAlpha(alpha) {
                    val radius = indicatorSize / 2f
                    drawCircle(x + radius, y + radius, radius, paint)
                }
            }

            /**
             * Draws a capsule with fully rounded ends when the width exceeds an inactive
             * indicator, and a circle otherwise.
             */
            fun drawIndicatorShape(
                canvas: Canvas,
                x: Float,
                y: Float,
                width: Float,
                @ColorInt color: Int,
                alpha: Float? = null,
            ) {
                paint.color = color
                canvas.withAlpha(alpha) {
                    if (width > inactiveWidth) {
                        drawRoundRect(
                            RectF(x, y, x + width, y + indicatorSize),
                            indicatorSize / 2f,
                            indicatorSize / 2f,
                            paint,
                        )
                    } else {
                        drawCircle(this, x, y, color, alpha)
                    }
                }
            }

            /**
             * Draws an inactive circle and returns its width so drawIndicators can advance x.
             */
            open fun onOtherPage(currentX: Float): Float {
                drawCircle(canvas, currentX, y, inactiveColor)
                return inactiveWidth.toFloat()
            }

            /**
             * Lays out indicators left to right from startX, advancing x by each returned width
             * plus the spacing, and records each bounds for accessibility. During a capsule
             * transition, the current and next widths always sum to activeWidth + inactiveWidth,
             * so the row keeps the total width it was positioned with.
             */
            fun drawIndicators() {
                val rects = mutableListOf<RectF>()
                var currentX = startX

                for (i in 0 until itemCount) {
                    val currentWidth =
                        when (i) {
                            currentPage -> {
                                onCurrentPage(currentX)
                            }

                            nextPage -> {
                                onNextPage(currentX)
                            }

                            else -> {
                                onOtherPage(currentX)
                            }
                        }
                    rects.add(RectF(currentX, y, currentX + currentWidth, y + indicatorSize))
                    currentX += currentWidth + indicatorSpacing
                }

                accessibilityRects = rects
            }

            /**
             * Runs drawAction inside a layer whose opacity is alpha scaled to 0..255; for example,
             * 0.75 gives 191. With null alpha it draws directly, and the finally block restores
             * the canvas even if drawing throws.
             */
            fun Canvas.withAlpha(
                alpha: Float?,
                drawAction: Canvas.() -> Unit,
            ) {
                // -1 marks that no layer was saved, so nothing needs restoring.
                var saveCount = -1
                if (alpha != null) {
                    val alphaInt = (alpha * 255).toInt()
                    saveCount = saveLayerAlpha(null, alphaInt)
                }
                try {
                    drawAction()
                } finally {
                    if (saveCount != -1) {
                        restoreToCount(saveCount)
                    }
                }
            }
        }

        @VisibleForTesting
        inner class CircleDrawer(
            canvas: Canvas,
            parent: RecyclerView,
            itemCount: Int,
            currentPage: Int,
            scrollOffset: Float,
        ) : IndicatorDrawer(canvas, parent, itemCount, currentPage, scrollOffset) {
            /**
             * Makes the active indicator the same width as the others, so totalWidth covers only
             * the circles and their gaps.
             */
            override val activeWidth: Int = inactiveWidth

            override fun onCurrentPage(currentX: Float): Float {
                drawCircle(canvas, currentX, y, activeColor)
                return inactiveWidth.toFloat()
            }

            /**
             * The next page gets no special treatment, so pages switch without a transition in
             * this style.
             */
            override fun onNextPage(currentX: Float): Float = onOtherPage(currentX)
        }

        @VisibleForTesting
        inner class CapsuleDrawer(
            canvas: Canvas,
            parent: RecyclerView,
            itemCount: Int,
            currentPage: Int,
            scrollOffset: Float,
        ) : IndicatorDrawer(canvas, parent, itemCount, currentPage, scrollOffset) {
            override fun onCurrentPage(currentX: Float): Float {
                val remainingOffset = 1f - clampedOffset
                // Shrinks from activeWidth to inactiveWidth as the offset grows; for example,
                // inactive 6, active 20 and offset 0.25 give 6 + 14 * 0.75 = 16.5.
                val currentWidth = inactiveWidth + (activeWidth - inactiveWidth) * remainingOffset

                drawIndicatorShape(canvas, currentX, y, currentWidth, inactiveColor)
                // The active fill grows with transitionProgress inside the current width and fades
                // out with the scroll. Continuing the example, progress 0.5 gives 11.25 pixels at
                // opacity 0.75.
                val newWidth =
                    inactiveWidth + (currentWidth - inactiveWidth) * transitionProgress
                drawIndicatorShape(canvas, currentX, y, newWidth, activeColor, remainingOffset)
                return currentWidth
            }

            override fun onNextPage(currentX: Float): Float {
                // Mirrors the current page: at offset 0.25 the width is 6 + 14 * 0.25 = 9.5, and
                // an active circle fades in at the same rate.
                val currentWidth = inactiveWidth + (activeWidth - inactiveWidth) * clampedOffset

                drawIndicatorShape(canvas, currentX, y, currentWidth, inactiveColor)
                drawCircle(canvas, currentX, y, activeColor, clampedOffset)
                return currentWidth
            }
        }

        @VisibleForTesting
        fun drawIndicators(
            canvas: Canvas,
            parent: RecyclerView,
            itemCount: Int,
            currentPage: Int,
            scrollOffset: Float,
        ) {
            if (state != State.USER_SCROLL) {
                CapsuleDrawer(canvas, parent, itemCount, currentPage, scrollOffset).drawIndicators()
            } else {
                CircleDrawer(canvas, parent, itemCount, currentPage, scrollOffset).drawIndicators()
            }
        }

        @VisibleForTesting
        inner class AutoScrollListener : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Checks the final snap position before the drag flag is cleared, because
                        // maySwitchToUserDragState only acts while dragging.
                        maySwitchToUserDragState(recyclerView)
                        if (isUserDragging) {
                            isUserDragging = false
                        }
                        // Resumes only once the list has snapped to within a pixel or the scroll
                        // came from smoothScrollToPage; otherwise a later idle state after
                        // snapping does it. Clearing the drag start makes onDrawOver fall back to
                        // the first visible item.
                        if (abs(getSnapDistance(recyclerView)) < 1 || isSmoothScrolling) {
                            userDragStartedPosition = RecyclerView.NO_POSITION
                            isSmoothScrolling = false
                            if (state == State.AUTO_SCROLL_ONGOING) {
                                resumeAnimation(recyclerView)
                            }
                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Pause the progress animation and remember where the drag started; the state
                        // switches to USER_SCROLL once the snap position moves away from it.
                        if (state != State.USER_SCROLL) {
                            // Uses pause() rather than cancel(), so startTransitionAnimation can
                            // resume the same run and keep its progress after a drag that stays on
                            // the page.
                            transitionAnimator?.pause()
                            isUserDragging = true
                            userDragStartedPosition =
                                getLinearLayoutManager(recyclerView)
                                    ?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
                        }
                    }

                    else -> {
                        // While the list settles, the snap target may already differ from the drag
                        // start, which switches the state before it goes idle.
                        maySwitchToUserDragState(recyclerView)
                    }
                }
            }

            @VisibleForTesting
            fun maySwitchToUserDragState(recyclerView: RecyclerView) {
                if (isUserDragging &&
                    getSnapPosition(recyclerView) != userDragStartedPosition
                ) {
                    state = State.USER_SCROLL
                    transitionAnimator?.cancel()
                }
            }

            @VisibleForTesting
            fun resumeAnimation(recyclerView: RecyclerView) {
                getLinearLayoutManager(recyclerView)?.let { layoutManager ->
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition)

                    firstVisibleView?.let { view ->
                        // If the first visible item is partly offscreen to the left, scroll to the next item.
                        val shouldScrollToNext = view.left < 0
                        if (shouldScrollToNext) {
                            recyclerView.scrollToPosition(firstVisiblePosition + 1)
                        }
                        startTransitionAnimation(recyclerView)
                    }
                }
            }
        }

        @VisibleForTesting
        fun startTransitionAnimation(recyclerView: RecyclerView) {
            transitionAnimator?.let {
                if (it.isPaused) {
                    transitionAnimator?.resume()
                    return
                }
            }

            // ValueAnimator.cancel dispatches onAnimationEnd, so the previous run's end listener
            // fires here; the progress check stops it from scrolling if that run had not reached
            // 1.
            transitionAnimator?.cancel()

            transitionAnimator =
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = progressAnimationOptions.duration.toLong()
                    interpolator = progressAnimationOptions.interpolator

                    // Each frame stores the value and invalidates the list, so onDrawOver redraws
                    // the capsule fill.
                    addUpdateListener { animator ->
                        transitionProgress = animator.animatedValue as Float
                        recyclerView.invalidate()
                    }

                    addListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Only scroll if the animation was completed fully
                                if (transitionProgress < 1f) return

                                getLinearLayoutManager(recyclerView)?.let { layoutManager ->
                                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                                    // Advances one item past the first visible one. At the last
                                    // item the cycle ends in AUTO_SCROLL_COMPLETED and no further
                                    // run starts; after a smooth scroll, the idle callback starts
                                    // the next run.
                                    val nextPosition = firstVisiblePosition + 1
                                    if (nextPosition < layoutManager.itemCount) {
                                        smoothScrollToPage(recyclerView, nextPosition)
                                    } else {
                                        state = State.AUTO_SCROLL_COMPLETED
                                    }
                                }
                            }
                        },
                    )

                    start()
                }
        }

        @VisibleForTesting
        inner class IndicatorAccessibilityInfo(
            private val index: Int,
            override val bounds: RectF,
        ) : AccessibilityInfo {
            override fun onPopulateNodeForVirtualView(node: AccessibilityNodeInfoCompat) {
                node.setContentDescription(
                    context.getString(
                        R.string.gfp__ad__recycler_view_auto_transition_indicator_description,
                        index + 1,
                    ),
                )
                val rectBounds = Rect()
                // Rounds outward to whole pixels, so the node covers the whole drawn shape.
                bounds.roundOut(rectBounds)
                node.setBoundsInParent(rectBounds)
                node.setFocusable(true)
            }

            /**
             * Handles no accessibility actions.
             */
            override fun onPerformActionForVirtualView(
                action: Int,
                arguments: Bundle?,
            ) = false
        }

        /**
         * Length in milliseconds and easing of one progress run before the next automatic scroll.
         */
        data class ProgressAnimationOptions(
            val duration: Int = 3_000,
            val interpolator: Interpolator = LinearInterpolator(),
        )

        /**
         * Length in milliseconds and easing passed to smoothScrollBy for each automatic page
         * change.
         */
        data class AutoTransitionOptions(
            val duration: Int = 600,
            val interpolator: Interpolator = PathInterpolator(0.65f, 0.0f, 0.35f, 1.0f),
        )

        /**
         * Resource ids that each IndicatorDrawer resolves when it is constructed.
         */
        data class StyleOptions(
            @DimenRes val indicatorSize: Int = R.dimen.gfp__ad__indicator_size,
            @DimenRes val spaceBetweenIndicator: Int = R.dimen.gfp__ad__space_between_indicator,
            @DimenRes
            val activeWidth: Int =
                R.dimen.gfp__ad__recycler_view_auto_transition_active_indicator_width,
            @DimenRes val bottomMargin: Int = R.dimen.gfp__ad__indicator_above_cta_margin,
            @ColorRes
            val activeColor: Int =
                R.color.gfp__ad__recycler_view_auto_transition_active_indicator_color,
            @ColorRes
            val inactiveColor: Int =
                R.color.gfp__ad__recycler_view_auto_transition_inactive_indicator_color,
        )

        /**
         * AUTO_SCROLL_ONGOING can move to AUTO_SCROLL_COMPLETED after the last run, or to
         * USER_SCROLL after a drag changes page. AUTO_SCROLL_COMPLETED can also move to
         * USER_SCROLL, and nothing moves back to AUTO_SCROLL_ONGOING.
         */
        enum class State {
            AUTO_SCROLL_ONGOING,
            AUTO_SCROLL_COMPLETED,
            USER_SCROLL,
        }
    }
