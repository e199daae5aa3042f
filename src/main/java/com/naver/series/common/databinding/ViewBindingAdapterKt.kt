@file:JvmName("ViewBindingAdapterKt")

package com.naver.series.common.databinding

import android.view.View

/**
 * Null counts as hidden; GONE also frees the layout space.
 */
fun View.setViewShown(show: Boolean?) {
    visibility = if (show != null && show) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun View.setViewVisibility(show: Boolean?) {
    visibility = if (show != null && show) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
