/*
 * Adds one ViewerStarterFragment under a fixed tag to an activity's fragment manager or to a
 * fragment's child fragment manager. The tag lookup skips the add when one is already there.
 */
package com.naver.series.common.ui.viewer.starter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.addViewerStarterFragmentToActivity() {
    if (supportFragmentManager.findFragmentByTag("ViewerStarterFragment") == null) {
        supportFragmentManager
            .beginTransaction()
            .add(ViewerStarterFragment.newInstance(), "ViewerStarterFragment")
            .commit()
    }
}

fun Fragment.addViewerStarterFragmentToFragment() {
    // Using the child manager ties the fragment to this fragment rather than to the host activity.
    if (childFragmentManager.findFragmentByTag("ViewerStarterFragment") == null) {
        childFragmentManager
            .beginTransaction()
            .add(ViewerStarterFragment.newInstance(), "ViewerStarterFragment")
            .commit()
    }
}
