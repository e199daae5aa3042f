/*
 * The constructor is private. Callers get the shared default through getInstance or
 * getDefaultAdvertisingProperties, or a fresh instance from loader.load, which blocks on both
 * lookups and runs them through Deferrer.callInBackground.
 */
package com.naver.ads.internal

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.google.android.gms.tasks.Tasks
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.properties.AdvertisingProperties
import java.util.concurrent.TimeUnit

/**
 * Advertising properties: the defaults (no ids, tracking not limited) until [Loader.load] reads
 * the advertising id and the app set id from Google Play services.
 */
internal class ConfigProvider private constructor(
    override val advertisingId: String?,
    override val advertisingIdProvider: String?,
    override val isLimitAdTrackingEnabled: Boolean,
) : AdvertisingProperties {

    class Loader {
        fun defaults(): AdvertisingProperties = getInstance()

        fun load(context: Context): Deferred<AdvertisingProperties> = Deferrer.callInBackground {
            // A failing lookup yields null rather than failing the deferred. This includes the app
            // set wait timing out after APP_SET_TIMEOUT_SECONDS (2 s).
            val adInfo = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }.getOrNull()
            val appSetId = runCatching {
                Tasks.await(AppSet.getClient(context).appSetIdInfo, APP_SET_TIMEOUT_SECONDS, TimeUnit.SECONDS).id
            }.getOrNull()
            // advertisingId takes the app set id and advertisingIdProvider takes the advertising
            // id; with no ad info, limit-ad-tracking reads false.
            ConfigProvider(
                advertisingId = appSetId,
                advertisingIdProvider = adInfo?.id,
                isLimitAdTrackingEnabled = adInfo?.isLimitAdTrackingEnabled ?: false,
            )
        }
    }

    companion object {
        private const val APP_SET_TIMEOUT_SECONDS = 2L
        /**
         * One shared instance with no ids, returned by defaults and by both static getters.
         */
        private val DEFAULT = ConfigProvider(null, null, false)

        @JvmStatic
        val loader = Loader()

        @JvmStatic
        fun getInstance(): ConfigProvider = DEFAULT

        @JvmStatic
        fun getDefaultAdvertisingProperties(): AdvertisingProperties = DEFAULT
    }
}
