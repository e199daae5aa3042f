/*
 * Turns a LinearLayout into a segmented control for a ViewPager. It builds one clickable TextView
 * per adapter page, titled from the adapter. Clicking a tab moves the pager, and a page change
 * listener restyles the tabs, so the strip and the pager stay in step in both directions. The
 * adapter must be attached before the call, because the page count is read only once.
 */
package com.naver.gfpsdk.internal.debugger.ui

import android.graphics.Typeface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.naver.gfpsdk.R

/**
 * Segmented control helper.
 * Creates pill-shape TextViews in a LinearLayout and syncs with ViewPager.
 */
internal object GfpAdDebuggerSegmentedTabHelper {

    fun setupWithViewPager(tabStrip: LinearLayout, viewPager: ViewPager) {
        // With no adapter attached, the strip is left untouched and no listener is added.
        val adapter = viewPager.adapter ?: return
        val tabCount = adapter.count
        // Clearing first means a repeat call rebuilds the tabs instead of appending a second set.
        tabStrip.removeAllViews()

        val tabViews = mutableListOf<TextView>()

        for (i in 0 until tabCount) {
            // A null page title gives an empty label rather than the text "null".
            val title = adapter.getPageTitle(i)?.toString().orEmpty()
            TextView(tabStrip.context).apply {
                // Zero width with weight 1 splits the strip evenly, so three pages each get a
                // third of the width.
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                text = title
                gravity = Gravity.CENTER
                textSize = 13f
                setTypeface(typeface, Typeface.NORMAL)
                // Each listener captures its own index i, so tapping tab 2 selects page 2.
                setOnClickListener { viewPager.currentItem = i }
            }.also {
                tabViews.add(it)
                tabStrip.addView(it)
            }
        }

        // Sets the initial highlight, because onPageSelected fires only on later changes.
        updateTabSelection(tabViews, viewPager.currentItem)

        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateTabSelection(tabViews, position)
            }
        })
    }

    private fun updateTabSelection(tabs: List<TextView>, selectedIndex: Int) {
        // With zero tabs there is nothing to style, so it returns before any colors are looked up.
        val ctx = tabs.firstOrNull()?.context ?: return
        val selectedColor = ContextCompat.getColor(ctx, R.color.gfp__ad__debugger_color_tab_selected)
        val unselectedColor = ContextCompat.getColor(ctx, R.color.gfp__ad__debugger_color_on_surface_variant)

        tabs.forEachIndexed { index, tab ->
            if (index == selectedIndex) {
                tab.setBackgroundResource(R.drawable.gfp__ad__debugger_tab_pill_selected)
                tab.setTextColor(selectedColor)
                tab.setTypeface(tab.typeface, Typeface.BOLD)
                tab.elevation = 2f
            } else {
                tab.background = null
                tab.setTextColor(unselectedColor)
                tab.setTypeface(tab.typeface, Typeface.NORMAL)
                tab.elevation = 0f
            }
        }
    }
}
