/*
 * Holds an immutable snapshot of device, locale, screen and network properties behind the
 * DeviceProperties interface. The create factory fills the fields for a given context from
 * DeviceUtils, NetworkTypeChangeDetector, SdkSettings and RootDetector at call time. Because every
 * field is a val, values never refresh; a new instance must be built to pick up changes. Several
 * fields are private, and some are exposed through renamed getters such as carrierName, density
 * and isRooted.
 */
package com.naver.ads.internal

import android.content.Context
import android.location.Location
import android.os.Build
import com.naver.ads.inspector.deviceevent.NetworkType
import com.naver.ads.network.NetworkTypeChangeDetector
import com.naver.ads.properties.DeviceProperties
import com.naver.ads.util.DeviceUtils
import java.util.Locale

/**
 * @hide
 */
internal data class DevicePropertiesImpl(
    override val locale: Locale? = null,
    override val language: String? = null,
    override val country: String? = null,
    private val displayMetricsDensity: Float? = null,
    private val screenWidth: Int? = null,
    private val screenHeight: Int? = null,
    override val screenWidthInPixels: Int? = null,
    override val screenHeightInPixels: Int? = null,
    private val realScreenWidth: Int? = null,
    private val realScreenHeight: Int? = null,
    private val realScreenWidthInPixels: Int? = null,
    private val realScreenHeightInPixels: Int? = null,
    override val networkType: NetworkType = NetworkType.NETWORK_TYPE_UNKNOWN,
    private val networkCarrierName: String? = null,
    override val manufacturer: String? = Build.MANUFACTURER,
    override val deviceModel: String? = Build.MODEL,
    override val osVersion: String? = Build.VERSION.RELEASE,
    override val location: Location? = null,
    override val isEmulator: Boolean = DeviceUtils.isEmulator(),
    private val isDeviceRooted: Boolean = false,
) : DeviceProperties {

    /**
     * Each of these three getters returns its private constructor field unchanged, so data-class
     * equality and copy still work on the private names.
     */
    override val carrierName: String? get() = networkCarrierName

    override val density: Float? get() = displayMetricsDensity

    override val isRooted: Boolean get() = isDeviceRooted

    companion object {
        /**
         * Runs every collector synchronously on the calling thread; isEmulator, manufacturer,
         * model and OS version are not passed here and come from the constructor defaults,
         * evaluated when the instance is built.
         */
        fun create(context: Context): DevicePropertiesImpl {
            return DevicePropertiesImpl(
                locale = DeviceUtils.getLocale(context),
                language = DeviceUtils.getLanguage(context),
                country = DeviceUtils.getCountry(context),
                displayMetricsDensity = DeviceUtils.getDisplayMetricsDensity(context),
                screenWidth = DeviceUtils.getScreenWidth(context),
                screenHeight = DeviceUtils.getScreenHeight(context),
                screenWidthInPixels = DeviceUtils.getScreenWidthInPixels(context),
                screenHeightInPixels = DeviceUtils.getScreenHeightInPixels(context),
                realScreenWidth = DeviceUtils.getRealScreenWidth(context),
                realScreenHeight = DeviceUtils.getRealScreenHeight(context),
                realScreenWidthInPixels = DeviceUtils.getRealScreenWidthInPixels(context),
                realScreenHeightInPixels = DeviceUtils.getRealScreenHeightInPixels(context),
                networkType = NetworkTypeChangeDetector.getNetworkType(),
                networkCarrierName = DeviceUtils.getNetworkCarrierName(context),
                location = if (SdkSettings.instance.locationEnabled().value as Boolean) {
                    // Reached only when the locationEnabled setting's value, cast with as Boolean,
                    // is true; a null or non-Boolean value makes the cast throw instead of
                    // skipping location.
                    DeviceUtils.getLocation(context)
                } else {
                    null
                },
                isDeviceRooted = RootDetector(context).isRooted()
            )
        }
    }
}
