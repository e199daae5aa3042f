/*
 * Wraps a click handler so that taps arriving less than interval milliseconds after the last
 * accepted tap are ignored.
 */
package co.vellezo.cookieoven.series.utils

import android.view.View

class DebounceOnClickListener(
    private val interval: Long,
    private val listenerBlock: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // With interval 1000, taps at 5000 and 5600 ms run the block only for the first; a tap at
        // 6000 runs it again.
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            listenerBlock(v)
        }
    }
}
