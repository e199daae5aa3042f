package com.naver.series.extension.android.ui

import android.view.View

/**
 * A Button extension function to prevent consecutive clicks, providing Click Debounce.
 *
 * @param consecutiveTimeGap Prevent consecutive clicks only within the consecutiveTimeGap from the last click time.
 */
inline fun View.setOnClickListener(
    consecutiveTimeGap: Long,
    crossinline action: (View) -> Unit
) {
    setOnClickListener { view ->
        // The last click time is kept in the view's tag; no tag yet means no previous click.
        val lastClickTime = view.tag?.toString()?.toLongOrNull() ?: 0L
        // The stamp is taken after action returns, so the gap counts from the end of the action.
        // Anything else kept in this view's tag is overwritten.
        if (System.currentTimeMillis() - lastClickTime > consecutiveTimeGap) {
            action(view)
            view.tag = System.currentTimeMillis()
        }
    }
}
