/*
 * Installs a DebounceOnClickListener on this view, with a one-second gap between accepted clicks
 * by default.
 */
package co.vellezo.cookieoven.series.utils

import android.view.View

fun View.setOnDebouncedClickListener(
    interval: Long = 1000L,
    listenerBlock: (View) -> Unit
) {
    setOnClickListener(
        DebounceOnClickListener(
            interval = interval,
            listenerBlock = listenerBlock
        )
    )
}
