/*
 * Draws a vertical divider strip over the right edge of every spanCount-th attached child,
 * starting with the first. It uses a theme color that is read once at construction.
 */
package com.naver.series.viewer.ui.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R

class ScrapDividerItemDecoration(
        context: Context,
        val spanCount: Int
) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint()

    private val dividerWidth: Float = context.resources.getDimension(R.dimen.viewer_toolbar_scrap_divider_size)

    init {
        // The color comes from viewerDividerColor in the ViewerBase style. If the attribute is
        // missing, getColor returns 0, which is fully transparent.
        context.theme.obtainStyledAttributes(R.style.ViewerBase, intArrayOf(R.attr.viewerDividerColor)).let {
            dividerPaint.color = it.getColor(0, 0)
            it.recycle()
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        if (parent.layoutManager == null) {
            return
        }

        // With fewer than two columns, no divider is drawn.
        if (spanCount < 2) {
            return
        }

        canvas.save()

        val childCount = parent.childCount

        for (i in 0 until childCount) {
            // For example, with spanCount 3 and seven attached children, indices 0, 3 and 6 get a
            // divider.
            if (i % spanCount == 0) {
                parent.getChildAt(i).let { child ->
                    drawDivider(canvas, child)
                }
            }
        }

        canvas.restore()
    }

    private fun drawDivider(
            canvas: Canvas,
            child: View
    ) {
        // The strip lies inside the child. It is dividerWidth wide, ends at the child's right edge
        // and spans the child's full height.
        canvas.drawRect(
                child.right.toFloat() - dividerWidth,
                child.top.toFloat(),
                child.right.toFloat(),
                child.bottom.toFloat(),
                dividerPaint
        )
    }
}
