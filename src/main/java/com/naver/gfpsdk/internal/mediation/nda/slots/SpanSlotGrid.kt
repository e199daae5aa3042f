/*
 * Computes the pixel size each ad item in a span-based slot grid should take, and the parent
 * height the grid needs, from the container width or height, item spacing, rich media padding and
 * each item's aspect-ratio case. calculateExpectedSizes removes the parent padding and calls
 * dispatchCalculateExpectedSizes, which picks one of three calculators by scrollability,
 * orientation and whether maxHeight is -1. Each calculator assigns its list to expectedSizeItems,
 * whose setter copies every size into the matching item's cachedSize. Aspect-ratio cases come
 * through getAspectRatioCase, which caches them per position and clears the cache whenever the
 * view group's measured size changes. hasAspectRatioCaseChanged can also clear it and force one
 * recalculation, and getExpectedParentHeight and getLargestBaseHeight reuse the same span data to
 * size the parent.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import android.content.Context
import android.graphics.Rect
import android.util.SizeF
import android.util.SparseArray
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView
import com.naver.ads.util.DeviceUtils
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.Orientation
import com.naver.gfpsdk.internal.services.adcall.Scroll
import java.lang.ref.WeakReference
import java.util.NoSuchElementException
import kotlin.math.max
import kotlin.math.min

/**
 * Utility class to calculate the expected (intrinsic required) size of a slot with span rendering options.
 */
class SpanSlotGrid(
    viewGroup: ViewGroup,
    val slotsType: AdStyleSlotsType,
    items: List<ResolvedAdForTemplate>
) : SpanGrid<ResolvedAdForTemplate>(slotsType.renderingOptions, items) {
    /**
     * Holds the last list a calculator produced and stays null until the first calculation; only
     * this class can assign it.
     */
    var expectedSizeItems: List<SizeF>? = null
        /**
         * Assigning a list also pushes each size into the matching item's cachedSize, so every
         * calculator must assign here before returning.
         */
        private set(value) {
            field = value

            // Sets the cached size when calculating the expected grid size
            if (value != null && items.size == value.size) {
                // Index by index: item 0 gets size 0, item 1 gets size 1, and so on.
                items.indices.forEach {
                    items[it].cachedSize = value[it]
                }
            }
        }

    /**
     * Holds "measuredWidth-measuredHeight" of the view group as of the last case lookup, for
     * example "720-400", or "null-null" once the view group has been collected.
     */
    @VisibleForTesting
    internal var lastExpectedSizeKey: String? = null
    /**
     * Weak, so the grid does not keep the view group alive; every read checks for a collected
     * reference.
     */
    private val weakViewGroup = WeakReference(viewGroup)
    /**
     * Kept so dp-to-pixel conversions still work after the weak view group reference is cleared.
     */
    private val applicationContext: Context = viewGroup.context.applicationContext
    /**
     * Both spacings are resolved once, from the view group's context at construction, and are then
     * reused unchanged by every calculation.
     */
    val horizontalItemSpaceInPixels = slotsType.getHorizontalItemSpaceInPixels(viewGroup.context)
    val verticalItemSpaceInPixels = slotsType.getVerticalItemSpaceInPixels(viewGroup.context)
    /**
     * Decides which calculator dispatchCalculateExpectedSizes uses and which horizontal branch
     * getExpectedParentHeight takes.
     */
    private val scrollable = renderingOptions is Scroll

    /**
     * Per-position cache filled by getAspectRatioCase and cleared when the measured size key
     * changes or hasAspectRatioCaseChanged reports a change; only non-null cases are stored.
     */
    private var aspectRatioCases = SparseArray<SlotNativeTemplateView.AspectRatioCase>(items.size)

    /**
     * Rebuilt on every access: each item's size is its span size times the case's base width and
     * height in dp, so span 2 with a 160x90 dp case gives 320x180.
     */
    @VisibleForTesting
    internal val baseSpanSizeGrid: SpanSizeGrid
        get() {
            // If the view group has been collected, every item falls back to a 0x0 size.
            val viewGroup = weakViewGroup.get()
            return SpanSizeGrid(
                renderingOptions,
                items.mapIndexed { position: Int, item: ResolvedAdForTemplate ->
                    val spanSize = getSpanSize(position).toFloat()
                    // Resolves the case straight from the item and does not go through the
                    // aspectRatioCases cache.
                    viewGroup?.let { item.getAspectRatioCase(it) }?.let {
                        SizeF(spanSize * it.baseWidthInDp, spanSize * it.baseHeightInDp)
                    } ?: SizeF(0f, 0f)
                }
            )
        }

    /**
     * Sizes every item from the available width alone. HORIZONTAL orientation solves one shared
     * per-span height, and VERTICAL orientation takes widths from the span borders and derives
     * each height from the item's case.
     */
    private fun calculateExpectedSizesGridHorizontally(
        totalWidth: Int,
        richMediaPaddingInDp: Rect
    ): List<SizeF> {
        val expectedSizeItems: List<SizeF> = when (orientation) {
            // Each span group's width is (span * h + (span - 1) * verticalSpace - paddingPerSpan *
            // span) * aspectRatio, and the group widths plus the gaps between groups must add up
            // to totalWidth; this branch solves that equation for the per-span height h.
            Orientation.HORIZONTAL -> {
                var widthSum = 0f
                var totalAspectRatio = 0f
                // The first position of each span group stands in for the whole group's span size
                // and aspect ratio.
                for (spanGroupIndex in 0 until spanGroupCount) {
                    val spanGroupPos = getFirstPositionPerSpanGroup(spanGroupIndex)
                    val spanSize = getSpanSize(spanGroupPos)

                    // Uses the cached case ratio when one exists, otherwise the base grid ratio.
                    val aspectRatio = getAspectRatio(spanGroupPos)
                    val additionalVerticalSpacePerSpan =
                        getAdditionalVerticalSpacePerSpan(richMediaPaddingInDp, spanGroupIndex)
                    // Collects the constant part of each group's width (internal gaps less rich
                    // media padding) so that only h is left unknown.
                    widthSum +=
                        ((spanSize - 1) * verticalItemSpaceInPixels - additionalVerticalSpacePerSpan * spanSize) * aspectRatio
                    // Collects the coefficient of h: each group contributes aspectRatio * span.
                    totalAspectRatio += aspectRatio * spanSize
                }

                // For two span-1 groups with ratio 1.0, horizontal spacing 10, no padding and
                // totalWidth 210: widthSum is 0, totalAspectRatio is 2, so h = (210 - 10) / 2 =
                // 100.
                val calculatedHeight =
                    (totalWidth - (spanGroupCount - 1) * horizontalItemSpaceInPixels -
                        widthSum) / totalAspectRatio
                // Turns the shared per-span height into a size for each item, using that item's
                // own span size, ratio and group padding.
                items.mapIndexed { position, _ ->
                    val span = getSpanSize(position)
                    val aspectRatio = getAspectRatio(position)
                    val spanGroupIndex = getSpanGroupIndex(position)
                    // The case is read only to cap the width below.
                    val aspectRatioCase = getAspectRatioCase(position)
                    // skip vertical space if this item is in a span group that should skip it
                    val additionalVerticalSpace =
                        getAdditionalVerticalSpaceInPixels(richMediaPaddingInDp, spanGroupIndex)
                    // subtract additional vertical space from calculated height to get the correct height for the item
                    // to match the card height + padding
                    val correctionHeight =
                        if (additionalVerticalSpace > 0) (calculatedHeight * spanCount - additionalVerticalSpace) / spanCount else calculatedHeight

                    // An item of span 2 with a span height of 90 and vertical spacing 10 gets 2 *
                    // 90 + 10 = 190.
                    val calculatedSpanHeight =
                        correctionHeight * span + (span - 1) * verticalItemSpaceInPixels
                    // Cap the width at the design base width when an aspect ratio case exists.
                    val maxDesignWidth = aspectRatioCase?.let {
                        // Converts the case's base width from dp to pixels with the application
                        // context.
                        DeviceUtils.dpToPixelsAsFloat(applicationContext, it.baseWidthInDp)
                    } ?: (calculatedSpanHeight * aspectRatio)

                    // Only the width is capped; the height stays calculatedSpanHeight.
                    SizeF(
                        min(calculatedSpanHeight * aspectRatio, maxDesignWidth),
                        calculatedSpanHeight
                    )
                }
            }

            // Widths come from the span borders of totalWidth, and each height is derived from
            // that width and the item's case; then every item in a span group is given the group's
            // tallest height.
            Orientation.VERTICAL -> {
                // Local holder that carries each item's width, its own height and its group index
                // from pass 1 to pass 2.
                class SlotSizeInfo(
                    val expectedWidth: Float,
                    val calculatedHeight: Float,
                    val spanGroupIndex: Int
                )

                // Two-pass approach to ensure consistent height across multiple cards when all have the same maximum height:
                // Pass 1: Calculate expected width and maximum height multiplier for all items
                val slotSizeInfos = items.mapIndexed { pos, _ ->
                    val spanGroupIndex = getSpanGroupIndex(pos)
                    /**
                     * A null case sends the height through the plain aspect-ratio division below.
                     */
                    val aspectRatioCase = getAspectRatioCase(pos)
                    // whether this span group gets the additional rich media padding
                    val shouldSkipVerticalSpace = renderingOptions.shouldSkipSpanGroup(spanGroupIndex)

                    // Calculate the expected width, reduced by the additional horizontal space of this span group
                    val additionalHorizontalSpace =
                        getAdditionalHorizontalSpaceInPixels(
                            richMediaPaddingInDp,
                            spanGroupIndex
                        )
                    /**
                     * The borders are built from the width left after this group's horizontal
                     * padding, while a full-span item subtracts that padding only when the group
                     * is marked by shouldSkipSpanGroup.
                     */
                    val calculatedWidth =
                        calculateExpectedWidth(
                            pos,
                            totalWidth = totalWidth,
                            itemBorders = calculateItemBorders(
                                totalWidth = totalWidth - additionalHorizontalSpace
                            ),
                            shouldApplyAdditionalSpace = shouldSkipVerticalSpace,
                            additionalHorizontalSpaceInPixels = additionalHorizontalSpace
                        )
                    /**
                     * The height scales the design by widthRatio = calculatedWidth / baseWidth:
                     * with base width 300 px and width 150 px the ratio is 0.5.
                     */
                    val calculatedHeight = if (aspectRatioCase != null) {
                        val baseWidthInPx = DeviceUtils.dpToPixelsAsFloat(
                            applicationContext,
                            aspectRatioCase.baseWidthInDp
                        )
                        val widthRatio = calculatedWidth / baseWidthInPx

                        // Scaling non-media scales the whole base height, so 260 px becomes 130
                        // px.
                        if (aspectRatioCase.shouldScaleNonMedia) {
                            DeviceUtils.dpToPixelsAsFloat(
                                applicationContext,
                                aspectRatioCase.baseHeightInDp
                            ) * widthRatio
                        } else {
                            // Otherwise only the media part scales and the non-media part stays
                            // fixed: media 200 px and non-media 60 px at ratio 0.5 give 100 + 60 =
                            // 160 px.
                            val mediaHeightInPx = DeviceUtils.dpToPixelsAsFloat(
                                applicationContext,
                                aspectRatioCase.mediaHeightInDp
                            )
                            val nonMediaHeightInPx = DeviceUtils.dpToPixelsAsFloat(
                                applicationContext,
                                aspectRatioCase.nonMediaHeightInDp
                            )
                            mediaHeightInPx * widthRatio + nonMediaHeightInPx
                        }
                    } else {
                        // Without a case, the height is the width divided by the item's aspect
                        // ratio.
                        calculatedWidth / getAspectRatio(pos)
                    }

                    /**
                     * Keeps the group index so that pass 2 can look up the group maximum.
                     */
                    SlotSizeInfo(calculatedWidth, calculatedHeight, spanGroupIndex)
                }

                // Determine the maximum height for each span group for consistent display
                // This ensures all cards in a row/column have the same height
                val maxHeightPerSpanGroup = mutableMapOf<Int, Float>()
                // A group whose heights are all 0 or less gets no entry and falls back to each
                // item's own height in pass 2.
                slotSizeInfos.forEach { info ->
                    val currentMax = maxHeightPerSpanGroup[info.spanGroupIndex] ?: 0f
                    // The first item above 0 sets the group maximum, and later items replace it
                    // only when they are strictly taller.
                    if (info.calculatedHeight > currentMax) {
                        maxHeightPerSpanGroup[info.spanGroupIndex] = info.calculatedHeight
                    }
                }
                // Pass 2: Apply adjusted heights (same max height for all cards in each group)
                slotSizeInfos.map { info ->
                    val maxHeight =
                        maxHeightPerSpanGroup[info.spanGroupIndex] ?: info.calculatedHeight

                    // Only the height is evened out; each item keeps the width it was given in
                    // pass 1.
                    SizeF(info.expectedWidth, maxHeight)
                }
            }
        }
        // Assigning the field runs the setter that copies the sizes into each item's cachedSize.
        this.expectedSizeItems = expectedSizeItems
        return expectedSizeItems
    }

    /**
     * Sizes every item from a given totalHeight. HORIZONTAL orientation fits the smallest per-item
     * height and derives widths from one shared aspect ratio; VERTICAL orientation stacks the span
     * groups so that their heights fill totalHeight.
     */
    private fun calculateExpectedSizesGridVertically(
        totalHeight: Int,
        totalWidth: Int,
        richMediaPaddingInDp: Rect
    ): List<SizeF> {
        val expectedSizeItems: List<SizeF> = when (orientation) {
            // The height available to each item comes from the span borders of totalHeight; widths
            // then follow from a shared scaled aspect ratio.
            Orientation.HORIZONTAL -> {
                // Position 0 seeds the minimum below, so an empty grid throws instead of returning
                // an empty list.
                if (itemCount == 0) {
                    throw NoSuchElementException()
                }
                // A full-span item gets all of totalHeight; any other item gets its span slice of
                // totalHeight less the group's vertical padding, minus its share of the gaps. With
                // totalHeight 410, spanCount 2 and spacing 10, the borders are [0, 205, 410] and a
                // span-1 item at index 0 gets 205 - 5 = 200.
                var maximumHeightForMainAxis =
                    if (getSpanSize(0) == spanCount) totalHeight.toFloat() else {
                        val spanIndex = getSpanIndex(0)
                        val spanSize = getSpanSize(0)
                        calculateItemBorders(
                            totalHeight - getAdditionalVerticalSpaceInPixels(
                                richMediaPaddingInDp,
                                getSpanGroupIndex(0)
                            )
                        ).let { borders ->
                            borders[spanIndex + spanSize] - borders[spanIndex] - (verticalItemSpaceInPixels * (spanCount - 1)).toFloat() / spanCount
                        }
                    }
                // Keeps the smallest available height over all items, so the scale factor below is
                // fitted to the tightest slot.
                for (pos in 1 until itemCount) {
                    val height = if (getSpanSize(pos) == spanCount) totalHeight.toFloat() else {
                        val spanIndex = getSpanIndex(pos)
                        val spanSize = getSpanSize(pos)
                        calculateItemBorders(
                            totalHeight - getAdditionalVerticalSpaceInPixels(
                                richMediaPaddingInDp,
                                getSpanGroupIndex(pos)
                            )
                        ).let { borders ->
                            borders[spanIndex + spanSize] - borders[spanIndex] - (verticalItemSpaceInPixels * (spanCount - 1)).toFloat() / spanCount
                        }
                    }
                    // min keeps the tightest slot seen so far.
                    maximumHeightForMainAxis = min(maximumHeightForMainAxis, height)
                }

                // calculate common scale factor so that non-media of non-scalable cases stays fixed
                val positions = (0 until itemCount).toList()
                // Below 1 only when the tallest design does not fit the tightest slot; see
                // calculateCommonMediaScaleFactor for how the factor is found.
                val mediaScaleFactor =
                    calculateCommonMediaScaleFactor(positions, maximumHeightForMainAxis)
                // Every item's width is later derived from this single ratio, so all items share
                // one width-to-height ratio.
                val commonAspectRatio = getCommonScaledAspectRatio(positions, mediaScaleFactor)

                // Track the minimum width across all design cases so fixed-height items
                // still share a consistent max width.
                val maxWidthAcrossCases = positions
                    .mapNotNull { pos ->
                        getAspectRatioCase(pos)?.let {
                            // The result is the smallest base width in pixels among positions that
                            // have a case, or Float.MAX_VALUE when no position has one, which
                            // leaves the cap below inactive.
                            DeviceUtils.dpToPixelsAsFloat(applicationContext, it.baseWidthInDp)
                        }
                    }
                    .minOrNull() ?: Float.MAX_VALUE
                // The per-item height is computed again here in the same way as in the minimum
                // search above.
                items.mapIndexed { pos, _ ->
                    val spanIndex = getSpanIndex(pos)
                    val spanSize = getSpanSize(pos)
                    // Same rule as the minimum search: full-span items take totalHeight, others
                    // take their border slice less padding and their share of the gaps.
                    val rawHeight = if (spanSize == spanCount) {
                        totalHeight.toFloat()
                    } else {
                        calculateItemBorders(
                            totalHeight - getAdditionalVerticalSpaceInPixels(
                                richMediaPaddingInDp,
                                getSpanGroupIndex(pos)
                            )
                        ).let { borders ->
                            borders[spanIndex + spanSize] - borders[spanIndex] - (verticalItemSpaceInPixels * (spanCount - 1)).toFloat() / spanCount
                        }
                    }
                    // For example a rawHeight of 200 with a common ratio of 1.5 gives 300.
                    val scaledwidth = rawHeight * commonAspectRatio
                    // When renderingOptions.isEnabled is set, every item takes the full width;
                    // otherwise items that scale non-media keep the scaled width and all others
                    // are capped at the smallest base width.
                    val width = if (renderingOptions.isEnabled) totalWidth.toFloat() else
                        if (getAspectRatioCase(pos)?.shouldScaleNonMedia == true) scaledwidth else minOf(scaledwidth, maxWidthAcrossCases)
                    // Without media scaling, derive the height from the capped width for items that don't scale non-media.
                    val height = if (mediaScaleFactor >= 1f && commonAspectRatio > 0f && !renderingOptions.isEnabled && getAspectRatioCase(pos)?.shouldScaleNonMedia != true) {
                        width / commonAspectRatio
                    } else {
                        rawHeight
                    }
                    // A width taken from the full totalWidth under isEnabled keeps rawHeight as
                    // its height.
                    SizeF(width, height)
                }
            }

            // Span groups are stacked vertically, and their heights plus the gaps between them
            // must fill totalHeight.
            Orientation.VERTICAL -> {
                // calculate maximum width for each span group based on screen width and card heights,
                // taking into account the vertical spans (spanCount)
                // first calculate the total vertical space available for all groups
                val totalVerticalSpaceAvailable = totalHeight - (spanGroupCount - 1) * verticalItemSpaceInPixels
                // Despite the variable name, each entry is a height: the group's first item width
                // divided by its aspect ratio, that is, the height the group needs at its natural
                // width.
                val groupWidthMultipliers = List(spanGroupCount) { groupIndex ->
                    val firstItemInGroup = getFirstPositionPerSpanGroup(groupIndex)
                    // The group's first position stands in for the whole group.
                    val aspectRatio = getAspectRatio(firstItemInGroup)
                    val skipVerticalSpace = renderingOptions.shouldSkipSpanGroup(groupIndex)
                    // additional horizontal space of this span group
                    val additionalHorizontalSpace =
                        getAdditionalHorizontalSpaceInPixels(
                            richMediaPaddingInDp,
                            groupIndex
                        )

                    // Same width rule as in the width-based calculator: borders taken from the
                    // width less this group's padding.
                    val expectedWidth = calculateExpectedWidth(
                        firstItemInGroup,
                        totalWidth = totalWidth,
                        itemBorders = calculateItemBorders(
                            totalWidth = totalWidth - additionalHorizontalSpace
                        ),
                        shouldApplyAdditionalSpace = skipVerticalSpace,
                        additionalHorizontalSpaceInPixels = additionalHorizontalSpace
                    )

                    // height this span group needs at its expected width
                    expectedWidth / aspectRatio
                }
                // The sum of the natural group heights, compared below with the space left after
                // the gaps.
                val totalRequestedWidth = groupWidthMultipliers.sum()
                val availableVerticalSpace = totalVerticalSpaceAvailable.toFloat()

                // if total width is acceptable (fits available vertical space), return simple calculation
                if (!(totalRequestedWidth > availableVerticalSpace)) {
                    // Ratios are multiplied by 1000 and truncated to whole numbers so that an LCM
                    // can be taken; 1.5 and 0.75 become 1500 and 750, whose LCM is 1500.
                    var sumOfAspectRatio = 0L
                    val itemToAspectRatio = List(spanGroupCount) { spanGroupIndex ->
                        (getAspectRatio(getFirstPositionPerSpanGroup(spanGroupIndex)) * 1000).toLong()
                    }
                    // Each group's ratio factor below is this LCM divided by its scaled ratio, a
                    // whole number proportional to 1 / aspectRatio.
                    val commonDenominator = lcm(itemToAspectRatio)

                    var totalItem = 0L
                    // For ratios 1.5 and 0.75 the factors are 1 and 2, so the terms weighted by
                    // aspectRatio * 1000 become 1000 and 2000.
                    for (spanGroupIndex in 0 until spanGroupCount) {
                        val position = getFirstPositionPerSpanGroup(spanGroupIndex)
                        val span = getSpanSize(position)
                        val aspectRatio =
                            commonDenominator / (getAspectRatio(position) * 1000).toLong()
                        val additionalHorizontalSpace =
                            getAdditionalHorizontalSpacePerSpan(richMediaPaddingInDp, spanGroupIndex)
                        // Collects the constant part of each group's height (internal gaps less
                        // padding), weighted by that group's factor.
                        sumOfAspectRatio += (((span - 1) * horizontalItemSpaceInPixels - additionalHorizontalSpace * span) * (aspectRatio * 1000))
                        // Collects the coefficient of the per-span width w, so that totalItem
                        // works out to the sum of span / aspectRatio times commonDenominator.
                        totalItem += span * (aspectRatio * 1000)
                    }

                    // Solves the sum of (span * w + gaps - padding) / aspectRatio = totalHeight -
                    // gaps. With 400 px available, two span-1 groups, ratios 1.5 and 0.75 and no
                    // padding: w = 400 * 1500 / 3000 = 200, giving heights 133.3 and 266.7, which
                    // add up to 400.
                    val itemWidth =
                        ((totalHeight - (spanGroupCount - 1) * verticalItemSpaceInPixels) * commonDenominator - sumOfAspectRatio).toFloat() / totalItem
                    // Each item's size uses its own span, its own ratio and its group's padding.
                    items.mapIndexed { pos, _ ->
                        val span = getSpanSize(pos)
                        val spanIndex = getSpanGroupIndex(pos)
                        val aspectRatio = getAspectRatio(pos)

                        // skip additional vertical space if render should skip it for this span group
                        val additionalHorizontalSpace =
                            getAdditionalHorizontalSpaceInPixels(
                                richMediaPaddingInDp,
                                spanIndex
                            )
                        // Equals (w - padding / spanCount) * span + spacing * (span - 1); with w
                        // 200, span 2, spanCount 2, spacing 10 and 20 px padding that is 190 * 2 +
                        // 10 = 390.
                        val width = (if (additionalHorizontalSpace > 0) (itemWidth * spanCount - additionalHorizontalSpace) / spanCount else itemWidth) * span + horizontalItemSpaceInPixels * (span - 1)
                        // The height follows from the width and the item's own aspect ratio.
                        SizeF(width.toFloat(), width.toFloat() / aspectRatio)
                    }
                } else {
                    // vertical space is limited: scale the media of each span group to its share of the
                    // vertical space, then do the LCM calculation with the scaled aspect ratios

                    val allocatedHeights = groupWidthMultipliers
                        .map { it / totalRequestedWidth }
                        .map { it * availableVerticalSpace }
                    // allocatedHeights (above) splits the available space in proportion to each
                    // group's natural height; positionsPerGroup lists the positions that belong to
                    // each group.
                    val positionsPerGroup = List(spanGroupCount) { groupIndex ->
                        (0 until itemCount).filter { getSpanGroupIndex(it) == groupIndex }
                    }
                    // Each group gets its own media scale factor, fitted to its share of the
                    // space.
                    val mediaScaleFactors = List(spanGroupCount) { groupIndex ->
                        calculateCommonMediaScaleFactor(positionsPerGroup[groupIndex], allocatedHeights[groupIndex])
                    }
                    // The first position of each group again stands in for the group, now with its
                    // media scaled.
                    val scaledAspectRatios = List(spanGroupCount) { groupIndex ->
                        getScaledAspectRatioWithFactor(
                            getFirstPositionPerSpanGroup(groupIndex),
                            mediaScaleFactors[groupIndex]
                        )
                    }

                    var sumOfAspectRatio = 0L

                    // Ratios that truncate to 0 are dropped, and an empty result is replaced by
                    // [1] so that lcm always has a first element to read.
                    val itemToAspectRatio = scaledAspectRatios.map { (it * 1000).toLong() }
                        .filter { it > 0L }
                        .ifEmpty { listOf(1L) }

                    // The same LCM weighting as the fitting branch, now over the scaled ratios.
                    val commonDenominator = lcm(itemToAspectRatio)

                    var totalAspectRatio = 0L

                    for (spanGroupIndex in 0 until spanGroupCount) {
                        val spanGroupPos = getFirstPositionPerSpanGroup(spanGroupIndex)
                        val span = getSpanSize(spanGroupPos)
                        val itemAspectRatio = (1000 * scaledAspectRatios[spanGroupIndex]).toLong()
                        // A ratio that truncated to 0 is given a factor of 1, so dividing by it is
                        // avoided.
                        val aspectRatio = if (itemAspectRatio > 0L) commonDenominator / itemAspectRatio else 1L

                        val additionalHorizontalSpace =
                            getAdditionalHorizontalSpacePerSpan(
                                richMediaPaddingInDp,
                                spanGroupIndex
                            )
                        // Same constant term and coefficient as the fitting branch, using the
                        // scaled ratios.
                        sumOfAspectRatio += (((span - 1) * horizontalItemSpaceInPixels - additionalHorizontalSpace * span) * (aspectRatio * 1000))
                        totalAspectRatio += span * (aspectRatio * 1000)
                    }
                    // The same solve as the fitting branch; when no positive weight was collected,
                    // every width falls back to 0.
                    val itemHeight = if (totalAspectRatio > 0) {
                        ((totalHeight - (spanGroupCount - 1) * verticalItemSpaceInPixels) * commonDenominator - sumOfAspectRatio).toFloat() / totalAspectRatio
                    } else {
                        0f
                    }
                    // return dimensions for each card based on the calculated item size and the scaled aspect ratios
                    items.mapIndexed { pos, _ ->
                        val span = getSpanSize(pos)
                        // The group index selects this item's media scale factor.
                        val spanGroupIndex = getSpanGroupIndex(pos)

                        // The item's own ratio is scaled with its group's factor, so items in one
                        // group can still differ in height.
                        val aspectRatio =
                            getScaledAspectRatioWithFactor(pos, mediaScaleFactors[spanGroupIndex])
                        val additionalHorizontalSpace =
                            getAdditionalHorizontalSpaceInPixels(
                                richMediaPaddingInDp,
                                spanGroupIndex
                            )
                        // Same padding and spacing adjustment as the fitting branch.
                        val width = (if (additionalHorizontalSpace > 0) (itemHeight * spanCount - additionalHorizontalSpace) / spanCount else itemHeight) * span + horizontalItemSpaceInPixels * (span - 1)
                        // A ratio of 0 or less gives a height of 0 rather than dividing by it.
                        SizeF(width.toFloat(), if (aspectRatio > 0f) width.toFloat() / aspectRatio else 0f)
                    }
                }
            }
        }
        this.expectedSizeItems = expectedSizeItems
        return expectedSizeItems
    }

    /**
     * Sizes VERTICAL non-scrolling grids that have a maxHeight, in four passes over per-item data:
     * natural sizes, a shared media scale factor, alignment of groups with a full-span item, and a
     * final overflow correction. The passes share two per-group maps.
     */
    private fun calculateExpectedSizesVerticalWithMaxHeight(
        totalWidth: Int,
        availableHeight: Int,
        richMediaPaddingInDp: Rect
    ): List<SizeF> {
        // The height left for the groups once the gaps between groups are taken out.
        val totalVerticalSpace = availableHeight - (spanGroupCount - 1) * verticalItemSpaceInPixels

        // --- Pass 1: collect per-item dimensions ---
        val fullWidthInfos = calculateFullWidthInfos(
            totalWidth = totalWidth,
            richMediaPaddingInDp = richMediaPaddingInDp
        )

        // --- Check whether per-group natural height sum fits within availableHeight ---
        val naturalHeightPerGroup = List(spanGroupCount) { groupIdx ->
            fullWidthInfos.filter { it.spanGroupIndex == groupIdx }
                .maxOfOrNull { it.fullHeight } ?: 0f
        }
        // The sum of each group's tallest natural height, so a group with no items adds 0.
        val totalNaturalHeight = naturalHeightPerGroup.sum()
        val availableHeightF = totalVerticalSpace.toFloat()

        // Media is scaled only on overflow: (available - nonMedia) / (natural - nonMedia), clamped
        // to [0, 1]. With natural 500, non-media 100 and available 300 this gives 200 / 400 = 0.5.
        val mediaScaleFactor: Float = if (totalNaturalHeight > availableHeightF && totalNaturalHeight > 0f) {
            val totalNonMedia = (0 until spanGroupCount).sumOf { groupIdx ->
                fullWidthInfos.filter { it.spanGroupIndex == groupIdx }
                    .maxOfOrNull { it.nonMediaHeightInPixels.toDouble() } ?: 0.0
            }.toFloat()
            // totalNonMedia adds each group's largest non-media height, which may come from a
            // different item than the group's tallest one.
            val totalMedia = totalNaturalHeight - totalNonMedia
            ((availableHeightF - totalNonMedia) / totalMedia).coerceIn(0f, 1f)
        } else {
            1f
        }

        // --- Pass 2: scale media heights to fit availableHeight ---
        val (maxHeightPerSpanGroup, maxMediaHeightPerSpanGroup) =
            calculateMaxPerSpanGroup(fullWidthInfos, mediaScaleFactor)

        // --- Pass 3: recalculate full-span items for consistent alignment ---
        recalculateFullSpanSizes(
            fullWidthInfos, maxHeightPerSpanGroup, maxMediaHeightPerSpanGroup, richMediaPaddingInDp
        )

        // --- Pass 4: correct any vertical overflow ---
        correctHeightOverflow(
            fullWidthInfos, availableHeightF, maxHeightPerSpanGroup, maxMediaHeightPerSpanGroup,
            richMediaPaddingInDp
        )

        // --- Build result ---
        val result = fullWidthInfos.map {
            // Each size takes its first component from the group's entry in the media map and its
            // second from the group's entry in the height map, falling back to the item's own full
            // width and full height when the group has no entry.
            SizeF(
                maxMediaHeightPerSpanGroup[it.spanGroupIndex] ?: it.fullExpectedWidth,
                maxHeightPerSpanGroup[it.spanGroupIndex] ?: it.fullHeight
            )
        }
        // Assigning the field also updates each item's cachedSize.
        this.expectedSizeItems = result
        return result
    }

    /**
     * A full-span item takes totalWidth, less the padding when shouldApplyAdditionalSpace is set;
     * any other item takes its border slice minus its share of the gaps. With borders [0, 150,
     * 300], spanCount 2 and spacing 12, a span-1 item gets 150 - 6 = 144.
     */
    private fun calculateExpectedWidth(
        position: Int,
        totalWidth: Int,
        itemBorders: List<Int>,
        shouldApplyAdditionalSpace: Boolean,
        additionalHorizontalSpaceInPixels: Int,
    ): Float {
        val spanIndex = getSpanIndex(position)
        val span = getSpanSize(position)
        // A full-span item never reads itemBorders, so the borders passed in only matter for the
        // other items.
        return if (span == spanCount) {
            if (shouldApplyAdditionalSpace) {
                (totalWidth - additionalHorizontalSpaceInPixels).toFloat()
            } else {
                totalWidth.toFloat()
            }
        } else {
            // The gap share is spacing * (spanCount - 1) / spanCount, taken once from each item
            // regardless of its span.
            itemBorders[spanIndex + span] - itemBorders[spanIndex] - horizontalItemSpaceInPixels * (spanCount - 1) / spanCount.toFloat()
        }
    }

    /**
     * Builds one FullWidthInfo per item: its width from the borders of the width less the group
     * padding, and its height with only the media scaled by width / baseWidth. An item without a
     * case gets media and non-media of 0, and therefore a full height of 0.
     */
    private fun calculateFullWidthInfos(
        totalWidth: Int,
        richMediaPaddingInDp: Rect,
    ): List<FullWidthInfo> {
        return items.mapIndexed { pos: Int, _: ResolvedAdForTemplate ->
            val spanIndex = getSpanIndex(pos)
            val span = getSpanSize(pos)
            val spanGroupIndex = getSpanGroupIndex(pos)
            val aspectRatioCase = getAspectRatioCase(pos)
            val effectiveTotalWidth = totalWidth - getAdditionalHorizontalSpaceInPixels(richMediaPaddingInDp, spanGroupIndex)
            val itemBorders = calculateItemBorders(totalWidth = effectiveTotalWidth)
            val shouldApplyAdditionalSpace =
                renderingOptions.shouldSkipSpanGroup(spanGroupIndex)
            // A full-span item uses the padded width only when its group is marked by
            // shouldSkipSpanGroup; otherwise it uses the whole totalWidth.
            val fullWidth = if (span == spanCount) {
                if (shouldApplyAdditionalSpace) effectiveTotalWidth.toFloat() else totalWidth.toFloat()
            } else {
                (itemBorders[spanIndex + span] - itemBorders[spanIndex] - horizontalItemSpaceInPixels * (spanCount - 1) / spanCount.toFloat())
            }
            // Without a case, baseWidth equals fullWidth, so the width ratio is 1.
            val baseWidth = aspectRatioCase?.let {
                DeviceUtils.dpToPixelsAsFloat(applicationContext, it.baseWidthInDp)
            } ?: fullWidth
            val mediaPixels = aspectRatioCase?.let {
                DeviceUtils.dpToPixelsAsFloat(applicationContext, it.mediaHeightInDp)
            } ?: 0f
            val nonMediaPixels = aspectRatioCase?.let {
                DeviceUtils.dpToPixelsAsFloat(applicationContext, it.nonMediaHeightInDp)
            } ?: 0f
            // fullWidth 150, base width 300, media 200 and non-media 60 give 0.5 * 200 + 60 = 160.
            val fullHeight = (fullWidth / baseWidth) * mediaPixels + nonMediaPixels
            FullWidthInfo(
                position = pos,
                spanGroupIndex = spanGroupIndex,
                fullExpectedWidth = fullWidth,
                fullHeight = fullHeight,
                mediaHeightInPixels = mediaPixels,
                nonMediaHeightInPixels = nonMediaPixels,
                baseWidthInPixels = baseWidth
            )
        }
    }

    /**
     * Returns spanCount + 1 cumulative pixel borders starting at 0. An odd width first loses one
     * pixel, and the remainder of the even width is spread over spans from the end. Width 11 with
     * 3 spans becomes 10, with a base of 3 and a remainder of 1, giving [0, 3, 6, 10].
     */
    private fun calculateItemBorders(totalWidth: Int): List<Int> {
        // An odd width is reduced by one pixel before it is divided.
        val evenWidth = if (totalWidth % 2 == 0) totalWidth else totalWidth - 1
        val spans = MutableList(spanCount + 1) { 0 }
        val baseWidth = (evenWidth.toFloat() / spanCount).toInt()
        val lastWidth = evenWidth % spanCount
        // Local copy read by the loop instead of the inherited property.
        val spanCount = spanCount
        var previous = 0
        var spanCounter = 0
        for (spanIndex in 1..spanCount) {
            // distribute the remainder over the spans
            spanCounter += lastWidth
            // The counter adds the remainder on each span and wraps by spanCount; a span gets an
            // extra pixel each time it wraps. For the example above only the third span does, so
            // the span widths are 3, 3 and 4.
            val item = if (spanCounter > 0 && spanCount - spanCounter < lastWidth) {
                spanCounter -= spanCount
                baseWidth + 1
            } else {
                baseWidth
            }
            // Each border is the previous border plus this span's width, so the last border equals
            // the even width.
            spans[spanIndex] = previous + item
            previous = spans[spanIndex]
        }
        return spans
    }

    /**
     * The public entry point: removes the parent padding and returns the sizes for the current
     * layout, recalculating once when a cached aspect-ratio case no longer matches its item.
     */
    fun calculateExpectedSizes(
        parent: ViewGroup,
        maxWidth: Int,
        maxHeight: Int,
        expectedHeight: Int,
        richMediaPaddingInDp: Rect
    ): List<SizeF> {
        // The width passed on has the horizontal padding removed; the vertical padding is passed
        // separately and removed from heights inside dispatch.
        val horizontalPadding = parent.paddingLeft + parent.paddingRight
        val verticalPadding = parent.paddingTop + parent.paddingBottom
        val paddedWidth = maxWidth - horizontalPadding
        // This first result has already been written to expectedSizeItems and the items'
        // cachedSize.
        val expectedSizeItems = dispatchCalculateExpectedSizes(paddedWidth, verticalPadding, maxHeight, expectedHeight, richMediaPaddingInDp)
        // Recalculate if any aspect ratio case has changed, resetting caches
        if (hasAspectRatioCaseChanged()) {
            return dispatchCalculateExpectedSizes(
                paddedWidth,
                verticalPadding,
                maxHeight,
                expectedHeight,
                richMediaPaddingInDp
            )
        }
        return expectedSizeItems
    }

    /**
     * Returns the current expected parent height of this adapter.
     * @param parent ViewGroup as the parent for this adapter.
     * @param maxWidth the maximum width of this slots.
     * @param maxHeight the maximum height of this slot.
     *                  Only used for horizontal scrollable slots.
     * @return the expected height of this grid based on the current rendering options, [Orientation]
     *         and all the aspectRatios of the items in this adapter.
     */
    fun getExpectedParentHeight(
        parent: ViewGroup,
        maxWidth: Int,
        maxHeight: Int,
        richMediaPaddingInDp: Rect,
    ): Int {
        // The padding is removed from the width here and added back to the returned height at the
        // end.
        val horizontalPaddingInPixels = parent.paddingLeft + parent.paddingRight
        val verticalPaddingInPixels = parent.paddingTop + parent.paddingBottom
        val totalWidth = maxWidth - horizontalPaddingInPixels
        // The number of main-axis lines whose gaps are added at the end: span groups for VERTICAL
        // orientation and spans for HORIZONTAL orientation.
        var mainAxisSpanCount = 0
        var totalHeight = maxHeight
        var mainAxisSum: Float
        when (orientation) {
            // Adds up each span group's tallest item, so maxHeight is not used in this branch.
            Orientation.VERTICAL -> {
                mainAxisSpanCount = spanGroupCount
                // These borders are taken from the unpadded width and serve only the single-span
                // search below.
                val itemBorders = calculateItemBorders(totalWidth)

                // find first single-span item
                val firstItemSpan = (0 until itemCount).firstOrNull { getSpanSize(it) == 1 }
                // The first item with span 1 gives a reference slot width, used to rebuild a
                // full-span width as w * spanCount + gaps when the group carries padding.
                val firstAdaptedItemSpanWidth = if (firstItemSpan != null) {
                    val spanIndex = getSpanIndex(firstItemSpan)

                    itemBorders[spanIndex + 1] - itemBorders[spanIndex] - horizontalItemSpaceInPixels * (spanCount - 1) / spanCount.toFloat()
                } else {
                    null
                }
                // Reset so that the group heights can be summed from 0.
                totalHeight = 0
                for (spanGroupIndex in 0 until spanGroupCount) {
                    val positionsInGroup =
                        (0 until itemCount).filter { getSpanGroupIndex(it) == spanGroupIndex }
                    var maxHeightInGroup: Float? = null

                    positionsInGroup.forEach { position ->
                        val span = getSpanSize(position)
                        val aspectRatioCase = getAspectRatioCase(position)
                        // Whether this group carries rich media padding.
                        val shouldApplyAdditionalSpace = renderingOptions.shouldSkipSpanGroup((spanGroupIndex))
                        val additionalHorizontalSpace = getAdditionalHorizontalSpaceInPixels(richMediaPaddingInDp, spanGroupIndex)
                        // Borders from the width less this group's padding, used for non-full-span
                        // widths.
                        val itemBorders = calculateItemBorders(
                            totalWidth = totalWidth - additionalHorizontalSpace
                        )

                        // With a case, the height follows the same scaling rules as
                        // calculateExpectedSizesGridHorizontally, except for the full-span rule
                        // noted below.
                        val itemHeightForThisPos = if (aspectRatioCase != null) {
                            val baseWidthInPx = DeviceUtils.dpToPixelsAsFloat(
                                applicationContext,
                                aspectRatioCase.baseWidthInDp
                            )
                            val nonMediaHeightInPx = DeviceUtils.dpToPixelsAsFloat(
                                applicationContext,
                                aspectRatioCase.nonMediaHeightInDp
                            )

                            // A padded full-span group uses the rebuilt width when a span-1 item
                            // exists, and the whole width otherwise.
                            val widthToUse = if (span == spanCount) {
                                if (shouldApplyAdditionalSpace && firstAdaptedItemSpanWidth != null) {
                                    firstAdaptedItemSpanWidth * spanCount + (spanCount - 1) * horizontalItemSpaceInPixels
                                } else {
                                    totalWidth.toFloat()
                                }
                            } else {
                                calculateExpectedWidth(
                                    position,
                                    totalWidth = totalWidth,
                                    itemBorders = itemBorders,
                                    shouldApplyAdditionalSpace = shouldApplyAdditionalSpace,
                                    additionalHorizontalSpaceInPixels = additionalHorizontalSpace
                                )
                            }

                            // Full-span items without non-media height keep the width-based value unscaled.
                            if (span == spanCount && nonMediaHeightInPx == 0f) {
                                widthToUse
                            } else {
                                // For example a width of 150 against a base of 300 gives a ratio
                                // of 0.5, applied to either the whole base height or only the
                                // media height.
                                val widthRatio = widthToUse / baseWidthInPx

                                if (aspectRatioCase.shouldScaleNonMedia) {

                                    DeviceUtils.dpToPixelsAsFloat(applicationContext,aspectRatioCase.baseHeightInDp) * widthRatio
                                } else {

                                    val mediaHeightInPx = DeviceUtils.dpToPixelsAsFloat(
                                        applicationContext,
                                        aspectRatioCase.mediaHeightInDp
                                    )

                                    mediaHeightInPx * widthRatio + nonMediaHeightInPx
                                }
                            }
                        } else {
                            // Without a case, the height is the width divided by the aspect ratio,
                            // as in the width-based calculator.
                            val aspectRatio = getAspectRatio(position)
                            calculateExpectedWidth(
                                position,
                                totalWidth = totalWidth,
                                itemBorders = itemBorders,
                                shouldApplyAdditionalSpace = shouldApplyAdditionalSpace,
                                additionalHorizontalSpaceInPixels = additionalHorizontalSpace
                            ) / aspectRatio
                        }

                        // The first item sets the group maximum, and each later item can only
                        // raise it.
                        maxHeightInGroup = maxHeightInGroup?.let { max(it, itemHeightForThisPos) }
                            ?: itemHeightForThisPos
                    }

                    val groupHeight = maxHeightInGroup ?: 0f
                    // Each group's height is truncated to an Int before it is added, so fractions
                    // are lost per group.
                    totalHeight += groupHeight.toInt()
                }
            }

            // HORIZONTAL orientation lays the spans across the height, so the gaps added at the
            // end are spanCount - 1.
            Orientation.HORIZONTAL -> {
                mainAxisSpanCount = spanCount
                // Scrollable grids take their height from the items' designs, while fixed grids
                // solve for it from the width.
                if (scrollable) {
                    // With isEnabled, the height comes either from the tallest case or from the
                    // first item alone.
                    if (renderingOptions.isEnabled) {
                        // For FULL_SLIDE_HORIZONTAL_1_INDICATOR_ON_MEDIA the height is set to the highest item,
                        // otherwise it is derived from the first item.
                        totalHeight = if (slotsType == AdStyleSlotsType.FULL_SLIDE_HORIZONTAL_1_INDICATOR_ON_MEDIA) {
                            (0 until itemCount)
                                .map { pos ->
                                    val aspectRatioCase = getAspectRatioCase(pos)
                                    // Each item's case height in pixels, with 0 for an item
                                    // without a case; the largest value wins.
                                    aspectRatioCase?.getHeightInPx(parent.context) ?: 0
                                }
                                .maxOrNull() ?: 0
                        } else {
                            // The first item's base height is the width divided by its base-grid
                            // ratio; it is multiplied by spanCount when the item does not fill
                            // every span. Width 360 and ratio 1.8 give 200, or 400 at span 1 of 2.
                            val firstSpan = getSpanSize(0)
                            val firstBaseHeight = totalWidth / baseSpanSizeGrid.getAspectRatio(0)
                            if (firstSpan != spanCount) {
                                (firstBaseHeight * spanCount).toInt()
                            } else
                                firstBaseHeight.toInt()
                        }
                    } else {
                        // Set the card size in relation to the span size
                        val expectedHeight = DeviceUtils.dpToPixels(
                            applicationContext,
                            baseSpanSizeGrid.totalSpaceForSpan
                        )
                        // maxHeight is used only when it lies between 1 and expectedHeight - 1;
                        // -1, 0 or anything at least as large as expectedHeight gives
                        // expectedHeight.
                        totalHeight = if (maxHeight in 1 until expectedHeight) maxHeight else expectedHeight
                    }
                } else {
                    // The same per-span height solve as the HORIZONTAL branch of
                    // calculateExpectedSizesGridHorizontally, multiplied by spanCount to give the
                    // height of all spans without their gaps.
                    mainAxisSum = 0f
                    var totalAspectRatio = 0f
                    for (spanGroupIndex in 0 until spanGroupCount) {
                        val spanGroupPos = getFirstPositionPerSpanGroup(spanGroupIndex)
                        val span = getSpanSize(spanGroupPos)

                        val aspectRatio = getAspectRatio(spanGroupPos)
                        val additionalVerticalSpacePerSpan =
                            getAdditionalVerticalSpacePerSpan(richMediaPaddingInDp, spanGroupIndex)
                        mainAxisSum +=
                            ((span - 1) * verticalItemSpaceInPixels - additionalVerticalSpacePerSpan * span) * aspectRatio
                        totalAspectRatio += aspectRatio * span
                    }
                    // With h = 100 and spanCount 2 this gives 200; the single gap is added on
                    // return.
                    totalHeight =
                        ((totalWidth - (spanGroupCount - 1) * horizontalItemSpaceInPixels - mainAxisSum) / totalAspectRatio * spanCount).toInt()
                }
            }
        }
        // Adds the vertical padding and the gaps between main-axis lines back on: 400 + 20 padding
        // + 1 * 10 spacing = 430.
        return (totalHeight + verticalPaddingInPixels) + (mainAxisSpanCount - 1) * verticalItemSpaceInPixels
    }

    /**
     * Returns the per-span share of the space baseSpanSizeGrid reports, taken for the span size in
     * HORIZONTAL orientation and for the span group in VERTICAL orientation; a space of 360 over
     * span 2 gives 180.
     */
    fun getLargestBaseHeight(position: Int): Float {
        val span = getSpanSize(position)
        // Despite its name, this holds the span group index, which the VERTICAL branch uses.
        val spanIndex = getSpanGroupIndex(position)
        val accumulatedHeight = when (orientation) {
            Orientation.HORIZONTAL -> {
                baseSpanSizeGrid.getSpaceForSpanSize(span)
            }

            Orientation.VERTICAL -> {
                baseSpanSizeGrid.getSpaceForSpanGroup(spanIndex)
            }
        }
        return accumulatedHeight / span
    }

    /**********
     * Helper functions for two-pass height calculation with MAX_HEIGHT mode
     **********/

    private data class FullWidthInfo(
        val position: Int,
        val spanGroupIndex: Int,
        val fullExpectedWidth: Float,  // expected width of the item
        val fullHeight: Float,         // height of the item at its expected width
        val mediaHeightInPixels: Float,    // media height at base width
        val nonMediaHeightInPixels: Float, // non-media part of the height
        val baseWidthInPixels: Float,
    )

    /*
    * Returns maxHeightPerSpanGroup and maxMediaHeightPerSpanGroup maps after Pass 2 scaling.
    * */
    private fun calculateMaxPerSpanGroup(
        fullWidthInfos: List<FullWidthInfo>,
        mediaScaleFactor: Float
    ): Pair<MutableMap<Int, Float>, MutableMap<Int, Float>> {
        /**
         * Pass 2 of the max-height calculation: each item's media part (full height minus
         * non-media) is scaled, and the group maxima of full height and of media height are
         * tracked separately, so they can come from different items. Full height 160 with
         * non-media 60 at factor 0.5 gives media 50 and height 110.
         */
        val maxHeightPerSpanGroup = mutableMapOf<Int, Float>()
        val maxMediaHeightPerSpanGroup = mutableMapOf<Int, Float>()
        fullWidthInfos.forEach { info ->
            val scaledMediaHeight = (info.fullHeight - info.nonMediaHeightInPixels) * mediaScaleFactor
            val scaledItemHeight = info.nonMediaHeightInPixels + scaledMediaHeight

            val currentMax = maxHeightPerSpanGroup[info.spanGroupIndex] ?: 0f
            // Entries are only created for heights above 0, so groups of items without cases stay
            // out of the maps.
            if (scaledItemHeight > currentMax) {
                maxHeightPerSpanGroup[info.spanGroupIndex] = scaledItemHeight
            }

            val currentMaxMedia = maxMediaHeightPerSpanGroup[info.spanGroupIndex] ?: 0f
            if (scaledMediaHeight > currentMaxMedia) {
                maxMediaHeightPerSpanGroup[info.spanGroupIndex] = scaledMediaHeight
            }
        }
        /**
         * Both maps are mutable because passes 3 and 4 overwrite entries in place.
         */
        return maxHeightPerSpanGroup to maxMediaHeightPerSpanGroup
    }

    /**
     * Recalculates the heights of span groups containing a full-span item from the scaled media height of the
     * first span group with partial-width items, so that full-span cards stay aligned with them after scaling.
     */
    private fun recalculateFullSpanSizes(
        fullWidthInfos: List<FullWidthInfo>,
        maxHeightPerSpanGroup: MutableMap<Int, Float>,
        maxMediaHeightPerSpanGroup: MutableMap<Int, Float>,
        richMediaPaddingInDp: Rect,
    ) {
        // Pass 3: each group that has a full-span item gets a media height rebuilt from the first
        // group with a partial-width item, as media * spanCount + gaps; media 100, spanCount 2 and
        // spacing 10 give 210.
        for (spanGroupIndex in 0 until spanGroupCount) {
            // Groups without a full-span item are left unchanged.
            val fullWidthInSpanGroup = fullWidthInfos
                .firstOrNull { it.spanGroupIndex == spanGroupIndex && this.getSpanSize(it.position) == spanCount }
                ?: continue

            // The reference is the first group that has an item narrower than spanCount; without
            // one, no group is changed.
            val otherSpanGroup = (0 until spanGroupCount)
                .firstOrNull { groupIdx ->
                    fullWidthInfos.any { it.spanGroupIndex == groupIdx && this.getSpanSize(it.position) < spanCount }
                } ?: continue

            // A reference group with no media entry also leaves the group unchanged.
            val scaledMediaHeight = maxMediaHeightPerSpanGroup[otherSpanGroup] ?: continue
            val newHeight = scaledMediaHeight * spanCount + (spanCount - 1) * horizontalItemSpaceInPixels

            val otherFullWidthIfSkipsVertical = renderingOptions.shouldSkipSpanGroup(otherSpanGroup)
            val fullWidthGroupSkipsVertical = renderingOptions.shouldSkipSpanGroup(spanGroupIndex)

            // The reference group's horizontal padding is added only when the reference group is
            // padded and the full-span group is not.
            val adjustedHeight = if (!fullWidthGroupSkipsVertical && otherFullWidthIfSkipsVertical) {
                newHeight + getAdditionalHorizontalSpaceInPixels(richMediaPaddingInDp, otherSpanGroup)
            } else newHeight

            // Both maps get the same value, so this group's height entry no longer includes its
            // non-media height.
            maxMediaHeightPerSpanGroup[spanGroupIndex] = adjustedHeight
            maxHeightPerSpanGroup[spanGroupIndex] = adjustedHeight
        }
    }

    /**
     * Guards against overflow where the sum of per-group max heights exceeds availableHeight.
     * Takes the first span group with a partial-width item as the reference and rescales the media heights
     * of all span groups so that the total fits availableHeight.
     */
    private fun correctHeightOverflow(
        fullWidthInfos: List<FullWidthInfo>,
        availableHeight: Float,
        maxHeightPerSpanGroup: MutableMap<Int, Float>,
        maxMediaHeightPerSpanGroup: MutableMap<Int, Float>,
        richMediaPaddingInDp: Rect
    ) {
        // Pass 4 does nothing when the sum of the group heights already fits availableHeight.
        if ((0 until spanGroupCount).sumOf { (maxHeightPerSpanGroup[it] ?: 0f).toDouble() }.toFloat() <= availableHeight) return
        // The first group that contains a partial-width item acts as the alignment reference.
        val fullWidthGroup = (0 until spanGroupCount).firstOrNull { groupIndex ->
            fullWidthInfos.any { it.spanGroupIndex == groupIndex && this.getSpanSize(it.position) < spanCount }
        } ?: return

        // The loop sets up availableHeight = h * weights + fixed and solves it for one shared
        // media height h.
        var fullWidthItemHeightSum = 0f
        var fixedHeightSum = 0f

        for (groupIdx in 0 until spanGroupCount) {
            val hasFullWidth = fullWidthInfos.any { it.spanGroupIndex == groupIdx && this.getSpanSize(it.position) == spanCount }
            val groupItems = fullWidthInfos.filter { it.spanGroupIndex == groupIdx }
            val maxNonMediaHeightInGroup = groupItems.maxOfOrNull { it.nonMediaHeightInPixels } ?: 0f

            // A group with a full-span item weighs spanCount and adds its gaps, optional padding
            // and largest non-media height to the fixed part; any other group weighs 1 and adds
            // only its largest non-media height.
            if (hasFullWidth) {
                val isVerticalScrollGroup = renderingOptions.shouldSkipSpanGroup(groupIdx)
                val fullWidthGrouIsVerticalScroll = renderingOptions.shouldSkipSpanGroup(fullWidthGroup)
                val additionalHorizontal =  if (!isVerticalScrollGroup && fullWidthGrouIsVerticalScroll) getAdditionalHorizontalSpaceInPixels(
                    richMediaPaddingInDp,
                    fullWidthGroup
                ).toFloat() else 0f
                // Every group adds to the weights, so with at least one group this sum is
                // positive.
                fullWidthItemHeightSum += spanCount.toFloat()
                fixedHeightSum += additionalHorizontal + (spanCount - 1) * horizontalItemSpaceInPixels + maxNonMediaHeightInGroup
            } else {
                fullWidthItemHeightSum += 1f
                fixedHeightSum += maxNonMediaHeightInGroup
            }
        }

        // Bail-outs leave the pass-3 values as they are.
        if (fullWidthItemHeightSum <= 0f) return
        // One partial group with non-media 60, and one full-span group with spanCount 2, spacing
        // 10 and non-media 60, fitted into 400: h = (400 - 130) / 3 = 90. The groups end up at 150
        // and 250, which add up to 400.
        val h = (availableHeight - fixedHeightSum) / fullWidthItemHeightSum
        // A fixed part that alone fills the space gives h of 0 or less, and nothing is rescaled.
        if (h <= 0f) return

        // Writes the solved h back using the same grouping rules as the first loop.
        for (groupIdx in 0 until spanGroupCount) {
            val hasFullWidth = fullWidthInfos.any { it.spanGroupIndex == groupIdx && this.getSpanSize(it.position) == spanCount }
            val groupItems = fullWidthInfos.filter { it.spanGroupIndex == groupIdx }
            val maxNonMediaHeightInGroup = groupItems.maxOfOrNull { it.nonMediaHeightInPixels } ?: 0f

            if (hasFullWidth) {

                val isVerticalScrollGroup = renderingOptions.shouldSkipSpanGroup(groupIdx)
                val fullWidthGrouIsVerticalScroll = renderingOptions.shouldSkipSpanGroup(fullWidthGroup)
                val additionalHorizontal =  if (!isVerticalScrollGroup && fullWidthGrouIsVerticalScroll) getAdditionalHorizontalSpaceInPixels(
                    richMediaPaddingInDp,
                    fullWidthGroup
                ).toFloat() else 0f
                // For the example above: 2 * 90 + 10 = 190 of media, giving a height of 250 with
                // non-media 60.
                val newScaledH = h * spanCount + (spanCount - 1) * horizontalItemSpaceInPixels + additionalHorizontal
                maxMediaHeightPerSpanGroup[groupIdx] = newScaledH
                maxHeightPerSpanGroup[groupIdx] = newScaledH + maxNonMediaHeightInGroup
            } else {
                // A group without a full-span item gets h as its media height, and h plus its
                // largest non-media height as its height.
                maxMediaHeightPerSpanGroup[groupIdx] = h
                maxHeightPerSpanGroup[groupIdx] = h + maxNonMediaHeightInGroup
            }
        }

    }

    /**
     * Prefers the case ratio and falls back to baseSpanSizeGrid for positions without a case.
     */
    @Synchronized
    internal fun getAspectRatio(position: Int): Float {
        return getAspectRatioCase(position)?.aspectRatio ?: baseSpanSizeGrid.getAspectRatio(position)
    }

    /**
     * Cached per position for one measured size of the view group; any change in measuredWidth or
     * measuredHeight clears every cached case before the lookup.
     */
    internal fun getAspectRatioCase(position: Int): SlotNativeTemplateView.AspectRatioCase? {
        val viewGroup = weakViewGroup.get()
        // With a collected view group the key becomes "null-null", and the lookup below returns
        // null.
        val currentKey = "${viewGroup?.measuredWidth}-${viewGroup?.measuredHeight}"

        if (currentKey != lastExpectedSizeKey) {
            // Cache key has changed, reset caches
            lastExpectedSizeKey = currentKey
            aspectRatioCases.clear()
        }

        // indexOfKey distinguishes a stored case from a missing key; nulls are never stored, so
        // positions without a case are resolved again on each call.
        if (aspectRatioCases.indexOfKey(position) >= 0) return aspectRatioCases[position]

        val aspectRatioCase = viewGroup?.let { items[position].getAspectRatioCase(it) }
        if (aspectRatioCase != null) {
            aspectRatioCases.append(position, aspectRatioCase)
            return aspectRatioCase
        }
        return null
    }

    /**
     * Returns the ratio of a design whose media and base width are scaled by the factor while the
     * non-media height stays fixed. Base width 300, media 200, non-media 60 at factor 0.5 give 150
     * / 160 = 0.9375.
     */
    @Synchronized
    internal fun getScaledAspectRatioWithFactor(position: Int, mediaScaleFactor: Float): Float {
        val aspectRatioCase = getAspectRatioCase(position) ?: return getAspectRatio(position)
        // With no scaling, or with a case that scales non-media as well, the case keeps its own
        // ratio.
        if (mediaScaleFactor >= 1f || aspectRatioCase.shouldScaleNonMedia) {
            return aspectRatioCase.aspectRatio
        }
        val nonMediaHeight = DeviceUtils.dpToPixelsAsFloat(applicationContext, aspectRatioCase.nonMediaHeightInDp)
        val scaledMediaHeight = DeviceUtils.dpToPixelsAsFloat(applicationContext, aspectRatioCase.mediaHeightInDp) * mediaScaleFactor
        val scaledHeight = scaledMediaHeight + nonMediaHeight
        val scaledWidth = DeviceUtils.dpToPixelsAsFloat(applicationContext, aspectRatioCase.baseWidthInDp) * mediaScaleFactor
        // A scaled height of 0 or less falls back to the case's own ratio.
        return if (scaledHeight > 0f) scaledWidth / scaledHeight else aspectRatioCase.aspectRatio
    }

    /**
     * Calculates the largest mediaScaleFactor (0‥1) so that the items fit in [availableHeight].
     * Returns 1.0f when everything fits without scaling.
     */
    private fun calculateCommonMediaScaleFactor(
        positions: List<Int>,
        availableHeight: Float
    ): Float {
        // Returns 1 for an empty list, which means no scaling.
        if (positions.isEmpty()) return 1f
        var hasShouldNotScale = false
        //get the highest nonMedia between all positions that has shouldScaleNonMedia = false. This will set a space for the media that can be changed
        var maxNonMediaHeightForCheck = 0f
        // Only the first case with a non-zero media height sets the media height used below; later
        // cases do not change it.
        var mediaHeightAtBaseWidth = 0f
        for (pos in positions) {
            // Positions without a case are skipped.
            val aspectRatioCase = getAspectRatioCase(pos) ?: continue
            if (!aspectRatioCase.shouldScaleNonMedia) {
                hasShouldNotScale = true
                val nonMediaHeightForCheck = DeviceUtils.dpToPixelsAsFloat(
                    applicationContext,
                    aspectRatioCase.nonMediaHeightInDp
                )
                if (nonMediaHeightForCheck > maxNonMediaHeightForCheck) {
                    maxNonMediaHeightForCheck = nonMediaHeightForCheck
                }
            }
            if (mediaHeightAtBaseWidth == 0f) {
                mediaHeightAtBaseWidth = DeviceUtils.dpToPixelsAsFloat(
                    applicationContext,
                    aspectRatioCase.mediaHeightInDp
                )
            }
        }
        // When every case scales its non-media too, the factor is the available height over the
        // first position's base height, and it is 1 when that position has no case.
        if (!hasShouldNotScale) {
            // Without fixed non-media heights, scale by the base height of the first position
            val baseHeightFirst =
                getAspectRatioCase(positions.first())?.let { aspectRatioCase ->
                    DeviceUtils.dpToPixelsAsFloat(applicationContext, aspectRatioCase.baseHeightInDp)
                } ?: return 1f
            if (availableHeight >= baseHeightFirst) {
                return 1f
            }
            return (availableHeight / baseHeightFirst).coerceIn(0f, 1f)
        }
        // Returns 1 when media plus the largest fixed non-media fits; otherwise the factor is
        // (available - nonMedia) / media, clamped to [0, 1]. Available 200, media 200 and
        // non-media 60 give 0.7.
        if (availableHeight >= mediaHeightAtBaseWidth + maxNonMediaHeightForCheck) return 1f
        val mediaSpace = availableHeight - maxNonMediaHeightForCheck
        // A media height of 0 or less gives 0 rather than dividing by it.
        if (mediaHeightAtBaseWidth <= 0f) return 0f
        return (mediaSpace / mediaHeightAtBaseWidth).coerceIn(0f, 1f)
    }

    /**
     * Computes a common aspect ratio (scaled base width / largest scaled height) for the given positions
     * using the common media scale factor.
     */
    private fun getCommonScaledAspectRatio(
        positions: List<Int>,
        mediaScaleFactor: Float
    ): Float {
        // Computes the scaled base width of the first position with a case, divided by the tallest
        // scaled height over all positions; without any case it falls back to the first position's
        // plain ratio.
        if (positions.isEmpty()) return 1f
        var maxScaledH = 0f
        var maxScaledW = 0f
        for (pos in positions) {
            val aspectRatioCase = getAspectRatioCase(pos) ?: continue
            val mediaHeight = DeviceUtils.dpToPixelsAsFloat(
                applicationContext,
                aspectRatioCase.mediaHeightInDp
            )
            // Non-media is scaled only for cases that scale it; for the others it stays at its
            // design height.
            val nonMediaHeight = if (aspectRatioCase.shouldScaleNonMedia) {
                DeviceUtils.dpToPixelsAsFloat(
                    applicationContext,
                    aspectRatioCase.nonMediaHeightInDp
                ) * mediaScaleFactor

            } else {
                DeviceUtils.dpToPixelsAsFloat(
                    applicationContext,
                    aspectRatioCase.nonMediaHeightInDp
                )
            }

            val scaledH = mediaHeight * mediaScaleFactor + nonMediaHeight
            if (scaledH > maxScaledH) maxScaledH = scaledH
            // Only the first position with a case sets the width, so later cases do not change it.
            if (maxScaledW == 0f) {
                maxScaledW = DeviceUtils.dpToPixelsAsFloat(
                    applicationContext,
                    aspectRatioCase.baseWidthInDp
                ) * mediaScaleFactor
            }
        }
        return if (maxScaledH > 0f && maxScaledW > 0f) maxScaledW / maxScaledH else getAspectRatio(
            positions.first()
        )
    }

    /**
     * Euclid's algorithm by recursion: gcd(1500, 750) finds 1500 % 750 = 0 and returns 750.
     */
    private fun gcd(
        a: Long,
        b: Long
    ): Long {
        return if (a % b == 0L) b
        else gcd(b, a % b)
    }

    /**
     * Divides before multiplying: lcm(1500, 750) = 1500 * (750 / 750) = 1500.
     */
    private fun lcm(a: Long, b: Long): Long {
        return a * (b / gcd(a, b))
    }

    /**
     * Folds the pairwise LCM over the list starting from its first element, so the list must not
     * be empty.
     */
    private fun lcm(input: List<Long>): Long {
        var result = input[0]
        for (i in 1 until input.size) result = lcm(result, input[i])
        return result
    }

    /**
     *  Returns the cached aspect ratio case of the position, if any
     */
    @Synchronized
    internal fun getCachedAspectRatioCase(position: Int): SlotNativeTemplateView.AspectRatioCase? {
        // Reads the cache only: it neither checks the measured size key nor resolves a missing
        // case.
        return if (aspectRatioCases.indexOfKey(position) >= 0) aspectRatioCases[position]
        else null
    }

    /**
     * Picks the calculator. Fixed HORIZONTAL grids are sized by height when maxHeight is set and
     * by width when it is -1; fixed VERTICAL grids use the four-pass max-height method or the
     * width method; scrollable HORIZONTAL grids are sized by height; scrollable VERTICAL grids are
     * sized by width.
     */
    private fun dispatchCalculateExpectedSizes(
        totalWidth: Int,
        verticalPaddingInPixels: Int,
        maxHeight: Int,
        expectedHeight: Int,
        richMediaPaddingInDp: Rect,
    ) = if (!scrollable)
        when (orientation) {
            Orientation.HORIZONTAL -> {
                if (maxHeight != -1) {
                    // The vertical padding comes off maxHeight here, because
                    // calculateExpectedSizes removed only the horizontal padding.
                    val expectedMaxHeight = maxHeight - verticalPaddingInPixels
                    // calculateExpectedSizesGridVertically already set the expectedSizeItems, so no need to set it again here
                    calculateExpectedSizesGridVertically(
                        expectedMaxHeight,
                        totalWidth,
                        richMediaPaddingInDp
                    )
                } else {
                    // calculateExpectedSizesGridHorizontally already set the expectedSizeItems, so no need to set it again here
                    calculateExpectedSizesGridHorizontally(
                        totalWidth,
                        richMediaPaddingInDp
                    )
                }
            }

            Orientation.VERTICAL -> {
                if (maxHeight != -1) {
                    // Only this path uses calculateExpectedSizesVerticalWithMaxHeight.
                    val expectedMaxHeight = maxHeight - verticalPaddingInPixels

                    calculateExpectedSizesVerticalWithMaxHeight(
                        totalWidth,
                        expectedMaxHeight,
                        richMediaPaddingInDp
                    )
                } else {

                    // calculateExpectedSizesGridHorizontally already set the expectedSizeItems, so no need to set it again here
                    calculateExpectedSizesGridHorizontally(
                        totalWidth,
                        richMediaPaddingInDp
                    )
                }
            }
        } else {
            when (orientation) {
                Orientation.HORIZONTAL -> {
                    // When maxHeight is -1, the height used is expectedHeight less the vertical
                    // padding instead.
                    val expectedMaxHeight =
                        maxHeight - verticalPaddingInPixels
                    // calculateExpectedSizesGridVertically already set the expectedSizeItems, so no need to set it again here
                    calculateExpectedSizesGridVertically(
                        if (maxHeight == -1) expectedHeight - verticalPaddingInPixels else expectedMaxHeight,
                        totalWidth,
                        richMediaPaddingInDp
                    )
                }

                // Scrollable VERTICAL grids ignore maxHeight and expectedHeight.
                Orientation.VERTICAL -> {

                    // calculateExpectedSizesGridHorizontally already set the expectedSizeItems, so no need to set it again here
                    calculateExpectedSizesGridHorizontally(
                        totalWidth,
                        richMediaPaddingInDp
                    )
                }
            }
        }

    /**
     * Only groups marked by shouldSkipSpanGroup get padding, converted to pixels from the sum of
     * the top and bottom dp values.
     */
    private fun getAdditionalVerticalSpaceInPixels(richMediaPaddingInDp: Rect, index: Int): Int {
        return if (renderingOptions.shouldSkipSpanGroup(index))
            DeviceUtils.dpToPixels(applicationContext, richMediaPaddingInDp.top + richMediaPaddingInDp.bottom)
        else 0
    }

    /**
     * Same rule as above, using the sum of the left and right dp values.
     */
    private fun getAdditionalHorizontalSpaceInPixels(richMediaPaddingInDp: Rect, index: Int): Int {
        return if (renderingOptions.shouldSkipSpanGroup(index))
            DeviceUtils.dpToPixels(applicationContext, richMediaPaddingInDp.left + richMediaPaddingInDp.right)
        else 0
    }

    //Only needed when orientation == HORIZONTAL
    private fun getAdditionalVerticalSpacePerSpan(
        richMediaPaddingInDp: Rect,
        index: Int
    ) = getAdditionalVerticalSpaceInPixels(richMediaPaddingInDp, index) / spanCount

    //Only needed when orientation == VERTICAL
    private fun getAdditionalHorizontalSpacePerSpan(
        richMediaPaddingInDp: Rect,
        index: Int
    ) = getAdditionalHorizontalSpaceInPixels(richMediaPaddingInDp, index) / spanCount

    /**
     * Maps the grid's orientation to the matching RecyclerView constant.
     */
    fun getRecyclerViewOrientation() = when (orientation) {
        Orientation.VERTICAL -> RecyclerView.VERTICAL
        Orientation.HORIZONTAL -> RecyclerView.HORIZONTAL
    }

    /**
     * Reports whether any position's cached case differs from a freshly resolved one, comparing
     * only baseHeightInDp; a missing cache entry against a non-null fresh case counts as a change.
     */
    private fun hasAspectRatioCaseChanged(): Boolean {
        // With the view group collected, nothing is compared and no change is reported.
        val viewGroup = weakViewGroup.get() ?: return false

        val isAspectRatioCaseChanged = (0 until itemCount).any { pos ->
            val aspectRatioCase = getCachedAspectRatioCase(pos)
            // Resolves the case from the item directly, bypassing the cache and the measured size
            // key.
            val currentAspectRatioCase = items[pos].getAspectRatioCase(viewGroup)
            aspectRatioCase?.baseHeightInDp != currentAspectRatioCase?.baseHeightInDp
        }

        // Clearing the cache makes the next dispatch resolve every case again.
        if (isAspectRatioCaseChanged) {
            aspectRatioCases.clear()
        }

        return isAspectRatioCaseChanged
    }
}
