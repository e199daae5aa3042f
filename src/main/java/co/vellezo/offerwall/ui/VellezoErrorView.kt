/*
 * Base for error screens; each subclass decides how, or whether, the retry listener is wired.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.widget.FrameLayout

abstract class VellezoErrorView(context: Context) : FrameLayout(context) {
    interface OnRetryListener {
        fun onRetry()
    }

    abstract fun setOnRetryListener(onRetryListener: OnRetryListener)
}
