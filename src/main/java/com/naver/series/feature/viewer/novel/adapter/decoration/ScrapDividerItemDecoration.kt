package com.naver.series.feature.viewer.novel.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.feature.viewer.novel.R

class ScrapDividerItemDecoration(
    context: Context,
    private val spanCount: Int,
    private val startPosition: Int // 시작포지션 설정값
) : RecyclerView.ItemDecoration() {
    private val dividerPaint: Paint = Paint() // dividerPaint 색상 설정
    private val dividerSize: Float
    // dividerSize 크기 설정

    init {
        val resource = context.resources
        dividerSize = resource.getDimension(R.dimen.viewer_toolbar_scrap_divider_size)

        val ta = context.theme.obtainStyledAttributes(
            R.style.ViewerBase,
            intArrayOf(R.attr.v_l11)
        )
        // If the attribute is missing, the colour falls back to 0, which is transparent.
        val color = ta.getColor(0, 0)
        ta.recycle()
        dividerPaint.color = color
    }

    private fun drawDivider(canvas: Canvas, child: View) {
        // A strip dividerSize wide, inset from the child's right edge and as tall as the child.
        canvas.drawRect(
            child.right - dividerSize, // Start left(side) coordinate
            child.top.toFloat(), // Start top coordinate
            child.right.toFloat(), // End right(side) coordinate
            child.bottom.toFloat(), // End bottom coordinate
            dividerPaint
        )
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Dividers are drawn only for a grid layout. With no layout manager, or fewer than two
        // spans, nothing is drawn.
        if (parent.layoutManager == null || spanCount < 2) { // Grid형태여야함.
            return
        }

        canvas.save()

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // Adapter positions are used, not attached child indexes. Kotlin's % keeps the sign of
            // the dividend, so positions before startPosition never match. With spanCount 3 and
            // startPosition 1, positions 1, 4 and 7 get a divider.
            val view = parent.getChildAt(i)
            if ((parent.getChildAdapterPosition(view) - startPosition) % spanCount == 0) {
                drawDivider(canvas, view)
            }
        }

        canvas.restore()
    }
}
