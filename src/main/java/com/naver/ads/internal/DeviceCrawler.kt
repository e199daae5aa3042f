/*
 * crawl stores the hub and registers component callbacks on the application context; each callback
 * adds a breadcrumb of category device.event, typed configuration or memory. close unregisters the
 * callbacks and drops the hub, after which nothing is recorded.
 */
package com.naver.ads.internal

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import com.naver.ads.inspector.EventBreadcrumb
import com.naver.ads.inspector.EventCrawler
import com.naver.ads.inspector.EventHub
import java.io.Closeable

/**
 * Records configuration changes and memory warnings as breadcrumbs.
 */
internal class DeviceCrawler(context: Context) : EventCrawler, Closeable {

    /**
     * The application context outlives activities; the passed context is used only when it has
     * none.
     */
    private val appContext = context.applicationContext ?: context
    private var hub: EventHub? = null

    private val callbacks = object : ComponentCallbacks2 {
        override fun onConfigurationChanged(newConfig: Configuration) {
            // Records the orientation constant and only the first, preferred locale.
            add("configuration", mapOf("orientation" to newConfig.orientation, "locale" to newConfig.locales[0].toString()))
        }

        @Deprecated("Deprecated in Java")
        override fun onLowMemory() = add("memory", mapOf("level" to "low"))

        // The raw trim level constant is recorded, not a label.
        override fun onTrimMemory(level: Int) = add("memory", mapOf("trimLevel" to level))
    }

    private fun add(type: String, data: Map<String, Any>) {
        hub?.addBreadcrumb(EventBreadcrumb(type, "device.event", data))
    }

    override fun crawl(hub: EventHub) {
        this.hub = hub
        appContext.registerComponentCallbacks(callbacks)
    }

    override fun close() {
        appContext.unregisterComponentCallbacks(callbacks)
        hub = null
    }
}
