/*
 * Gives each grid item a top offset and draws a horizontal divider in every grid cell except those
 * in the first column. Each divider's position comes from the child's decorated bounds, its
 * current x and its translation, so the lines follow items as they move.
 */
package com.naver.series.recommend.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.extension.dp
import kotlin.math.roundToInt

class RecommendGridContentsItemDecoration(
    context: Context,
    val spanCount: Int
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider_airs_item_to_contents)
    private val tempRect = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the top offset is set, and every item gets the same resource value whatever its
        // position.
        outRect.top = parent.context.resources.getDimensionPixelSize(R.dimen.recommend_grid_item_margin_top)
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Nothing is drawn while no layout manager is attached, or when the divider drawable could
        // not be loaded.
        parent.layoutManager ?: return
        val divider = divider ?: return

        canvas.save()
        // Clips out the top and bottom padding so dividers of partly scrolled children don't paint
        // over it. The save/restore pair keeps this clip from affecting later drawing.
        canvas.clipRect(0, parent.paddingTop, parent.width, parent.height - parent.paddingBottom)

        val childCount = parent.childCount

        val decorationMarginHorizontal =
            parent.context.resources.getDimensionPixelSize(R.dimen.recommend_grid_item_decoration_margin_horizontal)
        val startPositionOfHorizontalLine =
            parent.context.resources.getDimensionPixelSize(R.dimen.recommend_airs_item_to_item_thumbnail_width)

        // Columns come from each child's index among the attached views: with spanCount 3,
        // children 1, 2, 4 and 5 get dividers. spanCount must not be zero, or the modulo throws.
        for (i in 0 until childCount) {
            // The first column of each row gets no divider
            val col = i % spanCount
            if (col == 0) continue

            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, tempRect)
            // The decorated top already includes the offset from getItemOffsets. Adding the
            // translation keeps the line with an animating item, and the extra 3 dp moves it down.
            val dividerTop = tempRect.top + child.translationY.roundToInt() + 3.dp().roundToInt()
            val dividerBottom = dividerTop + divider.intrinsicHeight
            // The line starts after the thumbnail width plus the margin, measured from the child's
            // left edge, and ends one margin before the child's right edge.
            val dividerLeft = startPositionOfHorizontalLine + decorationMarginHorizontal + child.x.roundToInt()
            val dividerRight = child.width + child.x.roundToInt() - decorationMarginHorizontal

            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }
}
