package com.naver.series.edgetoedge

import android.view.View

/**
 * Which view takes the top (status bar) inset in setupEdgeToEdgeInsets.
 */
sealed interface TopInsetOwner {
    /** The AppBarLayout of the layout takes it. */
    data object AppBar : TopInsetOwner

    /** The content view takes it. */
    data object Content : TopInsetOwner

    /** A fixed top bar outside an AppBarLayout (e.g. a toolbar) takes it. */
    class FixedTopBar(private val view: View) : TopInsetOwner {
        fun topView(): View = view
    }
}
