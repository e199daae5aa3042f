/*
 * Places native ad slots in a GridLayout, laid out as described by a SpanSlotGrid.
 * createGridLayoutParams turns a slot index into row and column specs from its span group and the
 * span sizes before it, and swaps the axes for horizontal grids. getGridLayoutParams adds
 * item-spacing and rich-media-padding margins, worked out in dp and converted to pixels.
 * getNativeAdViewAndBinding returns a stub that inflates the slot's template and binds it once
 * inflation ends. unbindNativeAdView is the reverse step: it reaches template views through the
 * same assets_container id.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.GridLayout
import android.widget.GridLayout.LayoutParams
import android.widget.GridLayout.spec
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.Validate
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.AsyncNativeAdViewStub
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.mediation.nda.slots.SpanSlotGrid
import com.naver.gfpsdk.internal.services.adcall.Orientation
import com.naver.gfpsdk.mediation.nda.R

internal class SlotGridUtils {
    internal companion object {

        /**
         * The span group index becomes the cross-axis line with span 1, and the slot's span size
         * sets its extent along the group.
         */
        private fun createGridLayoutParams(indexInSlots: Int, slotGrid: SpanSlotGrid): LayoutParams {
            val spanGroupIndex = slotGrid.getSpanGroupIndex(indexInSlots)
            val rowSpec = spec(spanGroupIndex, 1)

            val firstPositionInGroup = slotGrid.getFirstPositionPerSpanGroup(spanGroupIndex)
            var spanSizeToPrecedingPositions = 0
            // The range is inclusive, so the sum also counts this slot's own span, which the
            // column start then subtracts. For example, a group that starts at position 3 with
            // span sizes 2, 1, 1 gives a sum of 4 for position 5, so that slot starts at column 3.
            for (index in firstPositionInGroup..indexInSlots) {
                spanSizeToPrecedingPositions += slotGrid.getSpanSize(index)
            }
            val columnSpec = spec(
                spanSizeToPrecedingPositions - slotGrid.getSpanSize(indexInSlots),
                slotGrid.getSpanSize(indexInSlots)
            )
            // For horizontal grids the group index becomes the column and the offset within the
            // group becomes the row.
            return if (slotGrid.orientation == Orientation.VERTICAL) {
                LayoutParams(rowSpec, columnSpec)
            } else {
                LayoutParams(columnSpec, rowSpec)
            }
        }

        internal fun getGridLayoutParams(
            context: Context,
            indexInSlots: Int,
            richMediaPaddingInDp: Rect,
            slotGrid: SpanSlotGrid,
        ): LayoutParams {
            val gridLayoutParams = createGridLayoutParams(indexInSlots, slotGrid)
            val renderingOptions = slotGrid.slotsType.renderingOptions
            val spanIndex = slotGrid.getSpanGroupIndex(indexInSlots)
            // These two flags compare against positions inside this slot's span group, so they
            // mark the slot at the start or end of its group.
            val isFirstGroup = slotGrid.getFirstPositionPerSpanGroup(spanIndex) == indexInSlots
            val isLastGroup = slotGrid.getLastPositionPerSpanGroup(spanIndex) == indexInSlots
            var marginStartInDp = 0f
            var marginEndInDp = 0f
            var marginTopInDp = 0f
            var marginBottomInDp = 0f

            // In skipped span groups, only the slots at the group's edges get rich media padding:
            // left and right padding for vertical grids, top and bottom padding for horizontal
            // ones.
            if (renderingOptions.shouldSkipSpanGroup(spanIndex)) {
                when (slotGrid.orientation) {
                    Orientation.VERTICAL -> {
                        if (isFirstGroup) {
                            marginStartInDp = richMediaPaddingInDp.left.toFloat()
                        }
                        if (isLastGroup) {
                            marginEndInDp = richMediaPaddingInDp.right.toFloat()
                        }
                    }

                    Orientation.HORIZONTAL -> {
                        if (isFirstGroup) {
                            marginTopInDp = richMediaPaddingInDp.top.toFloat()
                        }
                        if (isLastGroup) {
                            marginBottomInDp = richMediaPaddingInDp.bottom.toFloat()
                        }
                    }

                    else -> {}
                }
            }

            // Spacing goes only on leading edges between neighbours: before every group after the
            // first, and before every slot that is not first in its group. It never overlaps the
            // outer-edge padding set above.
            when (slotGrid.orientation) {
                Orientation.VERTICAL -> {
                    if (spanIndex != 0) {
                        marginTopInDp = renderingOptions.verticalItemSpaceInDp
                    }
                    if (!isFirstGroup) {
                        marginStartInDp = renderingOptions.horizontalItemSpaceInDp
                    }
                }

                Orientation.HORIZONTAL -> {
                    if (spanIndex != 0) {
                        marginStartInDp = renderingOptions.horizontalItemSpaceInDp
                    }
                    if (!isFirstGroup) {
                        marginTopInDp = renderingOptions.verticalItemSpaceInDp
                    }
                }

                else -> {}
            }

            // setMargins takes left, top, right, bottom, so the start and end values are applied
            // as left and right.
            gridLayoutParams.setMargins(
                DeviceUtils.dpToPixels(context, marginStartInDp),
                DeviceUtils.dpToPixels(context, marginTopInDp),
                DeviceUtils.dpToPixels(context, marginEndInDp),
                DeviceUtils.dpToPixels(context, marginBottomInDp),
            )
            return gridLayoutParams
        }

        @JvmStatic
        fun getNativeAdViewAndBinding(
            gridLayout: GridLayout,
            nativeAdOptions: GfpNativeAdOptions,
            callback: AdRenderer.Callback,
            resolvedAdForTemplate: ResolvedAdForTemplate,
            clickHandler: ClickHandler,
            adCallId: String? = null
        ): View {
            val context = gridLayout.context
            // The stub is returned at once so the grid holds the slot's place while the template
            // inflates; binding happens later in the listener.
            val stub = AsyncNativeAdViewStub(context)
            stub.inflate(gridLayout, resolvedAdForTemplate.slotNativeTemplate.layoutId)

            stub.addOnInflateListener {
                // The cast requires the inflated root to be a GfpNativeAdView, and the template
                // view must be found under assets_container inside it.
                val gfpNativeAdView = Validate.checkNotNull(it) as GfpNativeAdView
                val slotNativeTemplateView =
                    stub.findViewById<View>(R.id.assets_container) as SlotNativeTemplateView<*>
                slotNativeTemplateView.bindAndRenderingView(
                    gfpNativeAdView,
                    nativeAdOptions,
                    callback,
                    resolvedAdForTemplate,
                    clickHandler,
                    adCallId
                )
            }

            return stub
        }

        @JvmStatic
        fun unbindNativeAdView(gridLayout: GridLayout) {
            // Skips any slot where no template view with that id is found.
            for (index in 0 until gridLayout.childCount) {
                gridLayout.getChildAt(index)
                    ?.findViewById<SlotNativeTemplateView<*>>(R.id.assets_container)?.unbind()
            }
        }
    }
}
