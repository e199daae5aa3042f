/*
 * Captures a parcelable record of the device's locale, language, country, display density, screen
 * size, network carrier, network type and location. The private constructor means the companion's
 * create is the only way to build one. It reads every value once through DeviceUtils, so the
 * object is not refreshed afterwards.
 */
package com.naver.gfpsdk.internal.properties

import android.content.Context
import android.location.Location
import android.os.Parcelable

import androidx.annotation.Keep

import com.naver.gfpsdk.internal.util.DeviceUtils

import java.util.Locale

import kotlin.jvm.JvmStatic

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class DeviceProperties private constructor(
    val locale: Locale? = null,
    val language: String? = null,
    val country: String? = null,
    val displayMetricsDensity: Float? = null,
    val screenWidth: Int? = null,
    val screenHeight: Int? = null,
    val networkCarrierName: String? = null,
    val networkType: String? = null,
    val location: Location? = null
) : Parcelable {
    companion object {
        @JvmStatic
        internal fun create(context: Context): DeviceProperties {
            // Each argument is a separate DeviceUtils call on the same context. The values show
            // the device at that moment, and the nullable fields let any lookup come back without
            // a value.
            return DeviceProperties(
                locale = DeviceUtils.getLocale(context),
                language = DeviceUtils.getLanguage(context),
                country = DeviceUtils.getCountry(context),
                displayMetricsDensity = DeviceUtils.getDisplayMetricsDensity(context),
                screenWidth = DeviceUtils.getScreenWidth(context),
                screenHeight = DeviceUtils.getScreenHeight(context),
                networkCarrierName = DeviceUtils.getNetworkCarrierName(context),
                networkType = DeviceUtils.getNetworkType(context),
                location = DeviceUtils.getLocation(context)
            )
        }
    }
}
