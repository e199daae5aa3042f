/*
 * Dims every banner except the one under the list's horizontal midpoint. After the children are
 * drawn, any child whose left-to-right span misses that midpoint is covered with a rectangle in
 * the given color.
 */
package com.naver.series.recommend.viewholder.top

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class TopBannerFocus(colorDimmed: Int): RecyclerView.ItemDecoration() {

    private val dimPaint = Paint().apply {
        color = colorDimmed
    }

    private val dimColor = colorDimmed

    /**
     * Drawing over the children puts the dim rectangles on top of their content.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        parent.children.forEach {
            drawDimmedChild(canvas, it, isAtCenter(it, parent))
        }
    }

    /**
     * 가운데에 위치하지 않은 아이템(isPrime == false) 전체 영역을 딤드처리한다.
     */
    private fun drawDimmedChild(canvas: Canvas?, child: View?, isPrime: Boolean) {
        if (child == null) {
            return
        }

        if (!isPrime) {
            canvas?.drawRect(
                child.left.toFloat(),
                child.top.toFloat(),
                child.right.toFloat(),
                child.bottom.toFloat(),
                dimPaint
            )
        }
    }

    /**
     * Bounds are inclusive. With a width of 1080 the midpoint is 540, so a child spanning
     * 500..1400 counts as centered, and two children meeting exactly at 540 both stay undimmed.
     */
    private fun isAtCenter(child: View, parent: RecyclerView?): Boolean {
        if (parent == null) {
            return false
        }
        val center = ((parent.width) / 2)
        return child.left <= center && child.right >= center
    }
}
