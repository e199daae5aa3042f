/*
 * Draws a row of round page-indicator dots for a RecyclerView of ad slots, painting straight onto
 * the canvas in onDrawOver and using item offsets only to reserve room below the content. When the
 * adapter has more than one item, each draw pass builds a fresh IndicatorDrawer. That drawer reads
 * the dimension resources, computes the row's size and top-left corner, paints every dot in the
 * inactive color, then paints one dot in the active color. activePosition holds the highlighted
 * index between passes and changes only while scrolling is idle. StyleOptions and ColorOptions
 * hold the resource ids, and the color set depends on the vertical position and, below media, on
 * the resolved theme.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.Size
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.services.adcall.IndicatorVerticalPosition
import com.naver.gfpsdk.isDarkTheme
import com.naver.gfpsdk.mediation.nda.R

/**
 * X, Y 좌표를 잡아 Canvas에 바로 그리는 방식으로 한다.
 * x, y가 아닌 offset 녀석은 뷰로 그리는 경우에 필요한 녀석이다.
 * offset을 쓰면 간단하게 되니까.. 바로 그려야 하는 상황이고 여백을 처리할 때만 offset을 쓰기로 한다.
 */
internal open class SimplePageIndicator : RecyclerView.ItemDecoration, SlotItemDecoration {

    private val resolvedTheme: ResolvedTheme
    private val styleOptions: StyleOptions

    @VisibleForTesting
    val paint: Paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    @VisibleForTesting
    var activePosition: Int = -1

    constructor(
        resolvedTheme: ResolvedTheme,
        styleOptions: StyleOptions
    ) {
        this.resolvedTheme = resolvedTheme
        this.styleOptions = styleOptions
    }

    constructor(
        resolvedTheme: ResolvedTheme,
        indicatorVerticalPosition: IndicatorVerticalPosition
    ) : this(
        resolvedTheme,
        StyleOptions(indicatorVerticalPosition)
    )

    /**
     * BelowMedia reserves the top margin plus one dot height, e.g. 8 + 6 = 14 px; OnMedia reserves
     * 0 because the dots sit over the media.
     */
    private fun getPaddingForIndicator(parent: RecyclerView): Int =
        when (styleOptions.indicatorVerticalPosition) {
            IndicatorVerticalPosition.BelowMedia -> {
                parent.context.resources.getDimensionPixelSize(styleOptions.indicatorTopMargin) +
                        parent.context.resources.getDimensionPixelSize(styleOptions.indicatorSize)
            }
            IndicatorVerticalPosition.OnMedia -> 0
        }

    /**
     * OnMedia always uses the overlay pair whatever the theme; only BelowMedia consults
     * resolvedTheme.isDarkTheme.
     */
    private fun selectColorOptions(context: Context): ColorOptions {
        return when (styleOptions.indicatorVerticalPosition) {
            IndicatorVerticalPosition.BelowMedia -> {
                if (resolvedTheme.isDarkTheme(context)) {
                    styleOptions.darkColors
                } else {
                    styleOptions.lightColors
                }
            }
            IndicatorVerticalPosition.OnMedia -> {
                styleOptions.overlayColors
            }
        }
    }

    /**
     * Uses the same more-than-one rule as getItemOffsets, but it counts the given slots rather
     * than the adapter's items.
     */
    override fun getBottomPadding(
        parent: RecyclerView,
        slots: List<ResolvedAdForTemplate>
    ): Int {
        return if (1 < slots.size) {
            getPaddingForIndicator(parent)
        } else {
            0
        }
    }

    /**
     * Sets the bottom offset of every child; a missing adapter counts as zero items, so no space
     * is added.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        if (1 < itemCount) {
            outRect.bottom = getPaddingForIndicator(parent)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val itemCount = parent.adapter?.itemCount
        if (itemCount == null || itemCount <= 1) {
            return
        }
        // Any other layout manager, or a scroll in progress, leaves activePosition unchanged, so
        // the highlight does not move mid-scroll.
        val layoutManager = parent.layoutManager as? GridLayoutManager
        if (layoutManager != null && parent.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            activePosition = layoutManager.findFirstVisibleItemPosition()
        }
        // A new drawer per pass makes sizes and position follow the parent's current dimensions
        // and padding.
        IndicatorDrawer(parent, itemCount).drawIndicators(c)
    }

    /**
     * Properties initialize in declaration order: dimensions first, then totalSize, then position,
     * which reads totalSize and the margins. Moving position above them would make it read zeros
     * or null.
     */
    @VisibleForTesting
    inner class IndicatorDrawer(
        parent: RecyclerView,
        private val itemCount: Int
    ) {

        private val context = parent.context
        val indicatorSize: Int =
            context.resources.getDimensionPixelSize(styleOptions.indicatorSize)
        val spaceBetweenIndicator: Int =
            context.resources.getDimensionPixelSize(styleOptions.spaceBetweenIndicator)
        private val indicatorTopMargin: Int =
            context.resources.getDimensionPixelSize(styleOptions.indicatorTopMargin)
        private val indicatorBottomMargin: Int =
            context.resources.getDimensionPixelSize(styleOptions.indicatorBottomMargin)

        val totalSize: Size = calculateTotalSize(itemCount)

        val position: PointF = getIndicatorPosition(parent)

        private fun calculateTotalSize(itemCount: Int): Size {
            // Three 6 px dots with 4 px gaps give 18 + 8 = 26 px. With one item the gap term is
            // coerced to 0 rather than going negative.
            val width = indicatorSize * itemCount + (spaceBetweenIndicator * (itemCount - 1).coerceAtLeast(0))
            return Size(width, indicatorSize)
        }

        /**
         * 가장 높은 슬롯 아이템의 AspectRatioCase 기준으로 indicator 위치를 계산한다.
         */
        private fun getCustomPosition(parent: RecyclerView): PointF? {
            // Returns null when the adapter is not an AdRecyclerAdapter, or slotGrid or
            // expectedSizeItems is null or empty; getIndicatorPosition then falls back to the
            // default position.
            val adRecyclerAdapter = parent.adapter as? AdRecyclerAdapter
            val largestHeightTemplateCase = adRecyclerAdapter?.slotGrid?.let { grid ->
                grid.expectedSizeItems?.withIndex()
                    ?.maxByOrNull { it.value.height }
                    ?.index?.let { index -> grid.getAspectRatioCase(index) }
            }

            // The slot frame passed on is the parent's content area inside its padding.
            val paddingRect = Rect().also {
                it.top = parent.paddingTop
                it.left = parent.paddingLeft
                it.right = parent.width - parent.paddingRight
                it.bottom = parent.height - parent.paddingBottom
            }
            // Only the vertical margins are set; left and right stay 0.
            val indicatorMarginRect = Rect().also {
                it.top = indicatorTopMargin
                it.bottom = indicatorBottomMargin
            }
            return largestHeightTemplateCase?.getIndicatorPos(
                slotFrame = paddingRect,
                indicatorSize = totalSize,
                indicatorMargin = indicatorMarginRect,
                parent = parent
            )
        }

        private fun getDefaultPosition(parent: RecyclerView): PointF {
            // Centers the row horizontally: a 300 px parent with a 26 px row gives x = 137.
            val x = (parent.width - totalSize.width).toFloat() / 2
            // BelowMedia puts the row's top indicatorTopMargin below the content bottom. OnMedia
            // lifts the row so its bottom sits indicatorBottomMargin above the content bottom.
            val bottomY = parent.height - parent.paddingBottom + when (styleOptions.indicatorVerticalPosition) {
                IndicatorVerticalPosition.BelowMedia -> indicatorTopMargin
                IndicatorVerticalPosition.OnMedia -> -(totalSize.height + indicatorBottomMargin)
            }
            return PointF(x, bottomY.toFloat())
        }

        private fun getIndicatorPosition(parent: RecyclerView): PointF {
            return getCustomPosition(parent) ?: getDefaultPosition(parent)
        }

        fun drawIndicators(canvas: Canvas) {
            // position is the row's top-left corner, so each dot center is half a dot size in from
            // it.
            val startX = position.x + (indicatorSize.toFloat() / 2)
            val centerY = position.y + (indicatorSize.toFloat() / 2)

            val colorOptions = selectColorOptions(context)
            paint.color = ContextCompat.getColor(context, colorOptions.inactiveColor)

            var offsetX = startX
            for (index in 0 until itemCount) {
                // The radius is half the dot size, so neighboring circles are spaced exactly
                // spaceBetweenIndicator apart.
                canvas.drawCircle(offsetX, centerY, indicatorSize.toFloat() / 2, paint)
                offsetX += indicatorSize + spaceBetweenIndicator
            }

            // The active dot is drawn over the inactive dot at the same center, e.g.
            // activePosition 2 lands at startX + 2 × (6 + 4) = startX + 20.
            paint.color = ContextCompat.getColor(context, colorOptions.activeColor)
            canvas.drawCircle(
                startX + (indicatorSize + spaceBetweenIndicator) * activePosition,
                centerY,
                indicatorSize.toFloat() / 2,
                paint
            )
        }
    }

    /**
     * Only the vertical position is required; the other values default to the SDK's dimension
     * resources and preset color pairs.
     */
    data class StyleOptions(
        val indicatorVerticalPosition: IndicatorVerticalPosition,
        @DimenRes
        val indicatorSize: Int = R.dimen.gfp__ad__indicator_size,
        @DimenRes
        val spaceBetweenIndicator: Int = R.dimen.gfp__ad__space_between_indicator,
        @DimenRes
        val indicatorTopMargin: Int = R.dimen.gfp__ad__indicator_below_media_margin,
        @DimenRes
        val indicatorBottomMargin: Int = R.dimen.gfp__ad__indicator_above_cta_margin,
        val lightColors: ColorOptions = ColorOptions.LIGHT,
        val darkColors: ColorOptions = ColorOptions.DARK,
        val overlayColors: ColorOptions = ColorOptions.OVERLAY
    )

    /**
     * Both fields are color resource ids, resolved with ContextCompat.getColor at draw time.
     */
    data class ColorOptions(
        @ColorRes
        val activeColor: Int,
        @ColorRes
        val inactiveColor: Int
    ) {
        /**
         * Three preset pairs: light and dark for dots below media, overlay for dots drawn on the
         * media.
         */
        companion object {
            val LIGHT = ColorOptions(
                R.color.gfp__ad__recycler_view_active_indicator_color_light,
                R.color.gfp__ad__recycler_view_inactive_indicator_color_light
            )

            val DARK = ColorOptions(
                R.color.gfp__ad__recycler_view_active_indicator_color_dark,
                R.color.gfp__ad__recycler_view_inactive_indicator_color_dark
            )

            val OVERLAY = ColorOptions(
                R.color.gfp__ad__recycler_view_auto_transition_active_indicator_color,
                R.color.gfp__ad__recycler_view_auto_transition_inactive_indicator_color
            )
        }
    }
}
