/*
 * Applies a Typeface style to one tab's label in a TabLayout by reaching into its child views; the
 * tabLayout argument is used, not the receiver.
 */
package com.naver.series.extension

import android.graphics.Typeface
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

fun TabLayout.selected(tabLayout: TabLayout, position: Int, typefaceStyle: Int) {
    // The unchecked cast throws if the first child is not a ViewGroup, while the safe casts below
    // make a missing tab or non-TextView label a silent no-op.
    val tabs = tabLayout.getChildAt(0) as ViewGroup

    (tabs.getChildAt(position) as? ViewGroup)
        ?.getChildAt(1)?.let { it as? TextView }?.let {
            Log.d("HomeActivity", "$position, text = ${it.text}, style = $typefaceStyle")
            it.setTypeface(Typeface.create(it.typeface, typefaceStyle), typefaceStyle)
        }
}
