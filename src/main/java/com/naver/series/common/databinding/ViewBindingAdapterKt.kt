@file:JvmName("ViewBindingAdapterKt")

package com.naver.series.common.databinding

import android.view.View

/**
 * Null counts as hidden; GONE also frees the layout space.
 */
@JvmName("showHideDeprecated")
fun View.setViewShown(show: Boolean?) {
    visibility = if (show != null && show) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@JvmName("showHide")
fun View.setViewVisibility(show: Boolean?) {
    visibility = if (show != null && show) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * Shown only when every condition holds; a null condition counts as false.
 */
fun View.showHideAndCondition2(first: Boolean?, second: Boolean?) {
    setViewShown(first == true && second == true)
}

fun View.showHideAndCondition3(first: Boolean?, second: Boolean?, third: Boolean?) {
    setViewShown(first == true && second == true && third == true)
}

/**
 * Shown when either condition holds.
 */
fun View.showHideOrCondition2(first: Boolean?, second: Boolean?) {
    setViewShown(first == true || second == true)
}

fun View.setVisible(visible: Boolean?) {
    setViewShown(visible)
}

/**
 * Keeps the view's space: INVISIBLE rather than GONE when the condition fails.
 */
fun View.invisibleUnless(visible: Boolean?) {
    visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
}

fun View.setViewSelected(selected: Boolean?) {
    isSelected = selected == true
}
