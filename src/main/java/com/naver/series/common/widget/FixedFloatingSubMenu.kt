/*
 * Drives a tab sub-menu placed over a RecyclerView. A scroll listener gives the sub-menu a
 * transparent background while the list is at its very top and a floating background once it has
 * scrolled. build shows the view and lets the caller add one tab per list item. It also installs a
 * listener that bolds the selected tab's title and restores the normal style on the tab left
 * behind.
 */
package com.naver.series.common.widget

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.naver.series.R
import com.naver.series.extension.selected

class FixedFloatingSubMenu(recyclerView: RecyclerView, val subMenu: View) {

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                subMenu.apply {
                    // An offset of 0 means the list sits fully at its top; any positive offset
                    // switches to the floating background.
                    if (recyclerView.computeVerticalScrollOffset() == 0) {
                        setBackgroundResource(R.color.transparent)
                    } else {
                        setBackgroundResource(com.naver.series.common.R.drawable.bg_floating_sub_menu)
                    }
                }
            }
        })
    }

    /**
     * Each call appends further tabs and another selection listener to the same TabLayout.
     */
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
                }

                // Only a new selection reaches tabSelectListener; reselecting a tab just reapplies
                // the bold style.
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
