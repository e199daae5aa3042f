/*
 * Gathers device, app, SIM, screen and storage facts once, at construction, into read-only
 * properties. Property initializers run top to bottom and some helpers read earlier properties, so
 * declaration order matters. loadEnvInfo also writes the current app and OS versions through
 * SharedPreferenceManager each time an instance is built, so construction changes persisted state.
 * Lookups that fail fall back to fixed strings such as "-", "" or "0".
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import java.util.Locale
import kotlin.math.max

@SuppressLint("HardwareIds", "MissingPermission")
class DeviceInfo(appContext: Context) {

    private val context = appContext
    val model = Build.MODEL
    val osVersion = Build.VERSION.RELEASE
    val buildId = Build.ID
    private val language = Locale.getDefault().language
    private val androidId = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
    val packageName = appContext.packageName
    val prefTimestamp = SharedPreferenceManager.getFirstOpenTime()
    val appVersionName = versionName(appContext)
    val appVersionCode = versionCode(appContext)
    val simInfo = simInfo(appContext)
    val screenResolution = screenResolution(appContext)
    val screenDensity = screenDensity(appContext)
    val screenLayout = screenLayout(appContext)
    val deviceType = deviceType(appContext)
    /**
     * Must stay below appVersionName and osVersion, which loadEnvInfo compares against; if it were
     * declared earlier it would read them while they are still null.
     */
    val envInfo = loadEnvInfo(appContext)

    val totalStorage = totalStorage()
    val bootTime = bootTime()
    val locale = Locale.getDefault().language + "_" + Locale.getDefault().country

    private fun screenLayout(ctx: Context?): String {
        return ctx?.let {
            (it.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK).toString()
        } ?: "0"
    }

    /**
     * Returns each stored previous version only where it differs from the current one, else null,
     * then stores the current pair. Example: stored ("1.0","12") and current ("1.1","12") give
     * ("1.0", null); the next instance then gives (null, null).
     */
    private fun loadEnvInfo(ctx: Context): EnvirnomentInfo {
        val previousEnv = SharedPreferenceManager.getPreviousEnvironmentInfo()
        val updatedAppVersion: String? =
            if (previousEnv.appVersion != appVersionName) previousEnv.appVersion else null
        val updatedOsVersion: String? =
            if (previousEnv.osVersion != osVersion) previousEnv.osVersion else null
        val currentEnv = EnvirnomentInfo(appVersionName, osVersion)
        SharedPreferenceManager.setPreviousEnvironmentInfo(currentEnv)

        return EnvirnomentInfo(updatedAppVersion, updatedOsVersion)
    }

    private fun versionCode(ctx: Context): String {
        return try {
            // longVersionCode exists from API 28, so older releases use the int versionCode; any
            // failure in the lookup yields "-".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_META_DATA).longVersionCode.toString()
            } else {
                ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_META_DATA).versionCode.toString()
            }
        } catch (e: Exception) {
            "-"
        }
    }

    private fun versionName(ctx: Context): String {
        return try {
            ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_META_DATA).versionName
        } catch (e: Exception) {
            "-"
        }
    }

    /**
     * Wall-clock time minus time since boot gives the boot moment in epoch milliseconds, and the
     * result never drops below the fixed floor 2_222_222_222.
     */
    private fun bootTime(): Long = max((System.currentTimeMillis() - SystemClock.elapsedRealtime()), 2_222_222_222L)

    private fun totalStorage(): Long {
        val stat = StatFs(Environment.getDataDirectory().absolutePath)
        // Data partition size is block count times block size, with the same floor as bootTime.
        return max(stat.blockCountLong * stat.blockSizeLong, 2_222_222_222L)
    }

    private fun deviceType(ctx: Context?): String {
        if (ctx == null){
            return "etc"
        }
        // The watch feature is checked first; otherwise a smallest width of at least 600dp gives
        // "tablet", so a phone at 411dp gives "mobile".
        return if (ctx.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) "watch"
        else if (ctx.resources.configuration.smallestScreenWidthDp >= 600) "tablet"
        else "mobile"
    }

    private fun screenDensity(ctx: Context?): String {
        return ctx?.let { it.resources.displayMetrics.density.toString() } ?: "0"
    }

    @Suppress("DEPRECATION")
    private fun screenResolution(ctx: Context): String {
        val dm = ctx.resources.displayMetrics
        return "${dm.widthPixels}x${dm.heightPixels}"
    }

    @SuppressLint("ServiceCast", "MissingPermission")
    private fun simInfo(ctx: Context): String {
        return try {
            var simInfo: String? = null
            // Without READ_PHONE_STATE, simInfo stays null and only the TelephonyManager operator
            // fallback is tried.
            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                val sm = ctx.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
                // On API 29+ each active subscription becomes "mcc_mnc", comma-joined like
                // "123_45,678_90". Below that every entry is empty, so trimming the commas leaves
                // "" and the fallback runs.
                simInfo = sm.activeSubscriptionInfoList.joinToString(",") {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        "${it.mccString}_${it.mncString}"
                    } else {
                        ""
                    }
                }.trim(',')
                if (simInfo.isNotEmpty()) {
                    return simInfo
                }
            }
            (ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).run {
                val operator = simOperator
                if (null != operator && operator.isNotEmpty()) {
                    // simOperator is split after three digits into MCC and MNC, so "12345" gives
                    // "123_45"; any exception anywhere in this method returns "".
                    val mcc = operator.substring(0, 3)
                    val mnc = operator.substring(3)
                    return "${mcc}_${mnc}"
                }
            }
            simInfo ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
