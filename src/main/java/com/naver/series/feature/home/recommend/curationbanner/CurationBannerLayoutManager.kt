/*
 * Lays banners out in one horizontal row, setting each child's end margin just before it is
 * measured so the spacing stays right as recycled views move between positions.
 */
package com.naver.series.feature.home.recommend.curationbanner

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal banner row: a LinearLayoutManager that keeps the given margin after every banner
 * except the last.
 */
class CurationBannerLayoutManager(
    context: Context,
    @DimenRes itemMarginResId: Int,
) : LinearLayoutManager(context, HORIZONTAL, false) {

    /**
     * Resolved once to pixels when the manager is built.
     */
    private val itemMargin = context.resources.getDimensionPixelSize(itemMarginResId)

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        // Checked on every measure because a recycled view can move from the last slot to another;
        // with 5 items, only position 4 gets a 0 margin.
        val isLast = getPosition(child) == itemCount - 1
        (child.layoutParams as RecyclerView.LayoutParams).marginEnd = if (isLast) 0 else itemMargin
        super.measureChildWithMargins(child, widthUsed, heightUsed)
    }
}
