/*
 * Extensions that fill a TabLayout from a list and inspect its tabs. buildTabs pairs each title
 * with itself as tag and hands off to buildTabsWithTag. That function reuses existing tabs, adds
 * missing ones, trims extras, and then restores the selection.
 */
package com.naver.series.common.widget.extension

import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/**
 * A null size always reports the tabs as not built.
 */
fun TabLayout.buildCompleted(size: Int?) = size != null && tabCount >= size

fun TabLayout.buildTabs(tabList: List<String>? = emptyList(), initPosition: Int? = null) {
    // A null list stays null through the map and makes buildTabsWithTag return at once.
    tabList?.run {
        map { it to it }
    }.run {
        buildTabsWithTag(this, initPosition)
    }
}

/**
 * first -> text, second -> tag
 */
fun TabLayout.buildTabsWithTag(tabList: List<Pair<String, Any>>? = emptyList(), initPosition: Int? = null) {
    if (tabList.isNullOrEmpty()) return

    // Read before any tab is added, so the first build is known later for initPosition.
    val firstBuild = tabCount == 0
    val curTab = getTabAt(selectedTabPosition)
    // Computed before tabs are rewritten so it can find the old selected tag in the new list. It
    // gives -1 when no tag matches.
    val prevSelectedIndex = tabList.indexOfFirst { it.second == curTab?.tag }

    for (i in tabList.indices) {
        val item = tabList[i]
        val tab = getTabAt(i)
        if (tab == null) {
            val tab = newTab().apply {
                text = item.first
                tag = item.second
            }
            // Added without selecting, so adding tabs does not move the selection.
            addTab(tab, false)
        } else {
            tab.text = item.first
            tab.tag = item.second
        }
    }

    if (tabCount > tabList.size) {
        // remove from the end so the remaining indices stay valid
        for (i in tabCount - 1 downTo tabList.size) {
            removeTabAt(i)
        }
    }

    // initPosition applies only on the first build. After that the selection follows the
    // previously selected tag.
    if (firstBuild && initPosition != null) {
        getTabAt(initPosition)?.select()
    } else {
        if (prevSelectedIndex > -1) getTabAt(prevSelectedIndex)?.select()
    }
}

fun TabLayout.isTabPressed(tab: TabLayout.Tab) : Boolean {
    // Expects the first child to be a ViewGroup holding one view per tab, in order. Anything else
    // yields false.
    val slidingTabIndicator = getChildAt(0) as? ViewGroup
    val selectedTabView = slidingTabIndicator?.getChildAt(tab.position)

    return selectedTabView?.isPressed == true
}
