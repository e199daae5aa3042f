/*
 * An item decoration that spaces fixed-width grid cells of one view type evenly. itemViewType,
 * spanCount, spacing and both lambdas must be set before the first layout, because the lateinit
 * lambdas throw if read while unset. Items in the top row get top spacing. Column 0 gets a left
 * offset equal to spacing. Later columns get a left offset computed from the item width, the
 * RecyclerView width and its padding, so that the gaps between items come out equal.
 */
package com.naver.series.common.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 각 아이템 뷰 사이에 값이 같은 간격을 적용하기 위한 [RecyclerView.ItemDecoration]
 */
class GridItemEqualMarginDecoration : RecyclerView.ItemDecoration() {

    internal var itemViewType: Int = 0

    internal var spanCount: Int = 0

    internal var spacing: Int = 0

    internal lateinit var topRowPredicate: ((childViewAdapterPosition: Int) -> Boolean)

    internal lateinit var columnIndexProvider: ((childViewAdapterPosition: Int) -> Number)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // The adapter position drives the type check and both lambdas.
        val position = parent.getChildAdapterPosition(view)
        parent.adapter?.also { adapter ->
            val viewType = adapter.getItemViewType(position)
            // Items of other view types get no offsets from this decoration.
            if (viewType != itemViewType) {
                // 타입이 일치하지 않으면 적용하지 않음
                return
            }

            if (topRowPredicate.invoke(position)) {
                outRect.top = spacing
            }

            val columnIndex = columnIndexProvider.invoke(position).toInt()
            if (columnIndex == 0) {
                // 1열에서는 뷰의 절대적인 좌측 위치를 spacing 값 만큼 벌림
                outRect.left = spacing
            } else {
                // 2열 이후로는 너비의 차이만큼을 spacing을 기준으로 균등 분배함
                val viewWidth = view.layoutParams.width
                val totalWidth = spanCount * viewWidth
                val availableSpaceWithoutItemVMargin = totalWidth.let { totalWidth ->
                    val paddings = parent.let {
                        it.paddingLeft + it.paddingRight
                    }
                    val recyclerViewWidth = parent.width
                    recyclerViewWidth - paddings - totalWidth
                }
                val itemSpace = spacing * 2
                val availableSpaceWithItemVMargin = availableSpaceWithoutItemVMargin - itemSpace
                val dividedAvailableSpacePerColumn = (viewWidth + availableSpaceWithoutItemVMargin / spanCount)
                // Dividing by spanCount - 1 means this branch needs spanCount above 1.
                val dividedAvailableSpacePerItem = ((availableSpaceWithItemVMargin / (spanCount - 1)) + viewWidth)

                val leftSpaceByDifferenceOfWidth = columnIndex * dividedAvailableSpacePerItem
                val leftSpaceByDifferenceOfAvailableSpacePerColumn = dividedAvailableSpacePerColumn * columnIndex
                // Example: spanCount 3, width 100, parent 400 with no padding, spacing 10. The
                // values are 300, 100, 80, a per-column width of 133 and a per-item step of 140.
                // Column 1 gets 140-133+10 = 17 and column 2 gets 280-266+10 = 24. The items then
                // sit at 10, 150 and 290, with gaps of 40 and 10 at each edge. Integer division
                // can shift offsets by a pixel.
                outRect.left = leftSpaceByDifferenceOfWidth - leftSpaceByDifferenceOfAvailableSpacePerColumn + spacing
            }
        }
    }
}
