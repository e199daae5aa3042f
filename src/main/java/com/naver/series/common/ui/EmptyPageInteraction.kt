/*
 * Animates an empty-page view as tabs change. Leaving a tab drops the view down by a dimension
 * resource and hides it. Selecting a tab slides the view back up and fades it in. The listener is
 * added to the TabLayout and also returned.
 */
package com.naver.series.common.ui

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.google.android.material.tabs.TabLayout
import com.naver.series.common.R

fun TabLayout.addAnimationOnTabSelection(target: View?): TabLayout.OnTabSelectedListener {
    // Read once, when the listener is created.
    val translationHeight = resources.getDimension(R.dimen.empty_layout_translation_height)
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            target ?: return

            // Only a view that is laid out and visible is animated.
            if (target.isLaidOut && target.visibility == View.VISIBLE) {
                target.animateEmptyLayout()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            target ?: return

            // A duration of 0 makes the drop and hide instant after the 300 ms delay.
            target.animate()
                .setStartDelay(300)
                .translationY(translationHeight)
                .alpha(0f)
                .setDuration(0)
                .start()
        }
    }

    addOnTabSelectedListener(listener)
    return listener
}

/**
 * translationY is absolute, so the view moves from +h back to 0. For example, h = 20 moves it from 20
 * to 0 while fading in.
 */
fun View?.animateEmptyLayout(delay: Long = 300L) {
    this ?: return
    // Starts from the offset and transparent state, whatever the view's current values are.
    val translationHeight = resources.getDimension(R.dimen.empty_layout_translation_height)
    translationY = translationHeight
    alpha = 0f

    // The move and fade take 200 ms once the delay has passed.
    animate()
        .setStartDelay(delay)
        .translationY(0f)
        .alpha(1f)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setDuration(200)
        .start()
}
