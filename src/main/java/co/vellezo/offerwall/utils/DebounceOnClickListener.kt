/*
 * Click listener that forwards a click only when at least intervalMillis has passed since the last
 * forwarded click. Clicks inside that window are dropped, not delayed.
 */
package co.vellezo.offerwall.utils

import android.view.View

internal class DebounceOnClickListener(private val intervalMillis: Long, private val listenerBlock: (View) -> Unit) : View.OnClickListener {

    /**
     * Starts at 0, so against current wall-clock time the first click passes.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        System.currentTimeMillis().let { currentTime ->
            if ((currentTime - lastClickTime) >= intervalMillis) {
                lastClickTime = currentTime
                listenerBlock(v)
            }
        }
    }
}
