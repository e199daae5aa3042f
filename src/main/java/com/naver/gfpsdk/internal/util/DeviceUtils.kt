package com.naver.gfpsdk.internal.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.Keep
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.GfpLogger
import java.io.File
import java.util.ArrayList
import java.util.Locale

/**
 * A static class to allow access to device related information.
 */
@Keep
object DeviceUtils {

    private val LOG_TAG = DeviceUtils::class.java.simpleName

    private const val ROOT_CHECKING_BINARY_NAME = "su"

    const val OS_NAME = "Android"

    @JvmField
    val OS_VERSION: String = Build.VERSION.RELEASE

    @JvmField
    val MANUFACTURER: String = Build.MANUFACTURER

    @JvmField
    val MODEL: String = Build.MODEL

    /**
     * Whether or not the device is an emulator.
     */
    @JvmField
    val IS_EMULATOR: Boolean = (Build.FINGERPRINT.startsWith("generic") ||
        Build.FINGERPRINT.startsWith("unknown") ||
        MODEL.contains("google_sdk") ||
        MODEL.contains("Emulator") ||
        MODEL.contains("Android SDK built for x86") ||
        MANUFACTURER.contains("Genymotion") ||
        (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
        "google_sdk" == Build.PRODUCT)

    private val PLACES: Array<String> = arrayOf(
        "/sbin/",
        "/system/bin/",
        "/system/xbin/",
        "/data/local/xbin/",
        "/data/local/bin/",
        "/system/sd/xbin/",
        "/system/bin/failsafe/",
        "/data/local/"
    )

    /**
     * Converts DPs to pixels.
     */
    @JvmStatic
    fun dpToPixels(context: Context, dips: Float): Int {
        // Truncates, not rounds. Example: 10.5 dp at density 1.5 gives 15.75, so 15.
        return dpToPixelsAsFloat(context, dips).toInt()
    }

    /**
     * Converts DPs to pixels in float format
     */
    @JvmStatic
    fun dpToPixelsAsFloat(context: Context, dips: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dips,
            getDisplayMetrics(context)
        )
    }

    /**
     * Returns a ConnectivityManager instance or null if one cannot be obtained.
     */
    private fun getConnectivityManager(context: Context?): ConnectivityManager? {
        return getSystemService<ConnectivityManager>(context, Context.CONNECTIVITY_SERVICE)
    }

    /**
     * Returns the country this device is set to.
     */
    @JvmStatic
    fun getCountry(context: Context?): String? {
        return getLocale(context)?.country
    }

    /**
     * Returns the DisplayMetrics for the device.
     */
    private fun getDisplayMetrics(context: Context): DisplayMetrics {
        return getResources(context).displayMetrics
    }

    /**
     * Returns the display density of the device.
     */
    @JvmStatic
    fun getDisplayMetricsDensity(context: Context?): Float? {
        return getNullableDisplayMetrics(context)?.density
    }

    /**
     * Returns the language this device is set to.
     */
    @JvmStatic
    fun getLanguage(context: Context?): String? {
        return getLocale(context)?.language
    }

    /**
     * Returns the locale this device is set to.
     */
    @JvmStatic
    fun getLocale(context: Context?): Locale? {
        var locale: Locale? = null
        // A null context yields a null locale.
        if (context != null) {
            val configuration = getResources(context).configuration
            // From API 24 the first entry of the locale list is used; older versions have a single
            // locale field.
            locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.locales.get(0)
            } else {
                configuration.locale
            }
        }
        return locale
    }

    /**
     * Returns a Location object that is associated with the given context.
     * If there is no location or it cannot be found, the Location may be null.
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getLocation(context: Context?): Location? {
        // Location is only read when Validate.hasLocationPermission passes; any throw is logged
        // and null is returned.
        if (Validate.hasLocationPermission(context)) {
            try {
                val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                if (locationManager != null) {
                    // Falls back to the network provider if GPS is unavailable.
                    return when {
                        // GPS is tried first; a provider that is enabled but has no cached fix
                        // still yields null, without trying the network provider.
                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> {
                            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        }
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> {
                            locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        }
                        else -> {
                            null
                        }
                    }
                }
            } catch (t: Throwable) {
                GfpLogger.w(LOG_TAG, "Failed to retrieve location. $t")
            }
        }
        return null
    }

    /**
     * Returns the network carrier name or null if one cannot be obtained.
     */
    @JvmStatic
    fun getNetworkCarrierName(context: Context?): String? {
        return getTelephonyManager(context)?.networkOperatorName
    }

    /**
     * Returns the network country iso or null if one cannot be obtained.
     */
    @JvmName("getNetworkCountryIso1")
    @JvmStatic
    fun getNetworkCountryIso(context: Context?): String? {
        return getTelephonyManager(context)?.networkCountryIso
    }

    /**
     * Returns the network type for the active network connection
     */
    @JvmStatic
    fun getNetworkType(context: Context?): String? {
        val connectivityManager = getConnectivityManager(context) ?: return null
        return try {
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

            // In case of dual cellular and wifi connectivity, wifi gets priority.
            when {
                // Returns null when there is no active network or it is neither Wi-Fi nor
                // cellular, e.g. Ethernet only.
                networkCapabilities == null -> null
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
                else -> null
            }
        } catch (t: Throwable) {
            GfpLogger.w(LOG_TAG, "Failed to retrieve network type. $t")
            null
        }
    }

    /**
     * Returns the DisplayMetrics or null if one cannot be obtained.
     */
    private fun getNullableDisplayMetrics(context: Context?): DisplayMetrics? {
        return getNullableResources(context)?.displayMetrics
    }

    /**
     * Returns the Resources for this application.
     */
    private fun getNullableResources(context: Context?): Resources? {
        return context?.resources
    }

    /**
     * Returns the Resources for this application.
     */
    private fun getResources(context: Context): Resources {
        return context.resources
    }

    /**
     * Returns the screen's density dpi or null if it cannot be retrieved.
     */
    @JvmStatic
    fun getScreenDensityDpi(context: Context?): Int? {
        val displayMetrics = getNullableDisplayMetrics(context)
        return displayMetrics?.densityDpi
    }

    /**
     * Height in dp, not pixels; null when context is null.
     */
    @JvmStatic
    fun getScreenHeight(context: Context?): Int? {
        if (context == null) {
            return null
        }
        return getScreenHeightInPixels(context)?.let { pixelsToDp(context, it.toFloat()) }
    }

    /**
     * Returns the screen height in pixels for the app context.
     */
    @JvmStatic
    fun getScreenHeightInPixels(context: Context?): Int? {
        val displayMetrics = getNullableDisplayMetrics(context)
        return displayMetrics?.heightPixels
    }

    /**
     * Width in dp, not pixels; null when context is null.
     */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int? {
        if (context == null) {
            return null
        }

        return getScreenWidthInPixels(context)?.let { pixelsToDp(context, it.toFloat()) }
    }

    /**
     * Returns the screen width in pixels for the app context.
     */
    @JvmStatic
    fun getScreenWidthInPixels(context: Context?): Int? {
        val displayMetrics = getNullableDisplayMetrics(context)
        return displayMetrics?.widthPixels
    }

    /**
     * Returns the service requested from the system context or null if one cannot be obtained.
     */
    private inline fun <reified T : Any> getSystemService(context: Context?, name: String): T? {
        // as? gives null both for a null context and for a service of another type.
        return context?.getSystemService(name) as? T
    }

    /**
     * Returns a TelephonyManager instance or null if one cannot be obtained.
     */
    private fun getTelephonyManager(context: Context?): TelephonyManager? {
        return getSystemService<TelephonyManager>(context, Context.TELEPHONY_SERVICE)
    }

    /**
     * Returns whether or not a file exists at the given path.
     */
    private fun hasFile(fullPath: String): Boolean {
        return try {
            File(fullPath).exists()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns whether or not dark mode applies.
     *
     * @param context
     * @param theme if [GfpTheme.SYSTEM], the current dark mode state will be returned based on the system setting.
     * If [GfpTheme.DARK], it returns `true` regardless of the system setting.
     * @return `true` if the theme is dark mode
     */
    @JvmStatic
    fun isDarkMode(context: Context?, theme: GfpTheme = GfpTheme.SYSTEM): Boolean {
        // DARK forces true even with a null context; any other theme follows the night bits of
        // uiMode, and a null context gives false.
        return if (theme == GfpTheme.DARK) {
            true
        } else {
            val configuration = context?.resources?.configuration
            configuration != null && (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
    }

    /**
     * Returns whether or not a su binary is found in well-known places or on the system path.
     */
    @JvmStatic
    fun isRootAvailable(): Boolean {
        // The fixed directories are checked first, then each PATH entry; the first hit returns
        // true.
        val places = PLACES
        for (place in places) {
            if (hasFile(place + ROOT_CHECKING_BINARY_NAME)) {
                return true
            }
        }
        val systemPath = getSystemPath().takeIf { it.isNotEmpty() }
        systemPath?.forEach { path ->
            if (!path.isNullOrBlank()) {
                if (hasFile("$path/$ROOT_CHECKING_BINARY_NAME")) {
                    return true
                }
            }
        }

        return false
    }

    private fun getSystemPath(): List<String> {
        return try {
            StringUtils.split(System.getenv("PATH"), ":")
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Returns width to height in pixels; excludeWindowInsets removes system bars.
     */
    @JvmStatic
    fun measureScreenSize(context: Context, excludeWindowInsets: Boolean): Pair<Int, Int> {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics

            // Insets are taken ignoring visibility, so hidden bars are still subtracted. Example:
            // bounds 1080x2400 with top 80 and bottom 48 gives 1080 to 2272.
            val windowInset: Pair<Int, Int> = if (excludeWindowInsets) {
                windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).run {
                    left + right to top + bottom
                }
            } else {
                0 to 0
            }

            val width = windowMetrics.bounds.width() - windowInset.first
            val height = windowMetrics.bounds.height() - windowInset.second
            width to height
        } else {
            val point = Point()
            val display = windowManager.defaultDisplay
            // Before API 30, getSize gives the area without system decorations and getRealSize the
            // full display.
            if (excludeWindowInsets) {
                display.getSize(point)
            } else {
                display.getRealSize(point)
            }
            point.x to point.y
        }
    }

    /**
     * Convert pixels to DPs.
     */
    @JvmStatic
    fun pixelsToDp(context: Context, pixels: Float): Int {
        return pixelsToDpAsFloat(context, pixels).toInt()
    }

    @JvmStatic
    fun pixelsToDpAsFloat(context: Context, pixels: Float): Float {
        // The added 0.5 makes the toInt in pixelsToDp round to nearest for non-negative input.
        // Example: 301 px at density 2.0 gives 150.5 + 0.5 = 151.0, so 151.
        return pixels / getDisplayMetrics(context).density + 0.5f
    }
}
