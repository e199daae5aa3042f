/*
 * Reads locale, screen, network, location and emulator information from a Context, and converts
 * between dp and pixels through the display density. Most getters take a nullable Context and
 * return null when it or the needed system service is missing. Integer conversions truncate
 * through toInt, and screen sizes in dp are derived from the pixel sizes by the same conversion.
 * The orientation helpers read an Activity's current rotation and request an orientation,
 * discarding any failure.
 */
package com.naver.ads.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Surface
import android.view.WindowManager
import java.util.Locale

/**
 * Device and display information, and dp/pixel conversion.
 */
object DeviceUtils {

    /**
     * Truncates rather than rounds: 1.5 dp at density 2.625 is 3.9375 px and returns 3.
     */
    @JvmStatic
    fun dpToPixels(context: Context, dips: Float): Int = dpToPixelsAsFloat(context, dips).toInt()

    @JvmStatic
    fun dpToPixels(context: Context, dips: Int): Int = dpToPixels(context, dips.toFloat())

    @JvmStatic
    fun dpToPixelsAsFloat(context: Context, dips: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, context.resources.displayMetrics)

    @JvmStatic
    fun dpToPixelsAsFloat(context: Context, dips: Int): Float = dpToPixelsAsFloat(context, dips.toFloat())

    /**
     * Divides by density directly: 300 px at density 2.0 gives 150.0 dp.
     */
    @JvmStatic
    fun pixelsToDpAsFloat(context: Context, pixels: Float): Float = pixels / context.resources.displayMetrics.density

    @JvmStatic
    fun pixelsToDpAsFloat(context: Context, pixels: Int): Float = pixelsToDpAsFloat(context, pixels.toFloat())

    /**
     * Truncates: 100 px at density 3.0 is 33.33 dp and returns 33.
     */
    @JvmStatic
    fun pixelsToDp(context: Context, pixels: Float): Int = pixelsToDpAsFloat(context, pixels).toInt()

    @JvmStatic
    fun pixelsToDp(context: Context, pixels: Int): Int = pixelsToDp(context, pixels.toFloat())

    @JvmStatic
    fun getLocale(context: Context?): Locale? {
        val configuration = context?.resources?.configuration ?: return null
        // API 24 and up takes the first entry of the locale list; older versions read the
        // deprecated single locale field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0] else configuration.locale
    }

    @JvmStatic
    fun getLanguage(context: Context?): String? = getLocale(context)?.language

    @JvmStatic
    fun getCountry(context: Context?): String? = getLocale(context)?.country

    private fun getDisplayMetrics(context: Context?): DisplayMetrics? = context?.resources?.displayMetrics

    @JvmStatic
    fun getDisplayMetricsDensity(context: Context?): Float? = getDisplayMetrics(context)?.density

    /**
     * Reads the resources' display metrics, whereas the getRealScreen getters ask the
     * WindowManager for the full display size.
     */
    @JvmStatic
    fun getScreenWidthInPixels(context: Context?): Int? = getDisplayMetrics(context)?.widthPixels

    @JvmStatic
    fun getScreenHeightInPixels(context: Context?): Int? = getDisplayMetrics(context)?.heightPixels

    /**
     * Width in dp.
     */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int? =
        context?.let { getScreenWidthInPixels(it)?.let { px -> pixelsToDp(it, px) } }

    /**
     * Height in dp.
     */
    @JvmStatic
    fun getScreenHeight(context: Context?): Int? =
        context?.let { getScreenHeightInPixels(it)?.let { px -> pixelsToDp(it, px) } }

    /**
     * Full display size in pixels, system bars included.
     */
    private fun getRealSize(context: Context?): Point? {
        // Returns null when context is null or the service is not a WindowManager. runCatching
        // also turns any exception during measurement into null.
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return null
        return runCatching {
            // API 30 and up uses the maximum window bounds; earlier versions fill a Point from the
            // default display's real size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.maximumWindowMetrics.bounds.let { Point(it.width(), it.height()) }
            } else {
                Point().also { @Suppress("DEPRECATION") windowManager.defaultDisplay.getRealSize(it) }
            }
        }.getOrNull()
    }

    @JvmStatic
    fun getRealScreenWidthInPixels(context: Context?): Int? = getRealSize(context)?.x

    @JvmStatic
    fun getRealScreenHeightInPixels(context: Context?): Int? = getRealSize(context)?.y

    /**
     * Converts the real pixel width to dp with truncation, e.g. 1080 px at density 2.75 is 392.7
     * and gives 392.
     */
    @JvmStatic
    fun getRealScreenWidth(context: Context?): Int? =
        context?.let { getRealScreenWidthInPixels(it)?.let { px -> pixelsToDp(it, px) } }

    @JvmStatic
    fun getRealScreenHeight(context: Context?): Int? =
        context?.let { getRealScreenHeightInPixels(it)?.let { px -> pixelsToDp(it, px) } }

    @JvmStatic
    fun getConnectivityManager(context: Context?): ConnectivityManager? =
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    @JvmStatic
    fun getNetworkCarrierName(context: Context?): String? =
        (context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName

    /**
     * The last known location, read only with a location permission; null otherwise.
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getLocation(context: Context?): Location? {
        // Either fine or coarse location permission must be granted before any provider is
        // queried, which is why the MissingPermission lint is suppressed.
        if (!Validate.hasLocationPermission(context)) return null
        return runCatching {
            val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            // Collects the last known fix of every enabled provider and keeps the one with the
            // newest time. The result is null when no provider has a fix, and any exception, such
            // as a SecurityException, also gives null.
            locationManager?.getProviders(true)
                ?.mapNotNull { locationManager.getLastKnownLocation(it) }
                ?.maxByOrNull { it.time }
        }.getOrNull()
    }

    /**
     * Returns true when any single pattern matches: a generic or unknown fingerprint, an emulator
     * model, Genymotion, the google_sdk product, or a generic brand together with a generic
     * device.
     */
    @JvmStatic
    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86") ||
            Build.MANUFACTURER.contains("Genymotion") || Build.PRODUCT == "google_sdk" ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))

    /**
     * The ActivityInfo screen orientation that keeps the activity in its current orientation and
     * rotation.
     */
    @JvmStatic
    fun getActivityInfoOrientation(activity: Activity): Int {
        @Suppress("DEPRECATION")
        val rotation = activity.windowManager.defaultDisplay.rotation
        val landscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Worked cases: landscape at ROTATION_90 gives LANDSCAPE, landscape at ROTATION_180 gives
        // REVERSE_LANDSCAPE, portrait at ROTATION_270 gives PORTRAIT, and portrait at ROTATION_90
        // gives REVERSE_PORTRAIT.
        return if (landscape) {
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }
        } else {
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            }
        }
    }

    /**
     * Requests the orientation; an activity that refuses it (e.g. a translucent one on API 26) is
     * left as it is.
     */
    @JvmStatic
    fun setRequestedOrientation(activity: Activity, orientation: Int) {
        // The failure is discarded, so callers get no signal whether the request took effect.
        runCatching { activity.requestedOrientation = orientation }
    }
}
