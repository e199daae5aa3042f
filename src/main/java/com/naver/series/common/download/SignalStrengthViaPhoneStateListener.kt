/*
 * Suspends until the first signal strength callback arrives and returns a text label with its ASU
 * value. The listener unsubscribes itself on that first callback and also on cancellation, so it
 * is removed either way.
 */
package com.naver.series.common.download

import android.telephony.PhoneStateListener
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun DrmDownloadService.getSignalStrengthViaPhoneStateListener(): String {
    return suspendCancellableCoroutine { cont ->
        val listener = object: PhoneStateListener() {
            override fun onSignalStrengthChanged(asu: Int) {
                telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE)
                // Skips resuming when cancellation has already ended the continuation.
                if (cont.isActive)
                    cont.resume(
                        "신호 ASU: $asu",
                        onCancellation = {_, _, _ -> }
                    )
            }
        }

        cont.invokeOnCancellation {
            try {
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE)
            } catch (e: Exception) {
                //ignore error
            }
        }

        telephonyManager.listen(listener,PhoneStateListener.LISTEN_SIGNAL_STRENGTH)
    }
}
