package com.navercorp.nid.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

/** Network checks before a login request. */
object NetworkState {

    /** Told whether the user asked to try again after the no-network dialog. */
    fun interface RetryListener {
        fun onResult(retry: Boolean)
    }

    /** "wifi", "cellular", "ethernet", "other" or "none". */
    @JvmStatic
    fun getNetworkState(context: Context?): String = NidNetworkUtil.state()

    /**
     * True when a network is connected. Without one and with showDialog on an Activity, a dialog
     * offers to try again and reports the choice to the listener.
     */
    @JvmStatic
    fun checkConnectivity(context: Context?, showDialog: Boolean, listener: RetryListener?): Boolean {
        if (NidNetworkUtil.isDataConnected()) return true
        if (showDialog && context is Activity && !context.isFinishing) {
            AlertDialog.Builder(context)
                .setMessage("The network is not available. Check your connection and try again.")
                .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onResult(true) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onResult(false) }
                .setCancelable(false)
                .show()
        } else {
            listener?.onResult(false)
        }
        return false
    }
}
