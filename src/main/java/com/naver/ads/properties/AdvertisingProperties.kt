package com.naver.ads.properties

import com.naver.ads.internal.ConfigProvider

/**
 * advertisingIdProvider carries the advertising id sent with ad calls; advertisingId carries the
 * app set id.
 */
interface AdvertisingProperties {
    val advertisingId: String?
    val advertisingIdProvider: String?
    val isLimitAdTrackingEnabled: Boolean

    companion object {
        /**
         * Exposed as a static field for Java callers. It is resolved once, when the companion
         * loads, and holds the defaults used until the real values are loaded.
         */
        @JvmField
        val config: AdvertisingProperties = ConfigProvider.getInstance()
    }
}
