package com.naver.series.extension.android.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Moves the progress indicator using values read from the layout's private fields,
 * falling back to fixed defaults when they cannot be read.
 */
fun SwipeRefreshLayout.setProgressOffset() {
    // Any failure reading a field, such as it not existing, falls back to the default.
    val s0Value = runCatching {
        val s0Field = SwipeRefreshLayout::class.java.getDeclaredField("S0")
        s0Field.isAccessible = true
        s0Field.getInt(this)
    }.getOrDefault(64)
    val q0Value = runCatching {
        val q0Field = SwipeRefreshLayout::class.java.getDeclaredField("Q0")
        q0Field.isAccessible = true
        q0Field.getInt(this) + 1
    }.getOrDefault(41)
    val density = context.resources.displayMetrics.density
    // Values are scaled by density, e.g. the defaults at density 2 give -82px start and 128px end.
    this.setProgressViewOffset(false, (-q0Value * density).toInt(), (s0Value * density).toInt())
}
