/*
 * Spaces the rows of the nested list and draws a divider between them. getItemOffsets gives every
 * row the same top margin. onDraw then paints a theme-supplied drawable near the top of each row
 * except the first on screen, starting to the right of the thumbnail.
 */
package com.naver.series.viewer.ui.common.endview.adapter

import android.graphics.Canvas
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.extension.dp
import kotlin.math.roundToInt

class EndViewAirsItemDecoration : RecyclerView.ItemDecoration() {
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The offset applies to every row, including the first, so the list also gets top spacing.
        outRect.top = parent.context.resources.getDimensionPixelSize(R.dimen.recommend_grid_item_margin_top)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The divider drawable is resolved again on every draw pass.
        val typedValue = TypedValue().apply { parent.context.theme.resolveAttribute(R.attr.viewerEndViewAirsDividerDrawable, this, true) }
        val divider = ContextCompat.getDrawable(parent.context, typedValue.resourceId)
        if (parent.layoutManager == null || divider == null) {
            return
        }

        canvas.save()
        canvas.clipRect(
            0,
            parent.paddingTop,
            parent.width,
            parent.height - parent.paddingBottom
        )

        val childCount = parent.childCount
        val bitmapXDp =
            parent.context.resources.getDimensionPixelSize(R.dimen.recommend_grid_item_decoration_margin_horizontal) +
                    parent.context.resources.getDimensionPixelSize(R.dimen.recommend_airs_item_to_item_thumbnail_width)
        for (i in 0 until childCount) {
            // The index counts attached children, not adapter positions. After scrolling,
            // whichever row is first on screen gets no divider.
            if (i != 0) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // The bounds include the top offset added above, so the divider sits 3dp below
                // where the row's spacing begins. translationY makes it follow rows while they
                // move.
                val top = bounds.top + child.translationY.roundToInt() + 3.dp().roundToInt()
                val bottom = top + divider.intrinsicHeight
                // The divider starts past the horizontal margin and the thumbnail width. For
                // example, a margin of 16px and a thumbnail of 60px at child x 0 put its left edge
                // at 76px.
                val left = child.x.roundToInt() + bitmapXDp
                val right = child.width + child.x.roundToInt()
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
        canvas.restore()
    }
}
