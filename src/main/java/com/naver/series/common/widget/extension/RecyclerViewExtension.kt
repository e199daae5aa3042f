/*
 * Extensions that configure a RecyclerView and its managers: keeping a typed adapter slot in a
 * ConcatAdapter, checking full visibility, adding dividers, setting span sizes, and adding offset
 * decorations. Each offset helper registers a new decoration on every call, so calling one twice
 * adds the offsets twice.
 */
package com.naver.series.common.widget.extension

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.recyclerview.decoration.DrawableBottomDividerItemDecorator
import com.naver.series.core.ui.recyclerview.decoration.DrawableTopDividerItemDecorator

/**
 * [ConcatAdapter] 에 특정 타입의 adapter 를 유지하기 위한 extension 함수
 * 항상 1개의 [A] 타입 adapter 를 돌려보내줌.
 */
inline fun <reified A: RecyclerView.Adapter<out RecyclerView.ViewHolder>> ConcatAdapter.ensureMatchAdapter(
        position: Int = 0,
        builder: () -> A
): A {

    // The safe cast gives null both for an empty slot and for an adapter of another type at that
    // index.
    @Suppress("UNCHECKED_CAST")
    var matchAdapter = adapters.getOrNull(position) as? A

    if (matchAdapter == null) {
        matchAdapter = builder()
        // The new adapter is inserted at position, shifting any existing adapter there one slot
        // later rather than replacing it.
        addAdapter(position, matchAdapter)
    }

    return matchAdapter
}

/**
 * Both bounds come from the completely-visible range. When nothing is fully visible both return
 * -1, so only itemPos -1 would match.
 */
fun LinearLayoutManager.isVisibleCompletely(itemPos: Int) =
        itemPos >= findFirstCompletelyVisibleItemPosition() && itemPos <= findLastCompletelyVisibleItemPosition()

// @attrs 기능이 지원되지 않습니다.
fun RecyclerView.setBottomDivider(divider: Drawable, index: Int? = null) {
    // A null index becomes -1, which RecyclerView treats as appending the decoration after
    // existing ones.
    addItemDecoration(DrawableBottomDividerItemDecorator(divider), index?: -1)
}

// @attrs 기능이 지원되지 않습니다.
fun RecyclerView.setTopDivider(divider: Drawable, index: Int? = null) {
    addItemDecoration(DrawableTopDividerItemDecorator(divider), index?: -1)
}


/**
 * 조건
 *  1. [spanPosition] 값으로 받은 위치에 span 값을 spanCount 로 잡음.
 */
fun GridLayoutManager.setSpanPosition(spanPosition: Int) {
    // With spanCount 3 and spanPosition 0, item 0 fills a whole row and every other item takes one
    // column.
    this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            return if (position == spanPosition) {
                this@setSpanPosition.spanCount
            } else 1
        }
    }
}
/**
 * 조건
 *  1. [spanPosition] 함수가 돌려준 값을 각 위치의 span 값으로 잡음.
 */
fun GridLayoutManager.setSpanPosition(spanPosition: (position: Int) -> Int) {
    // The lambda must return a value between 1 and spanCount for GridLayoutManager to lay the row
    // out.
    this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            return spanPosition(position)
        }
    }
}

fun RecyclerView.setItemOffset(
        @DimenRes startOffsetId: Int =0,
        @DimenRes spaceId: Int = 0,
        @DimenRes endOffsetId: Int = 0
) {
    // Delegates to ItemOffsetDecoration, so ids of 0 mean no offset there.
    addItemDecoration(
            ItemOffsetDecoration(
                    context,
                    startOffsetId,
                    spaceId,
                    endOffsetId,

            )
    )
}

fun RecyclerView.setItemOffset(
        @DimenRes startOffsetId: Int =0,
        @DimenRes endOffsetId: Int = 0
) {
    addItemDecoration(
            object : RecyclerView.ItemDecoration() {

                    override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                    ) {
                            // Unlike ItemOffsetDecoration, the pixel size is resolved on every
                            // layout pass, and getDimensionPixelSize rounds instead of truncating.
                            if (startOffsetId != 0 && parent.getChildAdapterPosition(view) == 0) {
                                    outRect.left = this@setItemOffset.resources.getDimensionPixelSize(startOffsetId)
                            }
                            // The null check comes first so the !! below cannot throw.
                            if (parent.adapter != null && endOffsetId != 0
                                    && parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
                                    outRect.right = this@setItemOffset.resources.getDimensionPixelSize(endOffsetId)
                            }
                    }
            }
    )
}

// @attrs 기능이 지원되지 않습니다.
fun RecyclerView.setGridItemOffset(
        @DimenRes outerMarginId: Int = 0,
        @DimenRes innerMarginId: Int = 0,
        spanCount: Int
) {
    // Both margins are resolved once, when the decoration is added.
    val outerMargin = if (outerMarginId > 0) context.resources.getDimensionPixelOffset(outerMarginId) else 0
    val innerMargin = if (innerMarginId > 0) context.resources.getDimensionPixelOffset(innerMarginId) else 0

    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            // With a single column, both sides get the outer margin.
            if(spanCount == 1) {
                outRect.left = outerMargin
                outRect.right = outerMargin
                outRect.bottom = outerMargin
                return
            }

            val position = parent.getChildAdapterPosition(view)
            // The column is derived as position % spanCount, so this holds only while every item
            // spans exactly one column.
            val spanPos = position % spanCount
            when {
                spanPos == 0 -> {
                    outRect.left = outerMargin
                    // With innerMargin 10 and spanCount 3, column 0 gets right 5, column 1 gets 5
                    // and 5, and column 2 gets left 5. Adjacent items end up 10 apart.
                    outRect.right = innerMargin / 2
                    outRect.bottom = outerMargin
                }
                spanPos == spanCount - 1 -> {
                    outRect.left = innerMargin / 2
                    outRect.right = outerMargin
                    outRect.bottom = outerMargin
                }
                else -> {
                    outRect.left = innerMargin / 2
                    outRect.right = innerMargin / 2
                    outRect.bottom = outerMargin
                }
            }
        }
    })
}
