/*
 * Turns Wi-Fi scan results into AccessPoint values, adding round-trip-time distance data where the
 * platform can measure it. Callers get an instance from getRequestor. Before Android P that is a
 * pass-through variant; otherwise it is one shared system-backed instance held weakly.
 * requestRanging reports through the callback. It falls back to scan-only conversion via
 * toAccessPoints when a precondition fails, when building the request throws, when ranging fails,
 * or when processing the results throws. All entries from one request share the wall-clock and
 * elapsed-realtime values captured at its start.
 */
package com.naver.gfpsdk.internal.location

import android.content.Context
import android.content.pm.PackageManager
import android.net.MacAddress
import android.net.wifi.ScanResult
import android.net.wifi.rtt.RangingRequest
import android.net.wifi.rtt.RangingResult
import android.net.wifi.rtt.RangingResultCallback
import android.net.wifi.rtt.WifiRttManager
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.naver.ads.NasLogger
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

internal abstract class WifiRangingRequestor private constructor(private val handler: Handler?) {

    companion object {

        private val LOG_TAG = WifiRangingRequestor::class.java.simpleName

        /**
         * Weak so the shared requestor, and the context and handler it holds, can be collected
         * once no caller references it, after which getRequestor builds a new one. Volatile so the
         * unlocked read in getRequestor sees a reference published under the lock.
         */
        @Volatile
        private var cachedRequestor: WeakReference<WifiRangingRequestor>? = null

        /**
         * Double-checked: the lock-free read serves the common case, and the second read inside
         * synchronized stops two threads from each creating an instance. The context and handler
         * are used only when an instance is created, so a cached requestor keeps those of the call
         * that built it.
         */
        fun getRequestor(context: Context, handler: Handler): WifiRangingRequestor {
            // Before API 28 the pass-through object is returned and nothing is cached.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return NoOpWifiRangingRequestor
            }

            val requestor = cachedRequestor?.get()
            if (requestor != null) {
                return requestor
            }

            return synchronized(this) {
                val current = cachedRequestor?.get()
                if (current != null) return current

                SystemWifiRangingRequestor(context, handler).also {
                    cachedRequestor = WeakReference(it)
                }
            }
        }

    }

    abstract fun requestRanging(
        scanResults: List<ScanResult>?,
        connectedBssid: String?,
        connectedSecurityType: Int,
        callback: (List<AccessPoint>) -> Unit
    )

    /**
     * Converts every scan result one to one, in input order, stamped with the given times; an
     * empty input gives an empty list.
     */
    protected fun toAccessPoints(
        scanResults: List<ScanResult>,
        connectedBssid: String?,
        connectedSecurityType: Int,
        currentTimeMillis: Long,
        elapsedRealtimeMillis: Long
    ): List<AccessPoint> {
        val accessPoints = ArrayList<AccessPoint>(scanResults.size)
        for (scanResult in scanResults) {
            accessPoints.add(
                AccessPoint.fromScanResult(
                    scanResult,
                    connectedBssid,
                    connectedSecurityType,
                    currentTimeMillis,
                    elapsedRealtimeMillis
                )
            )
        }
        return accessPoints
    }

    /**
     * Never ranges: it converts scan results directly, or passes an empty list when they are null,
     * calling the callback synchronously on the caller's thread.
     */
    private object NoOpWifiRangingRequestor : WifiRangingRequestor(null) {
        override fun requestRanging(
            scanResults: List<ScanResult>?,
            connectedBssid: String?,
            connectedSecurityType: Int,
            callback: (List<AccessPoint>) -> Unit
        ) {
            val accessPoints = scanResults?.let {
                toAccessPoints(
                    it,
                    connectedBssid,
                    connectedSecurityType,
                    System.currentTimeMillis(),
                    SystemClock.elapsedRealtime()
                )
            } ?: emptyList()
            callback(accessPoints)
        }

    }

    /**
     * The executor posts each platform callback to the handler, so the RangingResultCallback
     * methods and the caller's callback run on that handler's thread.
     */
    @RequiresApi(28)
    private class SystemWifiRangingRequestor(
        private val context: Context,
        handler: Handler
    ) : WifiRangingRequestor(handler) {

        companion object {

            private fun postRunnable(handler: Handler, runnable: Runnable) {
                handler.post(runnable)
            }

            /**
             * Shared fallback: reports the whole scan list from scan data alone, or an empty list
             * when scanResults is null. It takes the requestor explicitly to call toAccessPoints
             * on it.
             */
            private fun deliverAccessPoints(
                callback: (List<AccessPoint>) -> Unit,
                scanResults: List<ScanResult>?,
                requestor: SystemWifiRangingRequestor,
                connectedBssid: String?,
                connectedSecurityType: Int,
                currentTimeMillis: Long,
                elapsedRealtimeMillis: Long
            ) {
                val accessPoints = scanResults?.let {
                    requestor.toAccessPoints(
                        it,
                        connectedBssid,
                        connectedSecurityType,
                        currentTimeMillis,
                        elapsedRealtimeMillis
                    )
                } ?: emptyList()
                callback(accessPoints)
            }

        }

        /**
         * Null when the service is missing; the availability check in requestRanging covers that
         * case before startRanging is reached.
         */
        private val rttManager = ContextCompat.getSystemService(context, WifiRttManager::class.java)
        private val executor = Executor { command -> postRunnable(handler, command) }

        override fun requestRanging(
            scanResults: List<ScanResult>?,
            connectedBssid: String?,
            connectedSecurityType: Int,
            callback: (List<AccessPoint>) -> Unit
        ) {
            // Captured once before any check, so every access point from this request carries the
            // same times, including those built later in the asynchronous callback.
            val currentTimeMillis = System.currentTimeMillis()
            val elapsedRealtimeMillis = SystemClock.elapsedRealtime()

            // Any missing precondition falls back to scan-only conversion without ranging: no scan
            // list, no fine location permission, no RTT hardware feature, or RTT currently
            // unavailable.
            if (scanResults == null ||
                !PermissionUtil.hasPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                !context.packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI_RTT) ||
                rttManager?.isAvailable != true
            ) {
                deliverAccessPoints(
                    callback, scanResults, this, connectedBssid, connectedSecurityType, currentTimeMillis, elapsedRealtimeMillis
                )
                return
            }

            // Only 802.11mc responders with a valid channel width are ranged, and only the first
            // getMaxPeers() of them in scan order. The rest are still reported from scan data.
            val rangingPeers = scanResults
                .filter { scanResult ->
                    scanResult.is80211mcResponder() && scanResult.channelWidth >= ScanResult.CHANNEL_WIDTH_20MHZ
                }
                .take(RangingRequest.getMaxPeers())

            // No eligible responder, for example when no scan result advertises 802.11mc, leaves
            // nothing to range.
            if (rangingPeers.isEmpty()) {
                deliverAccessPoints(
                    callback, scanResults, this, connectedBssid, connectedSecurityType, currentTimeMillis, elapsedRealtimeMillis
                )
                return
            }

            // Any exception while building the request falls back to scan-only results instead of
            // reaching the caller.
            val rangingRequest = try {
                LocationNoOpHelper.reset()
                RangingRequestFactory.createRangingRequestBuilder()
                    .addAccessPoints(rangingPeers)
                    .build()
            } catch (e: Exception) {
                deliverAccessPoints(
                    callback, scanResults, this, connectedBssid, connectedSecurityType, currentTimeMillis, elapsedRealtimeMillis
                )
                return
            }

            // Scan results whose BSSID is not a valid MAC address are left out of the lookup.
            val macToScanResult = HashMap<MacAddress, ScanResult>()
            // Built from all scan results, not only the ranged peers, so unranged ones still
            // appear in the final list. When two results share a BSSID, the later one replaces the
            // earlier.
            for (scanResult in scanResults) {
                try {
                    macToScanResult[MacAddress.fromString(scanResult.BSSID)] = scanResult
                } catch (ignored: IllegalArgumentException) {
                }
            }

            // An exception thrown synchronously by startRanging also falls back to scan-only
            // results.
            try {
                rttManager.startRanging(rangingRequest, executor, object : RangingResultCallback() {
                    // On a platform-level failure the whole scan list is reported from scan data.
                    // A failure inside that fallback is only logged, and the callback is then not
                    // called.
                    override fun onRangingFailure(code: Int) {
                        try {
                            NasLogger.w(LOG_TAG, "RTT ranging failed with code: $code")
                            deliverAccessPoints(
                                callback, scanResults, this@SystemWifiRangingRequestor,
                                connectedBssid, connectedSecurityType, currentTimeMillis, elapsedRealtimeMillis
                            )
                        } catch (e: Exception) {
                            NasLogger.w(LOG_TAG, "Failed to handle RTT ranging failure. ${e.message}")
                        }
                    }

                    override fun onRangingResults(results: List<RangingResult>) {
                        try {
                            NasLogger.d(LOG_TAG, "RTT ranging succeeded: ${results.count { it.status == RangingResult.STATUS_SUCCESS }}/${results.size} results")
                            val accessPoints = ArrayList<AccessPoint>()
                            for (result in results) {
                                // A failed per-peer result is skipped, which leaves its scan
                                // result in the map for the scan-only pass.
                                if (result.status != RangingResult.STATUS_SUCCESS) continue

                                // remove rather than get, so each scan result yields at most one
                                // entry: a ranged one here or a scan-only one afterwards. For
                                // example, with scans A, B, C, peers A and B, and only A
                                // succeeding, A is added as ranged, then B and C are added from
                                // scan data in HashMap order. A MAC with no entry, or a repeated
                                // MAC, adds nothing.
                                val scanResult = macToScanResult.remove(result.macAddress)
                                if (scanResult != null) {
                                    accessPoints.add(
                                        AccessPoint.fromRangingResult(
                                            scanResult,
                                            result,
                                            connectedBssid,
                                            connectedSecurityType,
                                            currentTimeMillis,
                                            elapsedRealtimeMillis
                                        )
                                    )
                                }
                            }

                            // Access points without a successful ranging result are reported from scan data only.
                            for (scanResult in macToScanResult.values) {
                                accessPoints.add(
                                    AccessPoint.fromScanResult(
                                        scanResult,
                                        connectedBssid,
                                        connectedSecurityType,
                                        currentTimeMillis,
                                        elapsedRealtimeMillis
                                    )
                                )
                            }

                            callback(accessPoints)
                        } catch (e: Exception) {
                            // If building the list throws, the partial list is dropped and the
                            // whole scan list is reported from scan data instead.
                            NasLogger.w(LOG_TAG, "Failed to process RTT ranging results. ${e.message}")
                            deliverAccessPoints(
                                callback, scanResults, this@SystemWifiRangingRequestor,
                                connectedBssid, connectedSecurityType, currentTimeMillis, elapsedRealtimeMillis
                            )
                        }
                    }
                })
            } catch (e: Exception) {
                NasLogger.w(LOG_TAG, "RTT ranging failed. ${e.message}")
                deliverAccessPoints(
                    callback, scanResults, this, connectedBssid, connectedSecurityType, currentTimeMillis, elapsedRealtimeMillis
                )
            }
        }

    }

}
