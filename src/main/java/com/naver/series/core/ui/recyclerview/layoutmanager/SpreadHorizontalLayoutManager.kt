/*
 * Lays out horizontal items so that columnCount of them share the list width. Each LayoutParams
 * path gives an item half of itemSpacing as its start and end margins. measureChildWithMargins
 * sizes match_parent items to an equal share of the width, and attaching sets the side padding so
 * the outer gaps equal edgePadding.
 */
package com.naver.series.core.ui.recyclerview.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 아이템을 횡으로 배치하기 위한 레이아웃 매니저
 */
class SpreadHorizontalLayoutManager protected constructor() : LinearLayoutManager(null) {
    private var columnCount = 0
    private var itemSpacing = 0
    private var edgePadding = 0

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return super.generateLayoutParams(lp).apply {
            // This overwrites any start and end margins the item already had.
            applySpacingMargins(this)
        }
    }

    override fun generateLayoutParams(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return super.generateLayoutParams(context, attrs).apply {
            applySpacingMargins(this)
        }
    }

    private fun applySpacingMargins(layoutParams: RecyclerView.LayoutParams) {
        layoutParams.apply {
            marginStart = itemSpacing / 2
            marginEnd = itemSpacing / 2
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().apply {
            applySpacingMargins(this)
        }
    }

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val l = child.layoutParams as RecyclerView.LayoutParams
        // Example: width 1080, paddings of 24, itemSpacing 16 and columnCount 3 give 984, or 328
        // per item. Adding 8 of margin on each side, the three items take 1032, the width inside
        // the padding. This relies on columnCount being positive.
        val itemsWidth = (width - (paddingStart + paddingEnd)) - (itemSpacing * columnCount)
        val usedHorizontal = widthUsed
        // Because canScroll is true, only a match_parent width takes this share; fixed widths are
        // kept, and wrap_content is measured unspecified.
        val childWidthSpec = getChildMeasureSpec(
            itemsWidth / columnCount,
            View.MeasureSpec.EXACTLY,
            usedHorizontal,
            l.width,
            true
        )
        // Height is unconstrained unless the item sets a fixed height.
        val childHeightSpec = getChildMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED,
            heightUsed + paddingTop + paddingBottom,
            l.height,
            false
        )
        child.measure(childWidthSpec, childHeightSpec)
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        // Subtracts the half spacing already on the outer item's margin. clipToPadding false lets
        // items scroll through the padding.
        val padding = edgePadding - (itemSpacing / 2)
        view?.setPadding(padding, paddingTop, padding, paddingBottom)
        view?.clipToPadding = false
    }
}
