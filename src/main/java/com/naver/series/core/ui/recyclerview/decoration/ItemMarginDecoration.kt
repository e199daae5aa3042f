/*
 * Puts the same four margins, read once from dimension resources, around each item, or only around
 * items that an optional filter accepts by list and adapter position. Null, zero or negative ids
 * give 0px.
 */
package com.naver.series.core.ui.recyclerview.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class ItemMarginDecoration(
    context: Context,
    @DimenRes leftDimenId: Int? = 0,
    @DimenRes topDimenId: Int? = 0,
    @DimenRes rightDimenId: Int? = 0,
    @DimenRes bottomDimenId: Int? = 0,
    val filter: ((RecyclerView, Int) -> Boolean)? = null
) : RecyclerView.ItemDecoration() {

    /**
     * Null ids are turned into 0 first, so dimenToPixelSize only ever sees a plain Int.
     */
    private val leftMargin = dimenToPixelSize(context, leftDimenId ?: 0)
    private val topMargin = dimenToPixelSize(context, topDimenId ?: 0)
    private val rightMargin = dimenToPixelSize(context, rightDimenId ?: 0)
    private val bottomMargin = dimenToPixelSize(context, bottomDimenId ?: 0)

    private fun dimenToPixelSize(context: Context, @DimenRes dimenId: Int): Int =
        (if (dimenId <= 0) null else dimenId)?.let {
            context.resources.getDimensionPixelSize(dimenId)
        } ?: 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Returning early leaves outRect untouched, so an item the filter rejects gets no offset
        // from this decoration.
        filter?.let {
            if (it.invoke(parent, parent.getChildAdapterPosition(view)).not()) {
                return
            }
        }
        outRect.left = leftMargin
        outRect.top = topMargin
        outRect.right = rightMargin
        outRect.bottom = bottomMargin
    }
}
