package com.naver.ads

import android.app.Activity
import com.naver.ads.deferred.Deferred
import com.naver.ads.inspector.neloevent.NeloErrorCategory
import com.naver.ads.internal.AdsRuntime
import com.naver.ads.internal.CrashReporter
import com.naver.ads.properties.AdvertisingProperties
import com.naver.ads.properties.ApplicationProperties
import com.naver.ads.properties.DeviceProperties

/**
 * Provides methods for handling logs and runtime properties of the SDK.
 */

public object Nas {
    /**
     * Reports an error category, throwable, and associated data as an error log entry of the SDK.
     *
     * <p> The provided [data] is passed on to the Map overload of reportErrorLog. </p>
     */
    @JvmStatic
    public fun reportErrorLog(
        errorCategory: NeloErrorCategory,
        th: Throwable,
        vararg data: Pair<String, String>,
    ) {
        // The pairs are spread into a map, where a repeated key keeps its last value. No pairs
        // give an empty map.
        reportErrorLog(
            errorCategory = errorCategory,
            th = th,
            data = mapOf(*data),
        )
    }

    /**
     * Reports a message and associated data as a normal log entry of the SDK.
     *
     * <p> The provided [data] is passed on to the Map overload of reportNormalLog. </p>
     */
    @JvmStatic
    public fun reportNormalLog(
        message: String,
        vararg data: Pair<String, String>,
    ) {
        // The pairs are converted the same way, so duplicate keys collapse to the last value.
        reportNormalLog(
            message = message,
            data = mapOf(*data),
        )
    }

    /**
     * Reports an error category, throwable, and associated data as an error log entry of the SDK.
     */
    @JvmStatic
    public fun reportErrorLog(
        errorCategory: NeloErrorCategory,
        th: Throwable,
        data: Map<String, String>,
    ) {
        CrashReporter.reportError(
            errorCategory = errorCategory,
            th = th,
            data = data,
        )
    }

    /**
     * Reports a message and associated data as a normal log entry of the SDK.
     */
    @JvmStatic
    public fun reportNormalLog(
        message: String,
        data: Map<String, String>,
    ) {
        CrashReporter.reportLog(
            message = message,
            data = data,
        )
    }

    /**
     * Each read calls the runtime loader again, because this getter holds no value of its own.
     */
    @JvmStatic
    internal val advertisingProperties: Deferred<AdvertisingProperties>
        get() = AdsRuntime.loadAdvertisingProperties()

    /**
     * This is read from AdsRuntime on every access, with no Deferred to wait on.
     */
    @JvmStatic
    internal val cachedAdvertisingProperties: AdvertisingProperties
        get() = AdsRuntime.getAdvertisingProperties()

    @JvmStatic
    public fun getCurrentActivity(): Activity? {
        return AdsRuntime.getCurrentActivity()
    }

    @JvmStatic
    public fun getUserAgent(): String {
        return AdsRuntime.getDeviceIdentifier()
    }

    @JvmStatic
    fun getApplicationProperties(): ApplicationProperties = AdsRuntime.getApplicationProperties()

    @JvmStatic
    fun getDeviceProperties(): DeviceProperties = AdsRuntime.getDeviceProperties()
}
