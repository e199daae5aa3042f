/*
 * Offerwall callback base: onStart is required; onClosed, onException and onError default to
 * no-ops.
 */
package co.vellezo.offerwall

import android.content.Context
import co.vellezo.offerwall.data.VellezoError

abstract class VellezoOfferwallListener {
    abstract fun onStart(context: Context)
    open fun onClosed() {}
    open fun onException(exception: Throwable) {}

    open fun onError(error: VellezoError) {}
}
