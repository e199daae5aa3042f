package com.naver.gfpsdk.internal.location

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.naver.gfpsdk.properties.UserProperties

/**
 * Scans the Wi-Fi access points around the device once per start, while the user allows it, and
 * keeps the last result.
 */
internal class GfpLocationCollector private constructor(context: Context) {

    private val handler = Handler(HandlerThread("GfpLocationCollector").apply { start() }.looper)

    @Volatile
    var lastAccessPoints: List<AccessPoint> = emptyList()
        private set

    private val scanner = WifiScanner(context, handler) { accessPoints -> lastAccessPoints = accessPoints }

    fun start() {
        handler.post { scanner.start() }
    }

    fun stop() {
        handler.post { scanner.stop() }
    }

    companion object {
        @Volatile
        private var instance: GfpLocationCollector? = null

        /**
         * Only a user who agreed to the location terms is scanned for (UserPropertiesImpl exposes that
         * agreement as pushConsent).
         */
        fun isLocationCollectionEnabled(userProperties: UserProperties): Boolean = userProperties.pushConsent == true

        fun getInstance(context: Context): GfpLocationCollector =
            instance ?: synchronized(this) {
                instance ?: GfpLocationCollector(context.applicationContext ?: context).also { instance = it }
            }

        fun getInstanceOrNull(): GfpLocationCollector? = instance
    }
}
