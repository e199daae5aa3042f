/*
 * Positions a sub-menu over a RecyclerView so it follows one anchor item and pins to the top once
 * that item scrolls away. Scroll and layout-change listeners attached at construction both call
 * updatePosition. That method does nothing until setSelectedPosition gives a position of zero or
 * more; after that it shows the menu, sets its y from the visible range and switches its
 * background. build fills the sub_tab_layout TabLayout and forwards selections and reselections to
 * the caller.
 */
package com.naver.series.core.ui.widget

import android.view.View
import androidx.annotation.DimenRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.naver.series.core.ui.R
import com.naver.series.extension.android.ui.addTabTypefaceListener
import com.naver.series.extension.android.ui.removeAllTooltips
import kotlin.math.max

class FloatingSubMenu(
    private val recyclerView: RecyclerView,
    private val subMenu: View,
    @DimenRes marginTopResId: Int? = null,
) {
    /**
     * A null id or a missing dimension resource both end as 0, since runCatching absorbs the
     * lookup failure.
     */
    private val marginTop = runCatching {
        marginTopResId?.let { recyclerView.context.resources.getDimensionPixelOffset(it) }
    }.getOrNull() ?: 0
    /**
     * -1 means no anchor, which keeps updatePosition inert.
     */
    private var selectedPosition = -1
    init {
        attachScrollListener()
        attachLayoutListener()
    }

    private fun attachLayoutListener() {
        recyclerView.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            updatePosition()
        }
    }

    private fun attachScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updatePosition()
            }
        })
    }

    // Follows the anchor item while it is on screen, sticks to the top once it has scrolled past,
    // and hides above the list while it is still below the visible range.
    private fun updatePosition() {
        val position = selectedPosition
        // Without an anchor the menu is neither shown nor moved.
        if (position < 0) return

        if (!subMenu.isVisible) subMenu.isVisible = true

        // This is null when the anchor's view is not currently laid out.
        val menuPositionY = recyclerView.findViewHolderForAdapterPosition(position)
        // Only a LinearLayoutManager or a subclass works; any other manager, or none, makes the
        // cast throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        subMenu.y = when {
            // The anchor is still below the screen, so the menu sits a full height above its
            // parent's top. An empty list reports -1 here and lands in this case too.
            lastVisibleItemPosition < position -> -subMenu.measuredHeight.toFloat()
            // The menu follows the item's top plus marginTop, clamped at 0. An item y of -30 with
            // a margin of 20 gives 0, and 120 gives 140; a missing holder also gives 0.
            firstVisibleItemPosition <= position && position <= lastVisibleItemPosition -> {
                (menuPositionY?.itemView?.y?.plus(marginTop)).let { menuPositionY ->
                    max(menuPositionY ?: 0f, 0f)
                }
            }
            else -> 0f
        }

        // Only a menu floating with its item is transparent; pinned and hidden menus (y ≤ 0) get
        // the floating background.
        if (subMenu.y > 0) {
            subMenu.setBackgroundResource(android.R.color.transparent)
        } else {
            subMenu.setBackgroundResource(R.drawable.bg_floating_sub_menu)
        }
    }
    /**
     * Unlike the fixed variant, build leaves visibility to updatePosition.
     */
    fun <T> build(menuList: List<T>, tabAppender: TabLayout.(position: Int, data: T?) -> Unit, tabSelectListener: (TabLayout.Tab) -> Unit): TabLayout {
        val tabLayout = subMenu.findViewById<TabLayout>(R.id.sub_tab_layout)
        menuList.forEachIndexed { index, t ->
            tabLayout.tabAppender(index, t)
        }
        tabLayout.removeAllTooltips()
        // Typeface changes come from this extension; the listener below only forwards events.
        tabLayout.addTabTypefaceListener()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = tabSelectListener(tab)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Reselection is forwarded too, so repeated taps reach the caller.
            override fun onTabReselected(tab: TabLayout.Tab) = tabSelectListener(tab)
        })
        return tabLayout
    }

    /**
     * Stores the anchor without repositioning; it applies at the next scroll or layout change.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

}
