/*
 * Small view helpers: toggling a CheckBox, placing vertically inset compound drawables on a
 * TextView, and switching the strike-through flag.
 */
package com.naver.series.common.widget.extension

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.widget.CheckBox
import android.widget.TextView

fun CheckBox.checkValue() {
    // Any checked-change listener fires because the state always changes.
    isChecked = !isChecked
}

@Suppress("UnnecessaryVariable")
fun TextView.setDrawableWithVerticalInset(leftDrawable: Drawable?, rightDrawable: Drawable?, insetTop: Int, insetBottom: Int) {
    // Only the top and bottom are inset, so the drawable keeps its width and its intrinsic height
    // grows by insetTop+insetBottom.
    val left = leftDrawable?.let { d ->
        InsetDrawable(d, 0, insetTop, 0, insetBottom)
    }
    val right = rightDrawable?.let { d ->
        InsetDrawable(d, 0, insetTop, 0, insetBottom)
    }

    // Any top or bottom compound drawables already set are cleared here.
    setCompoundDrawablesWithIntrinsicBounds(left, null, right, null)
}

fun TextView.showStrikeThrough(show: Boolean) {

    if (show) {
        // Sets or clears only the strike-through bit, leaving the other paint flags as they were.
        this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        this.paintFlags = this.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
