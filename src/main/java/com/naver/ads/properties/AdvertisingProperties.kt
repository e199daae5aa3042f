package com.naver.ads.properties

import com.naver.ads.internal.ConfigProvider

interface AdvertisingProperties {
    fun getAdvertisingId(): String?
    fun getAdvertisingIdProvider(): String?
    fun isLimitAdTrackingEnabled(): Boolean

    companion object {
        /**
         * Exposed as a static field for Java callers. It is resolved once, when the companion
         * loads.
         */
        @JvmField
        val config: ConfigProvider = ConfigProvider.getInstance()
    }
}
