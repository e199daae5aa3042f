package com.navercorp.nid.login.simple

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nid.utils.DimensionUtil

/**
 * Space between the rows of the saved-id lists: every row but the first keeps a gap above it.
 */
class SimpleLoginItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = DimensionUtil.dpToPx(8f)
        }
    }
}
