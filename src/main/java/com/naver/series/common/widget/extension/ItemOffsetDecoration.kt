/*
 * Adds horizontal gaps around RecyclerView items from dimension resources. The constructor turns
 * the three resource ids into pixel values once. getItemOffsets then picks one by adapter
 * position: a start inset on the first item, a left gap on every later item, and an end inset on
 * the last.
 */
package com.naver.series.common.widget.extension

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * 조건
 *  1. [startOffset] 첫번째 아이템 오프셋.
 *  2. [spacing] 아이템간의 간격.
 *  3. [endOffset] 마지막 아이템 오프셋.
 */
open class ItemOffsetDecoration(context: Context,
                               @DimenRes startOffsetId: Int = 0,
                               @DimenRes spaceId: Int = 0,
                               @DimenRes endOffsetId: Int = 0): RecyclerView.ItemDecoration() {

    /**
     * An id of 0 or below skips the lookup and gives no offset. The same rule holds for endOffset
     * and spacing.
     */
    private val startOffset: Int = context.resources.run {
        if (startOffsetId > 0) getDimensionPixelOffset(startOffsetId) else 0
    }

    private val endOffset: Int = context.resources.run {
        if (endOffsetId > 0) getDimensionPixelOffset(endOffsetId) else 0
    }

    private val spacing: Int = context.resources.run {
        if (spaceId > 0) getDimensionPixelOffset(spaceId) else 0
    }

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        // A view being removed can report -1. That value falls into the else branch unless
        // itemCount is 0.
        val pos = parent.getChildAdapterPosition(view)
        when (pos) {
            0 -> {
                outRect.left = startOffset
                // A single item is both first and last, but the when stops at this branch, so the
                // end inset is added here.
                if (parent.adapter!!.itemCount == 1) outRect.right = endOffset
            }
            // With itemCount 5 this matches position 4, which gets spacing on the left and
            // endOffset on the right.
            parent.adapter!!.itemCount - 1 -> {
                outRect.left = spacing
                outRect.right = endOffset
            }
            else -> {
                outRect.left = spacing
            }
        }

    }
}
