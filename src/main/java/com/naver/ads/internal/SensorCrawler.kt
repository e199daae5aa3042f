/*
 * Gives reports a one-off reading of the active network's private DNS state. crawl adds nothing to
 * the hub, so this data comes only from calling snapshot.
 */
package com.naver.ads.internal

import android.content.Context
import com.naver.ads.inspector.EventCrawler
import com.naver.ads.inspector.EventHub
import com.naver.ads.util.DeviceUtils

/**
 * Reads network facts on demand for reports: whether private DNS is in use and its server.
 */
internal class SensorCrawler(context: Context) : EventCrawler {

    private val appContext = context.applicationContext ?: context

    class PrivateDnsInfo(val isPrivateDnsActive: Boolean, val privateDnsServerName: String?)

    override fun crawl(hub: EventHub) = Unit

    /**
     * Yields null when there is no connectivity manager, no link properties for the active
     * network, or any exception is thrown.
     */
    fun snapshot(): PrivateDnsInfo? = runCatching {
        val connectivityManager = DeviceUtils.getConnectivityManager(appContext) ?: return null
        val linkProperties = connectivityManager.getLinkProperties(connectivityManager.activeNetwork) ?: return null
        PrivateDnsInfo(linkProperties.isPrivateDnsActive, linkProperties.privateDnsServerName)
    }.getOrNull()
}
