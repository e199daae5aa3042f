/*
 * Adds one container-less ViewerStarterFragment to an activity's support fragment manager or to a
 * fragment's child manager, so its task observer runs inside that host. The TAG lookup skips the
 * add when one is already present.
 */
@file:JvmName("ViewerStarterFragmentKt")

package com.naver.series.viewer.starter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.naver.series.extension.TAG

fun AppCompatActivity.addViewerStarterFragment() {
    if (supportFragmentManager.findFragmentByTag(TAG) == null) {
        supportFragmentManager
                .beginTransaction()
                .add(ViewerStarterFragment.newInstance(), TAG)
                .commit()
    }
}

fun Fragment.addViewerStarterFragment() {
    if (childFragmentManager.findFragmentByTag(TAG) == null) {
        childFragmentManager
                .beginTransaction()
                .add(ViewerStarterFragment.newInstance(), TAG)
                .commit()
    }
}
