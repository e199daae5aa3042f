/*
 * Forwards every broadcast this receiver gets to SystemNetworkState.onNetworkChanged, ignoring the
 * context and intent.
 */
package com.naver.series.common.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        SystemNetworkState.onNetworkChanged()
    }
}
