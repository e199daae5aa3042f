/*
 * Sizes ad slots for a RecyclerView span grid. The init block turns each item's aspect-ratio case,
 * scaled by its span size, into a base size in dp. These sizes feed a SpanSizeGrid, which then
 * supplies every item's width-to-height ratio. calculateExpectedSizes fits the grid to either the
 * available width or the available height. It converts those ratios into pixel sizes with item
 * spacing and optional rich-media padding, and stores the latest result in expectedSizeItems.
 * getExpectedParentHeight repeats the same arithmetic to predict the parent's height.
 */
package com.naver.gfpsdk.internal.provider.slots.recyclerview

import android.content.Context
import android.graphics.Rect
import android.util.SizeF
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.ads.util.DimensionUtils
import com.naver.gfpsdk.internal.provider.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.services.adcall.Orientation.HORIZONTAL
import com.naver.gfpsdk.internal.services.adcall.Orientation.VERTICAL
import com.naver.gfpsdk.internal.services.adcall.SlotsType

internal class SpanSlotGrid(
    context: Context,
    val slotsType: SlotsType,
    items: List<ResolvedAdForTemplate>
) : SpanGrid<ResolvedAdForTemplate>(
    slotsType.orientation,
    slotsType.spanCount,
    items,
    slotsType.getSpanSize
) {

    private val applicationContext = context.applicationContext
    private val baseSpanSizeGrid: SpanSizeGrid
    private val scrollable: Boolean = slotsType.scrollable

    /**
     * Stays null until one of the two calculateExpectedSizesGrid methods runs; each call
     * overwrites it.
     */
    private var _expectedSizeItems: List<SizeF>? = null

    val expectedSizeItems: List<SizeF>?
        get() = _expectedSizeItems

    val horizontalItemSpaceInPixels: Int = slotsType.getHorizontalItemSpaceInPixels(context)
    val verticalItemSpaceInPixels: Int = slotsType.getVerticalItemSpaceInPixels(context)

    init {
        val baseSizeItems = items.mapIndexed { position, item ->
            val spanSize = getSpanSize(position)
            val aspectRatioCase = item.getAspectRatioCase(context, position)
            // Items with no aspect-ratio case get a 0 by 0 base size, so they never win the
            // longest-extent choices in SpanSizeGrid.
            if (aspectRatioCase != null) {
                SizeF(
                    spanSize * aspectRatioCase.baseWidthInDp,
                    spanSize * aspectRatioCase.baseHeightInDp,
                )
            } else {
                SizeF(
                    0f, 0f
                )
            }
        }
        baseSpanSizeGrid = SpanSizeGrid(orientation, spanCount, baseSizeItems, getSpanSize)
    }

    /**
     * Fits the grid to a fixed pixel width. In horizontal orientation the width is shared between
     * the groups. In vertical orientation it is shared between the spans.
     */
    private fun calculateExpectedSizesGridHorizontally(
        totalWidthInPixels: Int,
        richMediaPaddingInDp: Rect
    ): List<SizeF> {
        val expectedSizesGrid = when (orientation) {
            HORIZONTAL -> {
                // calculate gridColumnWidth
                var extraWidth = 0f
                var gridRatioWithoutGridColumnWidth = 0f
                // Solves for the unit height u of one span. A group of span size s is s·u plus (s
                // − 1) vertical gaps tall, and its width is that height times its ratio. Summing
                // every group width plus the gaps between groups and setting the sum to the total
                // width gives u = (width − gaps − extraWidth) / Σ s·ratio.
                repeat(spanGroupCount) { spanGroupIndex ->
                    val groupFirstPosition = getFirstPositionPerSpanGroup(spanGroupIndex)
                    val spanSize = getSpanSize(groupFirstPosition)
                    val gridRatio = baseSpanSizeGrid.getAspectRatio(groupFirstPosition)
                    extraWidth += (spanSize - 1) * gridRatio * verticalItemSpaceInPixels
                    gridRatioWithoutGridColumnWidth += spanSize * gridRatio
                }
                val totalItemSpaceHorizontalInPixels =
                    (spanGroupCount - 1) * horizontalItemSpaceInPixels
                val availableExcessWidth =
                    totalWidthInPixels - totalItemSpaceHorizontalInPixels - extraWidth
                // Example: two groups of span 1 with ratios 1.5 and 0.5, width 1000 and gap 20
                // give u = 980 / 2 = 490. The widths are then 735 and 245, which fill 1000
                // together with the gap.
                val gridColumnWidth = availableExcessWidth / gridRatioWithoutGridColumnWidth

                // calculate grid size
                List(itemCount) { position ->
                    val spanSize = getSpanSize(position)
                    val gridRatio = baseSpanSizeGrid.getAspectRatio(position)
                    // Padding in the Rect is in dp and is converted to pixels. It is added only
                    // when the span does not already apply the rich margin.
                    val richMediaPaddingVerticalInDp =
                        if (slotsType.getApplyRichMarginBySpan(position)) 0f else (richMediaPaddingInDp.top + richMediaPaddingInDp.bottom).toFloat()
                    var itemHeight = spanSize * gridColumnWidth + (spanSize - 1) * verticalItemSpaceInPixels
                    itemHeight += DimensionUtils.dpToPixels(
                        applicationContext,
                        richMediaPaddingVerticalInDp
                    )
                    val itemWidth = itemHeight * gridRatio
                    SizeF(itemWidth, itemHeight)
                }
            }

            VERTICAL -> {
                // calculate gridColumnWidth
                val itemBordersForEachSpan = calculateItemBorders(totalWidthInPixels)

                // calculate grid size
                List(itemCount) { position ->
                    val spanIndex = getSpanIndex(position)
                    val spanSize = getSpanSize(position)
                    val gridRatio = baseSpanSizeGrid.getAspectRatio(position)
                    val richMediaPaddingHorizontalInDp =
                        if (slotsType.getApplyRichMarginBySpan(position)) 0f else (richMediaPaddingInDp.left + richMediaPaddingInDp.right).toFloat()
                    val totalItemSpaceHorizontalInPixels =
                        (spanCount - 1) * horizontalItemSpaceInPixels
                    // A full-width item takes the whole width. Any other item pays an equal share
                    // of all gaps. Example: width 1000, 2 spans and gap 20 give borders 0, 500,
                    // 1000 and a width of 500 − 10 = 490 per column.
                    val gridColumnWidth =
                        if (spanSize == spanCount) {
                            totalWidthInPixels.toFloat()
                        } else {
                            itemBordersForEachSpan[spanSize + spanIndex] - itemBordersForEachSpan[spanIndex] - totalItemSpaceHorizontalInPixels.toFloat() / spanCount
                        }
                    val itemWidth =
                        gridColumnWidth + DimensionUtils.dpToPixels(
                            applicationContext,
                            richMediaPaddingHorizontalInDp
                        )
                    val itemHeight = itemWidth / gridRatio
                    SizeF(itemWidth, itemHeight)
                }
            }
        }.also {
            _expectedSizeItems = it
        }
        return expectedSizesGrid
    }

    /**
     * Mirrors the width fit for a fixed pixel height. Horizontal orientation splits the height
     * among the spans, and vertical orientation shares it between the groups.
     */
    private fun calculateExpectedSizesGridVertically(
        totalHeightInPixels: Int,
        richMediaPaddingInDp: Rect
    ): List<SizeF> {
        val expectedSizesGrid = when (orientation) {
            HORIZONTAL -> {
                // calculate gridColumnHeight
                val itemBordersForEachSpan = calculateItemBorders(totalHeightInPixels)

                // calculate grid size
                List(itemCount) { position ->
                    val spanIndex = getSpanIndex(position)
                    val spanSize = getSpanSize(position)
                    val gridRatio = baseSpanSizeGrid.getAspectRatio(position)
                    val richMediaPaddingVerticalInDp =
                        if (slotsType.getApplyRichMarginBySpan(position)) 0f else (richMediaPaddingInDp.top + richMediaPaddingInDp.bottom).toFloat()
                    val totalItemSpaceVerticalInPixels =
                        (spanCount - 1) * verticalItemSpaceInPixels
                    val gridColumnHeight =
                        if (spanSize == spanCount) {
                            totalHeightInPixels.toFloat()
                        } else {
                            // Same equal gap share as the vertical-orientation width split.
                            // Example: height 1000, 2 spans and gap 20 give 490 per row.
                            itemBordersForEachSpan[spanSize + spanIndex] - itemBordersForEachSpan[spanIndex] - totalItemSpaceVerticalInPixels.toFloat() / spanCount
                        }
                    val itemHeight =
                        gridColumnHeight + DimensionUtils.dpToPixels(
                            applicationContext,
                            richMediaPaddingVerticalInDp
                        )
                    val itemWidth = itemHeight * gridRatio
                    SizeF(itemWidth, itemHeight)
                }
            }

            // Solves height = Σ (s·u + (s − 1)·gap) / ratio + gaps for u in Long arithmetic. Each
            // ratio is scaled by 1000 and truncated, and lcm / scaled ratio then approximates 1000
            // / ratio. Example: ratios 2.0 and 0.5 scale to 2000 and 500, giving lcm 2000 and
            // multipliers 1 and 4. With span 1, height 1000 and gap 20, u = 980·2000 / 5000 = 392,
            // so the heights are 196 and 784.
            VERTICAL -> {
                // calculate gridColumnHeight
                var extraHeight: Long = 0
                var gridRatioWithoutGridColumnHeight: Long = 0
                val gridRatiosForEachSpanGroup =
                    (0 until spanGroupCount).map { spanGroupIndex ->
                        val groupFirstPosition = getFirstPositionPerSpanGroup(spanGroupIndex)
                        (baseSpanSizeGrid.getAspectRatio(groupFirstPosition) * 1000).toLong()
                    }
                // Every scaled ratio divides the lcm, so lcm / gridRatio below divides exactly.
                val lcm = lcm(gridRatiosForEachSpanGroup)
                repeat(spanGroupCount) { spanGroupIndex ->
                    val groupFirstPosition = getFirstPositionPerSpanGroup(spanGroupIndex)
                    val spanSize = getSpanSize(groupFirstPosition)
                    val gridRatio = (baseSpanSizeGrid.getAspectRatio(groupFirstPosition) * 1000).toLong()
                    val gridRatioMultiplier = lcm / gridRatio
                    extraHeight += 1000 * (spanSize - 1) * gridRatioMultiplier * horizontalItemSpaceInPixels
                    gridRatioWithoutGridColumnHeight += 1000 * spanSize * gridRatioMultiplier
                }
                val totalItemSpaceVerticalInPixels =
                    (spanGroupCount - 1) * verticalItemSpaceInPixels
                val availableExcessHeight =
                    (totalHeightInPixels - totalItemSpaceVerticalInPixels) * lcm - extraHeight
                val gridColumnHeight =
                    availableExcessHeight.toFloat() / gridRatioWithoutGridColumnHeight

                // calculate grid size
                List(itemCount) { position ->
                    val spanSize = getSpanSize(position)
                    val gridRatio = baseSpanSizeGrid.getAspectRatio(position)
                    val richMediaPaddingHorizontalInDp =
                        if (slotsType.getApplyRichMarginBySpan(position)) 0f else (richMediaPaddingInDp.left + richMediaPaddingInDp.right).toFloat()
                    var itemWidth = spanSize * gridColumnHeight + (spanSize - 1) * horizontalItemSpaceInPixels
                    itemWidth += DimensionUtils.dpToPixels(
                        applicationContext,
                        richMediaPaddingHorizontalInDp
                    )
                    val itemHeight = itemWidth / gridRatio
                    SizeF(itemWidth, itemHeight)
                }
            }
        }.also {
            _expectedSizeItems = it
        }
        return expectedSizesGrid
    }

    /**
     * A maxHeight of -1 means no height limit. Padding is converted to pixels and removed from the
     * space before fitting; each item adds it back on its own.
     */
    fun calculateExpectedSizes(
        maxWidth: Int,
        maxHeight: Int,
        expectedHeight: Int,
        richMediaPaddingInDp: Rect
    ): List<SizeF> {
        val richMediaPaddingHorizontalInPixels =
            DimensionUtils.dpToPixels(applicationContext, (richMediaPaddingInDp.left + richMediaPaddingInDp.right).toFloat())
        val richMediaPaddingVerticalInPixels =
            DimensionUtils.dpToPixels(applicationContext, (richMediaPaddingInDp.top + richMediaPaddingInDp.bottom).toFloat())

        return if (!scrollable) {
            // A non-scrollable grid fits its height only when the expected height would overflow a
            // set maxHeight; otherwise it fits its width.
            if (maxHeight != -1 && expectedHeight > maxHeight) {
                return calculateExpectedSizesGridVertically(
                    maxHeight - richMediaPaddingVerticalInPixels,
                    richMediaPaddingInDp
                )
            } else {
                return calculateExpectedSizesGridHorizontally(
                    maxWidth - richMediaPaddingHorizontalInPixels,
                    richMediaPaddingInDp
                )
            }
        } else {
            when (orientation) {
                HORIZONTAL -> {
                    // A horizontally scrolling grid always fits its height, falling back to
                    // expectedHeight when no maximum is set.
                    val totalHeightForMatchSize =
                        if (maxHeight == -1) expectedHeight else maxHeight
                    return calculateExpectedSizesGridVertically(
                        totalHeightForMatchSize - richMediaPaddingVerticalInPixels,
                        richMediaPaddingInDp
                    )
                }
                VERTICAL -> {
                    return calculateExpectedSizesGridHorizontally(
                        maxWidth - richMediaPaddingHorizontalInPixels,
                        richMediaPaddingInDp
                    )
                }
            }
        }
    }

    /**
     * Predicts the parent height after removing the parent's horizontal padding from maxWidth. The
     * gaps between span rows (horizontal) or between groups (vertical) and the parent's vertical
     * padding are added back at the end.
     */
    fun getExpectedParentHeight(maxWidth: Int, parent: ViewGroup): Int {
        val sumParentHorizontalPaddingInPixels =
            parent.paddingLeft + parent.paddingRight
        val sumParentVerticalPaddingInPixels =
            parent.paddingTop + parent.paddingBottom
        val availableTotalWidthInPixels = maxWidth - sumParentHorizontalPaddingInPixels

        val totalHeightInPixels: Int
        val totalItemSpaceVerticalInPixelsForOtherItems: Int

        when (orientation) {
            HORIZONTAL -> {
                totalItemSpaceVerticalInPixelsForOtherItems = (spanCount - 1) * verticalItemSpaceInPixels
                // When scrollable, the height is the total span space of the base grid, converted
                // from dp to pixels.
                totalHeightInPixels = if (scrollable) {
                    DimensionUtils.dpToPixels(
                        applicationContext,
                        baseSpanSizeGrid.getTotalSpaceForSpan()
                    )
                } else {
                    // calculate gridColumnWidth
                    var extraWidth = 0f
                    var gridRatioWithoutGridColumnWidth = 0f
                    repeat(spanGroupCount) { spanGroupIndex ->
                        val groupFirstPosition = getFirstPositionPerSpanGroup(spanGroupIndex)
                        val spanSize = getSpanSize(groupFirstPosition)
                        val gridRatio = baseSpanSizeGrid.getAspectRatio(groupFirstPosition)
                        extraWidth += (spanSize - 1) * gridRatio * verticalItemSpaceInPixels
                        gridRatioWithoutGridColumnWidth += spanSize * gridRatio
                    }
                    // Uses the same unit-height formula as the width fit; the grid height is
                    // spanCount unit heights, truncated to Int.
                    val gridColumnWidth =
                        (availableTotalWidthInPixels - (spanGroupCount - 1) * horizontalItemSpaceInPixels - extraWidth) / gridRatioWithoutGridColumnWidth

                    // calculate grid size
                    (gridColumnWidth * spanCount).toInt()
                }
            }

            VERTICAL -> {
                totalItemSpaceVerticalInPixelsForOtherItems = (spanGroupCount - 1) * verticalItemSpaceInPixels
                // calculate gridColumnWidth
                val itemBordersForEachSpan = calculateItemBorders(availableTotalWidthInPixels)

                // calculate grid size
                totalHeightInPixels = IntArray(spanGroupCount) { spanGroupIndex ->
                    val groupFirstPosition = getFirstPositionPerSpanGroup(spanGroupIndex)
                    val spanIndex = getSpanIndex(groupFirstPosition)
                    val spanSize = getSpanSize(groupFirstPosition)
                    val totalItemSpaceHorizontalInPixels = (spanCount - 1) * horizontalItemSpaceInPixels
                    val gridColumnHeight = if (spanSize == spanCount) availableTotalWidthInPixels.toFloat() else
                        itemBordersForEachSpan[spanSize + spanIndex] - itemBordersForEachSpan[spanIndex] -
                                totalItemSpaceHorizontalInPixels.toFloat() / spanCount
                    val gridRatio = baseSpanSizeGrid.getAspectRatio(groupFirstPosition)
                    (gridColumnHeight / gridRatio).toInt()
                }.sum()
            }
        }
        return totalHeightInPixels + sumParentVerticalPaddingInPixels + totalItemSpaceVerticalInPixelsForOtherItems
    }

    /**
     * Horizontal orientation returns the per-span length from the base grid. Vertical orientation
     * returns the group's length divided by the span size. Both values are in the base dp units.
     */
    fun getLargestBaseHeight(position: Int): Float {
        val spanSize = getSpanSize(position)
        val spanGroupIndex = getSpanGroupIndex(position)
        val spaceForSpan = when (orientation) {
            HORIZONTAL -> baseSpanSizeGrid.getSpaceForSpanSize(spanSize)
            VERTICAL -> baseSpanSizeGrid.getSpaceForSpanGroup(spanGroupIndex)
        }
        return spaceForSpan / spanSize
    }

    fun getRecyclerViewOrientation(): Int {
        return when (orientation) {
            HORIZONTAL -> RecyclerView.HORIZONTAL
            VERTICAL -> RecyclerView.VERTICAL
        }
    }

    /**
     * Splits space into spanCount integer cells whose sizes differ by at most one, spreading the
     * remainder along the way. Example: space 11 over 3 spans gives borders 0, 4, 7, 11.
     */
    private fun calculateItemBorders(space: Int): List<Int> {
        val list = MutableList(spanCount + 1) { 0 }
        var delta = 0
        val defaultDelta = space / spanCount
        val mod = space % spanCount
        (1..spanCount).forEach { spanIndex ->
            delta += mod
            // delta accumulates the remainder each step. When this test passes, the cell gets one
            // extra pixel and delta drops by spanCount. With mod 0 no cell is widened.
            if (delta > 0 && spanCount - delta < mod) {
                delta -= spanCount
                list[spanIndex] = list[spanIndex - 1] + defaultDelta + 1
            } else {
                list[spanIndex] = list[spanIndex - 1] + defaultDelta
            }
        }
        return list
    }

    /**
     * Euclid's algorithm by recursion; b must not be 0.
     */
    private fun gcd(a: Long, b: Long): Long {
        val remainder = a % b
        if (remainder != 0L) {
            return gcd(b, remainder)
        }
        return b
    }

    /**
     * Divides before multiplying to keep the intermediate product smaller.
     */
    private fun lcm(a: Long, b: Long): Long {
        return a * (b / gcd(a, b))
    }

    /**
     * input[0] requires at least one value, so there must be at least one span group.
     */
    private fun lcm(input: List<Long>): Long {
        var result = input[0]
        for (i in 1 until input.size) result = lcm(result, input[i])
        return result
    }
}
