/*
 * Holds one injected INidFcmDeviceToken; synchronized get() forwards to it and returns null until
 * inject runs.
 */
package com.navercorp.nid.notification

import androidx.annotation.Keep

@Keep
object NidFcmDeviceToken {
    private var instance: INidFcmDeviceToken? = null
    @JvmStatic
    @Synchronized
    fun get() = instance?.get()
    @JvmStatic
    @Synchronized
    fun inject(fcmDeviceToken: INidFcmDeviceToken) {
        instance = fcmDeviceToken
    }
}
