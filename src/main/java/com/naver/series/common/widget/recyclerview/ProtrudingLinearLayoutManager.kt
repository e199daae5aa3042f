/*
 * A LinearLayoutManager that sets each item's layout-params width to the list's width minus its
 * padding and extraWidth. This happens whenever RecyclerView checks the params.
 */
package com.naver.series.common.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ProtrudingLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) :
        super(context, orientation, reverseLayout)

    constructor(
        context: Context, attrs: AttributeSet,
        defStyleAttr: Int, defStyleRes: Int
    ) :
        super(context, attrs, defStyleAttr, defStyleRes)

    private var extraWidth = 0

    private fun getAvailableWidth() =
        width - paddingLeft - paddingRight - extraWidth

    /**
     * This does not request a layout. The new value applies the next time params are checked.
     */
    fun setExtraWidth(width: Int) {
        extraWidth = width
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // Example: width 1080, paddings 40 each and extraWidth 200 give 800.
        lp?.width = getAvailableWidth()
        return super.checkLayoutParams(lp)
    }
}
