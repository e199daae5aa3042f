package com.navercorp.nid.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.navercorp.nid.NidAppContext

/** The current network, as error reports and requests name it. */
object NidNetworkUtil {

    private fun capabilities(): NetworkCapabilities? = runCatching {
        val cm = NidAppContext.ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.getNetworkCapabilities(cm.activeNetwork)
    }.getOrNull()

    @JvmStatic
    fun isDataConnected(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /** "wifi", "cellular", "ethernet", "other" or "none". */
    @JvmStatic
    fun state(): String {
        val caps = capabilities() ?: return "none"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }
}
