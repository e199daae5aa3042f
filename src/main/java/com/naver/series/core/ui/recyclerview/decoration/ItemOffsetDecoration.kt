/*
 * Spaces a horizontal row of items. The first item gets the start offset on its left, and every
 * later item gets the space on its left. The last item also gets the end offset on its right.
 * Offsets are read once from dimension resources, and ids of zero or less mean 0px.
 */
package com.naver.series.core.ui.recyclerview.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

open class ItemOffsetDecoration(
    context: Context,
    @DimenRes startOffsetId: Int = 0,
    @DimenRes spaceId: Int = 0,
    @DimenRes endOffsetId: Int = 0,
) : RecyclerView.ItemDecoration() {

    private val startOffsetPx =
        (if (startOffsetId <= 0) null else startOffsetId)?.let {
            context.resources.getDimensionPixelOffset(it)
        } ?: 0

    private val endOffsetPx =
        (if (endOffsetId <= 0) null else endOffsetId)?.let {
            context.resources.getDimensionPixelOffset(it)
        } ?: 0

    private val spacePx =
        (if (spaceId <= 0) null else spaceId)?.let {
            context.resources.getDimensionPixelOffset(it)
        } ?: 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The adapter must be set, since itemCount is read with !!. With 4 items, index 0 gets the
        // start offset, 1 and 2 get the space, and 3 gets the space plus the end offset.
        val index = parent.getChildAdapterPosition(view)
        if (index == 0) {
            outRect.left = startOffsetPx
            // A lone item is also the last, so it takes the end offset too.
            if (parent.adapter!!.itemCount == 1) outRect.right = endOffsetPx
            return
        }
        if (index == parent.adapter!!.itemCount - 1) {
            outRect.left = spacePx
            outRect.right = endOffsetPx
            return
        }
        outRect.left = spacePx
    }
}
