/*
 * Base for network error screens with a retry hook; hide sets GONE, so the view also stops taking
 * layout space.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.widget.FrameLayout

abstract class VellezoNetworkErrorView(context: Context) : FrameLayout(context) {
    interface OnRetryListener {
        fun onRetry()
    }

    abstract fun setOnRetryListener(onRetryListener: OnRetryListener)

    fun hide() {
        visibility = GONE
    }
}
