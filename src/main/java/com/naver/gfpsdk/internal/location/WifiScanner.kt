/*
 * Runs one Wi-Fi scan and hands the resulting access points to callback. start checks permissions
 * and Wi-Fi state, registers a scan-result receiver on handler, triggers a scan and arms a
 * watchdog. The first handled broadcast posts work that filters fresh results and passes them to
 * WifiRangingRequestor; its output goes to callback, and then stop tears everything down. The
 * registered and scanPending flags block repeated starts and repeated broadcasts, and stop resets
 * both.
 */
package com.naver.gfpsdk.internal.location

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import androidx.core.content.ContextCompat
import com.naver.ads.NasLogger

@SuppressLint("MissingPermission")
internal class WifiScanner(
    private val context: Context,
    private val handler: Handler,
    val callback: (List<AccessPoint>) -> Unit
) {

    companion object {

        private val LOG_TAG = WifiScanner::class.java.simpleName

        /**
         * After a successful startScan, the watchdog calls stop after this delay unless stop has
         * already run and removed it.
         */
        private const val WATCHDOG_TIMEOUT_MS = 30000L
        private const val SCAN_RESULT_MAX_AGE_MS = 20000L

        /**
         * Either Wi-Fi being on or the always-available scan mode allows scanning.
         */
        private fun checkEnabled(wifiManager: WifiManager): Boolean {
            return wifiManager.isWifiEnabled || wifiManager.isScanAlwaysAvailable
        }

    }

    private val wifiManager = ContextCompat.getSystemService(context, WifiManager::class.java)
    private val connectionReceiver = WifiConnectionReceiver.create(context, handler)
    private var registered = false

    private val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts arriving after stop has cleared registered are ignored.
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION != intent.action || !registered) {
                return
            }

            // Only the first scan result broadcast of a scan is handled.
            if (scanPending) return
            scanPending = true

            handler.post {
                try {
                    // The connected BSSID and security type are read when the broadcast is
                    // handled, from the connection receiver started in start.
                    requestScan(
                        connectionReceiver.bssid,
                        connectionReceiver.securityType
                    ) { accessPoints ->
                        NasLogger.d(LOG_TAG, "Collected ${accessPoints.size} access points")
                        callback(accessPoints)
                        stop()
                    }
                } catch (e: Exception) {
                    NasLogger.w(LOG_TAG, "Failed to request ranging. ${e.message}")
                    stop()
                }
            }
        }
    }

    private var scanPending = false

    // Resets the scanner when no scan results arrive in time.
    private val watchdog = Runnable {
        NasLogger.w(LOG_TAG, "WiFi scan watchdog fired; forcing reset")
        stop()
    }

    fun start(): Boolean {
        // A second start while a scan is active returns false instead of registering twice.
        if (registered || !PermissionUtil.hasAllWifiScanPermissions(context)) {
            return false
        }

        val usableWifiManager = wifiManager
        if (usableWifiManager == null || !checkEnabled(usableWifiManager)) {
            return false
        }

        // Set before registering, so that stop, called on any failure below, also undoes what was
        // registered so far.
        registered = true

        connectionReceiver.start()

        try {
            val intentFilter = IntentFilter().apply {
                addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            }
            // From API 33 the overload taking an export flag registers the receiver as not
            // exported. Both branches deliver onReceive on handler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    wifiReceiver,
                    intentFilter,
                    null,
                    handler,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                context.registerReceiver(
                    wifiReceiver,
                    intentFilter,
                    null,
                    handler
                )
            }
            val scanStarted = usableWifiManager.startScan()
            if (!scanStarted) {
                NasLogger.w(LOG_TAG, "WifiManager.startScan returned false; aborting scan")
                stop()
                return false
            }
            handler.postDelayed(watchdog, WATCHDOG_TIMEOUT_MS)
        } catch (e: Exception) {
            NasLogger.w(LOG_TAG, "Failed to scan wifi. ${e.message}")
            stop()
            return false
        }

        return true
    }

    fun stop() {
        // The watchdog and scanPending are cleared even when nothing is registered, so stop can be
        // called again from any failure path.
        handler.removeCallbacks(watchdog)
        scanPending = false
        if (!registered) return
        registered = false
        connectionReceiver.stop()
        try {
            // Exceptions are swallowed because start may have failed before registerReceiver
            // completed.
            context.unregisterReceiver(wifiReceiver)
        } catch (ignored: Exception) {
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestScan(
        bssid: String?,
        securityType: Int,
        callback: (List<AccessPoint>) -> Unit
    ) {
        val currentRealtimeMillis = SystemClock.elapsedRealtime()

        // ScanResult.timestamp is in microseconds since boot; stale results are dropped.
        val scanResults = ContextCompat.getSystemService(context, WifiManager::class.java)
            ?.scanResults
            ?.filter {
                // Entries without a BSSID are dropped. Example: a timestamp of 100,000,000 µs is
                // 100,000 ms. At an elapsed realtime of 115,000 ms its age is 15,000 ms and it is
                // kept; at 121,000 ms its age is 21,000 ms and it is dropped.
                !it.BSSID.isNullOrEmpty() &&
                (currentRealtimeMillis - it.timestamp / 1000) <
                    SCAN_RESULT_MAX_AGE_MS
            }

        // When WifiManager or its scan list is unavailable, null is passed on, and the requestor
        // reports an empty list.
        val requestor = WifiRangingRequestor.getRequestor(context, handler)
        requestor.requestRanging(
            scanResults,
            bssid,
            securityType,
            callback
        )
    }

}
