/*
 * Spaces items of a recommendation grid and draws dividers under them. getItemOffsets gives each
 * item a top margin and, when enabled, a right margin, reading both dimensions on every call.
 * onDraw paints beneath the items. It clips to the list's vertical padding, then sets the
 * divider's bounds just below each visible child outside the last column and draws it. The divider
 * is the given drawable, or a default one when none is given.
 */
package com.naver.series.core.ui.recyclerview.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.R
import com.naver.series.extension.android.dpToPx
import com.naver.series.extension.android.intDpToPx
import kotlin.math.roundToInt

class RecommendGridContentsItemDecoration(
    context: Context,
    private val spanCount: Int,
    dividerResId: Int?,
    private val rightMarginEnabled: Boolean,
) : RecyclerView.ItemDecoration() {

    private val divider =
        ContextCompat.getDrawable(
            context,
            dividerResId ?: R.drawable.divider_airs_item_to_contents
        )
    /**
     * Reused in each onDraw pass to receive each child's decorated bounds, instead of allocating a
     * new Rect per child.
     */
    private val decoratedBounds: Rect = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.top = parent.context.resources.getDimensionPixelSize(R.dimen.recommend_grid_item_margin_top)
        if (rightMarginEnabled) {
            outRect.right = parent.context.resources.getDimensionPixelSize(R.dimen.recommend_grid_item_decoration_margin_horizontal)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager != null && divider != null) { // 디바이더 구성
            val childCount = parent.childCount // 자식 개수
            canvas.save() // 캔버스 저장

            canvas.clipRect(
                0, parent.paddingTop, parent.width,
                parent.height - parent.paddingBottom
            )

            val margin = parent.context.resources.getDimensionPixelSize(R.dimen.recommend_grid_item_decoration_margin_horizontal)
            val width = parent.context.resources.getDimensionPixelSize(R.dimen.recommend_airs_item_to_item_thumbnail_width)
            // For example, a 12px margin and a 60px width start the divider 72px right of the
            // child's left edge, and it runs to the child's right edge.
            val marginStart = margin + width

            for (i in 0 until childCount) {// 자식 개수만큼 반복
                // The index counts attached children, not adapter positions. With spanCount 2,
                // children 0, 2 and 4 get a divider, and children 1, 3 and 5 do not.
                if (i % spanCount != spanCount - 1) {
                    val child = parent.getChildAt(i) // 인덱스로 자식 접근
                    parent.getDecoratedBoundsWithMargins(child, decoratedBounds) // 자식의 위치 세팅
                    val top = decoratedBounds.bottom + 3.intDpToPx().roundToInt() // 디바이더의 아래 마진 고려
                    val bottom = top + divider.intrinsicHeight // 디바이더 높이 반영
                    val newLeft = (child.x.roundToInt() + marginStart) // 디바이더 그려질 위치 조정
                    val newRight = (child.width + child.x.roundToInt()) // 디바이더 그려질 위치 조정
                    divider.setBounds(newLeft, top, newRight, bottom) // 디바이더 영역 설정
                    divider.draw(canvas) // 디바이더 그리기
                }
            } // 자식 개수만큼 반복 종료

            canvas.restore() // 캔버스 저장한거 복구
        } // 디바이더 구성 종료
    }

}
