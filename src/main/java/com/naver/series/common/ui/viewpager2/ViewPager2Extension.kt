/*
 * Adds looping to ViewPager and ViewPager2. When scrolling settles on page 0 or on the last page,
 * the pager jumps without animation to the matching inner page. Each function registers its page
 * listener, moves a starting position of 0 to page 1, and adds a lifecycle observer that removes
 * both the listener and itself on destroy. The ViewPager2 version also selects the tab at the same
 * index in an optional TabLayout; the ViewPager version never uses its tabLayout argument.
 */
package com.naver.series.common.ui.viewpager2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

fun ViewPager.attachLoopingViewPager(lifecycle: Lifecycle, tabLayout: TabLayout?) {
    val listener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)

            // Acts only once scrolling is idle, so the jump never cuts into a drag or a settle.
            if (state != ViewPager.SCROLL_STATE_IDLE) return
            val count = this@attachLoopingViewPager.adapter?.count ?: 0

            // At an edge page, jump without animation to the matching inner page
            when (this@attachLoopingViewPager.currentItem) {
                // With 5 pages (0 to 4), landing on 0 jumps to 3 and landing on 4 jumps to 1.
                0 -> this@attachLoopingViewPager.setViewPagerItem(count - 2)
                count - 1 -> this@attachLoopingViewPager.setViewPagerItem(1)
            }
        }
    }

    addOnPageChangeListener(listener)

    // Starting at page 0 would show an edge page first, so the pager starts on page 1 instead.
    if (currentItem == 0) {
        setCurrentItem(1, false)
    }

    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)

            removeOnPageChangeListener(listener)
            // Also removes the observer, so the lifecycle holds no reference to this pager after
            // destroy.
            lifecycle.removeObserver(this)
        }
    })
}

private fun ViewPager.setViewPagerItem(item: Int) {
    setCurrentItem(item, false)
}

fun ViewPager2.attachLoopingViewPager2(lifecycle: Lifecycle, tabLayout: TabLayout?) {
    val listener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)

            if (state != ViewPager2.SCROLL_STATE_IDLE) return
            val count = this@attachLoopingViewPager2.adapter?.itemCount ?: 0
            // At an edge page, jump without animation to the matching inner page
            when (this@attachLoopingViewPager2.currentItem) {
                0 -> tabLayout.setTabAndPage(this@attachLoopingViewPager2, count - 2)
                count - 1 -> tabLayout.setTabAndPage(this@attachLoopingViewPager2, 1)
            }
        }
    }

    registerOnPageChangeCallback(listener)

    if (currentItem == 0) {
        // Keeps the tab at index 1 in step with the starting page.
        tabLayout?.getTabAt(1)?.select()
        setCurrentItem(1, false)
    }

    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            unregisterOnPageChangeCallback(listener)
            lifecycle.removeObserver(this)
        }
    })
}

/**
 * Selects the tab at the page's index when a TabLayout is given, then moves the pager without
 * animation.
 */
private fun TabLayout?.setTabAndPage(pager: ViewPager2, item: Int) {
    this?.getTabAt(item)?.select()
    pager.setCurrentItem(item, false)
}
