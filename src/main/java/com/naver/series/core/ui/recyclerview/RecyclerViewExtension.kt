/*
 * Sets up a RecyclerView's grid layout and edge spacing. setupGridLayout sets horizontal padding,
 * derives a span count from the width, installs a GridLayoutManager and replaces all item
 * decorations with one CommonPolicyPaddingItemDecorator. addEdgeSpacingDecoration adds space
 * before the first item and after the last.
 */
package com.naver.series.core.ui.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.recyclerview.decoration.CommonPolicyPaddingItemDecorator
import com.naver.series.extension.android.intDpToPx
import com.naver.series.extension.android.pxToDp
import com.naver.series.extension.android.ui.setSpanSizeFunction
import kotlin.math.roundToInt

/**
 * 3개 이상 들어가는 grid layout 설정.
 * 기준 itemWidth 128이 되도록 span을 배정. [forceSpanCount] 기입시 무조건 기입한 개수로 설정.
 *
 * - forceWidth 를 기입한 경우 해당 값을 기준으로 계산.
 * */
fun RecyclerView.setupGridLayout(
        forceWidth: Int? = null,
        forceHorizontalPadding: Int? = null,
        forceItemTopSpacing: Int? = null,
        hasHeader: Boolean = false,
        headerCount: Int = 1,
        forceSpanCount: Int? = null
) {
    // Before the view is measured this is 0, which leaves the span count at its minimum of 3.
    val recyclerViewWidth = forceWidth ?: measuredWidth

    val horizontalPadding = forceHorizontalPadding ?: (8.intDpToPx()).toInt()
    setPadding(
            horizontalPadding,
            0,
            horizontalPadding,
            0
    )
    // Example: 360 dp wide, less 8 dp padding and 8 dp, gives 344 / 128 = 2.69, rounded to 3; 600
    // dp gives 584 / 128 = 4.56, rounded to 5.
    val spanCount =
            forceSpanCount
                    ?: ((recyclerViewWidth.pxToDp() - horizontalPadding.pxToDp() - 8).toFloat() / 128f)
                            .roundToInt().coerceAtLeast(3)

    val gridLayoutManager = GridLayoutManager(context, spanCount).apply {
        if (hasHeader) {
            // Header positions take the full row, the rest one span each.
            setSpanSizeFunction { position -> if (position < headerCount) spanCount else 1 }
        }
    }
    layoutManager = gridLayoutManager
    // Removing index 0 once per existing decoration clears them all, so repeated calls don't stack
    // decorators.
    if (itemDecorationCount > 0) {
        repeat(itemDecorationCount) {
            removeItemDecorationAt(0)
        }
    }
    addItemDecoration(
            CommonPolicyPaddingItemDecorator(
                    spanCount,
                    forceItemTopSpacing,
                    hasHeader,
                    headerCount
            )
    )
}

fun RecyclerView.addEdgeSpacingDecoration(@DimenRes startSpacingRes: Int, @DimenRes endSpacingRes: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A resource id of 0 skips that edge; with a single item, both offsets apply to it.
            if (startSpacingRes != 0 && parent.getChildAdapterPosition(view) == 0) {
                outRect.left = resources.getDimensionPixelSize(startSpacingRes)
            }
            if (parent.adapter != null && endSpacingRes != 0 && parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
                outRect.right = resources.getDimensionPixelSize(endSpacingRes)
            }
        }
    })
}
