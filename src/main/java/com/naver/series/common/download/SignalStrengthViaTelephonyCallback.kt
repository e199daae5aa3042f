/*
 * API 31 and later counterpart of the listener-based lookup: it registers a TelephonyCallback,
 * waits for the first strength update and returns its describeForMonitoring text.
 */
package com.naver.series.common.download

import android.os.Build
import android.telephony.SignalStrength
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import kotlinx.coroutines.suspendCancellableCoroutine

@RequiresApi(Build.VERSION_CODES.S)
internal suspend fun DrmDownloadService.getSignalStrengthViaTelephonyCallback(): String {
    return suspendCancellableCoroutine { cont ->
        val listener = object: TelephonyCallback(), TelephonyCallback.SignalStrengthsListener {
            override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                try {
                    // Unregistering first stops later updates from reaching an already resumed
                    // continuation; a failure here is ignored so the result is still delivered.
                    telephonyManager.unregisterTelephonyCallback(this)
                } catch (e: Exception) {
                    // ignore error
                }
                if (cont.isActive)
                    cont.resume(
                        signalStrength.describeForMonitoring(),
                        onCancellation = { _, _, _ ->
                            // ignore parameters
                        }
                    )
            }
        }

        // Removes the callback when the caller gives up before any update arrives.
        cont.invokeOnCancellation {
            try {
                telephonyManager.unregisterTelephonyCallback(listener)
            } catch (e: Exception) {
                // ignore error
            }
        }

        // Callbacks run on the main thread through the receiving service's main executor.
        telephonyManager.registerTelephonyCallback(
            ContextCompat.getMainExecutor(this),
            listener
        )
    }
}
