/*
 * Keeps a tab sub-menu following the list item at adapter position anchorPos. Once that item
 * reaches or leaves the top, the menu is pinned at y 0 with a floating background. While anchorPos
 * is negative the scroll listener does nothing. build shows the view, adds a tab per list item
 * through tabAppender and switches titles between bold and normal. It forwards both selections and
 * reselections to tabSelectListener.
 */
package com.naver.series.common.widget

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.naver.series.R
import com.naver.series.extension.selected
import kotlin.math.max

class FloatingSubMenu(recyclerView: RecyclerView, val subMenu: View) {

    /**
     * Adapter position of the item the sub-menu follows; -1 disables tracking.
     */
    var anchorPos = -1
    /**
     * Last y that the scroll listener applied to subMenu.
     */
    var currentY = 0f

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (anchorPos < 0) {
                    return
                }

                // The anchor's y is clamped at 0. At y 240 the sub-menu sits at 240, and at -30 it
                // stays at 0. When the anchor has no bound view holder, such as after scrolling
                // far away, the fallback is also 0.
                val y =
                    max(recyclerView.findViewHolderForAdapterPosition(anchorPos)?.itemView?.y
                        ?: 0f, 0f)

                subMenu.apply {
                    // A positive y means the anchor is still below the top, so the background
                    // stays transparent. At 0 the menu is pinned and gets the floating background.
                    if (y > 0f) {
                        this@apply.y = y
                        setBackgroundResource(R.color.transparent)
                    } else {
                        this@apply.y = y
                        setBackgroundResource(com.naver.series.common.R.drawable.bg_floating_sub_menu)
                    }

                    currentY = y
                }
            }
        })
    }

    fun <T> build(
        menuList: List<T>,
        tabAppender: (TabLayout, Int, T) -> Unit,
        tabSelectListener: (TabLayout.Tab) -> Unit
    ): TabLayout = subMenu.run {
        visibility = View.VISIBLE
        findViewById<TabLayout>(R.id.subTabLayout).also { layout ->
            for ((index, menu) in menuList.withIndex()) {
                tabAppender(layout, index, menu)
            }
            layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                    layout.selected(layout, position = tab.position, typefaceStyle = Typeface.BOLD)
                    tabSelectListener(tab)
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    layout.selected(layout, position = tab.position, typefaceStyle = Typeface.BOLD)
                    tabSelectListener(tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    layout.selected(layout, position = tab.position, typefaceStyle = Typeface.NORMAL)
                }
            })
        }
    }
}
