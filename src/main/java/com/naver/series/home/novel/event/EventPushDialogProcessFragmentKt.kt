/*
 * Adds the dialog fragment to an activity or to a parent fragment's child manager. A lookup by TAG
 * comes first, so repeated calls on the same host add no second copy while one is already
 * registered.
 */
package com.naver.series.home.novel.event

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.naver.series.extension.TAG

fun AppCompatActivity.addEventPushDialogProcessFragment() {
    if (supportFragmentManager.findFragmentByTag(TAG) == null) {
        supportFragmentManager.beginTransaction()
                .add(EventPushDialogProcessFragment(), TAG)
                .commit()
    }
}

fun Fragment.addEventPushDialogProcessFragment() {
    if (childFragmentManager.findFragmentByTag(TAG) == null) {
        childFragmentManager.beginTransaction()
                .add(EventPushDialogProcessFragment(), TAG)
                .commit()
    }
}
