/*
 * Keeps the BSSID and security type of the current Wi-Fi connection up to date while started.
 * start reads them once and then registers for network state broadcasts; each broadcast rereads
 * them on the given handler's thread. stop unregisters the receiver. The started flag makes a
 * repeated start or stop do nothing.
 */
package com.naver.gfpsdk.internal.location

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import androidx.core.content.ContextCompat

/**
 * Follows the Wi-Fi connection while started, so a scan can mark the access point the device is on.
 */
internal class WifiConnectionReceiver private constructor(
    private val context: Context,
    private val handler: Handler
) : BroadcastReceiver() {

    var bssid: String? = null
        private set
    var securityType: Int = SECURITY_TYPE_UNKNOWN
        private set
    private var started = false

    override fun onReceive(context: Context, intent: Intent) {
        update()
    }

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    private fun update() {
        val info: WifiInfo? = ContextCompat.getSystemService(context, WifiManager::class.java)?.connectionInfo
        // That fixed value is stored as null, so it never matches a scan result's BSSID.
        bssid = info?.bssid?.takeIf { it != "02:00:00:00:00:00" }
        // currentSecurityType exists only from Android 12 (S). Older versions and a missing
        // WifiInfo give SECURITY_TYPE_UNKNOWN.
        securityType = if (info != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            info.currentSecurityType
        } else {
            SECURITY_TYPE_UNKNOWN
        }
    }

    fun start() {
        if (started) return
        started = true
        update()
        try {
            val filter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            // From Android 13, registration must state whether the receiver is exported; here it
            // is not exported, and onReceive runs on the handler's thread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, filter, null, handler, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(this, filter, null, handler)
            }
        } catch (ignored: Exception) {
            // If registration throws, started is reset so a later start tries again. The values
            // just read by update stay as they are.
            started = false
        }
    }

    fun stop() {
        if (!started) return
        started = false
        try {
            // Errors from unregistering are ignored, and started is already false either way.
            context.unregisterReceiver(this)
        } catch (ignored: Exception) {
        }
    }

    companion object {
        const val SECURITY_TYPE_UNKNOWN = -1

        /**
         * The application context is kept where one exists, so a long-lived receiver does not hold
         * on to an activity.
         */
        fun create(context: Context, handler: Handler): WifiConnectionReceiver =
            WifiConnectionReceiver(context.applicationContext ?: context, handler)
    }
}
