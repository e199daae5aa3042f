/*
 * Controls a sub-menu over a RecyclerView: its background is transparent while the list sits at
 * its top and becomes a floating background once scrolled. build fills the sub_tab_layout
 * TabLayout inside the sub-menu through a caller-supplied appender. It then shows the sub-menu,
 * prepares the custom tab views and keeps the selected tab bold.
 */
package com.naver.series.core.ui.widget

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.naver.series.core.ui.R
import com.naver.series.extension.android.ui.inflateAllCustomViews
import com.naver.series.extension.android.ui.removeAllTooltips
import com.naver.series.extension.android.ui.setTabTypefaceAt

class FixedFloatingSubMenu(
    recyclerView: RecyclerView,
    val subMenu: View,
) {

    init {
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A vertical offset of 0 means the list is at its very top. Before the first
                // onScrolled call, the background is whatever the layout set.
                if (recyclerView.computeVerticalScrollOffset() == 0) {
                    subMenu.setBackgroundResource(android.R.color.transparent)
                } else {
                    subMenu.setBackgroundResource(R.drawable.bg_floating_sub_menu)
                }
            }
        })
    }

    /**
     * Each call appends more tabs and registers another listener, so repeated calls duplicate
     * both.
     */
    fun <T> build(menuList: List<T>, tabAppender: TabLayout.(position: Int, data: T?) -> Unit, tabSelectListener: (TabLayout.Tab) -> Unit): TabLayout {
        subMenu.isVisible = true
        val tabLayout = subMenu.findViewById<TabLayout>(R.id.sub_tab_layout)
        menuList.forEachIndexed { index, t ->
            tabLayout.tabAppender(index, t)
        }

        // Runs after every tab is appended, so it covers each of them.
        tabLayout.inflateAllCustomViews()
        tabLayout.removeAllTooltips()

        // Tabs selected before this listener is added get no callback, so their typeface stays as
        // the appender left it.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Bold is applied before the caller's listener runs.
                tabLayout.setTabTypefaceAt(tab.position, Typeface.BOLD)
                tabSelectListener(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Unselecting resets only the typeface; the caller is not notified.
                tabLayout.setTabTypefaceAt(tab.position, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                tabLayout.setTabTypefaceAt(tab.position, Typeface.BOLD)
            }
        })
        return tabLayout
    }
}
