/*
 * Adds ConcatAdapter and RecyclerView helpers for adding an adapter at most once per type and for
 * turning off item animations.
 */
package com.naver.series.core.ui.widget.extension

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

inline fun <reified A : RecyclerView.Adapter<out RecyclerView.ViewHolder>> ConcatAdapter.addUniqueAdapter(adapter: A) {
    // The check compares by class, not by instance, so a second, different adapter of the same
    // type is silently not added.
    this.adapters.firstOrNull { it is A } ?: addAdapter(adapter)
}

fun RecyclerView.disableItemAnimation() {
    itemAnimator = null
}
